/*
 * Exercises the staff management screen against the account records the test server holds. admin
 * signs a phone in, grants it a VIP and runs the login callback directly, then waits until both
 * the user map and the VIP info are loaded; manager does this for one fixed admin phone and builds
 * ManagerActivity. Helpers drive the add dialog, find rows by their visible name and open each
 * row's operate sheet, while record looks up the stored user-map entry for a phone. Assertions
 * compare what the list shows with what the server stored.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.common.base.PermissionHelper;
import app.phone.LoginSuccessCallback;
import app.phone.UserInfoManager;

import com.blulioncn.user.api.domain.UserDO;
import com.solradex.tuoke.R;
import com.solradex.tuoke.ScreenSupport;
import com.solradex.tuoke.ui.fragment.MineFragment;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Staff management: the employee tree, add, edit / set parent, delete, take over a vacant seat. */
@RunWith(RobolectricTestRunner.class)
public class StaffTest extends ScreenSupport {

    /**
     * Set only by manager; the edit and cycle tests pause and resume it, then settle, so the list
     * shows what ManagerEmployeeInfoActivity saved.
     */
    ActivityController<ManagerActivity> screen;

    /** Signs in as the login screen does (the user map is bound) with a company VIP of seats staff seats. */
    private UserDO admin(String phone, int seats) {
        UserDO user = signIn(phone);
        // Granted before onLoginSuccess so the VIP info read after login already carries the seat
        // count; with seats 0, as in nonAdminsAreRefused, the user is refused as a non-admin.
        server.account.grantVip(user.id, 2, 1, seats);
        new LoginSuccessCallback(UserInfoManager.getInstance(), null).onLoginSuccess(user);
        // A positive map id shows the user map is bound, and a non-null VIP info shows the seat
        // count has arrived.
        waitUntil(() -> UserInfoManager.getInstance().getUserMapId() > 0
                && UserInfoManager.getInstance().getUserVipInfo() != null);
        return user;
    }

    private ManagerActivity manager(int seats) {
        // Always the same admin phone, so the admin's row is named 13600000000 in every list, as
        // deleteEmployeeLeavesAVacantSeat relies on.
        admin("13600000000", seats);
        screen = Robolectric.buildActivity(ManagerActivity.class).setup();
        settle();
        return screen.get();
    }

    /**
     * Fields are typed as given, so an empty phone reaches the screen's own check; the final
     * settle lets the reply, toast and list refresh land before the caller asserts.
     */
    private static void addEmployee(ManagerActivity m, String phone, String nickname, String title) {
        m.addView.performClick();
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) dialog.findViewById(R.id.et_company_nickname)).setText(nickname);
        ((EditText) dialog.findViewById(R.id.et_company_title)).setText(title);
        dialog.findViewById(R.id.btn_confirm).performClick();
        settle();
    }

    /** The row showing name. */
    private static View row(ManagerActivity m, String name) {
        // Each position is scrolled into view through TalkTest.row because only laid-out rows have
        // holders; the admin row matches on its phone, employees on their nickname, and a vacated
        // seat keeps the old nickname.
        for (int i = 0; i < m.adapter.getItemCount(); i++) {
            View row = TalkTest.row(m.recyclerView, i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name + " in\n" + texts(m));
    }

    private static void operate(ManagerActivity m, String name, int action) {
        // No settle here: callers read an immediate toast (deleting the admin) or settle after a
        // follow-up dialog choice.
        row(m, name).findViewById(R.id.btn_oprate).performClick();
        latestDialog().findViewById(action).performClick();
    }

    /** Opens name's info screen from the operate sheet and picks the parent shown as parentName. */
    private static ManagerEmployeeInfoActivity setParent(ManagerActivity m, String name, String parentName) {
        operate(m, name, R.id.tv_set_parent);
        ManagerEmployeeInfoActivity info = follow(ManagerEmployeeInfoActivity.class);
        // Items are compared after trim(); if several match the last wins, and if none does the
        // selection stays and save is still clicked.
        for (int i = 0; i < info.parentAdapter.getCount(); i++) {
            if (info.parentAdapter.getItem(i).toString().trim().equals(parentName)) {
                info.parentSpinner.setSelection(i);
            }
        }
        settle();
        // Returned without waiting, so the caller chooses between waiting for the screen to finish
        // (accepted) and checking it stays open (refused).
        info.findViewById(R.id.btn_save).performClick();
        settle();
        return info;
    }

    private Map<String, Object> record(String phone) {
        // Null when no record has that bind_user_phone, which tests use to prove a record was
        // never made or was deleted.
        for (Map<String, Object> record : server.account.userMaps.values()) {
            if (phone.equals(record.get("bind_user_phone"))) {
                return record;
            }
        }
        return null;
    }

    @Test
    public void mineOpensTheEmployeeTreeForAdmins() {
        admin("13600000001", 3);
        HomeActivity home = launch(HomeActivity.class);
        // Index 3 is 我的, the fourth tab in the order StartTest checks.
        home.tabHost.setCurrentTab(3);
        settle();
        View entry = home.getSupportFragmentManager().findFragmentByTag("我的").getView().findViewById(R.id.ll_manager);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        ManagerActivity m = follow(ManagerActivity.class);
        assertEquals("员工管理 * 3", m.titleText.getText().toString());
        assertTrue(texts(m).contains("13600000001\n管理者\n操作"));
    }

    @Test
    public void nonAdminsAreRefused() {
        admin("13600000002", 0);
        HomeActivity home = launch(HomeActivity.class);
        home.tabHost.setCurrentTab(3);
        settle();
        MineFragment mine = (MineFragment) home.getSupportFragmentManager().findFragmentByTag("我的");
        assertEquals(View.GONE, mine.managerLayout.getVisibility());
        // The hidden entry is clicked anyway to check that its handler itself refuses with a toast
        // and starts nothing.
        mine.managerLayout.performClick();
        assertEquals("非管理员无法进入", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void addEmployee() {
        ManagerActivity m = manager(3);
        addEmployee(m, "13700000001", "小李", "销售");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(m).contains("13600000000\n管理者\n操作\n小李\n销售\n操作"));
        assertEquals(UserInfoManager.getInstance().getUserMapId(), record("13700000001").get("parent_id"));
    }

    @Test
    public void addEmployeeNeedsAPhoneAndAFreeSeat() {
        // One seat: the empty phone is refused, the first employee takes the seat and the second
        // is refused, leaving 2 rows (admin plus 小李) and no record for 13700000002.
        ManagerActivity m = manager(1);
        addEmployee(m, "", "小李", "销售");
        assertEquals("请填写员工手机号！", ShadowToast.getTextOfLatestToast());
        addEmployee(m, "13700000001", "小李", "销售");
        addEmployee(m, "13700000002", "小王", "销售");
        assertEquals("员工名额已用完", ShadowToast.getTextOfLatestToast());
        assertEquals(2, m.adapter.getItemCount());
        assertNull(record("13700000002"));
    }

    @Test
    public void editEmployeeAndSetParent() {
        ManagerActivity m = manager(2);
        addEmployee(m, "13700000001", "小李", "销售");
        addEmployee(m, "13700000002", "小王", "主管");
        operate(m, "小李", R.id.tv_mod);
        ManagerEmployeeInfoActivity info = follow(ManagerEmployeeInfoActivity.class);
        assertFalse(info.phoneEdit.isEnabled());
        info.companyTitleEdit.setText("销售组长");
        // Index 1 is the entry the final assertion shows to be 小王.
        info.parentSpinner.setSelection(1);
        settle();
        info.findViewById(R.id.btn_save).performClick();
        // The save goes to the server, so the test waits for the screen to close before checking
        // the toast and parent_id.
        waitUntil(info::isFinishing);
        assertEquals("信息保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(record("13700000002").get("id"), record("13700000001").get("parent_id"));

        screen.pause().resume();
        settle();
        assertTrue(texts(m).contains("小王\n主管\n操作\n小李\n销售组长\n操作"));
        View li = row(m, "小李");
        // 小李 now sits two levels below the admin (admin, 小王, 小李), so its padding is two 30dp
        // steps; 小王 shows the expand icon as it now has a child.
        assertEquals(2 * PermissionHelper.dp2px(30f), li.findViewById(R.id.item_view).getPaddingLeft());
        assertEquals(View.VISIBLE, row(m, "小王").findViewById(R.id.iv_staff_icon_expand).getVisibility());
    }

    @Test
    public void parentCyclesAreRefused() {
        ManagerActivity m = manager(2);
        addEmployee(m, "13700000001", "小李", "销售");
        addEmployee(m, "13700000002", "小王", "主管");
        // 小李 is moved under 小王 first; the later attempt to put 小王 under its own child must then be
        // refused.
        waitUntil(setParent(m, "小李", "小王")::isFinishing);
        screen.pause().resume();
        settle();
        ManagerEmployeeInfoActivity info = setParent(m, "小王", "小李");
        assertEquals("不能把自己或下级设为上级", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
        assertEquals(UserInfoManager.getInstance().getUserMapId(), record("13700000002").get("parent_id"));
    }

    @Test
    public void deleteEmployeeLeavesAVacantSeat() {
        ManagerActivity m = manager(1);
        addEmployee(m, "13700000001", "小李", "销售");
        operate(m, "13600000000", R.id.tv_del);
        assertEquals("权限不足，无法移除管理者", ShadowToast.getTextOfLatestToast());

        operate(m, "小李", R.id.tv_del);
        latestDialog().findViewById(R.id.tv_negative).performClick();
        settle();
        assertNotNull(record("13700000001"));
        operate(m, "小李", R.id.tv_del);
        assertTrue(texts(latestDialog()).contains("确定要删除员工吗？非离职情况建议不要删除员工"));
        latestDialog().findViewById(R.id.tv_positive).performClick();
        settle();
        assertEquals("员工删除成功", ShadowToast.getTextOfLatestToast());
        // The record is gone but the row stays as a vacant seat: take-over shown, operate hidden.
        assertNull(record("13700000001"));
        View seat = row(m, "小李");
        assertEquals(View.VISIBLE, seat.findViewById(R.id.btn_take_over).getVisibility());
        assertEquals(View.GONE, seat.findViewById(R.id.btn_oprate).getVisibility());

        // The vacant seat still uses up the single seat.
        addEmployee(m, "13700000002", "小王", "销售");
        assertEquals("员工名额已用完", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void takeOverAVacantSeat() {
        ManagerActivity m = manager(1);
        addEmployee(m, "13700000001", "小李", "销售");
        operate(m, "小李", R.id.tv_del);
        latestDialog().findViewById(R.id.tv_positive).performClick();
        settle();

        // Only a phone is entered; the seat keeps title 销售, is listed under the new phone since no
        // nickname was given, and hangs under the admin.
        row(m, "小李").findViewById(R.id.btn_take_over).performClick();
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13700000003");
        dialog.findViewById(R.id.btn_confirm).performClick();
        settle();
        assertEquals("接管成功", ShadowToast.getTextOfLatestToast());
        View seat = row(m, "13700000003");
        assertEquals("销售", ((TextView) seat.findViewById(R.id.tv_company_title)).getText().toString());
        assertEquals(View.VISIBLE, seat.findViewById(R.id.btn_oprate).getVisibility());
        assertEquals(UserInfoManager.getInstance().getUserMapId(), record("13700000003").get("parent_id"));
    }
}
