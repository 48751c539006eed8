/*
 * Drives the map-search results screen under Robolectric against the test server. Each test
 * collects the 咖啡 results (five places) and then exercises stopping, selecting, following, the
 * place detail screen or one bulk-menu action. Member status, set with member(true) or
 * member(false), decides whether an action goes through or only raises the VIP prompt. For that
 * reason the non-member test also asserts that nothing reached the server or the customer list.
 * The two private helpers build the common starting points: every row selected as a member, and a
 * member's detail screen for one named place.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.crm.core.db.DatabaseManager;
import app.ui.autodial.listener.dialog.AutoDialDialog;

import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapRouteActivity;
import com.solradex.tuoke.R;
import com.solradex.tuoke.greendao.DialTaskEntity;
import com.solradex.tuoke.ui.autodial.DialingActivity;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Map search results: stop, select, follow, the place detail and the bulk menu. */
@RunWith(RobolectricTestRunner.class)
public class MapSearchResultTest extends DataSearchSupport {

    @Test
    public void stopEndsTheCollectionBeforeTheNextPage() {
        signIn("13800000001");
        // The route handler blocks on this semaphore, so no further result page is answered until
        // the test releases permits; this holds the collection mid-way while stop is pressed.
        Semaphore pages = new Semaphore(0);
        server.route("/basetuoke/seachMap", req -> {
            pages.acquire();
            return server.map.searchMap(req);
        });
        MapSearchActivity results = startCollecting("咖啡", false);
        // Stop is pressed as soon as its button shows, while later page requests are still held by
        // the semaphore.
        waitUntil(() -> results.stopSearchView.getVisibility() == View.VISIBLE);
        results.stopSearchView.performClick();
        // Permits are released only after the stop, so any request already waiting can finish. The
        // asserts then check that the count stayed at the two rows gathered before stopping, and
        // that neither the next-district toast nor the finished toast appeared.
        pages.release(100);
        waitUntil(() -> ShadowToast.showedToast("停止采集了"));
        settle();
        assertEquals("2", results.countText.getText().toString());
        assertFalse(ShadowToast.showedToast("正在采集：拱墅区"));
        assertFalse(ShadowToast.showedToast("采集完成了"));
    }

    @Test
    public void rowsAreSelectedOneByOneOrAll() {
        signIn("13800000001");
        MapSearchActivity results = collect("咖啡", false);
        // Ticking one row's checkbox selects just that row. Select-all then brings the selection
        // to all five rows, the earlier single pick included.
        row(results.recyclerView, "运河边咖啡").findViewById(R.id.checkbox_select).performClick();
        assertEquals("运河边咖啡", results.adapter.getSelectedItems().get(0).name);
        results.selectAllCheckBox.performClick();
        assertToast("选择了 5 条数据");
        assertEquals(5, results.adapter.getSelectedItems().size());
    }

    @Test
    public void followingAPlaceAddsItAsACustomer() {
        member(true);
        MapSearchActivity results = collect("咖啡", false);
        View row = row(results.recyclerView, "清河坊咖啡小站");
        row.findViewById(R.id.tv_add_customer).performClick();
        waitUntil(() -> ShadowToast.showedToast("成功关注该客户！"));
        // After the asynchronous follow, the row's own text shows the followed label and the
        // customer list gains one line of name and phone.
        assertTrue(texts(row).contains("已关注"));
        assertEquals("清河坊咖啡小站 13757113452\n", customers());
    }

    @Test
    public void followDetailAndBulkMenuAreForMembers() {
        // As a non-member, each gated action must show the VIP prompt and leave no trace: no
        // export recorded, no activity started and no customer added.
        member(false);
        MapSearchActivity results = collect("咖啡", false);
        results.selectAllCheckBox.performClick();
        menu(results.menuView, R.id.tv_export_excel);
        assertVipAsked();
        assertEquals(0, server.exports.size());
        row(results.recyclerView, "清河坊咖啡小站").findViewById(R.id.tv_add_customer).performClick();
        assertVipAsked();
        row(results.recyclerView, "清河坊咖啡小站").performClick();
        assertVipAsked();
        // Tapping the row as a non-member starts no detail screen at all.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
        assertEquals("", customers());
    }

    @Test
    public void rowOpensThePlaceDetail() {
        MapSearchDetailActivity detail = detailOf("清河坊咖啡小站");
        assertTrue(texts(detail).contains("清河坊咖啡小站\n电话\n13757113452\n地址\n河坊街108号"));
    }

    @Test
    public void photoOpensFullScreen() {
        MapSearchDetailActivity detail = detailOf("湖滨老友咖啡馆");
        // Only the first ImageView in the banner that has a click listener is tapped; the loop
        // stops there.
        for (View photo : views(detail.banner)) {
            if (photo instanceof ImageView && photo.hasOnClickListeners()) {
                photo.performClick();
                break;
            }
        }
        Intent photos = nextStarted(PhotoBigShowActivity.class);
        // Both banner photo URLs are passed on, and the second one ends in the second photo's
        // path.
        assertEquals(2, photos.getStringArrayListExtra("extra_urls").size());
        assertTrue(photos.getStringArrayListExtra("extra_urls").get(1).endsWith("/mapphoto/cafe_2.png"));
    }

    @Test
    public void phoneCallsThePlace() {
        detailOf("清河坊咖啡小站").phoneText.performClick();
        assertEquals("tel:13757113452", shadowOf(app()).getNextStartedActivity().getData().toString());
    }

    @Test
    public void addressOpensTheDrivingRoute() {
        detailOf("清河坊咖啡小站").addressText.performClick();
        // The route target is read back from the serializable params extra. Its end point must
        // carry the place's name and its coordinates, each within 1e-6.
        AmapNaviParams route = (AmapNaviParams) nextStarted(AmapRouteActivity.class)
                .getSerializableExtra(AmapRouteActivity.EXTRA_PARAMS);
        assertEquals("清河坊咖啡小站", route.end.name);
        assertEquals(30.2441, route.end.coordinate.latitude, 1e-6);
        assertEquals(120.1689, route.end.coordinate.longitude, 1e-6);
    }

    @Test
    public void exportWritesUploadsAndOpensTheSelection() throws Exception {
        MapSearchActivity results = selectAllAsMember();
        menu(results.menuView, R.id.tv_export_excel);
        // Export runs asynchronously, so the test waits until the server has recorded the upload
        // before reading it.
        waitUntil(() -> server.exports.size() == 1);
        Map<String, Object> export = server.exports.get(0);
        assertEquals(5, export.get("export_num"));
        String url = (String) export.get("file_url");
        // The uploaded workbook is found in the server's file directory by the last path segment
        // of file_url. Six rows means one header row, whose first cell is the name column, plus
        // the five selected places.
        Sheet sheet = Workbook.getWorkbook(new File(server.filesDir, url.substring(url.lastIndexOf('/') + 1))).getSheet(0);
        assertEquals(6, sheet.getRows());
        assertEquals("名称", sheet.getCell(0, 0).getContents());
        waitForOpenedFile();
    }

    @Test
    public void bulkFollowWantsASelectionAndAddsIt() {
        member(true);
        MapSearchActivity results = collect("咖啡", false);
        // With nothing selected, bulk follow only shows the choose-data toast. After select-all it
        // adds all five places, one line each, and a place with several phones has them joined by
        // semicolons.
        menu(results.menuView, R.id.tv_add_customer);
        assertToast("请选择数据");
        results.selectAllCheckBox.performClick();
        menu(results.menuView, R.id.tv_add_customer);
        waitUntil(() -> ShadowToast.showedToast("批量关注成功"));
        assertEquals(5, customers().split("\n").length);
        assertTrue(customers().contains("湖滨老友咖啡馆 0571-87061234;13857112301"));
    }

    @Test
    public void importPutsPlacesWithPhonesIntoContacts() {
        // Contact permissions are granted up front so the import runs without a permission
        // request.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        MapSearchActivity results = selectAllAsMember();
        menu(results.menuView, R.id.tv_add_contact);
        // The dialog counts contacts (four), while the assert below counts stored phone numbers
        // (five), which is why the two figures differ.
        waitUntil(() -> latestDialog().isShowing() && texts(latestDialog()).contains("成功导入通讯录：4个联系人！"));
        List<String> phones = contactPhones();
        assertEquals(5, phones.size());
        assertTrue(phones.contains("0571-87061234") && phones.contains("13857112301"));
    }

    @Test
    public void autoDialMakesADialTask() {
        MapSearchActivity results = selectAllAsMember();
        menu(results.menuView, R.id.tv_auto_dial);
        // The latest dialog is the auto-dial dialog. Confirming it with a task name starts
        // DialingActivity and stores one dial record per selected place, plus a task that carries
        // that name.
        AutoDialDialog dialog = (AutoDialDialog) latestDialog();
        dialog.nameEdit.setText("咖啡店");
        dialog.confirmView.performClick();
        nextStarted(DialingActivity.class);
        assertEquals(5, DatabaseManager.getInstance().daoSession.dialRecordEntityDao.loadAll().size());
        DialTaskEntity task = (DialTaskEntity) DatabaseManager.getInstance().daoSession.dialTaskEntityDao.loadAll().get(0);
        assertEquals("咖啡店", task.getTask_name());
    }

    @Test
    public void smsGoesToTheMobileNumbers() {
        menu(selectAllAsMember().menuView, R.id.tv_send_sms);
        List<?> sms = (List<?>) nextStarted(SendSMSActivity.class).getSerializableExtra("extra_list");
        // Of the five selected places only two entries reach the SMS screen, which matches the
        // test's premise that only mobile numbers go there.
        assertEquals(2, sms.size());
        assertEquals("13757113452", ((SendSMSActivity.PhoneEntity) sms.get(1)).phone);
    }

    @Test
    public void wechatAddsTheMobileNumbers() {
        menu(selectAllAsMember().menuView, R.id.tv_add_wechat);
        List<?> wechat = (List<?>) nextStarted(AutoAddWechatActivity.class).getSerializableExtra("extra_list");
        // The WeChat screen likewise gets only two entries, each carrying the place's name.
        assertEquals(2, wechat.size());
        assertEquals("江南星光咖啡", ((AutoAddWechatActivity.WechatEntity) wechat.get(0)).name);
    }

    /**
     * Starting point for the bulk-menu tests: a member, with the 咖啡 results collected and every
     * row selected.
     */
    private MapSearchActivity selectAllAsMember() {
        member(true);
        MapSearchActivity results = collect("咖啡", false);
        results.selectAllCheckBox.performClick();
        return results;
    }

    /**
     * Clearing the started activities before the row tap makes follow pick up the detail screen
     * that this tap starts. Clearing again afterwards means each test's own nextStarted or
     * getNextStartedActivity sees only what the detail screen starts.
     */
    private MapSearchDetailActivity detailOf(String name) {
        member(true);
        MapSearchActivity results = collect("咖啡", false);
        shadowOf(app()).clearNextStartedActivities();
        row(results.recyclerView, name).performClick();
        MapSearchDetailActivity detail = follow(MapSearchDetailActivity.class);
        shadowOf(app()).clearNextStartedActivities();
        return detail;
    }
}
