/*
 * Tests of one customer's card screen, built on the CustomerSupport helpers. prepare signs in with
 * a map and creates customer 张三, and record plants follow records straight into the fake server's
 * record map. open shows the card for that customer. Checks look either at the rendered text and
 * adapters, or at the server's customer and record maps after an action.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.CustomerDO;
import com.solradex.tuoke.ui.fragment.CustomerFragmentTest;
import com.solradex.tuoke.ui.widget.ImagesLayout;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One customer's card: its records, edit, delete, status, WeChat, record comments and photos. */
@RunWith(RobolectricTestRunner.class)
public class CustomerDetailActivityTest extends CustomerSupport {

    /**
     * This stays 0 until prepare creates the customer, and open prepares only in that case. Tests
     * that plant records call prepare first, because each record needs the id; their later open
     * then reuses the same customer.
     */
    private int id;

    private void prepare() throws Exception {
        signInWithMap(true);
        id = customer("张三", "13800000001");
    }

    private CustomerDetailActivity open() throws Exception {
        if (id == 0) {
            prepare();
        }
        return detail(id);
    }

    private CustomerDO stored() {
        // The server's customer is read back in its JSON form and parsed into CustomerDO, so the
        // tags are seen as the app would receive them.
        return JSON.parseObject(JSON.toJSONString(server.customer.customerJson(server.customer.customers.get(id))), CustomerDO.class);
    }

    /** A follow record of the customer as the server keeps it, with one field of its kind. */
    private void record(String type, String time, String field, Object value) {
        Map<String, Object> r = new LinkedHashMap<>();
        // Ids follow the map's size, so the first record is 1 and gets comment "备注1". Ids stay
        // distinct only while no record is removed.
        int recordId = server.customer.records.size() + 1;
        r.put("id", recordId);
        r.put("customer_id", id);
        r.put("follow_type", type);
        r.put("follow_time", time);
        r.put("follow_comment", "备注" + recordId);
        // The kind-specific field is written last. If it is follow_comment, as in the unknown-kind
        // test, it overwrites the default comment.
        r.put(field, value);
        server.customer.records.put(recordId, r);
    }

    private String statusTags() {
        // The result is the tag names in stored order as a list string, e.g. "[成单]".
        return stored().defaut_tag_list.stream().map(t -> t.tag_name).collect(Collectors.toList()).toString();
    }

    private String url(String name) {
        return server.baseUrl() + "/files/" + name;
    }

    @Test
    public void showsTheCustomerAndEachKindOfRecord() throws Exception {
        prepare();
        record("DIAL", "2026-12-01 09:00:00", "dial_seconds", 65);
        record("SMS", "2026-12-02 09:00:00", "sms_content", "样品已寄出");
        record("VISIT", "2026-12-03 09:00:00", "visit_address", "人民路1号");
        record("TAKE_SEE", "2026-12-04 09:00:00", "take_see_address", "花园小区");
        record("WECHAT", "2026-12-05 09:00:00", "wechat_screenshots", url("a.png"));
        CustomerSearchActivity search = launch(CustomerSearchActivity.class);
        // The card is reached by tapping row 0 of customer search, as a user would.
        tap(search.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        CustomerDetailActivity detail = follow(CustomerDetailActivity.class);

        String shown = texts(detail);
        assertTrue(shown, shown.contains("张三\n13800000001\n"));
        assertTrue(shown.contains("#待跟进\n+添加标签\n"));
        // Five records are expected, one of each planted kind.
        assertEquals(5, detail.followAdapter.getItemCount());
        assertTrue(shown.contains("花园小区"));
        assertTrue(shown.contains("人民路1号"));
        assertTrue(shown.contains("样品已寄出"));
        assertTrue(shown.contains("备注1"));
        // The WECHAT record is the newest (12-05), so it sits at position 0 and shows its single
        // screenshot.
        assertEquals(1, ((ImagesLayout) detail.recordList.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.imagesLayout)).getChildCount());
    }

    @Test
    public void aRecordOfAnUnknownKindLeavesTheOthersShown() throws Exception {
        prepare();
        record("SMS", "2026-12-01 09:00:00", "sms_content", "样品已寄出");
        record("EMAIL", "2026-12-02 09:00:00", "follow_comment", "邮件");
        CustomerDetailActivity detail = open();
        // The unknown EMAIL record still counts in the adapter, and the SMS record is still
        // rendered.
        assertEquals(2, detail.followAdapter.getItemCount());
        assertTrue(texts(detail).contains("样品已寄出"));
    }

    @Test
    public void recordsLoadMoreToTheEndAndPullRefreshStartsOver() throws Exception {
        CustomerDetailActivity detail = open();
        // The 25 records are planted after the card opens, at minute i each, so a higher i is
        // newer. Nothing shows them until a refresh.
        for (int i = 0; i < 25; i++) {
            record("SMS", String.format("2026-12-01 09:%02d:00", i), "sms_content", "短信" + i);
        }
        server.customer.customers.get(id).put("company", "新公司");
        CustomerFragmentTest.pull(detail.refreshLayout);
        assertEquals("新公司", detail.companyView.getText().toString());
        // The pull reloads the customer, bringing in the new company, and the first page of 20
        // records.
        assertEquals(20, detail.followAdapter.getItemCount());
        tap(detail.footerView);
        // The footer loads the remaining 5. The oldest, 短信0, ends up last at index 24, and a
        // second tap adds nothing.
        assertEquals(25, detail.followAdapter.getItemCount());
        assertEquals("短信0", detail.followAdapter.getDataList().get(24).sms_content);
        tap(detail.footerView);
        assertEquals(25, detail.followAdapter.getItemCount());

        CustomerFragmentTest.pull(detail.refreshLayout);
        // Pulling again starts over from the first page of 20, with the newest, 短信24, at the top.
        assertEquals(20, detail.followAdapter.getItemCount());
        assertEquals("短信24", detail.followAdapter.getDataList().get(0).sms_content);
    }

    @Test
    public void editSavesTheChangedFields() throws Exception {
        CustomerDetailActivity detail = open();
        tap(detail, R.id.tv_write);
        CustomerDetailWriteActivity write = follow(CustomerDetailWriteActivity.class);
        assertEquals("张三", write.nameEdit.getText().toString());
        write.nameEdit.setText("张三丰");
        write.companyEdit.setText("武当");
        tap(write, R.id.btn_save);
        assertEquals("修改成功", toast());
        assertTrue(write.isFinishing());
        assertEquals("张三丰", server.customer.customers.get(id).get("name"));
        assertEquals("武当", server.customer.customers.get(id).get("company"));
    }

    @Test
    public void deleteAsksFirstThenDeletesAndCloses() throws Exception {
        CustomerDetailActivity detail = open();
        tap(detail, R.id.iv_menu);
        // The menu's delete only asks, and answering negative leaves the customer on the server.
        tapIn(R.id.tv_delete);
        assertTrue(texts(dialogWith(R.id.tv_positive)).contains("确定要删除该客户吗"));
        tapIn(R.id.tv_negative);
        assertTrue(server.customer.customers.containsKey(id));

        // The delete button shows its own dialog, which warns that deletion cannot be undone.
        tap(detail, R.id.btn_delete);
        assertTrue(texts(dialogWith(R.id.tv_positive)).contains("删除客户不可逆"));
        tapIn(R.id.tv_positive);
        assertEquals("删除成功", toast());
        assertFalse(server.customer.customers.containsKey(id));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void marksTheFollowStatus() throws Exception {
        CustomerDetailActivity detail = open();
        tap(detail, R.id.iv_menu);
        tapIn(R.id.tv_set_dealed);
        // The screen tells the user to refresh by hand, so the tags are checked on the server
        // instead.
        assertEquals("标记成功，请手动刷新界面！", toast());
        assertEquals("[成单]", statusTags());
        tap(detail, R.id.iv_menu);
        tapIn(R.id.tv_set_good_customer);
        tap(detail, R.id.iv_menu);
        tapIn(R.id.tv_set_followed);
        // After the two further marks the stored tags are 优质 and 已跟进, and 成单 is no longer among
        // them.
        assertEquals("[优质, 已跟进]", statusTags());
    }

    @Test
    public void wechatCopiesThePhoneAndOpensWechat() throws Exception {
        // A launcher entry is registered for the package the screen opens, so that a launch intent
        // for it resolves and an activity is started.
        ResolveInfo wechat = new ResolveInfo();
        wechat.activityInfo = new ActivityInfo();
        wechat.activityInfo.packageName = "com.tencent.mm";
        wechat.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm"), wechat);
        CustomerDetailActivity detail = open();
        tap(detail, R.id.tv_add_wechat);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("微信号已复制，请添加好友", toast());
        assertEquals("com.tencent.mm", shadowOf(app()).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void editsARecordsComment() throws Exception {
        prepare();
        record("SMS", "2026-12-02 09:00:00", "sms_content", "样品已寄出");
        CustomerDetailActivity detail = open();
        tap(detail.recordList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit_comment));
        // The comment dialog starts out holding the record's current comment.
        EditText comment = dialogWith(R.id.et_comment).findViewById(R.id.et_comment);
        assertEquals("备注1", comment.getText().toString());
        comment.setText("客户下周回电");
        tapIn(R.id.btn_confirm);
        assertEquals("备注修改成功", toast());
        // Record 1 on the server carries the new comment, and the card shows it without a refresh.
        assertEquals("客户下周回电", server.customer.records.get(1).get("follow_comment"));
        assertTrue(texts(detail).contains("客户下周回电"));
    }

    @Test
    public void tappingARecordPhotoShowsThemLarge() throws Exception {
        prepare();
        // Two photo URLs joined by ";" become two images in the record's layout.
        record("VISIT", "2026-12-03 09:00:00", "visit_photos", url("a.png") + ";" + url("b.png"));
        CustomerDetailActivity detail = open();
        ImagesLayout photos = detail.recordList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imagesLayout);
        assertEquals(2, photos.getChildCount());
        tap(photos.getChildAt(1));
        Intent show = nextStarted(PhotoBigShowActivity.class);
        assertEquals(2, show.getStringArrayListExtra("extra_urls").size());
        // The viewer gets every URL of the record plus the index that was tapped; here the second
        // image is index 1.
        assertEquals(1, show.getIntExtra("extra_position", -1));
    }
}
