/*
 * Robolectric tests that drive the WeChat tool screens against the stub server and check where
 * each path ends. installWechat registers a fake launcher activity in the WeChat package so
 * launches can resolve. member grants VIP on the server, signs in, and waits until the app's
 * cached VIP state agrees. Each test clicks through its screens and ends either with
 * wechatStarted, which asserts that the next started intent targets that package, or with an empty
 * started-activity queue where a gate refuses. The shared queue of started intents is consumed in
 * order, so every screen started along the way must be taken off it (follow, nextStarted) before
 * the final check.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.assist.core.prompt.WxPromptDialog;
import app.customer.dialogs.VipDialog;
import app.phone.UserInfoManager;
import app.res.ids.AddFriendHelper;

import com.blulioncn.assemble.base.H5WebviewActivity;
import com.blulioncn.user.api.domain.UserDO;
import com.lib.accessibility.activity.AddGroupActivity;
import com.lib.accessibility.activity.FragmentHostActivity;
import com.lib.accessibility.activity.ToolsMainActivity;
import com.lib.accessibility.activity.addfriend.MailListAddActivity;
import com.lib.accessibility.activity.addfriend.WxReadyAddActivity;
import com.solradex.tuoke.R;
import com.solradex.tuoke.ScreenSupport;
import com.solradex.tuoke.api.CustomerDO;
import com.solradex.tuoke.ui.autodial.SelectSearchActivity;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The WeChat tools: batch add, mass message, the plug-in hub and its tools, the search and contacts paths. */
@RunWith(RobolectricTestRunner.class)
public class WechatToolsTest extends ScreenSupport {

    /** WeChat on the phone: a launcher activity in its package. */
    static void installWechat() throws Exception {
        // The component is registered and then given a MAIN/LAUNCHER filter, so a query for the
        // package's launcher activity finds it; the stub registers only this one activity.
        ComponentName launcher = new ComponentName(AddFriendHelper.WECHAT_PACKAGE, "com.tencent.mm.ui.LauncherUI");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    /** The next started screen is WeChat. */
    static void wechatStarted() {
        // getNextStartedActivity pops the head of the queue; if nothing started, the next line
        // fails with a NullPointerException rather than an assertion message. Only the package is
        // compared, not the activity class.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(AddFriendHelper.WECHAT_PACKAGE, next.getComponent().getPackageName());
    }

    /** A member signed in: the sign-in's flag the hub reads and the VIP the app caches both say so. */
    UserDO member(String phone) throws Exception {
        // The grant is made before signIn so the returned session already carries the member flag.
        // The cached VIP info is then refreshed, and waitUntil blocks until canUseVipFeature
        // agrees, because screens check that cache rather than the server.
        server.account.grantVip((Integer) server.users.login(phone).get("id"), 1, 1);
        UserDO user = signIn(phone);
        UserInfoManager.getInstance().refreshUserVipInfo();
        waitUntil(UserInfoManager.getInstance()::canUseVipFeature);
        return user;
    }

    /** Signed in and consented: the splash loads the config and goes Home, on that tab. */
    public static HomeActivity home(int tab) {
        // Granting contacts permissions and committing the privacy consent synchronously, before
        // launch, lets the splash pass its prompts and finish on its own. follow then takes the
        // HomeActivity it started. Tab 2 is the one holding the tool tiles these tests click.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        app().getSharedPreferences("privacy_policy", Context.MODE_PRIVATE).edit()
                .putBoolean("key_agree_privacy_policy", true).commit();
        SplashActivity splash = launch(SplashActivity.class);
        waitUntil(splash::isFinishing);
        HomeActivity home = follow(HomeActivity.class);
        home.tabHost.setCurrentTab(tab);
        settle();
        return home;
    }

    static void confirm(Dialog prompt) {
        // settle runs the work the click queued on the main looper, so a screen started by the
        // confirm is already on the queue when the caller checks.
        prompt.findViewById(R.id.tv_confirm).performClick();
        settle();
    }

    @Test
    public void batchAddHandsTheListLeftToWechat() throws Exception {
        installWechat();
        ArrayList<AutoAddWechatActivity.WechatEntity> list = new ArrayList<>(Arrays.asList(
                new AutoAddWechatActivity.WechatEntity("张三", "13800000001"),
                new AutoAddWechatActivity.WechatEntity("李四", "13800000002")));
        // as AutoAddWechatActivity.launch starts it from a result menu
        AutoAddWechatActivity screen = launch(AutoAddWechatActivity.class,
                new Intent(app(), AutoAddWechatActivity.class).putExtra("extra_list", list));
        // Each row shows name, phone and the delete label in that order, so both entries appear
        // back to back.
        assertTrue(texts(screen).contains("张三\n13800000001\n删除\n李四\n13800000002"));
        screen.helpView.performClick();
        // nextStarted takes the help page off the queue; otherwise wechatStarted below would read
        // this intent instead.
        nextStarted(H5WebviewActivity.class);

        // Deleting the first row leaves one entry to hand over; the greeting and the time limit
        // are filled before the add button is pressed.
        screen.recyclerView.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        screen.addMessageInput.setText("你好，我是小王");
        screen.timeLimitInput.setText("10");
        screen.addButton.performClick();
        Dialog warning = latestDialog();
        // The add button shows a limit warning first; only its positive button leads to the
        // launch.
        assertTrue(texts(warning).contains("因微信限制"));
        warning.findViewById(R.id.tv_positive).performClick();
        wechatStarted();
    }

    @Test
    public void withoutWechatNothingStarts() {
        ArrayList<AutoAddWechatActivity.WechatEntity> list = new ArrayList<>(Arrays.asList(
                new AutoAddWechatActivity.WechatEntity("张三", "13800000001")));
        AutoAddWechatActivity screen = launch(AutoAddWechatActivity.class,
                new Intent(app(), AutoAddWechatActivity.class).putExtra("extra_list", list));
        // Only the time limit is filled, and the warning still appears, so an empty greeting does
        // not stop the flow before the install check.
        screen.timeLimitInput.setText("10");
        screen.addButton.performClick();
        latestDialog().findViewById(R.id.tv_positive).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // With no launcher registered, the positive button gives the not-installed toast and
        // starts nothing.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void massMessageFromToolsTabGoesToWechat() throws Exception {
        installWechat();
        // member runs before home so the tools tab already sees a VIP user.
        member("13800138100");
        HomeActivity home = home(2);
        home.findViewById(R.id.tv_yjqf).performClick();
        AutoQunfaWechatActivity screen = follow(AutoQunfaWechatActivity.class);
        screen.sendMessageInput.setText("新品上市");
        screen.maxSendCountInput.setText("50");
        screen.sendButton.performClick();
        latestDialog().findViewById(R.id.tv_positive).performClick();
        wechatStarted();
    }

    @Test
    public void hubAndMassMessageRefuseNonMembersWithTheVipDialog() {
        signIn("13800138101");
        HomeActivity home = home(2);
        home.findViewById(R.id.tv_zdjwx).performClick();
        WxPlugActivity hub = follow(WxPlugActivity.class);
        // The hub itself opens for a non-member; the gate is at the tool tile, which shows
        // VipDialog and starts nothing, since follow already took the hub's own intent.
        hub.findViewById(R.id.tv_tool_add_group).performClick();
        assertTrue(latestDialog() instanceof VipDialog);
        assertNull(shadowOf(app()).getNextStartedActivity());

        home.findViewById(R.id.tv_yjqf).performClick();
        // The mass-message screen also opens for a non-member; its gate is at sending, after the
        // fields are filled.
        AutoQunfaWechatActivity massMessage = follow(AutoQunfaWechatActivity.class);
        massMessage.sendMessageInput.setText("新品上市");
        massMessage.maxSendCountInput.setText("50");
        massMessage.sendButton.performClick();
        assertTrue(latestDialog() instanceof VipDialog);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void hubToolStartsInWechatAndRefreshOpensAccessibility() throws Exception {
        installWechat();
        member("13800138102");
        WxPlugActivity hub = launch(WxPlugActivity.class);
        hub.findViewById(R.id.tv_tool_add_group).performClick();
        AddGroupActivity tool = follow(AddGroupActivity.class);
        tool.contentEdit.setText("你好");
        tool.countEdit.setText("30");
        // Start shows a prompt, and only confirming it launches WeChat.
        tool.findViewById(R.id.btn_start).performClick();
        confirm(latestDialog());
        wechatStarted();

        tool.findViewById(R.id.tv_refresh).performClick();
        confirm(latestDialog());
        // The refresh button's confirmed prompt opens the system accessibility settings,
        // identified by its action and not by a component.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app()).getNextStartedActivity().getAction());
    }

    @Test
    public void everyHubToolHandsItsSettingsToWechat() throws Exception {
        installWechat();
        member("13800138103");
        WxPlugActivity hub = launch(WxPlugActivity.class);
        List<String> started = new ArrayList<>();
        // Contacts and search are skipped because they open lists instead of WeChat; the tests
        // below cover them.
        for (int id : ToolsMainActivity.TOOL_IDS) {
            if (id == R.id.tv_tool_contacts || id == R.id.tv_tool_search) {
                continue;
            }
            hub.findViewById(id).performClick();
            Intent next = shadowOf(app()).getNextStartedActivity();
            // The started intent is relaunched as its own activity, with extras kept, by resolving
            // its class name; asSubclass fails fast if the class is not an Activity.
            Activity tool = launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            // Tools carry a content field, a count field, both or neither, so each one is filled
            // with 5 only when it is present.
            for (int field : new int[]{R.id.et_content, R.id.et_count}) {
                EditText edit = tool.findViewById(field);
                if (edit != null) {
                    edit.setText("5");
                }
            }
            tool.findViewById(R.id.btn_start).performClick();
            // A tool counts as started only when start shows a WxPromptDialog that is still
            // showing; tools that need picked input show no such prompt and stay off the list. The
            // expected list holds twelve titles in TOOL_IDS order.
            if (latestDialog() instanceof WxPromptDialog && latestDialog().isShowing()) {
                confirm(latestDialog());
                wechatStarted();
                started.add(((TextView) tool.findViewById(R.id.tv_title)).getText().toString());
            }
        }
        // the phone list, the pictures and the times are picked, not typed: tested on their own
        assertEquals(Arrays.asList("一键群发", "自动加群好友", "附近的人", "微信运动点赞", "运动回赞", "朋友圈点赞评论",
                "好友朋友圈点赞", "星标好友群发", "保存的群群发", "检测僵尸粉", "群成员备注", "好友备注"), started);
    }

    @Test
    public void timedLikesRunBetweenThePickedTimes() throws Exception {
        installWechat();
        member("13800138104");
        WxPlugActivity hub = launch(WxPlugActivity.class);
        hub.findViewById(R.id.tv_tool_timed_zan).performClick();
        FragmentHostActivity host = follow(FragmentHostActivity.class);
        // Both time fields open the same kind of picker, found under the tag "time" in the child
        // fragment manager of the host's first fragment, and each is accepted unchanged with its
        // OK button.
        for (int id : new int[]{R.id.tv_start_time, R.id.tv_end_time}) {
            host.findViewById(id).performClick();
            settle();
            TimePickerDialog picker = (TimePickerDialog) host.getSupportFragmentManager().getFragments().get(0)
                    .getChildFragmentManager().findFragmentByTag("time");
            picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
            settle();
        }
        ((EditText) host.findViewById(R.id.et_content)).setText("赞");
        host.findViewById(R.id.btn_start).performClick();
        // These are read after start, so they show the two accepted times survive the start press:
        // 00:00 and 23:59.
        assertEquals("00:00", ((TextView) host.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("23:59", ((TextView) host.findViewById(R.id.tv_end_time)).getText().toString());
        confirm(latestDialog());
        wechatStarted();
    }

    @Test
    public void contactsGoToTheReadyAddList() throws Exception {
        installWechat();
        member("13800138105");
        // This test skips home(), so READ_CONTACTS must be granted here for the list to read the
        // address book.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        addContact("王五", "138 0000 0011");
        addContact("赵六", "13800000012");
        addContact("座机", "0571-88888888");
        WxPlugActivity hub = launch(WxPlugActivity.class);
        hub.findViewById(R.id.tv_tool_contacts).performClick();
        MailListAddActivity list = follow(MailListAddActivity.class);
        // Three contacts are added but the list holds two: the mobile number written with spaces
        // and the plain one are kept, and the landline is not.
        assertEquals(2, list.adapter.getItemCount());
        RecyclerView rows = list.findViewById(R.id.recyclerview_list);
        // Ticking the row at index 1 picks the second mobile number, which the ready screen then
        // receives alone in its phone field.
        rows.getChildAt(1).findViewById(R.id.checkbox_select).performClick();
        list.findViewById(R.id.btn_next).performClick();

        WxReadyAddActivity ready = follow(WxReadyAddActivity.class);
        assertEquals("13800000012", ready.phonesEdit.getText().toString());
        // One radio button and the remark group are chosen; after start, the message and remark
        // fields hold the texts those choices give.
        ready.findViewById(R.id.remark2_rbtn).performClick();
        ready.findViewById(R.id.wx_remark3_group).performClick();
        ready.findViewById(R.id.custom_remark1_rbtn).performClick();
        ready.findViewById(R.id.btn_start).performClick();
        assertEquals("来自手机通讯录", ready.verifyMsgEdit.getText().toString());
        assertEquals("客户", ready.remarkEdit.getText().toString());
        confirm(latestDialog());
        wechatStarted();
    }

    /** A contact in the phone's address book, as the contacts app writes it. */
    static void addContact(String name, String phone) {
        // A raw contact with a null account is inserted first. Its id is parsed from the last path
        // segment of the returned URI, and every data row must carry that id. DATA1 is the column
        // that both StructuredName.DISPLAY_NAME and Phone.NUMBER alias, so one loop writes both
        // the name row and the phone row.
        ContentValues raw = new ContentValues();
        raw.putNull(ContactsContract.RawContacts.ACCOUNT_NAME);
        long id = Long.parseLong(app().getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, raw).getLastPathSegment());
        String[][] rows = {{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, name},
                {ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, phone}};
        for (String[] row : rows) {
            ContentValues data = new ContentValues();
            data.put(ContactsContract.Data.RAW_CONTACT_ID, id);
            data.put(ContactsContract.Data.MIMETYPE, row[0]);
            data.put(ContactsContract.Data.DATA1, row[1]);
            app().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, data);
        }
    }

    @Test
    public void searchResultNumbersComeBackToThePlugin() throws Exception {
        // WeChat is not installed here because this path ends in the in-app friend list, not in
        // WeChat.
        member("13800138106");
        WxPlugActivity hub = launch(WxPlugActivity.class);
        hub.findViewById(R.id.tv_tool_search).performClick();
        SelectSearchActivity chooser = follow(SelectSearchActivity.class);
        chooser.findViewById(R.id.tv_company_search).performClick();
        CompanySearchNewActivity search = follow(CompanySearchNewActivity.class);
        ((EditText) search.findViewById(R.id.et_company_keyword)).setText("科技");
        search.findViewById(R.id.btn_confirm).performClick();
        CompanySearchResultNewActivity results = follow(CompanySearchResultNewActivity.class);
        // Results come from the stub server after the screen opens, so the select-all box is
        // ticked only once rows exist.
        waitUntil(() -> results.adapter.getItemCount() > 0);
        results.selectAllBox.setChecked(true);
        results.findViewById(R.id.iv_menu).performClick();
        latestDialog().findViewById(R.id.tv_add_wechat).performClick();

        MailListAddActivity list = follow(MailListAddActivity.class);
        assertEquals("搜索结果加好友", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(list.adapter.getItemCount() > 0);
        // By the time the list opens, the chooser's static listener has been cleared, so later
        // screens cannot receive these numbers.
        assertNull(SelectSearchActivity.selectListener);
    }

    @Test
    public void aHubOpenedAfterTheAppRegisteredKeepsItsSearch() {
        // The plug-in screen is opened first; the hub opened after it must still show its search
        // tile.
        launch(WxPlugActivity.class);
        ToolsMainActivity hub = launch(ToolsMainActivity.class);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.tv_tool_search).getVisibility());
    }

    @Test
    public void customerDetailCopiesThePhoneAndOpensWechat() throws Exception {
        installWechat();
        signIn("13800138107");
        CustomerDO customer = new CustomerDO();
        customer.id = 1;
        customer.name = "钱七";
        customer.phone = "13800000077";
        Intent intent = new Intent(app(), CustomerDetailActivity.class).putExtra("EXTRA_CUSTOMERDO", customer);
        CustomerDetailActivity detail = launch(CustomerDetailActivity.class, intent);
        // Activities started while the detail screen opens are cleared, so the final check reads
        // only what the button started.
        shadowOf(app()).clearNextStartedActivities();
        detail.findViewById(R.id.tv_add_wechat).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The button copies the phone to the clipboard as the first clip item, shows the copied
        // toast, and then launches WeChat.
        assertEquals("13800000077", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("微信号已复制，请添加好友", ShadowToast.getTextOfLatestToast());
        assertEquals(AddFriendHelper.WECHAT_PACKAGE, shadowOf(app()).getNextStartedActivity().getComponent().getPackageName());
    }
}
