/*
 * Tests the FfhActivity dial pad under Robolectric against the test server, with every test
 * starting as a signed-in VIP user who has call and call-log permissions. Digits go in by clicking
 * the keys listed in KEY_IDS. A dial needs an account stored under "ffh_account" in the
 * "user_infos" preferences, and a successful dial starts an ACTION_CALL to the middle number the
 * server returns, not to the typed one. To end a call, a test pauses and stops the activity,
 * inserts a CallLog row and resumes it; the screen then fills in the pending record from that row.
 * The web-dial, export and profile tests share the same cached record list.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.CallLog;
import android.view.View;

import app.phone.UserInfoManager;

import com.blulioncn.assemble.cache.serializable.SerialCacheList;
import com.solradex.tuoke.R;
import com.solradex.tuoke.ScreenSupport;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Anti-ban calling: the hidden entry, binding the account, middle-number calls, web dial, export, profile. */
@RunWith(RobolectricTestRunner.class)
public class FfhTest extends ScreenSupport {

    /**
     * Each test reads and clears this one cached list, so a record written by one screen is
     * visible to the others within the same test.
     */
    static SerialCacheList<FfhActivity.CallRecord> records() {
        return SerialCacheList.getInst(FfhActivity.CallRecord.class);
    }

    @Before
    public void member() {
        // Clearing first means row 0 of the list is always the record made by the current test,
        // which the call-ending tests rely on.
        records().clear();
        server.account.grantVip(signIn("13800138200").id, 1, 1);
        UserInfoManager.getInstance().refreshUserVipInfo();
        // The VIP refresh completes asynchronously, so the test waits for canUseVipFeature before
        // any screen checks the grant.
        waitUntil(UserInfoManager.getInstance()::canUseVipFeature);
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG);
    }

    static void bind(String account) {
        // The account is written straight into preferences without going through
        // FfhBindAccountActivity, and commit makes the write synchronous so the next screen reads
        // it.
        app().getSharedPreferences("user_infos", Context.MODE_PRIVATE).edit().putString("ffh_account", account).commit();
    }

    static void type(FfhActivity screen, String digits) {
        for (char c : digits.toCharArray()) {
            // c - '0' turns a digit character into its KEY_IDS index: '3' gives 3 and '0' gives 0.
            // Only the characters 0 to 9 map to valid keys.
            screen.findViewById(FfhActivity.KEY_IDS[c - '0']).performClick();
        }
    }

    static Intent call() {
        // getNextStartedActivity removes the intent it returns, so a second call looks at the
        // intent after it. A missing or non-call intent fails the assertion.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, next.getAction());
        return next;
    }

    @Test
    public void mineHeadTappedSixTimesBindsAndCallsThroughAMiddleNumber() {
        HomeActivity home = WechatToolsTest.home(3);
        // Six taps on the mine tab's head image are what open FfhActivity, and the activity is
        // then built from the intent that was started.
        for (int i = 0; i < 6; i++) {
            home.findViewById(R.id.iv_headimg).performClick();
        }
        ActivityController<FfhActivity> controller =
                Robolectric.buildActivity(FfhActivity.class, nextStarted(FfhActivity.class)).setup();
        FfhActivity screen = controller.get();
        type(screen, "13801000123");
        screen.findViewById(R.id.iv_dial).performClick();
        // Dialing with no bound account is refused with this toast and leads on to the bind
        // screen, which finishes once it is saved.
        assertEquals("请先绑定防封号账号", ShadowToast.getTextOfLatestToast());
        FfhBindAccountActivity bindScreen = follow(FfhBindAccountActivity.class);
        bindScreen.accountEdit.setText("ffh8001");
        bindScreen.findViewById(R.id.btn_save).performClick();
        assertTrue(bindScreen.isFinishing());

        screen.findViewById(R.id.iv_dial).performClick();
        waitUntil(() -> screen.callRecord != null);
        // The call goes to the server's middle number 17100000001 while one bind is open on the
        // server, even though 13801000123 was typed.
        assertEquals("tel:17100000001", call().getDataString());
        assertEquals(1, server.wechat.binds.size());

        // the call ends: the phone logs it and the screen comes back
        controller.pause().stop();
        ContentValues log = new ContentValues();
        log.put(CallLog.Calls.NUMBER, "17100000001");
        log.put(CallLog.Calls.DURATION, 65);
        log.put(CallLog.Calls.TYPE, CallLog.Calls.OUTGOING_TYPE);
        // The log row carries the middle number, since that is the number the phone actually
        // dialed.
        app().getContentResolver().insert(CallLog.Calls.CONTENT_URI, log);
        controller.restart().start().resume();
        // A non-null local marks that the screen has matched the log row and finished the number
        // lookup.
        waitUntil(() -> records().getList().get(0).local != null);

        FfhActivity.CallRecord record = records().getList().get(0);
        assertEquals("13801000123", record.phone);
        assertEquals(65, record.duration);
        assertEquals("移动", record.yys);
        // After the call is logged, the server's bind list is empty again, the record keeps the
        // typed phone with the 65-second duration, and the list on screen shows it.
        assertTrue(server.wechat.binds.isEmpty());
        assertTrue(texts(screen).contains("13801000123"));
    }

    @Test
    public void aCallWithNoLogRowOfItsOwnTakesNoEarlierLength() {
        bind("ffh8001");
        ActivityController<FfhActivity> controller = Robolectric.buildActivity(FfhActivity.class).setup();
        FfhActivity screen = controller.get();
        type(screen, "13801000123");
        screen.findViewById(R.id.iv_dial).performClick();
        waitUntil(() -> screen.callRecord != null);
        call();
        controller.pause().stop();
        // the log holds only an earlier call through the same middle number
        ContentValues log = new ContentValues();
        log.put(CallLog.Calls.NUMBER, "17100000001");
        // Dating the row one minute before the record's timeStamp makes it an earlier call, so the
        // record must keep a duration of 0 instead of taking 300.
        log.put(CallLog.Calls.DATE, screen.callRecord.timeStamp - 60_000);
        log.put(CallLog.Calls.DURATION, 300);
        app().getContentResolver().insert(CallLog.Calls.CONTENT_URI, log);
        controller.restart().start().resume();
        waitUntil(() -> records().getList().get(0).local != null);
        assertEquals(0, records().getList().get(0).duration);
    }

    @Test
    public void lockedOrExpiredAccountIsRefused() {
        FfhActivity screen = launch(FfhActivity.class);
        // Each pair is an account and the toast its dial must show. Neither pass may start a call
        // or leave a bind on the server.
        for (String[] account : new String[][]{{"ffh8002", "账号已过期"}, {"ffh8003", "账号已被锁定"}}) {
            bind(account[0]);
            type(screen, "13801000123");
            screen.findViewById(R.id.iv_dial).performClick();
            waitUntil(() -> account[1].equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(app()).getNextStartedActivity());
            assertTrue(server.wechat.binds.isEmpty());
            // The long press on delete runs before the next pass types the same eleven digits
            // again.
            screen.findViewById(R.id.iv_delete).performLongClick();
        }
    }

    @Test
    public void webDialShowsTheClickedNumberAndCallsIt() throws Exception {
        bind("ffh8001");
        FfhActivity screen = launch(FfhActivity.class);
        screen.findViewById(R.id.tv_dial_mode).performClick();
        assertEquals(View.VISIBLE, screen.dialPanel.getVisibility());
        server.wechat.addWebDial("ffh8001", "13801005678");
        // The web dial is pushed on the server side after the mode switch, so the test polls until
        // the overlay shows the pushed number.
        waitUntil(() -> screen.overlayView.getVisibility() == View.VISIBLE);
        assertEquals("13801005678", screen.overlayPhoneText.getText().toString());

        screen.findViewById(R.id.tv_overlay_call).performClick();
        waitUntil(() -> screen.callRecord != null);
        assertEquals("tel:17100000001", call().getDataString());
        // The overlay's call button dials the middle number, while the record stores the pushed
        // phone rather than anything typed.
        assertEquals("13801005678", screen.callRecord.phone);
    }

    @Test
    public void exportWritesTheRecordsToAnXls() throws Exception {
        FfhActivity.CallRecord record = new FfhActivity.CallRecord("13801000123", 1700000000000L);
        record.duration = 65;
        record.local = "北京北京";
        record.yys = "移动";
        record.tel_x = "17100000001";
        // The record is seeded before launch so the export reads it from the cache. The export is
        // written under files/xls and then opened with ACTION_VIEW.
        records().add(record);
        FfhActivity screen = launch(FfhActivity.class);
        screen.findViewById(R.id.tv_export).performClick();
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app()).getNextStartedActivity().getAction());
        File[] files = new File(app().getFilesDir(), "xls").listFiles();
        assertTrue(files[0].getName().startsWith("通话记录_"));
        Sheet sheet = Workbook.getWorkbook(files[0]).getSheet(0);
        // Row 0 is the header. Column 0 holds the phone, column 2 the duration and column 5 the
        // middle number.
        assertEquals("中间X号", sheet.getCell(5, 0).getContents());
        assertEquals("13801000123", sheet.getCell(0, 1).getContents());
        assertEquals("65", sheet.getCell(2, 1).getContents());
        assertEquals("17100000001", sheet.getCell(5, 1).getContents());
    }

    @Test
    public void profileShowsTheAccountAndClearsTheRecords() {
        bind("ffh8001");
        records().add(new FfhActivity.CallRecord("13801000123", 1700000000000L));
        ActivityController<FfhActivity> controller = Robolectric.buildActivity(FfhActivity.class).setup();
        FfhActivity screen = controller.get();
        // The seeded record already shows as one adapter item when the screen opens.
        assertEquals(1, screen.adapter.getItemCount());
        screen.findViewById(R.id.iv_personal).performClick();
        controller.pause().stop();
        FfhPersonalActivity profile = follow(FfhPersonalActivity.class);
        String shown = texts(profile);
        // The profile shows the bound account's company, holder, expiry and bind status, which
        // come from the server.
        assertTrue(shown, shown.contains("杭州示例科技有限公司") && shown.contains("张三")
                && shown.contains("2099-12-31") && shown.contains("已绑定"));

        profile.findViewById(R.id.rl_bind_status).performClick();
        nextStarted(FfhBindAccountActivity.class);
        profile.findViewById(R.id.rl_clear_call_record).performClick();
        latestDialog().findViewById(R.id.tv_positive).performClick();
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
        assertTrue(records().getList().isEmpty());
        // back on the dial pad the records are gone too
        controller.restart().start().resume();
        // Resuming the dial pad reloads the adapter from the now-empty cache, so it shows 0 items.
        assertEquals(0, screen.adapter.getItemCount());
    }
}
