/*
 * Exercises CompanySearchNewActivity through the CompanySupport helpers. The screen is reached
 * from the splash and home tile or opened directly, each filter is set through the drawer panels,
 * chips, toggles and keyword modes, and a search is run. The test checks both the total that the
 * result screen shows and the JSON that sent() returns. Membership changes the rules: a non-member
 * must pick a city and is pointed to the VIP center, and a signed-out user is sent to sign-in
 * first.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.blulioncn.user.login.ui.LoginBaseActivity;
import com.solradex.tuoke.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The company search screen: its filter options, the seven drawer panels, chips, toggles, keyword, reset, search. */
@RunWith(RobolectricTestRunner.class)
public class CompanySearchTest extends CompanySupport {

    @Test
    public void homeTileOpensTheSearchWithItsFilterOptions() {
        // The contacts permissions and the stored privacy consent are set before the splash, so it
        // finishes and starts HomeActivity, which the test then follows.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        app().getSharedPreferences("privacy_policy", Context.MODE_PRIVATE).edit()
                .putBoolean("key_agree_privacy_policy", true).commit();
        signInAs(false);
        SplashActivity splash = launch(SplashActivity.class);
        waitUntil(splash::isFinishing);
        HomeActivity home = follow(HomeActivity.class);
        home.findViewById(R.id.ll_qysj).performClick();

        CompanySearchNewActivity search = follow(CompanySearchNewActivity.class);
        // The options appear only after a wait, so the screen text is read once 有手机 is shown.
        waitUntil(() -> texts(search).contains("有手机"));
        String shown = texts(search);
        assertTrue(shown.contains("2亿+"));
        for (String option : new String[]{"有手机", "有邮箱", "存续", "吊销", "有商标", "无专利", "有网站备案",
                "无软件著作权", "有作品著作权", "有APP", "无官网", "有微博", "有公众号"}) {
            assertTrue(option, shown.contains(option));
        }
        // The licence panel's choices show in slideRightLayout only after slide() has run.
        search.licenseText.performClick();
        slide(search);
        assertTrue(texts(search.slideRightLayout).contains("食品经营许可证"));
    }

    @Test
    public void regionPanelNarrowsTheSearchAndIsRemembered() {
        CompanySearchNewActivity search = openSearch(false);
        search.selectCityText.performClick();
        slide(search);
        assertTrue(search.drawerLayout.isDrawerOpen(search.slideRightLayout));
        // Picking down to the county closes the drawer and writes the region path joined by " > ".
        panel(search, search.selectCityText, "浙江省", "杭州市", "西湖区");
        assertFalse(search.drawerLayout.isDrawerOpen(search.slideRightLayout));
        assertEquals("浙江省 > 杭州市 > 西湖区", search.selectCityText.getText().toString());

        CompanySearchResultNewActivity result = search(search);
        assertEquals("3", result.totalSizeView.getText().toString());
        // The county goes out as county_code inside the city object of the request.
        assertEquals("330106", sent().getJSONObject("city").getString("county_code"));
        // A freshly launched search screen shows the same region, so the choice is kept between
        // screens.
        assertEquals("浙江省 > 杭州市 > 西湖区",
                launch(CompanySearchNewActivity.class).selectCityText.getText().toString());
    }

    @Test
    public void companyTypePanel() {
        CompanySearchNewActivity search = openSearch(true);
        panel(search, search.companyTypeText, "股份有限公司", "合伙企业");
        // Several company types are joined by " | " in the label and sent as a list.
        assertEquals("股份有限公司 | 合伙企业", search.companyTypeText.getText().toString());
        assertEquals("6", search(search).totalSizeView.getText().toString());
        assertEquals(Arrays.asList("股份有限公司", "合伙企业"), sent().getJSONObject("company_type").getJSONArray("list"));
    }

    @Test
    public void registeredCapitalPanel() {
        CompanySearchNewActivity search = openSearch(true);
        panel(search, search.regMoneyText, "100-500万");
        // The label adds a currency prefix, while the request carries the range as the rmb value.
        assertEquals("人民币：100-500万", search.regMoneyText.getText().toString());
        assertEquals("11", search(search).totalSizeView.getText().toString());
        assertEquals("100-500", sent().getJSONObject("reg_money").getJSONObject("rmb").getString("value"));
    }

    @Test
    public void paidInCapitalPanelTakesATypedRange() {
        CompanySearchNewActivity search = openSearch(true);
        search.realMoneyText.performClick();
        slide(search);
        // The typed bounds are sent as the integers start and end, and the label adds the unit to
        // each.
        search.realMoneyFragment.rmbStartInput.setText("100");
        search.realMoneyFragment.rmbEndInput.setText("500");
        search.slideRightLayout.findViewById(R.id.btn_confirm).performClick();
        assertEquals("人民币：100万元-500万元", search.realMoneyText.getText().toString());
        assertEquals("11", search(search).totalSizeView.getText().toString());
        JSONObject rmb = sent().getJSONObject("real_money").getJSONObject("rmb");
        assertEquals(100, rmb.getIntValue("start"));
        assertEquals(500, rmb.getIntValue("end"));
    }

    @Test
    public void foundingDatePanel() {
        CompanySearchNewActivity search = openSearch(true);
        panel(search, search.openDateText, "2015年以后", "2020年以前");
        assertEquals("2015年以后 | 2020年以前", search.openDateText.getText().toString());
        assertEquals("11", search(search).totalSizeView.getText().toString());
        JSONObject openDate = sent().getJSONObject("open_date");
        // The before-2020 choice ends on the last day of the year before it, not on the first day
        // of 2020.
        assertEquals("2015-01-01", openDate.getJSONObject("start_date").getString("value"));
        assertEquals("2019-12-31", openDate.getJSONObject("end_date").getString("value"));
    }

    @Test
    public void financingRoundPanel() {
        CompanySearchNewActivity search = openSearch(true);
        panel(search, search.financeText, "A轮");
        assertEquals("A轮 | ", search.financeText.getText().toString());
        assertEquals("2", search(search).totalSizeView.getText().toString());
        assertEquals(Arrays.asList("A轮"), sent().getJSONObject("finance").getJSONArray("list"));
    }

    @Test
    public void licencePanel() {
        CompanySearchNewActivity search = openSearch(true);
        panel(search, search.licenseText, "食品经营许可证", "医疗器械经营许可证");
        assertEquals("食品经营许可证 | 医疗器械经营许可证 | ", search.licenseText.getText().toString());
        assertEquals("4", search(search).totalSizeView.getText().toString());
        assertEquals(Arrays.asList("食品经营许可证", "医疗器械经营许可证"),
                sent().getJSONObject("license").getJSONArray("list"));
    }

    @Test
    public void contactAndOpenStatusChips() {
        CompanySearchNewActivity search = openSearch(true);
        tapText(search.contactSelectView, "有邮箱");
        tapText(search.openStatusSelectView, "注销");
        assertEquals("2", search(search).totalSizeView.getText().toString());
        // The email chip is sent under the key email, while the status chip is sent as its own
        // label.
        assertEquals(Arrays.asList("email"), sent().getJSONObject("contact").getJSONArray("list"));
        assertEquals(Arrays.asList("注销"), sent().getJSONObject("open_status").getJSONArray("list"));
    }

    @Test
    public void nineHaveOrHaventToggles() {
        CompanySearchNewActivity search = openSearch(true);
        for (String option : new String[]{"有商标", "无专利", "无网站备案", "有软件著作权", "有作品著作权", "有APP",
                "无官网", "有微博", "有公众号"}) {
            tapText(search.getWindow().getDecorView(), option);
        }
        CompanySearchResultNewActivity result = search(search);
        // Only one company meets all nine conditions.
        assertEquals("1", result.totalSizeView.getText().toString());
        assertEquals("中关村软件有限公司", result.adapter.dataList.get(0).company_name);
        JSONObject sent = sent();
        // The keys follow the order of the taps: each "have" option is sent as 1 and each
        // "haven't" option as 0.
        String[] keys = {"brand", "patent", "icp", "software_copyright", "product_copyright", "app", "web", "weibo", "wechat"};
        String[] values = {"1", "0", "0", "1", "1", "1", "0", "1", "1"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], values[i], sent.getJSONObject(keys[i]).getString("value"));
        }
    }

    @Test
    public void keywordMatchesByItsMode() {
        CompanySearchNewActivity search = openSearch(true);
        search.keywordEditText.setText("软件");
        assertEquals("7", search(search).totalSizeView.getText().toString());
        // By default the keyword goes under company_keyword.
        assertEquals(Arrays.asList("软件"), sent().getJSONObject("company_keyword").getJSONArray("list"));

        search.onlyCompanyNameCheckBox.performClick();
        assertEquals("1", search(search).totalSizeView.getText().toString());
        // Ticking only-name moves the keyword to company_name and drops company_keyword.
        assertEquals(Arrays.asList("软件"), sent().getJSONObject("company_name").getJSONArray("list"));
        assertNull(sent().get("company_keyword"));

        // Only-name is clicked again to untick it before only-scope is tried, so company_scope is
        // then the only keyword key.
        search.onlyCompanyNameCheckBox.performClick();
        search.onlyScopeCheckBox.performClick();
        search(search);
        assertEquals(Arrays.asList("软件"), sent().getJSONObject("company_scope").getJSONArray("list"));
        assertNull(sent().get("company_name"));
    }

    @Test
    public void resetClearsTheFilters() {
        CompanySearchNewActivity search = openSearch(true);
        search.keywordEditText.setText("科技");
        panel(search, search.companyTypeText, "股份有限公司");
        panel(search, search.financeText, "A轮");
        tapText(search.contactSelectView, "有手机");
        tapText(search.brandSelectView, "有商标");

        // Reset puts the panels back to their default label and unselects the chips and toggles.
        search.resetButton.performClick();
        assertEquals("", search.keywordEditText.getText().toString());
        assertEquals("选择", search.companyTypeText.getText().toString());
        assertEquals("选择", search.financeText.getText().toString());
        assertFalse(search.contactSelectView.textViews.get(0).selected);
        assertFalse(search.brandSelectView.firstView.selected);
        assertEquals("28", search(search).totalSizeView.getText().toString());
        // After reset the search matches all 28 companies and sends an empty JSON object, so no
        // filter key is left.
        assertEquals("{}", sent().toJSONString());
    }

    @Test
    public void nonMembersMustPickACity() {
        CompanySearchNewActivity search = openSearch(false);
        // A non-member confirming without a city gets the member notice, and no screen starts
        // until its membership button is tapped.
        search.confirmButton.performClick();
        Dialog dialog = latestDialog();
        assertTrue(texts(dialog).contains("会员提示"));
        assertNull(shadowOf(app()).getNextStartedActivity());
        tapText(dialog.getWindow().getDecorView(), "开通会员");
        nextStarted(VipCenterActivity.class);

        // "选择城市" opens the region panel; after a reset the city is asked for again, with no crash
        search.confirmButton.performClick();
        // The notice's city button opens the region drawer, so a city can be picked without
        // leaving the screen.
        tapText(latestDialog().getWindow().getDecorView(), "选择城市");
        slide(search);
        assertTrue(search.drawerLayout.isDrawerOpen(search.slideRightLayout));
        panel(search, search.selectCityText, "广东省", "深圳市");
        // Reset clears the picked city, so the next confirm shows the notice again, and no search
        // request is ever sent.
        search.resetButton.performClick();
        search.confirmButton.performClick();
        assertTrue(latestDialog().isShowing());
        assertTrue(texts(latestDialog()).contains("会员提示"));
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(server.company.searchParams.isEmpty());
    }

    @Test
    public void signedOutUsersAreAskedToSignInFirst() {
        // Starting the search without a signed-in user queues only the sign-in screen, with
        // nothing after it.
        CompanySearchNewActivity.start(app(), "");
        nextStarted(LoginBaseActivity.class);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
