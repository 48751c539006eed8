/*
 * Robolectric tests for the in-app auto dialer: tasks and their numbers are stored through
 * DatabaseManager, and each DialingActivity session is driven by an ActivityController. A dial is
 * read back as an ACTION_CALL intent; callEnds writes the call log the way the system dialer would
 * and replays the lifecycle of returning to the session, and the test then checks the duration the
 * session shows. The "auto_dial" preferences hold the interval, the daily limit and today's count
 * under the date key. Auto-mode timing is stepped by idling the main looper for whole seconds.
 */
package com.solradex.tuoke.ui.autodial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import app.crm.core.db.DatabaseManager;
import app.customer.dialogs.VipDialog;
import app.phone.UserInfoManager;
import app.ui.autodial.listener.dialog.AutoDialDialog;

import com.solradex.tuoke.R;
import com.solradex.tuoke.ScreenSupport;
import com.solradex.tuoke.api.GaodeParamDO;
import com.solradex.tuoke.greendao.DialRecordEntity;
import com.solradex.tuoke.greendao.DialRecordEntityDao;
import com.solradex.tuoke.greendao.DialTaskEntity;
import com.solradex.tuoke.ui.AutoDialSetingActivity;
import com.solradex.tuoke.ui.HomeActivity;
import com.solradex.tuoke.ui.MapSearchActivity;
import com.solradex.tuoke.ui.MapSearchHomeActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The in-app auto dial: task list, dialing session, adding numbers, settings. */
@RunWith(RobolectricTestRunner.class)
public class AutoDialTest extends ScreenSupport {

    /**
     * The date the class loads, formatted as year-month-day, which is the preference key these
     * tests read for today's call count.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @After
    public void endSession() {
        // the picker's static receiver outlives a test that never destroys the screen
        ContactSelectActivity.selectCallback = null;
    }

    /**
     * Arguments alternate name and phone; an odd count throws at namesAndPhones[i + 1]. The task
     * is inserted first so getId is set for its records, e.g. task("A", "1", "B", "2") stores two
     * records.
     */
    static DialTaskEntity task(String... namesAndPhones) {
        DialTaskEntity task = new DialTaskEntity();
        task.setTask_name("回访");
        DatabaseManager.getInstance().insertTask(task);
        for (int i = 0; i < namesAndPhones.length; i += 2) {
            DialRecordEntity record = new DialRecordEntity();
            record.setTask_id(task.getId());
            record.setName(namesAndPhones[i]);
            record.setPhone(namesAndPhones[i + 1]);
            DatabaseManager.getInstance().insertRecord(record);
        }
        return task;
    }

    static List<DialRecordEntity> records(long taskId) {
        // detachAll clears the DAO's identity scope, so the query returns rows as now stored
        // rather than entities already held in memory; ordering by id gives insertion order.
        DatabaseManager.getInstance().daoSession.dialRecordEntityDao.detachAll();
        return DatabaseManager.getInstance().daoSession.dialRecordEntityDao.queryBuilder()
                .where(DialRecordEntityDao.Properties.Task_id.eq(taskId)).orderAsc(DialRecordEntityDao.Properties.Id).list();
    }

    static ActivityController<DialingActivity> session(DialTaskEntity task) {
        // setup takes the activity through create, start and resume. The controller is returned
        // instead of the activity so tests can later pause and resume it.
        ActivityController<DialingActivity> controller = Robolectric.buildActivity(DialingActivity.class,
                new Intent(app(), DialingActivity.class).putExtra(DialingActivity.EXTRA_TASK, task)).setup();
        settle();
        return controller;
    }

    static void grantCalls() {
        // Without both permissions the session shows its permission explanation instead of
        // dialing.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG);
    }

    /** The number the app just called through the system dialer, or null. */
    public static String called() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        // For example, tel:13800000002 yields 13800000002.
        return intent.getData().getSchemeSpecificPart();
    }

    /** The phone's dialer writes an outgoing call into the call log. */
    public static void logCall(String phone, long date, int seconds) {
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, phone);
        call.put(CallLog.Calls.DATE, date);
        call.put(CallLog.Calls.DURATION, seconds);
        call.put(CallLog.Calls.TYPE, CallLog.Calls.OUTGOING_TYPE);
        app().getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
    }

    /** The call ends; the user comes back to the session. */
    static void callEnds(ActivityController<DialingActivity> session, String phone, int seconds) {
        // The call is logged at the current time so it is newer than the dial. The pause, stop,
        // restart and resume sequence stands for coming back from the dialer, after which the
        // session shows the logged duration.
        logCall(phone, System.currentTimeMillis(), seconds);
        session.pause().stop().restart().resume();
        settle();
    }

    public static void idle(int seconds) {
        // Advances the main looper clock and runs every delayed task that falls due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void member(String phone) {
        // The grant follows signIn here and uses the id from its result; the wait makes the cached
        // VIP state current before any session checks it.
        server.account.grantVip(signIn(phone).id, 1, 1);
        UserInfoManager.getInstance().refreshUserVipInfo();
        waitUntil(UserInfoManager.getInstance()::canUseVipFeature);
    }

    static void nameTask(String name) {
        // An empty name gives a toast and leaves the dialog open, so this can be called again on
        // the same dialog.
        AutoDialDialog dialog = (AutoDialDialog) latestDialog();
        dialog.nameEdit.setText(name);
        dialog.confirmView.performClick();
    }

    /** Writes a contact into the phone's address book as the contacts app would. */
    public static void contact(String name, String phone) {
        ContentValues values = new ContentValues();
        values.putNull(ContactsContract.RawContacts.ACCOUNT_NAME);
        // The one ContentValues is reused: cleared after the raw contact, and stripped of the name
        // before the phone row, so that row carries only the id, the type and the number.
        String id = app().getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values).getLastPathSegment();
        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        values.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        values.put(StructuredName.DISPLAY_NAME, name);
        app().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        values.remove(StructuredName.DISPLAY_NAME);
        values.put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        values.put(Phone.NUMBER, phone);
        app().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
    }

    @Test
    public void customerTabOpensTheTaskListWhereTasksAreCreatedAndDeleted() {
        signIn("13700000001");
        HomeActivity home = launch(HomeActivity.class);
        home.tabHost.setCurrentTab(1);
        settle();
        // The customer tab is index 1 and its fragment is found by its tag.
        home.getSupportFragmentManager().findFragmentByTag("客户").getView().findViewById(R.id.tv_auto_dial).performClick();
        AutoDialActivity list = follow(AutoDialActivity.class);
        assertTrue(texts(list).contains("还没有拨号任务"));

        list.findViewById(R.id.tv_new_task).performClick();
        nameTask("");
        assertEquals("请输入任务名称", ShadowToast.getTextOfLatestToast());
        nameTask("上午回访");
        DialTaskEntity created = (DialTaskEntity) nextStarted(DialingActivity.class).getSerializableExtra(DialingActivity.EXTRA_TASK);
        assertEquals("上午回访", created.getTask_name());

        // onResume is called directly so the list reloads the task created by the dialog.
        list.onResume();
        settle();
        assertTrue(texts(list).contains("上午回访\n已拨 0 / 0"));
        // Deleting needs the confirm dialog; afterwards the table is empty and the empty-state
        // text is back.
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        latestDialog().findViewById(R.id.tv_positive).performClick();
        settle();
        assertEquals(0, DatabaseManager.getInstance().daoSession.dialTaskEntityDao.count());
        assertTrue(texts(list).contains("还没有拨号任务"));
    }

    @Test
    public void aTappedNumberIsCalledAndItsDurationReadBackFromTheCallLog() {
        grantCalls();
        DialTaskEntity task = task("张三", "13800000001", "李四", "13800000002");
        ActivityController<DialingActivity> session = session(task);
        DialingActivity dialing = session.get();
        assertTrue(texts(dialing).contains("已拨 0 / 2"));

        // Tapping the second row dials its number at once, without auto mode.
        dialing.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("13800000002", called());
        callEnds(session, "13800000002", 42);
        assertTrue(texts(dialing).contains("已拨 1 / 2"));
        assertTrue(texts(dialing).contains("李四\n13800000002\n已接通 42秒"));
        // The duration from the call log is saved on the record, not only shown.
        assertEquals(Integer.valueOf(42), records(task.getId()).get(1).getDuration());
    }

    @Test
    public void autoModeIsForMembersAndCallsTheNextNumberAfterTheInterval() {
        grantCalls();
        int user = signIn("13700000002").id;
        // An interval of 10 makes the second dial fall due 10 seconds after the return from the
        // first call.
        app().getSharedPreferences("auto_dial", 0).edit().putInt("time_interval", 10).commit();
        ActivityController<DialingActivity> session = session(task("张三", "13800000001", "李四", "13800000002"));
        DialingActivity dialing = session.get();

        dialing.modeSwitch.setChecked(true);
        settle();
        assertTrue(latestDialog() instanceof VipDialog);
        // A non-member's toggle shows VipDialog, turns the switch back off and dials nothing.
        assertFalse(dialing.modeSwitch.isChecked());
        assertNull(called());

        server.account.grantVip(user, 1, 1);
        UserInfoManager.getInstance().refreshUserVipInfo();
        waitUntil(UserInfoManager.getInstance()::canUseVipFeature);
        dialing.modeSwitch.setChecked(true);
        settle();
        assertEquals("13800000001", called());
        callEnds(session, "13800000001", 0);
        // Five seconds in, nothing is dialed; at ten the next number is dialed, and the 0-second
        // call shows as not connected.
        idle(5);
        assertNull(called());
        idle(5);
        assertEquals("13800000002", called());
        assertTrue(texts(dialing).contains("张三\n13800000001\n未接通"));

        callEnds(session, "13800000002", 30);
        idle(10);
        // Once the last call ends and the interval passes, the session shows the all-done toast,
        // turns auto mode off and has counted 2 calls today.
        assertEquals("号码已全部拨打完成", ShadowToast.getTextOfLatestToast());
        assertFalse(dialing.modeSwitch.isChecked());
        assertEquals(2, app().getSharedPreferences("auto_dial", 0).getInt(TODAY, 0));
    }

    @Test
    public void aNumberTappedDuringTheIntervalIsTheOnlyCall() {
        grantCalls();
        member("13700000004");
        app().getSharedPreferences("auto_dial", 0).edit().putInt("time_interval", 10).commit();
        ActivityController<DialingActivity> session = session(task("张三", "13800000001", "李四", "13800000002", "王五", "13800000003"));
        DialingActivity dialing = session.get();
        dialing.modeSwitch.setChecked(true);
        settle();
        assertEquals("13800000001", called());
        callEnds(session, "13800000001", 0);

        // Tapping a row during the interval dials it at once, and the auto dial that was pending
        // then never follows.
        dialing.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("13800000003", called());
        idle(10);
        assertNull(called());
    }

    @Test
    public void reachingTheDailyLimitWarnsBeforeTheNextCall() {
        grantCalls();
        member("13700000003");
        // Today's count already equals the limit of 5, so turning auto mode on warns first.
        app().getSharedPreferences("auto_dial", 0).edit().putInt("day_limit_call", 5).putInt(TODAY, 5).commit();
        DialingActivity dialing = session(task("张三", "13800000001")).get();

        dialing.modeSwitch.setChecked(true);
        settle();
        assertTrue(texts(latestDialog()).contains("防封号提醒"));
        latestDialog().findViewById(R.id.tv_negative).performClick(); // 停止拨打
        assertNull(called());
        assertFalse(dialing.modeSwitch.isChecked());

        dialing.modeSwitch.setChecked(true);
        settle();
        latestDialog().findViewById(R.id.tv_positive).performClick(); // 继续拨打
        assertEquals("13800000001", called());
        // Continuing past the warning dials and raises today's count from 5 to 6.
        assertEquals(6, app().getSharedPreferences("auto_dial", 0).getInt(TODAY, 0));
    }

    @Test
    public void refusingTheCallPermissionsClosesTheSession() {
        // No permissions are granted, so the session opens with the explanation dialog; its
        // positive button asks for the two call permissions together.
        DialingActivity dialing = session(task("张三", "13800000001")).get();
        assertTrue(texts(latestDialog()).contains("权限说明"));
        latestDialog().findViewById(R.id.tv_positive).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(dialing).getLastRequestedPermission();
        assertEquals(2, request.requestedPermissions.length);
        dialing.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Denying both finishes the session.
        assertTrue(dialing.isFinishing());
    }

    @Test
    public void numbersAreAddedFromThePhonesContacts() {
        grantCalls();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        contact("Bob", "13900000002");
        contact("Anna", "13900000001");
        contact("Carl", "13800000001");
        DialTaskEntity task = task("Carl", "13800000001");
        DialingActivity dialing = session(task).get();
        dialing.findViewById(R.id.tv_add_record).performClick();
        latestDialog().findViewById(R.id.tv_from_contacts).performClick();

        ContactSelectActivity picker = follow(ContactSelectActivity.class);
        assertTrue(texts(picker).contains("A\nAnna\n13900000001\nB\nBob\n13900000002\nC\nCarl\n13800000001"));
        // A touch at the bottom of the letter bar (y = height - 1) selects the last letter, C, and
        // shows it in the hint.
        picker.slideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, picker.slideBar.getHeight() - 1, 0));
        assertEquals("C", picker.scrollerHint.getText().toString());
        assertEquals(View.VISIBLE, picker.scrollerHint.getVisibility());
        picker.findViewById(R.id.tv_select_all).performClick();
        assertEquals("确定(3)", picker.confirmView.getText().toString());
        settle();
        // Adapter positions count the letter headers: 0 A, 1 Anna, 2 B, 3 Bob, so position 3
        // unticks Bob and the count drops to 2.
        picker.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("确定(2)", picker.confirmView.getText().toString());
        picker.confirmView.performClick();
        assertTrue(picker.isFinishing());
        settle();

        // Carl's number is in the task already; Bob was unticked
        List<DialRecordEntity> records = records(task.getId());
        assertEquals(2, records.size());
        assertEquals("Anna", records.get(1).getName());
        assertTrue(texts(dialing).contains("已拨 0 / 2"));
    }

    /** Map results for 咖啡, all ticked, that action chosen in their menu. */
    public static MapSearchActivity mapResultsMenu(int action) {
        // Starts the map search screen with a keyword and city code, then waits until searching
        // has stopped and results exist before ticking them all.
        GaodeParamDO param = new GaodeParamDO();
        param.keyword = "咖啡";
        param.citycode = "330102";
        MapSearchActivity results = launch(MapSearchActivity.class,
                new Intent(app(), MapSearchActivity.class).putExtra("extra_param", param));
        waitUntil(() -> !results.isSearching && results.adapter.dataList.size() > 0);
        results.selectAllCheckBox.setChecked(true);
        results.menuView.performClick();
        latestDialog().findViewById(action).performClick();
        return results;
    }

    @Test
    public void searchResultsAreAddedToTheOpenSession() {
        grantCalls();
        member("13700000004");
        DialTaskEntity task = task("张三", "13800000001");
        DialingActivity dialing = session(task).get();
        // Search is reached from the open session through the chooser; picking map search starts
        // the map home and finishes the chooser.
        dialing.findViewById(R.id.tv_search).performClick();
        SelectSearchActivity chooser = follow(SelectSearchActivity.class);
        chooser.findViewById(R.id.tv_map_search).performClick();
        nextStarted(MapSearchHomeActivity.class);
        assertTrue(chooser.isFinishing());

        MapSearchActivity results = mapResultsMenu(R.id.tv_auto_dial);
        nextStarted(DialingActivity.class);
        List<DialRecordEntity> records = records(task.getId());
        // With one number already in the task, more than two records means the results were
        // appended to this task and not to a new one.
        assertTrue(records.size() > 2);
        assertEquals(results.adapter.dataList.get(0).name, records.get(1).getName());
        // The session's counter includes the appended numbers.
        assertTrue(texts(dialing).contains("已拨 0 / " + records.size()));
    }

    @Test
    public void aResultListCreatesANewDialTask() {
        member("13700000005");
        // With no session open, the menu action asks for a task name and then starts a new session
        // for that task.
        MapSearchActivity results = mapResultsMenu(R.id.tv_auto_dial);
        nameTask("咖啡馆");
        DialTaskEntity task = (DialTaskEntity) nextStarted(DialingActivity.class).getSerializableExtra(DialingActivity.EXTRA_TASK);
        assertEquals("咖啡馆", task.getTask_name());
        List<DialRecordEntity> records = records(task.getId());
        // a place with "a;b" gives a record for each number
        assertEquals("0571-87061234", records.get(0).getPhone());
        assertEquals("13857112301", records.get(1).getPhone());
        assertEquals(results.adapter.dataList.get(0).name, records.get(1).getName());
    }

    @Test
    public void settingsShowTodaysCallsAndKeepTheIntervalAndLimit() {
        signIn("13700000006");
        // Today's count is preset to 3 so the settings screen can be checked to show it.
        app().getSharedPreferences("auto_dial", 0).edit().putInt(TODAY, 3).commit();
        launch(AutoDialActivity.class).findViewById(R.id.tv_setting).performClick();
        AutoDialSetingActivity settings = follow(AutoDialSetingActivity.class);
        assertTrue(texts(settings).contains("3 次"));

        // Position 3 of each spinner is saved at once as an interval of 5 and a daily limit of 20.
        settings.intervalSpinner.setSelection(3);
        settings.limitSpinner.setSelection(3);
        settle();
        assertEquals(5, app().getSharedPreferences("auto_dial", 0).getInt("time_interval", 0));
        assertEquals(20, app().getSharedPreferences("auto_dial", 0).getInt("day_limit_call", 0));
        // Reopening restores both positions from the saved values.
        AutoDialSetingActivity again = launch(AutoDialSetingActivity.class);
        assertEquals(3, again.intervalSpinner.getSelectedItemPosition());
        assertEquals(3, again.limitSpinner.getSelectedItemPosition());
        // The SIM button opens the general system settings, identified by action.
        again.findViewById(R.id.btn_set_sim).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app()).getNextStartedActivity().getAction());
    }
}
