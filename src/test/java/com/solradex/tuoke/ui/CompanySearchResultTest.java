/*
 * Tests the company search result screen against the records the API server keeps: search
 * requests, customers and exports. Results are reached through CompanySupport's openSearch and
 * search helpers. A member's unfiltered search gives 28 companies, loaded ten per page, while a
 * non-member is held to the first page and gets the VIP dialog or the VIP center. Each bulk-menu
 * action is run on ticked rows, and the data it hands on is checked against the server, the phone
 * book, the dial database or the started intent.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.customer.dialogs.MenuDialog;
import app.customer.dialogs.VipDialog;
import app.tools.DeviceUtils;
import app.ui.autodial.listener.dialog.AutoDialDialog;

import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.autodial.DialingActivity;
import com.solradex.tuoke.ui.autodial.SelectSearchActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.crm.core.db.DatabaseManager;
import com.solradex.tuoke.greendao.DialRecordEntity;
import com.solradex.tuoke.greendao.DialTaskEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The company search results: pages, selection, adding customers and the bulk menu. */
@RunWith(RobolectricTestRunner.class)
public class CompanySearchResultTest extends CompanySupport {

    /** A member's nationwide search, every company matching. */
    private CompanySearchResultNewActivity memberResults() {
        // With no filter set, the server matches every company, which the tests below count as 28.
        return search(openSearch(true));
    }

    private static RecyclerView list(CompanySearchResultNewActivity result) {
        return result.refreshRecyclerView.getRecyclerView();
    }

    /** Ticks the rows at those positions. */
    private static void tick(CompanySearchResultNewActivity result, int... positions) {
        for (int position : positions) {
            // Each position must already be bound as a row in the list, so only positions on the
            // loaded pages can be ticked.
            row(list(result), position).findViewById(R.id.checkbox_select).performClick();
        }
    }

    /** Opens the bulk menu and taps one of its rows. */
    private static void menu(CompanySearchResultNewActivity result, int item) {
        result.menuView.performClick();
        Dialog menu = latestDialog();
        assertTrue(menu instanceof MenuDialog);
        menu.findViewById(item).performClick();
        // settle lets any request, dialog or started screen that the menu row triggers go through
        // before the caller checks the result.
        settle();
    }

    @Test
    public void membersPageThroughTheResults() {
        CompanySearchResultNewActivity result = memberResults();
        // 28 is the server's total, while only the first page of 10 rows is bound.
        assertEquals("28", result.totalSizeView.getText().toString());
        assertEquals(10, result.adapter.getItemCount());
        // Row 0 starts with the company name's first character and then the full name, and its
        // phone field keeps both numbers joined by a semicolon.
        String first = texts(row(list(result), 0));
        assertTrue(first, first.startsWith("三\n三里屯文化传媒有限公司\n"));
        assertTrue(first, first.contains("高芳华") && first.contains("18101071364;010-72270483"));

        // Each footer click asks for the next page. The list grows from 10 to 20, then to 28 after
        // a third page of 8.
        result.refreshRecyclerView.footerView.performClick();
        waitUntil(() -> result.adapter.getItemCount() == 20);
        result.refreshRecyclerView.footerView.performClick();
        waitUntil(() -> result.adapter.getItemCount() == 28);
        // Once the last page is in, the footer state is 3 and a fourth click sends no request, so
        // searchParams stays at three searches.
        assertEquals(3, result.refreshRecyclerView.footerView.state);
        result.refreshRecyclerView.footerView.performClick();
        settle();
        assertEquals(3, server.company.searchParams.size());
        assertEquals(28, result.adapter.getItemCount());

        // pulling down starts again from the first page
        result.refreshRecyclerView.swipeRefreshLayout.setRefreshing(true);
        // Setting refreshing and calling the listener directly mimics a pull-down. It makes a
        // fourth request and cuts the list back to the first 10 rows.
        result.refreshRecyclerView.refreshListener.onRefresh();
        waitUntil(() -> server.company.searchParams.size() == 4 && result.adapter.getItemCount() == 10);
    }

    @Test
    public void nonMembersGetTheFirstPageOnly() {
        CompanySearchNewActivity search = openSearch(false);
        // A non-member has to pick a city before searching; with this one, the server reports 11
        // matches.
        panel(search, search.selectCityText, "浙江省", "杭州市");
        CompanySearchResultNewActivity result = search(search);
        assertEquals("11", result.totalSizeView.getText().toString());

        // For a non-member, the footer click opens the VIP dialog instead of fetching page two, so
        // the rows stay at 10 and only the first search reaches the server.
        result.refreshRecyclerView.footerView.performClick();
        settle();
        assertTrue(latestDialog() instanceof VipDialog && latestDialog().isShowing());
        assertEquals(10, result.adapter.getItemCount());
        assertEquals(1, server.company.searchParams.size());

        // opening a company and adding it to customers need membership too
        latestDialog().dismiss();
        // Opening a row and adding it as a customer are held back the same way, and neither one
        // starts a screen or creates a customer.
        row(list(result), 0).findViewById(R.id.ll_itemview).performClick();
        assertTrue(latestDialog() instanceof VipDialog && latestDialog().isShowing());
        latestDialog().dismiss();
        row(list(result), 0).findViewById(R.id.tv_add_customer).performClick();
        assertTrue(latestDialog() instanceof VipDialog && latestDialog().isShowing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(server.customer.customers.isEmpty());
    }

    @Test
    public void nonMembersGetTheVipOfferFromTheBulkMenu() {
        CompanySearchNewActivity search = openSearch(false);
        panel(search, search.selectCityText, "广东省", "深圳市");
        CompanySearchResultNewActivity result = search(search);
        tick(result, 0);
        // Export and add-customer send a non-member to VipCenterActivity, while add-contact shows
        // the VipDialog, and nothing reaches the exports or customers lists.
        menu(result, R.id.tv_export_excel);
        nextStarted(VipCenterActivity.class);
        menu(result, R.id.tv_add_customer);
        nextStarted(VipCenterActivity.class);
        menu(result, R.id.tv_add_contact);
        assertTrue(latestDialog() instanceof VipDialog);
        assertTrue(server.exports.isEmpty());
        assertTrue(server.customer.customers.isEmpty());
    }

    @Test
    public void rowsAndAllCanBeSelected() {
        CompanySearchResultNewActivity result = memberResults();
        tick(result, 1);
        assertTrue(result.adapter.dataList.get(1).isSelect);
        assertEquals(1, result.adapter.getSelectedList().size());

        result.selectAllBox.performClick();
        // Select-all toasts the number of rows loaded, 10, not the 28 total. A second click clears
        // every selection, including the one ticked before it.
        assertEquals("选择了 10 条数据", ShadowToast.getTextOfLatestToast());
        assertEquals(10, result.adapter.getSelectedList().size());
        assertTrue(((CheckBox) row(list(result), 5).findViewById(R.id.checkbox_select)).isChecked());

        result.selectAllBox.performClick();
        assertEquals(0, result.adapter.getSelectedList().size());
        assertFalse(((CheckBox) row(list(result), 1).findViewById(R.id.checkbox_select)).isChecked());
    }

    @Test
    public void oneCompanyIsAddedToCustomers() {
        CompanySearchResultNewActivity result = memberResults();
        TextView add = row(list(result), 2).findViewById(R.id.tv_add_customer);
        add.performClick();
        // The button text changes only after the server's reply, so waiting on it also waits for
        // the customer to be stored.
        waitUntil(() -> "已关注".equals(add.getText().toString()));
        assertEquals("成功关注该客户！", ShadowToast.getTextOfLatestToast());
        // This customer is the only one, so the first value is the one just added, carrying row
        // 2's company, person and both of its numbers.
        Map<String, Object> customer = server.customer.customers.values().iterator().next();
        assertEquals("朝阳便民连锁有限公司", customer.get("company"));
        assertEquals("郭芳超", customer.get("name"));
        assertEquals("18342106685;13741411915", customer.get("phone"));
    }

    @Test
    public void exportsAllResultsToExcelAndOpensIt() {
        CompanySearchResultNewActivity result = memberResults();
        menu(result, R.id.tv_export_excel);
        // Export runs in the background, so the test waits until a started screen is queued before
        // taking it.
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/vnd.ms-excel", open.getType());
        assertEquals(1, server.exports.size());
        // No row is ticked, yet export_num is 28, so the export covers the whole result set, not
        // the loaded page.
        assertEquals(28, server.exports.get(0).get("export_num"));
        String url = (String) server.exports.get(0).get("file_url");
        // The file name is the last path segment of file_url. The file must be non-empty before
        // the Excel view intent is checked.
        File file = new File(DeviceUtils.getFilePath(url.substring(url.lastIndexOf('/') + 1)));
        assertTrue(file.length() > 0);
    }

    @Test
    public void selectedCompaniesAreAddedToCustomersTogether() {
        CompanySearchResultNewActivity result = memberResults();
        menu(result, R.id.tv_add_customer);
        // With nothing ticked, the action only shows a toast and sends no customers.
        assertEquals("请选择数据", ShadowToast.getTextOfLatestToast());

        tick(result, 0, 1);
        menu(result, R.id.tv_add_customer);
        waitUntil(() -> "批量关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // result.dialog is closed once the batch reply has been handled.
        assertFalse(result.dialog.isShowing());
        List<Object> companies = new ArrayList<>();
        for (Map<String, Object> customer : server.customer.customers.values()) {
            companies.add(customer.get("company"));
        }
        assertEquals(2, companies.size());
        assertTrue(companies.contains("三里屯文化传媒有限公司") && companies.contains("中关村软件有限公司"));
    }

    @Test
    public void selectedPhonesGoIntoThePhoneBook() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        CompanySearchResultNewActivity result = memberResults();
        tick(result, 0, 2);
        menu(result, R.id.tv_add_contact);
        // The dialog reports two contacts for rows 0 and 2.
        waitUntil(() -> texts(latestDialog()).contains("成功导入通讯录：2个联系人！"));
        List<String> numbers = new ArrayList<>();
        try (Cursor cursor = app().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null, null, null, null)) {
            while (cursor.moveToNext()) {
                numbers.add(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
            }
        }
        // The phone table holds five numbers in total, among them row 0's landline and row 2's
        // second mobile.
        assertEquals(5, numbers.size());
        assertTrue(numbers.contains("010-72270483") && numbers.contains("13741411915"));
    }

    @Test
    public void selectedTelephonesBecomeAnAutoDialTask() {
        CompanySearchResultNewActivity result = memberResults();
        tick(result, 0, 2);
        menu(result, R.id.tv_auto_dial);
        AutoDialDialog dialog = (AutoDialDialog) latestDialog();
        dialog.nameEdit.setText("企业拨号");
        dialog.confirmView.performClick();
        DialTaskEntity task = (DialTaskEntity) nextStarted(DialingActivity.class)
                .getSerializableExtra(DialingActivity.EXTRA_TASK);
        assertEquals("企业拨号", task.getTask_name());
        List<String> phones = new ArrayList<>();
        // The new task's records are found by filtering every stored record on its task_id.
        for (Object record : DatabaseManager.getInstance().daoSession.dialRecordEntityDao.loadAll()) {
            if (task.getId().equals(((DialRecordEntity) record).getTask_id())) {
                phones.add(((DialRecordEntity) record).getPhone());
            }
        }
        // Rows 0 and 2 give three records, including row 0's mobile and row 2's second mobile.
        assertEquals(3, phones.size());
        assertTrue(phones.contains("18101071364") && phones.contains("13741411915"));
    }

    @Test
    public void aRunningDialTaskTakesTheSelectedTelephones() {
        // Sets up a dialing session for an existing task and reaches the company search from it,
        // through its search button and the SelectSearchActivity chooser.
        signInAs(true);
        DialTaskEntity task = new DialTaskEntity();
        task.setTask_name("进行中");
        DatabaseManager.getInstance().insertTask(task);
        DialingActivity dialing = launch(DialingActivity.class,
                new Intent(app(), DialingActivity.class).putExtra(DialingActivity.EXTRA_TASK, task));
        dialing.findViewById(R.id.tv_search).performClick();
        follow(SelectSearchActivity.class).findViewById(R.id.tv_company_search).performClick();
        CompanySearchNewActivity search = follow(CompanySearchNewActivity.class);
        // The test waits for the filter parameters to be loaded before it searches.
        waitUntil(() -> search.filterParams != null);

        CompanySearchResultNewActivity result = search(search);
        tick(result, 0, 2);
        menu(result, R.id.tv_auto_dial);
        // Here the auto-dial row starts DialingActivity without asking for a task name, and the
        // already open dialing list grows to the same three numbers.
        nextStarted(DialingActivity.class);
        assertEquals(3, dialing.listAdapter.getItemCount());
    }

    @Test
    public void selectedMobilesGetAnSms() {
        CompanySearchResultNewActivity result = memberResults();
        // Rows 0 and 2 already hold three mobiles: 18101071364 from row 0, plus the two from row
        // 2. As the list has three entries, row 5 adds none, and entry 2 carries row 2's company.
        tick(result, 0, 2, 5);
        menu(result, R.id.tv_send_sms);
        List<SendSMSActivity.PhoneEntity> phones = (List<SendSMSActivity.PhoneEntity>)
                nextStarted(SendSMSActivity.class).getSerializableExtra("extra_list");
        assertEquals(3, phones.size());
        assertEquals("18101071364", phones.get(0).phone);
        assertEquals("朝阳便民连锁有限公司", phones.get(2).name);
    }

    @Test
    public void selectedMobilesAreAddedOnWechat() {
        CompanySearchResultNewActivity result = memberResults();
        tick(result, 0, 2, 5);
        menu(result, R.id.tv_add_wechat);
        List<AutoAddWechatActivity.WechatEntity> phones = (List<AutoAddWechatActivity.WechatEntity>)
                nextStarted(AutoAddWechatActivity.class).getSerializableExtra("extra_list");
        assertEquals(3, phones.size());
        // The same three mobiles come out in the same order, ending with row 2's second number.
        assertEquals("13741411915", phones.get(2).phone);
    }
}
