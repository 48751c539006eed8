/*
 * Robolectric tests of the phone-contact screens, run against a seeded phone book and the fake
 * server from ScreenSupport. Before each test, phoneBook adds three entries. A test then signs in
 * through user, with or without membership, and reaches a screen either from the Mine tab (mine)
 * or by launching it directly (manager). From there it ticks rows, opens the menu and answers
 * dialogs through the helpers. Results are checked in the contacts read back by phoneRows, in
 * toasts, in started intents, or in Excel files under the app's files directory. The helpers tap,
 * row and menu act on whatever dialog or list is current, so each must follow the step that shows
 * it.
 */
package com.solradex.tuoke.ui;

import static com.solradex.tuoke.ui.autodial.AutoDialTest.contact;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.CheckBox;

import app.customer.dialogs.ContactPrefixDialog;
import app.phone.UserInfoManager;

import com.blulioncn.user.api.domain.UserDO;
import com.solradex.tuoke.R;
import com.solradex.tuoke.ScreenSupport;
import com.solradex.tuoke.ui.autodial.AutoDialTest;
import com.solradex.tuoke.util.ContactManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableWorkbook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The phone's contacts: the contact manager, the name prefix, imports, clearing, SMS, export records. */
@RunWith(RobolectricTestRunner.class)
public class ContactManagerTest extends ScreenSupport {

    /**
     * The entries are added out of order, but the manager lists them sorted. Positional tests rely
     * on that order: 0 is Anna, 1 is Bob, 2 is Carl.
     */
    @Before
    public void phoneBook() throws Exception {
        contact("Bob", "13900000002");
        contact("Anna", "13900000001");
        // Carl's number is a landline, and the SMS test expects it to be dropped from the
        // recipients.
        contact("Carl", "057188880000");
    }

    /** The phone's contacts as "name phone" rows, sorted. */
    static String phoneRows() {
        // The rows come back sorted by the provider's own ordering, by display name and then by
        // number. So one contact with two numbers yields two adjacent rows in number order, as the
        // import tests expect.
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = app().getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.DISPLAY_NAME + ", " + Phone.NUMBER)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + " " + cursor.getString(1));
            }
        }
        // List.toString gives "[a, b]", so assertions compare against bracketed, comma-joined
        // strings such as "[Bob 13900000002]".
        return rows.toString();
    }

    /**
     * Both contact permissions are granted so the manager does not stop to ask. For a member, the
     * grant is made on the server and the user info is then refreshed. The wait on
     * canUseVipFeature makes sure membership is known before any member-only action is tapped.
     */
    private UserDO user(String phone, boolean vip) {
        UserDO user = signIn(phone);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        if (vip) {
            server.account.grantVip(user.id, 1, 1);
            UserInfoManager.getInstance().refreshUserVipInfo();
            waitUntil(UserInfoManager.getInstance()::canUseVipFeature);
        }
        return user;
    }

    /** Taps a row of the Mine tab. */
    static void mine(int row) {
        // Index 3 is the tab whose fragment carries the tag "我的". The settle call runs the pending
        // tab switch so that fragment's view exists before the row is looked up in it.
        HomeActivity home = launch(HomeActivity.class);
        home.tabHost.setCurrentTab(3);
        settle();
        home.getSupportFragmentManager().findFragmentByTag("我的").getView().findViewById(row).performClick();
    }

    static ContactManagerActivity manager() {
        ContactManagerActivity manager = launch(ContactManagerActivity.class);
        // A non-null contacts list means the phone book has been read. Tests index rows only after
        // that.
        waitUntil(() -> manager.contacts != null);
        return manager;
    }

    static View row(ContactManagerActivity manager, int position, int view) {
        // There is no null check here, so the row at that position must already be laid out. That
        // holds for the three seeded contacts on a freshly opened list.
        return manager.swipeRecyclerView.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(view);
    }

    /**
     * Each listed position has its checkbox ticked before the menu opens. With no positions, the
     * menu opens over whatever is already selected: nothing in the members test, everything after
     * select-all in the SMS test.
     */
    static void menu(ContactManagerActivity manager, int... ticked) {
        for (int position : ticked) {
            ((CheckBox) row(manager, position, R.id.checkbox_select)).setChecked(true);
        }
        manager.menuView.performClick();
    }

    /**
     * Each value goes into column 0 of sheet "s", one row per value starting at row 0. Both write
     * and close must run for the file to be readable. The same File is returned so it can be
     * passed on directly.
     */
    static File xls(File file, String... cells) throws Exception {
        WritableWorkbook book = Workbook.createWorkbook(file);
        book.createSheet("s", 0);
        for (int i = 0; i < cells.length; i++) {
            book.getSheet(0).addCell(new Label(0, i, cells[i]));
        }
        book.write();
        book.close();
        return file;
    }

    /**
     * This acts on latestDialog, so it only works after the step that showed the dialog.
     */
    static void tap(int view) {
        latestDialog().findViewById(view).performClick();
    }

    @Test
    public void mineOpensTheContactListWithSearch() {
        user("13600000001", false);
        mine(R.id.rl_contact_manager);
        ContactManagerActivity manager = follow(ContactManagerActivity.class);
        waitUntil(() -> manager.contacts != null);
        settle();
        // The visible texts are joined with newlines. "全选(3)" counts the listed contacts and
        // "手机本地通讯录：3" counts the phone book; each contact row reads name, number, then the delete
        // label.
        assertTrue(texts(manager).contains("全选(3)\n手机本地通讯录：3\nAnna\n13900000001\n删除\nBob\n13900000002\n删除\nCarl"));

        // Filtering on "Bo" leaves only Bob: the select-all count drops to 1 while the phone-book
        // total stays 3. Clearing the box brings all three back.
        manager.searchBox.setText("Bo");
        settle();
        assertTrue(texts(manager).contains("全选(1)\n手机本地通讯录：3\nBob\n13900000002\n删除\n"));
        assertFalse(texts(manager).contains("Anna"));
        manager.searchBox.setText("");
        settle();
        assertTrue(texts(manager).contains("全选(3)"));
    }

    @Test
    public void refusingTheContactsPermissionClosesTheManager() {
        signIn("13600000002");
        ContactManagerActivity manager = launch(ContactManagerActivity.class);
        // The denial is delivered by hand, using the request's own code, because the shadow
        // records the permission request but does not answer it.
        ShadowActivity.PermissionsRequest request = shadowOf(manager).getLastRequestedPermission();
        manager.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("权限被拒绝，无法使用此功能", ShadowToast.getTextOfLatestToast());
        assertTrue(manager.isFinishing());
    }

    @Test
    public void aSwipedRowDeletesThatContactAfterConfirming() {
        user("13600000003", false);
        ContactManagerActivity manager = manager();
        // Position 1 is Bob, so the confirm dialog must name him.
        row(manager, 1, R.id.tv_delete).performClick();
        assertTrue(texts(latestDialog()).contains("确定要删除联系人【Bob】吗？"));
        tap(R.id.tv_positive);
        // The deletion reaches the contacts provider asynchronously. The test waits on phoneRows
        // before checking the redrawn list.
        waitUntil(() -> !phoneRows().contains("Bob"));
        settle();
        assertTrue(texts(manager).contains("Anna\n13900000001\n删除\nCarl"));
    }

    @Test
    public void theMenuIsForMembers() {
        user("13600000004", false);
        ContactManagerActivity manager = manager();
        // For a non-member, each of the three menu actions starts the membership center instead of
        // acting. The menu is reopened for every action.
        for (int action : new int[]{R.id.tv_delete, R.id.tv_export_excel, R.id.tv_send_message}) {
            menu(manager);
            tap(action);
            nextStarted(VipCenterActivity.class);
        }
    }

    @Test
    public void theMenuDeletesOnlyTheSelectedContacts() {
        user("13600000005", true);
        ContactManagerActivity manager = manager();
        // Positions 0 and 2 are Anna and Carl, so Bob must be the only contact left afterwards.
        menu(manager, 0, 2);
        tap(R.id.tv_delete);
        assertTrue(texts(latestDialog()).contains("共删除 2 个通讯录联系人"));
        tap(R.id.tv_positive);
        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[Bob 13900000002]", phoneRows());
        // The list's adapter is awaited separately from the provider, since it is refreshed on its
        // own.
        waitUntil(() -> manager.adapter.dataList.size() == 1);
        assertTrue(texts(manager).contains("手机本地通讯录：1"));
    }

    @Test
    public void theMenuExportsTheSelectedContactsToExcel() throws Exception {
        user("13600000006", true);
        // Anna and Bob are ticked.
        menu(manager(), 0, 1);
        tap(R.id.tv_export_excel);
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The exported file is found by taking the last path segment of the view intent and
        // looking it up under files/xls.
        Sheet sheet = Workbook.getWorkbook(new File(new File(app().getFilesDir(), "xls"), open.getData().getLastPathSegment())).getSheet(0);
        // There are three rows: row 0 comes ahead of the contacts, then Anna and Bob. Names are in
        // column 0 and numbers in column 1, so cell (1, 2) is Bob's number.
        assertEquals(3, sheet.getRows());
        assertEquals("Anna", sheet.getCell(0, 1).getContents());
        assertEquals("13900000002", sheet.getCell(1, 2).getContents());
    }

    @Test
    public void selectedNumbersGoToTheSmsAppAsOneMessage() {
        user("13600000007", true);
        ContactManagerActivity manager = manager();
        manager.selectAllBox.setChecked(true);
        menu(manager);
        tap(R.id.tv_send_message);
        SendSMSActivity sms = follow(SendSMSActivity.class);
        // Carl's landline is left out
        assertTrue(texts(sms).contains("群发短信\n收信人数：\n2\nAnna\n13900000001\n移除\nBob\n13900000002\n移除"));

        sms.sendButton.performClick();
        // An empty message is refused with a toast, and no intent is started.
        assertEquals("请输入短信内容", ShadowToast.getTextOfLatestToast());
        // Removing row 0 (Anna) leaves one recipient.
        sms.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals("1", sms.countView.getText().toString());
        sms.messageInput.setText("新品到店，欢迎来看");
        sms.sendButton.performClick();
        Intent send = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, send.getAction());
        // Each recipient in the smsto URI is followed by ";", so a single number still ends with
        // one.
        assertEquals(Uri.parse("smsto:13900000002;"), send.getData());
        assertEquals("新品到店，欢迎来看", send.getStringExtra("sms_body"));
    }

    @Test
    public void theMinePrefixNamesTheNumbersImportedFromExcel() throws Exception {
        user("13600000008", true);
        mine(R.id.rl_contact_prefix);
        ContactPrefixDialog prefix = (ContactPrefixDialog) latestDialog();
        // The prefix saved here from the Mine tab must reappear, preloaded, in the import dialog.
        prefix.prefixEdit.setText("展会");
        prefix.confirmView.performClick();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        File leads = xls(new File(app().getCacheDir(), "leads.xls"), "13500000001", "13500000002");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The workbook arrives as a VIEW intent with a file URI, the way a shared file would reach
        // this activity.
        ExcelReceiveActivity received = launch(ExcelReceiveActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(leads), app(), ExcelReceiveActivity.class));
        // A non-null phoneList means the sheet has been read.
        waitUntil(() -> received.phoneList != null);
        received.addContactView.performClick();
        ContactPrefixDialog importPrefix = (ContactPrefixDialog) latestDialog();
        assertEquals("展会", importPrefix.prefixEdit.getText().toString());
        importPrefix.confirmView.performClick();
        // Imported numbers are named with the prefix, an underscore and their 1-based order in the
        // sheet, e.g. 展会_1 for the first row.
        waitUntil(() -> phoneRows().contains("展会_1 13500000001, 展会_2 13500000002"));
    }

    @Test
    public void leadsAreImportedIntoThePhonesContacts() {
        user("13600000009", true);
        // The import is started from the map-results menu that AutoDialTest sets up.
        AutoDialTest.mapResultsMenu(R.id.tv_add_contact);
        waitUntil(() -> texts(latestDialog()).contains("成功导入通讯录"));
        // a place with "a;b" becomes one contact with both numbers
        assertTrue(phoneRows().contains("湖滨老友咖啡馆 0571-87061234, 湖滨老友咖啡馆 13857112301"));
    }

    @Test
    public void clearingRemovesOnlyTheContactsTheAppAdded() {
        // No membership is granted, and clearing still works.
        user("13600000010", false);
        // the app once imported two leads, one with two numbers
        ContactManager.getInstance().addContacts(launch(HomeActivity.class), Arrays.asList(
                new ContactManager.Contact("Dora", "13700000001;13700000003"), new ContactManager.Contact("Evan", "13700000002")),
                new ContactManager.AddContactCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
        // Adding contacts is asynchronous, so the test waits for the last entry before clearing.
        waitUntil(() -> phoneRows().contains("Evan"));
        mine(R.id.rl_contact_clear);
        tap(R.id.tv_positive);
        settle();
        // Dora's two numbers and Evan are gone, while the three seeded contacts remain untouched.
        assertEquals("[Anna 13900000001, Bob 13900000002, Carl 057188880000]", phoneRows());
    }

    @Test
    public void exportRecordsAreListedAndOpened() throws Exception {
        UserDO user = user("13600000011", false);
        File file = new File(server.filesDir, "地图数据_咖啡.xls");
        // The file body only needs to exist. One byte is enough for the server to serve it and for
        // the app to save it.
        java.nio.file.Files.write(file.toPath(), new byte[]{1});
        Map<String, Object> export = new HashMap<>();
        export.put("user_id", user.id);
        export.put("describe", "地图数据_咖啡");
        // describe and export_num are what the record row shows, as "地图数据_咖啡" over "12 条".
        export.put("export_num", 12);
        export.put("file_url", server.fileUrl(file));
        server.exports.add(export);

        mine(R.id.rl_export_record);
        RecordActivity records = follow(RecordActivity.class);
        waitUntil(() -> records.adapter.dataList.size() == 1);
        settle();
        assertTrue(texts(records).contains("地图数据_咖啡\n12 条"));
        records.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_open).performClick();
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app()).getNextStartedActivity().getAction());
        // Opening the record leaves a copy under files/xls named after the file, in addition to
        // starting the VIEW intent.
        assertTrue(new File(new File(app().getFilesDir(), "xls"), "地图数据_咖啡.xls").isFile());
    }
}
