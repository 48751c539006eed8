/*
 * Checks the company detail screen against the test server's company data. The screen is reached
 * either from a search result row or by a direct launch with a company name and province code. It
 * shows the summary, copies the name and phones, follows the company, offers the company's numbers
 * to call and opens a list screen for each section that has rows. The detail helper signs in a
 * member, launches the screen and waits for the company data. The section test walks several
 * companies so that, between them, every section is opened.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;
import com.solradex.tuoke.ui.company_detail.WeiboListActivity;
import com.solradex.tuoke.ui.dialog.PhoneCallSelectDialog;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Company detail: opening it, copying, following, calling, and its detail lists. */
@RunWith(RobolectricTestRunner.class)
public class SearchCompanyDetailTest extends CompanySupport {

    /** A member's detail screen of that company, as the results screen starts it. */
    private SearchCompanyDetailActivity detail(String name, int provinceCode) {
        // The province code travels as a string extra, so the int argument is converted here.
        signInAs(true);
        Intent intent = new Intent(app(), SearchCompanyDetailActivity.class)
                .putExtra("extra_company_name", name).putExtra("extra_province_code", String.valueOf(provinceCode));
        SearchCompanyDetailActivity detail = launch(SearchCompanyDetailActivity.class, intent);
        // companyDetail is filled when the server's reply arrives; waiting for it keeps tests from
        // reading empty views.
        waitUntil(() -> detail.companyDetail != null);
        return detail;
    }

    /**
     * Reads the text of the first item of the clipboard's primary clip; this fails with an
     * exception if nothing has been copied yet.
     */
    private static String clipboard() {
        return ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString();
    }

    @Test
    public void resultRowOpensTheCompanyDetail() {
        CompanySearchNewActivity search = openSearch(true);
        search.keywordEditText.setText("越秀广告");
        CompanySearchResultNewActivity result = search(search);
        row(result.refreshRecyclerView.getRecyclerView(), 0).findViewById(R.id.ll_itemview).performClick();
        SearchCompanyDetailActivity detail = follow(SearchCompanyDetailActivity.class);
        waitUntil(() -> detail.companyDetail != null);

        String shown = texts(detail);
        assertTrue(shown, shown.contains("越秀广告有限公司成立于2009-07-15。注册资金是100万人民币。"));
        assertTrue(shown.contains("朱军华") && shown.contains("广告设计、制作、代理、发布"));
        assertEquals("越", detail.letterText.getText().toString());
        // A section with rows shows its count. A section with none hides its count, and its layout
        // gets no click listener.
        assertEquals("2", detail.patentCountView.getText().toString());
        assertEquals(View.GONE, detail.softwareCountView.getVisibility());
        assertFalse(detail.softwareLayout.hasOnClickListeners());
    }

    @Test
    public void nameAndPhoneAreCopied() {
        SearchCompanyDetailActivity detail = detail("三里屯文化传媒有限公司", 11);
        // A long press on the name copies it. A plain tap on the phone copies every number, joined
        // by semicolons.
        detail.nameText.performLongClick();
        assertEquals("三里屯文化传媒有限公司", clipboard());
        assertEquals("公司名已复制", ShadowToast.getTextOfLatestToast());
        detail.phoneText.performClick();
        assertEquals("18101071364;010-72270483", clipboard());
    }

    @Test
    public void followAddsTheCompanyToCustomers() {
        SearchCompanyDetailActivity detail = detail("中关村软件有限公司", 11);
        detail.followButton.performClick();
        // Following is asynchronous. Once it is done, the button shows the followed label and is
        // no longer clickable, and the stored customer carries the company, the contact name and
        // the phone.
        waitUntil(() -> "已关注".equals(detail.followButton.getText().toString()));
        assertEquals("成功关注该客户！", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.followButton.isClickable());
        Map<String, Object> customer = server.customer.customers.values().iterator().next();
        assertEquals("中关村软件有限公司", customer.get("company"));
        assertEquals("李娜艳", customer.get("name"));
        assertEquals("13525020128", customer.get("phone"));
    }

    @Test
    public void callButtonDialsTheChosenNumber() {
        // CALL_PHONE is granted so that tapping a number starts an ACTION_CALL straight away.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        SearchCompanyDetailActivity detail = detail("朝阳便民连锁有限公司", 11);
        detail.callButton.performClick();
        PhoneCallSelectDialog dialog = (PhoneCallSelectDialog) latestDialog();
        // settle lets the dialog fill in its numbers before its text is read: a heading, then one
        // number per line in the order asserted.
        settle();
        assertEquals("选择要拨打的号码\n18342106685\n13741411915\n010-88830033\n", texts(dialog));
        tapText(dialog.getWindow().getDecorView(), "13741411915");
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13741411915", call.getDataString());
    }

    @Test
    public void companyWithoutPhonesHasNothingToCall() {
        // For a company with no phones only a toast appears; no number dialog opens.
        SearchCompanyDetailActivity detail = detail("南山海岸贸易有限公司", 44);
        detail.callButton.performClick();
        assertEquals("该企业暂无电话", ShadowToast.getTextOfLatestToast());
        assertFalse(latestDialog() instanceof PhoneCallSelectDialog);
    }

    @Test
    public void unknownCompanyShowsTheErrorAndCloses() {
        signInAs(true);
        Intent intent = new Intent(app(), SearchCompanyDetailActivity.class)
                .putExtra("extra_company_name", "不存在的公司").putExtra("extra_province_code", "11");
        SearchCompanyDetailActivity detail = launch(SearchCompanyDetailActivity.class, intent);
        // An unknown name makes the screen show the not-found toast and finish itself, so the test
        // waits for finishing.
        waitUntil(detail::isFinishing);
        assertEquals("没有找到该企业", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everySectionWithRowsOpensItsList() {
        // Each company is paired with its province code. Together they hold enough data that every
        // section below has rows for at least one of them.
        Object[][] companies = {{"三里屯文化传媒有限公司", 11}, {"中关村软件有限公司", 11}, {"朝阳便民连锁有限公司", 11},
                {"海淀科技园网络科技有限公司", 11}, {"钱塘江贸易有限公司", 33}};
        // the section's view name in the layout, and the list it opens when that differs
        String[] sections = {"brand", "patent", "software:software_copyright", "product:product_copyright", "icp",
                "wechat", "app", "copyright_pledge", "movable_pledge:moveable_pledge", "stock_pledge", "auction",
                "court_notice", "court_open_notice", "set_case:set_case_info", "distrust:distrust_person",
                "execute:execute_person", "limit_high_pay", "illegal", "tax_illegal", "operation_abnormal", "penalty",
                "stock_freeze", "finance", "license"};
        Set<String> opened = new HashSet<>();
        for (Object[] company : companies) {
            SearchCompanyDetailActivity detail = detail((String) company[0], (Integer) company[1]);
            for (String section : sections) {
                // For software:software_copyright the view name is software and the list is
                // software_copyright. For brand, which has no colon, indexOf returns -1, so
                // substring(0) makes both names brand.
                String view = section.split(":")[0];
                String list = section.substring(section.indexOf(':') + 1);
                TextView count = detail.findViewById(id("tv_" + view + "_count"));
                // A hidden count means the section has no rows for this company, so it is skipped.
                if (count.getVisibility() != View.VISIBLE) {
                    continue;
                }
                detail.findViewById(id("layout_" + view)).performClick();
                // The started intent is checked for its list key and then launched from that same
                // intent.
                Intent intent = nextStarted(CompanyChildListActivity.class);
                assertEquals(list, intent.getStringExtra("extra_section"));
                CompanyChildListActivity screen = launch(CompanyChildListActivity.class, intent);
                waitUntil(() -> screen.adapter.getItemCount() > 0);
                // The count on the detail screen must equal the rows the list screen loads, and
                // the first row must have a non-empty title.
                assertEquals(list, count.getText().toString(), String.valueOf(screen.adapter.getItemCount()));
                TextView title = row(screen.refreshList.getRecyclerView(), 0).findViewById(R.id.tv_title);
                assertFalse(list, title.getText().toString().isEmpty());
                opened.add(list);
            }
        }
        // Every section must have been opened for some company; otherwise the set falls short of
        // the section count.
        assertEquals(sections.length, opened.size());
    }

    /**
     * Looks a view id up by name at run time, because the section views follow the patterns
     * tv_<view>_count and layout_<view>.
     */
    private static int id(String name) {
        return app().getResources().getIdentifier(name, "id", "com.solradex.tuoke");
    }

    @Test
    public void weiboSectionListsTheAccounts() {
        SearchCompanyDetailActivity detail = detail("西湖醉鱼餐饮有限公司", 33);
        // The weibo section has its own list screen. Its count of 2 must match the accounts
        // loaded, the first row must show the first nickname, and tapping the logo opens the
        // full-screen photo viewer.
        assertEquals("2", detail.weiboCountView.getText().toString());
        detail.weiboLayout.performClick();
        WeiboListActivity weibo = follow(WeiboListActivity.class);
        waitUntil(() -> weibo.adapter.getItemCount() == 2);
        RecyclerView list = weibo.refreshList.getRecyclerView();
        String first = texts(row(list, 0));
        assertTrue(first, first.contains(weibo.adapter.dataList.get(0).nickname));
        assertFalse(weibo.adapter.dataList.get(0).nickname.isEmpty());
        row(list, 0).findViewById(R.id.iv_logo).performClick();
        nextStarted(PhotoBigShowActivity.class);
    }
}
