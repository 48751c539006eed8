/*
 * Robolectric tests for the customer tab of HomeActivity, run against the stub server that
 * CustomerSupport provides. Each test signs in, seeds customers on the server, opens tab index 1
 * and reads the fragment's views. It then taps cards and buttons and follows the activities they
 * start. The membership flag passed at sign-in picks the path: members see counts, lists and saved
 * customers, while a non-member's gated taps show a VipDialog and start nothing.
 */
package com.solradex.tuoke.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.customer.dialogs.VipDialog;

import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.CustomerAddActivity;
import com.solradex.tuoke.ui.CustomerListActivity;
import com.solradex.tuoke.ui.CustomerSupport;
import com.solradex.tuoke.ui.HomeActivity;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 客户 tab: default-tag counts, a tag's list, adding a customer, the VIP gates. */
@RunWith(RobolectricTestRunner.class)
public class CustomerFragmentTest extends CustomerSupport {

    /**
     * Switching to tab 1 and letting the looper settle creates the fragment under the tag "客户". A
     * lookup made before settle could find no fragment or a view that has not loaded yet.
     */
    private CustomerFragment openTab() {
        HomeActivity home = launch(HomeActivity.class);
        home.tabHost.setCurrentTab(1);
        settle();
        return (CustomerFragment) home.getSupportFragmentManager().findFragmentByTag("客户");
    }

    /**
     * The id must belong to a TextView, or the cast throws ClassCastException.
     */
    private static String text(CustomerFragment fragment, int id) {
        return ((TextView) fragment.rootView.findViewById(id)).getText().toString();
    }

    /** Pulls the view down as a user would: the refresh layout's listener fires. */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener sits in a private field with no public getter, so it is read by reflection.
        // If the library renames the field, getDeclaredField throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, as a real pull would do, so callers can check that the
        // fragment turns it off again.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // Settling lets the reload that onRefresh starts finish before the caller asserts.
        settle();
    }

    @Test
    public void overviewCountsDefaultTagsAndPullRefreshes() throws Exception {
        signInWithMap(true);
        customer("张三", "13800000001");
        customer("李四", "13800000002");
        CustomerFragment fragment = openTab();
        // The two customers were seeded with no tag, so both count under 待跟进 ("2人") and 优质 stays
        // at "0人".
        assertEquals("2人", text(fragment, R.id.tv_dgjkh_num));
        assertEquals("待跟进", text(fragment, R.id.tv_dgjkh_title));
        assertEquals("0人", text(fragment, R.id.tv_yzkh_num));
        assertEquals("优质", text(fragment, R.id.tv_yzkh_title));

        // This customer is added after the tab has loaded, so the count only becomes "3人" if the
        // pull fetches the data again.
        customer("王五", "13800000003");
        pull(fragment.refreshLayout);
        assertEquals("3人", text(fragment, R.id.tv_dgjkh_num));
        // This shows the fragment ended the refresh once its reload was done.
        assertFalse(fragment.refreshLayout.isRefreshing());
    }

    @Test
    public void tagCardOpensThatTagsCustomers() throws Exception {
        signInWithMap(true);
        customer("张三", "13800000001");
        CustomerFragment fragment = openTab();
        fragment.rootView.findViewById(R.id.ll_dgjkh).performClick();
        CustomerListActivity list = follow(CustomerListActivity.class);
        assertEquals("待跟进", list.titleView.getText().toString());
        assertEquals(1, list.adapter.getItemCount());
        // The expected row holds the name, the phone label, the number and the tag, in that order,
        // joined by newlines.
        assertTrue(texts(list).contains("张三\n电话：\n13800000001\n#待跟进"));
    }

    @Test
    public void addCustomerSavesIt() throws Exception {
        signInWithMap(true);
        CustomerFragment fragment = openTab();
        fragment.rootView.findViewById(R.id.iv_add_customer).performClick();
        CustomerAddActivity add = follow(CustomerAddActivity.class);
        tap(add, R.id.btn_save);
        // Saving an empty form is refused with this toast and stores nothing.
        assertEquals("请输入客户信息", toast());

        add.nameEdit.setText("赵六");
        add.phoneEdit.setText("13800000009");
        add.companyEdit.setText("六六公司");
        tap(add, R.id.btn_save);
        // Saving runs asynchronously, so the test polls until the activity finishes before it
        // reads the toast and the server.
        waitUntil(add::isFinishing);
        assertEquals("新增客户成功", toast());
        // Only the first stored value is read, because the new customer is expected to be the only
        // one saved.
        Map<String, Object> saved = server.customer.customers.values().iterator().next();
        assertEquals("赵六", saved.get("name"));
        assertEquals("六六公司", saved.get("company"));
        // The saved customer must carry the signed-in user's map id.
        assertEquals(mapId, saved.get("user_map_id"));
    }

    @Test
    public void nonMemberMeetsTheVipDialog() {
        // Passing false signs in without membership, which turns on the VIP gates.
        signInWithMap(false);
        CustomerFragment fragment = openTab();
        fragment.rootView.findViewById(R.id.et_search).performClick();
        assertTrue(latestDialog() instanceof VipDialog);
        // A null here means the gated search tap started no activity.
        assertNull(shadowOf(app()).getNextStartedActivity());
        latestDialog().dismiss();

        fragment.rootView.findViewById(R.id.tv_export_excel).performClick();
        assertTrue(latestDialog().isShowing() && latestDialog() instanceof VipDialog);
        assertNull(shadowOf(app()).getNextStartedActivity());
        latestDialog().dismiss();

        // The add form still opens for a non-member; the gate applies only when saving.
        fragment.rootView.findViewById(R.id.iv_add_customer).performClick();
        CustomerAddActivity add = follow(CustomerAddActivity.class);
        add.nameEdit.setText("赵六");
        tap(add, R.id.btn_save);
        assertTrue(latestDialog() instanceof VipDialog);
        // An empty store proves the save was blocked and did not just fail after the dialog.
        assertTrue(server.customer.customers.isEmpty());
    }
}
