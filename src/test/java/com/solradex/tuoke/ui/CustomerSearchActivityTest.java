/*
 * Drives the all-customers screen under Robolectric against the in-process server store. open
 * signs in a VIP user, seeds three customers, tags one of them, then reaches the screen by
 * clicking a button on Home's customer tab; the paging test launches the screen directly instead.
 * The helpers select, search and menu act as a user would and call settle so queued work runs
 * before the assertions. The list is newest first, so after open the rows 0, 1 and 2 are 王五, 李四
 * and 张三.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.crm.core.db.DatabaseManager;

import com.solradex.tuoke.R;
import com.solradex.tuoke.greendao.DialRecordEntity;
import com.solradex.tuoke.greendao.DialTaskEntity;
import com.solradex.tuoke.ui.autodial.DialingActivity;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** All customers: browse, keyword and tag filters, paging, multi-select and the batch menu. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSearchActivityTest extends CustomerSupport {

    /**
     * Server-side ids saved by open: zhang and li are customer ids, and big (below) is the id of
     * the 大客户 tag. The delete test and the tag-count check use them.
     */
    private int zhang;
    private int li;
    private int big;

    /** 张三, 李四 (tagged 大客户, two numbers) and 王五, newest first, opened from the 客户 tab's button of menuType. */
    private CustomerSearchActivity open(int menuType) throws Exception {
        signInWithMap(true);
        zhang = customer("张三", "13800000001");
        li = customer("李四", "13800000002;02100000002");
        customer("王五", "13800000003");
        // The tag is created through the store and then attached to 李四 directly, so 李四 carries 大客户
        // before the screen loads.
        big = (Integer) server.customer.addTag(mapId, "大客户").get("id");
        server.customer.customerTags.get(li).add(big);
        HomeActivity home = launch(HomeActivity.class);
        // Tab index 1 is the customer tab, which holds the buttons listed below.
        home.tabHost.setCurrentTab(1);
        settle();
        // menuType indexes this array. For example, open(3) clicks tv_export_excel and open(6)
        // clicks tv_add_contact. The tests use only 0, 2, 3, 4 and 6.
        int[] buttons = {R.id.et_search, 0, R.id.tv_add_wechat, R.id.tv_export_excel, R.id.tv_send_sms, 0, R.id.tv_add_contact};
        home.findViewById(buttons[menuType]).performClick();
        return follow(CustomerSearchActivity.class);
    }

    /**
     * Renders the adapter's names in display order, for example "[王五, 李四, 张三]".
     */
    private static String names(CustomerSearchActivity search) {
        return search.adapter.getDataList().stream().map(c -> c.name).collect(Collectors.toList()).toString();
    }

    /** Ticks the rows at those positions. */
    private static void select(CustomerSearchActivity search, int... positions) {
        for (int p : positions) {
            // A row's view holder exists only once it is laid out, so the list scrolls to it and
            // settles first. Otherwise findViewHolderForAdapterPosition would return null.
            search.recyclerView.scrollToPosition(p);
            settle();
            tap(search.recyclerView.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.checkbox_select));
        }
    }

    private static void search(CustomerSearchActivity search, String key) {
        search.searchEdit.setText(key);
        // Firing the IME search action is what starts the query. Setting the text alone does not
        // start it.
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    private static void menu(CustomerSearchActivity search, int row) {
        tap(search, R.id.iv_menu);
        tapIn(row);
    }

    @Test
    public void browsesSearchesFiltersByTagAndSelectsAll() throws Exception {
        CustomerSearchActivity search = open(0);
        // countView shows the total. names shows the rows newest first.
        assertEquals("3", search.countView.getText().toString());
        assertEquals("[王五, 李四, 张三]", names(search));

        search(search, "李");
        assertEquals("[李四]", names(search));
        // An empty keyword brings back the full list of three.
        search(search, "");
        assertEquals(3, search.adapter.getItemCount());

        tap(search, R.id.iv_tag);
        tap(withText(dialogWith(R.id.flowlayout_tags).getWindow().getDecorView(), "#大客户"));
        assertEquals("[李四]", names(search));

        // Select-all covers only the rows currently shown. After the tag filter that is just 李四,
        // so one customer is selected.
        tap(search.selectAllCheckBox);
        assertEquals(1, search.adapter.getSelectedCustomers().size());
    }

    @Test
    public void keywordPagesAppendAndRefreshReplaces() throws Exception {
        signInWithMap(true);
        // 25 customers, added in order, so 客户24 is the newest and is listed first.
        for (int i = 0; i < 25; i++) {
            customer("客户" + i, "1390000" + (1000 + i));
        }
        CustomerSearchActivity search = launch(CustomerSearchActivity.class);
        // The first page holds 20 rows. Tapping the footer loads the remaining 5, for 25 in all.
        tap(search.refreshRecyclerView.footerView);
        assertEquals(25, search.adapter.getItemCount());

        search(search, "客户");
        // A new keyword starts again at the first page of 20. The footer then appends the last 5,
        // so the oldest customer, 客户0, ends up at position 24.
        assertEquals(20, search.adapter.getItemCount());
        tap(search.refreshRecyclerView.footerView);
        assertEquals(25, search.adapter.getItemCount());
        assertEquals("客户0", search.adapter.getDataList().get(24).name);
        // Pull-to-refresh replaces the list with the first page instead of appending to it. That
        // leaves 20 rows, with the newest first.
        search.refreshRecyclerView.refreshListener.onRefresh();
        settle();
        assertEquals(20, search.adapter.getItemCount());
        assertEquals("客户24", search.adapter.getDataList().get(0).name);
    }

    @Test
    public void batchAutoDialMakesATaskOfTheSelectedNumbers() throws Exception {
        CustomerSearchActivity search = open(0);
        // Position 1 is 李四, whose phone field holds two numbers separated by a semicolon.
        select(search, 1);
        menu(search, R.id.tv_auto_dial);
        ((EditText) dialogWith(R.id.et_task_name).findViewById(R.id.et_task_name)).setText("回访");
        tapIn(R.id.btn_confirm);
        DialTaskEntity task = (DialTaskEntity) nextStarted(DialingActivity.class).getSerializableExtra(DialingActivity.EXTRA_TASK);
        assertEquals("回访", task.getTask_name());
        List<DialRecordEntity> records = DatabaseManager.getInstance().daoSession.dialRecordEntityDao.queryRaw(
                "WHERE TASK_ID = ?", String.valueOf(task.getId()));
        // Each number becomes its own dial record under the task: 李四's mobile first, then the
        // landline 02100000002.
        assertEquals(2, records.size());
        assertEquals("李四", records.get(0).getName());
        assertEquals("02100000002", records.get(1).getPhone());
    }

    @Test
    public void batchAddsTheSelectedToTheAddressBook() throws Exception {
        // The add-to-address-book path needs both contacts permissions granted before the screen
        // opens.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        CustomerSearchActivity search = open(6);
        select(search, 0);
        menu(search, R.id.tv_add_contact);
        // The contacts are written asynchronously, so the test polls for the success toast before
        // reading the address book.
        waitUntil(() -> "已经批量添加到通讯录".equals(toast()));
        assertEquals("[王五 13800000003]", contacts().toString());
    }

    @Test
    public void batchTagsTheSelected() throws Exception {
        CustomerSearchActivity search = open(0);
        menu(search, R.id.tv_add_tag);
        tap(withText(dialogWith(R.id.flowlayout_tags).getWindow().getDecorView(), "#大客户"));
        // Choosing a tag with nothing selected only shows "请选择数据", and nothing is tagged.
        assertEquals("请选择数据", toast());

        select(search, 0, 2);
        menu(search, R.id.tv_add_tag);
        tap(withText(dialogWith(R.id.flowlayout_tags).getWindow().getDecorView(), "#大客户"));
        assertEquals("批量添加标签成功", toast());
        // Rows 0 and 2 are 王五 and 张三. With 李四, who already had the tag, three customers now carry
        // 大客户.
        assertEquals(3, server.customer.customersOf(mapId, null, big).size());
    }

    @Test
    public void batchWechatTakesTheSelectedMobileNumbers() throws Exception {
        CustomerSearchActivity search = open(2);
        tap(search, R.id.iv_menu);
        // When the screen is opened from the wechat button, the batch menu hides the delete item.
        assertEquals(View.GONE, dialogWith(R.id.tv_delete).findViewById(R.id.tv_delete).getVisibility());
        select(search, 1, 2);
        // The menu dialog is still showing, so the wechat item is tapped without opening the menu
        // again.
        tapIn(R.id.tv_add_wechat);
        List<AutoAddWechatActivity.WechatEntity> friends = (List<AutoAddWechatActivity.WechatEntity>)
                nextStarted(AutoAddWechatActivity.class).getSerializableExtra("extra_list");
        // Two customers are selected and three numbers are held between them, but there are two
        // friends. 李四 contributes only the mobile 13800000002, so the landline is left out.
        assertEquals(2, friends.size());
        assertEquals("13800000002", friends.get(0).phone);
        assertEquals("张三", friends.get(1).name);
    }

    @Test
    public void batchSmsTakesTheSelectedMobileNumbers() throws Exception {
        CustomerSearchActivity search = open(4);
        select(search, 1, 2);
        menu(search, R.id.tv_send_sms);
        List<SendSMSActivity.PhoneEntity> phones = (List<SendSMSActivity.PhoneEntity>)
                nextStarted(SendSMSActivity.class).getSerializableExtra("extra_list");
        assertEquals(2, phones.size());
        assertEquals("13800000002", phones.get(0).phone);
        // The order follows the list: 李四's mobile first, then 张三's.
        assertEquals("13800000001", phones.get(1).phone);
    }

    @Test
    public void batchExportWritesTheSelectedRowsToAnXlsAndOpensIt() throws Exception {
        CustomerSearchActivity search = open(3);
        select(search, 0, 2);
        menu(search, R.id.tv_export_excel);
        // The file is written off the main flow, so the test polls until the viewer intent has
        // been started.
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent view = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.ms-excel", view.getType());
        // The spreadsheet is read back from filesDir/xls, using the file name taken from the
        // intent's Uri.
        File file = new File(app().getFilesDir(), "xls/" + view.getData().getLastPathSegment());
        Sheet sheet = Workbook.getWorkbook(file).getSheet(0);
        assertEquals("姓名", sheet.getCell(0, 0).getContents());
        assertEquals("王五", sheet.getCell(0, 1).getContents());
        // jxl's getCell takes the column first, then the row. Cell (1, 2) is the phone column of
        // the second data row, which is 张三.
        assertEquals("13800000001", sheet.getCell(1, 2).getContents());
        // One header row plus the two selected customers gives three rows.
        assertEquals(3, sheet.getRows());
    }

    @Test
    public void batchDeleteAsksFirstThenDeletesTheSelected() throws Exception {
        CustomerSearchActivity search = open(0);
        select(search, 2);
        menu(search, R.id.tv_delete);
        assertTrue(texts(dialogWith(R.id.tv_positive)).contains("郑重提示"));
        // Cancelling the warning dialog leaves all three customers in the store.
        tapIn(R.id.tv_negative);
        assertEquals(3, server.customer.customers.size());

        // The selection of 张三 is still in place, so the menu can be opened again without
        // reselecting.
        menu(search, R.id.tv_delete);
        tapIn(R.id.tv_positive);
        assertEquals("删除成功，请刷新列表！", toast());
        assertFalse(server.customer.customers.containsKey(zhang));
        assertEquals(2, server.customer.customers.size());
    }
}
