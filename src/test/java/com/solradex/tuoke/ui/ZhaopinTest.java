/*
 * Robolectric tests for the job-posting search, run against the stub ApiServer with helpers from
 * DataSearchSupport. Before each test, the app config sets zhaopin_vip_pre_limit and both object
 * caches are emptied, so each test fetches fresh data. With that flag set, a non-member is refused
 * before the search; tests that clear the config show that a non-member then gets the first page,
 * while further pages and export still ask for VIP. The form, city picker, paged list and detail
 * screen are reached in that order through follow.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import apistub.ApiServer;
import app.base.common.data.cache.disk.store.ObjectCache;

import com.alibaba.fastjson.JSON;
import com.blulioncn.assemble.widget.RefreshFooterView;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.ZhaopinCityCacheDO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job postings: the search form, the city list, the paged list, export and a posting's detail. */
@RunWith(RobolectricTestRunner.class)
public class ZhaopinTest extends DataSearchSupport {

    @Before
    public void vipOnlyListAndNoCache() {
        // commit writes synchronously, so the limit is in place before any screen reads the
        // config.
        app().getSharedPreferences("sp_app_config", Context.MODE_PRIVATE).edit()
                .putString("app_config", "{\"zhaopin_vip_pre_limit\":\"1\"}").commit();
        // Putting null empties the city list and posting caches, so cached data from an earlier
        // test cannot hide what the server returns.
        ObjectCache.Holder.INSTANCE.put("zhaopin_city_list", null);
        ObjectCache.Holder.INSTANCE.put("ZhaopinDO", null);
    }

    @Test
    public void homeTileOpensJobSearchOnlyWhenSignedIn() {
        assertTileOpens(R.id.ll_zpsj, ZhaopinActivity.class);
    }

    @Test
    public void cityIsPickedFromTheFilteredList() {
        signIn("13800000001");
        ZhaopinActivity form = launch(ZhaopinActivity.class);
        form.cityView.performClick();
        ZhaopinCityActivity cities = follow(ZhaopinCityActivity.class);
        assertTrue(texts(cities.recyclerView).startsWith("杭州[7]\n北京[5]"));
        cities.searchInput.setText("宁");
        settle();
        // Typing a filter leaves only the matching city; rows read as name[count].
        assertEquals("宁波[3]\n", texts(cities.recyclerView));
        tap(cities.recyclerView, "宁波[3]");
        // Tapping a row returns the bare city name to the form and finishes the picker.
        assertEquals("宁波", form.cityView.getText().toString());
        assertTrue(cities.isFinishing());
    }

    @Test
    public void aCityIsPickedAfterThePickerIsRecreated() {
        signIn("13800000001");
        ZhaopinActivity form = launch(ZhaopinActivity.class);
        form.cityView.performClick();
        // followRecreated recreates the picker before the tap, and the chosen city must still
        // reach the form.
        ZhaopinCityActivity cities = followRecreated(ZhaopinCityActivity.class);
        tap(cities.recyclerView, "北京[5]");
        assertEquals("北京", form.cityView.getText().toString());
        assertTrue(cities.isFinishing());
    }

    @Test
    public void cityListIsKeptForADay() {
        signIn("13800000001");
        launch(ZhaopinCityActivity.class);
        // The route is changed after the first launch has filled the cache, so the second launch
        // showing the old list proves it came from the cache.
        server.route("/wukongtuoke/fetchCompanyRecruitmentCitys", req -> JSON.parseArray("[{city:'苏州',count:1}]"));
        assertTrue(texts(launch(ZhaopinCityActivity.class).recyclerView).startsWith("杭州[7]"));

        ZhaopinCityCacheDO cache = (ZhaopinCityCacheDO) ObjectCache.get("zhaopin_city_list");
        // Moving the stored timestamp back 25 hours (90,000,000 ms) puts it past a day, so the
        // next launch fetches again and shows only the new route's city.
        cache.timestamp -= 25 * 60 * 60 * 1000L;
        assertEquals("苏州[1]\n", texts(launch(ZhaopinCityActivity.class).recyclerView));
    }

    @Test
    public void searchOpensTheListAndIsRemembered() {
        member(true);
        ZhaopinActivity form = launch(ZhaopinActivity.class);
        form.cityView.setText("杭州");
        form.jobInput.setText("销售");
        form.confirmButton.performClick();
        ZhaopinListActivity list = follow(ZhaopinListActivity.class);
        // Two postings match this city and job, and the total view shows that count.
        assertEquals("2", list.totalSizeView.getText().toString());
        assertTrue(texts(list).contains("销售代表\n6000-10000元/月\n杭州云栖网络科技有限公司\n杭州-西湖区"));

        ZhaopinActivity again = launch(ZhaopinActivity.class);
        assertEquals("杭州", again.cityView.getText().toString());
        assertEquals("销售", again.jobInput.getText().toString());
    }

    @Test
    public void searchWantsAWordAndAMember() {
        member(false);
        ZhaopinActivity form = launch(ZhaopinActivity.class);
        shadowOf(app()).clearNextStartedActivities();
        form.confirmButton.performClick();
        assertToast("请输入参数");
        form.jobInput.setText("销售");
        form.confirmButton.performClick();
        assertVipAsked();
        assertEquals(null, shadowOf(app()).getNextStartedActivity());

        // Clearing the config drops the VIP flag, after which the same non-member search opens the
        // list.
        app().getSharedPreferences("sp_app_config", Context.MODE_PRIVATE).edit().clear().commit();
        form.confirmButton.performClick();
        follow(ZhaopinListActivity.class);
    }

    @Test
    public void membersPageThroughToTheEnd() {
        ZhaopinListActivity list = list(true);
        // Pages hold ten: 10, then 20 after one footer click, then 22 after a short last page,
        // which leaves the footer in its no-more state.
        assertEquals(10, list.adapter.getItemCount());
        list.refreshRecyclerView.footerView.performClick();
        waitUntil(() -> list.adapter.getItemCount() == 20);
        list.refreshRecyclerView.footerView.performClick();
        waitUntil(() -> list.adapter.getItemCount() == 22);
        assertEquals(RefreshFooterView.STATE_NO_MORE, list.refreshRecyclerView.footerView.state);
    }

    @Test
    public void morePagesAreForMembers() {
        app().getSharedPreferences("sp_app_config", Context.MODE_PRIVATE).edit().clear().commit();
        ZhaopinListActivity list = list(false);
        // Without the config flag a non-member sees page one, but paging asks for VIP and leaves
        // 10 rows.
        list.refreshRecyclerView.footerView.performClick();
        settle();
        assertVipAsked();
        assertEquals(10, list.adapter.getItemCount());
        list.findViewById(R.id.tv_export).performClick();
        assertVipAsked();
        // Export is refused the same way, and the server records no export.
        assertEquals(0, server.exports.size());
    }

    @Test
    public void aFailedSearchShowsTheServersMessage() {
        server.route("/wukongtuoke/fetchCompanyRecruitments", req -> {
            // The route throws ApiError with code 1; the list shows its message as a toast and
            // stays empty.
            throw new ApiServer.ApiError(1, "查询太频繁，请稍后再试");
        });
        ZhaopinListActivity list = list(true);
        assertToast("查询太频繁，请稍后再试");
        assertEquals(0, list.adapter.getItemCount());
    }

    @Test
    public void exportDownloadsAndOpensEveryPosting() {
        ZhaopinListActivity list = list(true);
        shadowOf(app()).clearNextStartedActivities();
        list.findViewById(R.id.tv_export).performClick();
        waitUntil(() -> server.exports.size() == 1);
        // export_num is 22, the full result count, not the 10 rows loaded on screen.
        assertEquals(22, server.exports.get(0).get("export_num"));
        waitForOpenedFile();
    }

    @Test
    public void rowOpensThePosting() {
        ZhaopinDetailActivity detail = detail();
        String shown = texts(detail);
        assertTrue(shown, shown.contains("销售代表\n6000-10000元/月\n杭州-西湖区\n1-3年\n销售;客户开发;提成\n更新于 2024-05-06\n2024-05-02 发布"));
        assertTrue(shown.contains("杭州云栖网络科技有限公司\n民营;100-499人\n五险一金;带薪年假;节日福利"));
    }

    @Test
    public void phoneCallsTheRecruiter() {
        ZhaopinDetailActivity detail = detail();
        detail.findViewById(R.id.tv_phone).performClick();
        assertEquals("tel:13857112301", shadowOf(app()).getNextStartedActivity().getData().toString());
    }

    @Test
    public void companyOpensItsDetail() {
        ZhaopinDetailActivity detail = detail();
        detail.findViewById(R.id.tv_company).performClick();
        Intent company = nextStarted(SearchCompanyDetailActivity.class);
        assertEquals("杭州云栖网络科技有限公司", company.getStringExtra("extra_company_name"));
        assertEquals("33", company.getStringExtra("extra_province_code"));
    }

    /** The postings of every company named 有限公司. */
    private ZhaopinListActivity list(boolean vip) {
        // Every stub company name contains the searched word, so this returns all 22 postings;
        // started activities are cleared before confirming so follow takes the list.
        member(vip);
        ZhaopinActivity form = launch(ZhaopinActivity.class);
        form.companyInput.setText("有限公司");
        shadowOf(app()).clearNextStartedActivities();
        form.confirmButton.performClick();
        return follow(ZhaopinListActivity.class);
    }

    private ZhaopinDetailActivity detail() {
        ZhaopinListActivity list = list(true);
        tap(list.refreshRecyclerView.recyclerView, "销售代表");
        ZhaopinDetailActivity detail = follow(ZhaopinDetailActivity.class);
        // Clearing after the detail opens lets each test see only the intent its own click starts.
        shadowOf(app()).clearNextStartedActivities();
        return detail;
    }
}
