/*
 * Exercises the number search from form to results. The form has three pickers (city, carrier,
 * prefix) plus the middle digits, and the results screen is paged with a selection and a bulk
 * menu. The older choose-and-export screen and the pretty-number search are covered too. The form
 * helper makes the same picks every time and results submits them, so most tests start from one
 * result set of 24 matches shown 20 at a time. The vip flag passed to those helpers decides
 * whether paging and the bulk menu work or only raise the VIP prompt.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;


import com.blulioncn.assemble.widget.RefreshFooterView;
import com.solradex.tuoke.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Mobile-number search: the form, the paged results with their bulk menu, the older screen, pretty numbers. */
@RunWith(RobolectricTestRunner.class)
public class MobileSearchTest extends DataSearchSupport {

    @Test
    public void homeTileOpensNumberSearchOnlyWhenSignedIn() {
        assertTileOpens(R.id.rl_yyssj, MobileSearchActivity.class);
    }

    @Test
    public void cityIsPickedByProvinceAndCity() {
        signIn("13800000001");
        MobileSearchActivity form = launch(MobileSearchActivity.class);
        form.findViewById(R.id.ll_city).performClick();
        // pick(1, 1) chooses the second entry on both wheels. The form then holds the shown
        // province-and-city text as well as the city and province codes behind it.
        pick(1, 1);
        assertEquals("浙江宁波", form.cityText.getText().toString());
        assertEquals("574", form.cityCode);
        assertEquals("33", form.provinceCode);
    }

    @Test
    public void carrierIsPickedFromTheList() {
        signIn("13800000001");
        MobileSearchActivity form = launch(MobileSearchActivity.class);
        form.findViewById(R.id.ll_operator).performClick();
        // Index 2 is the third carrier in the list, and it becomes both the shown text and the
        // selected option.
        pick(2);
        assertEquals("电信", form.optionText.getText().toString());
        assertEquals("电信", form.selectedOption);
    }

    @Test
    public void prefixesAreThoseOfTheCitysCarrier() {
        MobileSearchActivity form = form(false);
        assertEquals("138", form.beginText.getText().toString());
        form.findViewById(R.id.ll_begin).performClick();
        // 138 is preselected before the picker opens. The picker then offers only that carrier's
        // prefixes, as read from the first wheel's displayed values.
        assertEquals("[138, 139]", Arrays.toString(wheels().get(0).getDisplayedValues()));
    }

    @Test
    public void middleDigitsAreThoseOfThePrefix() {
        MobileSearchActivity form = form(false);
        form.findViewById(R.id.ll_middle).performClick();
        // Picking index 1 on the middle-digits picker sets both the shown text and the value the
        // search sends.
        pick(1);
        assertEquals("1750", form.valueView.getText().toString());
        assertEquals("1750", form.selectedValue);
    }

    @Test
    public void pickersAndSearchWantCityCarrierAndPrefixFirst() {
        signIn("13800000001");
        MobileSearchActivity form = launch(MobileSearchActivity.class);
        form.findViewById(R.id.ll_begin).performClick();
        assertToast("请选择城市");
        form.findViewById(R.id.ll_city).performClick();
        pick(1, 0);
        form.findViewById(R.id.ll_middle).performClick();
        assertToast("请选择运营商");
        form.findViewById(R.id.ll_operator).performClick();
        pick(0);
        // Resetting the toast history means the next assertion can only match a toast raised by
        // the confirm click.
        ShadowToast.reset();
        form.findViewById(R.id.btn_confirm).performClick();
        assertToast("请选择号段");
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void searchListsTheFirstPage() {
        MobileSearchDetaiNewActivity results = results(false);
        // There are 24 matches in total but only one page of 20 rows, and the footer still offers
        // more.
        assertEquals("24", results.totalSizeView.getText().toString());
        assertEquals(20, results.adapter.getItemCount());
        assertTrue(texts(results).contains("13805710123"));
        assertEquals(RefreshFooterView.STATE_MORE, results.refreshView.footerView.state);
    }

    @Test
    public void membersPageOnToTheEnd() {
        MobileSearchDetaiNewActivity results = results(true);
        // A member's footer tap loads the remaining 4 rows and switches the footer to no-more.
        // Another tap after that leaves the count at 24.
        results.refreshView.footerView.performClick();
        waitUntil(() -> results.adapter.getItemCount() == 24);
        assertEquals(RefreshFooterView.STATE_NO_MORE, results.refreshView.footerView.state);
        results.refreshView.footerView.performClick();
        settle();
        assertEquals(24, results.adapter.getItemCount());
    }

    @Test
    public void morePagesAndTheBulkMenuAreForMembers() {
        MobileSearchDetaiNewActivity results = results(false);
        // For a non-member, the footer tap only raises the VIP prompt and the count stays at the
        // first page's 20. The gated menu items likewise leave no export and no customer behind.
        results.refreshView.footerView.performClick();
        settle();
        assertVipAsked();
        assertEquals(20, results.adapter.getItemCount());
        results.selectAllBox.performClick();
        menu(results, R.id.tv_export_excel);
        assertVipAsked();
        menu(results, R.id.tv_add_customer);
        assertVipAsked();
        assertEquals(0, server.exports.size());
        assertEquals("", customers());
    }

    @Test
    public void rowsAreSelectedAllOrOneByOne() {
        MobileSearchDetaiNewActivity results = results(false);
        results.selectAllBox.performClick();
        // The select-all label shows the count of loaded rows (20), and unticking one row leaves
        // 19.
        assertEquals("全选(20)", results.selectAllText.getText().toString());
        check(results, "13805710123");
        assertEquals(19, results.adapter.getSelectedItems().size());
    }

    @Test
    public void exportDownloadsAndOpensEveryMatch() {
        MobileSearchDetaiNewActivity results = results(true);
        menu(results, R.id.tv_export_excel);
        // A member's export covers every match, not just the loaded page. The dialog says all data
        // is being exported, and the server records 24.
        assertTrue(texts(latestDialog()).contains("正在导出全部数据.... 请勿中断"));
        waitUntil(() -> server.exports.size() == 1);
        assertEquals(24, server.exports.get(0).get("export_num"));
        waitForOpenedFile();
    }

    @Test
    public void selectionIsFollowedAsCustomers() {
        MobileSearchDetaiNewActivity results = results(true);
        // Only the single ticked row is followed, which gives one customer line.
        check(results, "13805715678");
        menu(results, R.id.tv_add_customer);
        waitUntil(() -> ShadowToast.showedToast("批量关注成功"));
        assertEquals("林女士 13805715678\n", customers());
    }

    @Test
    public void selectionIsImportedIntoContacts() {
        // Contact permissions are granted first so the import does not stop at a permission
        // request.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        MobileSearchDetaiNewActivity results = results(true);
        results.selectAllBox.performClick();
        menu(results, R.id.tv_add_contact);
        // All 20 loaded rows are imported, one phone number each.
        waitUntil(() -> latestDialog().isShowing() && texts(latestDialog()).contains("成功导入20个联系人！"));
        assertEquals(20, contactPhones().size());
    }

    @Test
    public void selectionGoesToSmsAndWechat() {
        MobileSearchDetaiNewActivity results = results(true);
        check(results, "13805715678");
        menu(results, R.id.tv_send_sms);
        List<?> sms = (List<?>) nextStarted(SendSMSActivity.class).getSerializableExtra("extra_list");
        assertEquals("13805715678", ((SendSMSActivity.PhoneEntity) sms.get(0)).phone);
        // The same one-row selection is sent to the SMS screen and then to the WeChat screen.
        menu(results, R.id.tv_add_wechat);
        List<?> wechat = (List<?>) nextStarted(AutoAddWechatActivity.class).getSerializableExtra("extra_list");
        assertEquals("林女士", ((AutoAddWechatActivity.WechatEntity) wechat.get(0)).name);
    }

    @Test
    public void olderScreenChoosesNumbersAndExportsThem() {
        MobileSearchActivity form = form(true);
        // btn_choose opens the older detail screen for the same form choices. Its count reads 1
        // after one row is ticked and 20 after choose-all.
        form.findViewById(R.id.btn_choose).performClick();
        settle();
        MobileSearchDetailActivity choose = follow(MobileSearchDetailActivity.class);
        row(choose.operatorList, "13805715678").findViewById(R.id.rl_check_contact).performClick();
        assertEquals("1", choose.chooseCountView.getText().toString());
        choose.allChooseText.performClick();
        assertEquals("20", choose.chooseCountView.getText().toString());
        // Earlier starts are cleared before confirming, so that only what the confirm and the
        // export dialog start remains.
        shadowOf(app()).clearNextStartedActivities();
        choose.confirmView.performClick();
        latestDialog().findViewById(R.id.tv_export_excel).performClick();
        waitForOpenedFile();
    }

    @Test
    public void prettyNumbersAreFoundPickedAndRemoved() {
        MobileSearchActivity form = form(false);
        form.findViewById(R.id.tv_pretty_num).performClick();
        PrettyNumActivity pretty = follow(PrettyNumActivity.class);
        // The search button starts disabled; the city and the digits are filled in before it is
        // pressed.
        assertFalse(pretty.searchButton.isEnabled());
        pretty.findViewById(R.id.ll_city).performClick();
        pick(1, 0);
        pretty.numberInput.setText("8888");
        pretty.searchButton.performClick();
        // Results arrive asynchronously as tags. Tapping a tag adds it to the picked list, which
        // hides the tip, and removing it empties the list again and shows the empty view.
        waitUntil(() -> texts(pretty.panel.tagLayout).contains("13957118888"));
        tap(pretty.panel.tagLayout, "13805718888");
        assertEquals("[13805718888]", pretty.adapter.items.toString());
        assertEquals(View.GONE, pretty.tipView.getVisibility());
        tap(pretty.findViewById(R.id.recyclerView), "移除");
        assertEquals(0, pretty.adapter.items.size());
        assertEquals(View.VISIBLE, pretty.emptyView.getVisibility());
    }

    /** The number-search form with Hangzhou, 移动 and the prefix 138 picked. */
    private MobileSearchActivity form(boolean vip) {
        // The picks must come in this order because each picker needs the previous one, as
        // pickersAndSearchWantCityCarrierAndPrefixFirst shows.
        member(vip);
        MobileSearchActivity form = launch(MobileSearchActivity.class);
        form.findViewById(R.id.ll_city).performClick();
        pick(1, 0);
        form.findViewById(R.id.ll_operator).performClick();
        pick(0);
        form.findViewById(R.id.ll_begin).performClick();
        pick(0);
        return form;
    }

    private MobileSearchDetaiNewActivity results(boolean vip) {
        MobileSearchActivity form = form(vip);
        // Clearing earlier starts makes follow return the results screen that the confirm click
        // starts.
        shadowOf(app()).clearNextStartedActivities();
        form.findViewById(R.id.btn_confirm).performClick();
        return follow(MobileSearchDetaiNewActivity.class);
    }

    /**
     * The results screen's bulk menu is opened from its menu icon.
     */
    private static void menu(MobileSearchDetaiNewActivity results, int item) {
        menu(results.findViewById(R.id.iv_menu), item);
    }

    /**
     * Ticks the row showing that phone number in the paged list. Ticking a row that is already
     * ticked unticks it, as rowsAreSelectedAllOrOneByOne relies on.
     */
    private static void check(MobileSearchDetaiNewActivity results, String phone) {
        row(results.refreshView.recyclerView, phone).findViewById(R.id.checkbox_select).performClick();
    }
}
