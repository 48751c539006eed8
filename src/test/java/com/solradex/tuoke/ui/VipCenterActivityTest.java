/*
 * Tests VipCenterActivity's personal and company pages, whose prices come from the test server;
 * openVipCenter waits until both pages have them. Buying builds a PayActivity intent whose amount,
 * title and JSON extra are checked; pressing pay there is answered with 支付失败, pressing cancel
 * closes the centre, and in both cases no VIP is stored. Other tests cover a discount code entered
 * through InputDiscountActivity, taps made while prices are missing, and how VipDialog routes
 * guests and members.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.customer.dialogs.VipDialog;
import app.phone.UserInfoManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blulioncn.user.api.domain.UserDO;
import com.blulioncn.user.payment.ui.PayActivity;
import com.solradex.tuoke.ui.fragment.CompanyVipCenterFragment;
import com.solradex.tuoke.ui.fragment.PersonalVipCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The VIP centre: buying personal and company VIP through the billing stand-in, discount codes. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest extends ShellSupport {

    private static VipCenterActivity openVipCenter() {
        VipCenterActivity vip = launch(VipCenterActivity.class);
        // Each page loads its own prices, so the wait covers both.
        waitUntil(() -> personal(vip).vipPrices != null && company(vip).vipPrice != null);
        return vip;
    }

    private static PersonalVipCenterFragment personal(VipCenterActivity vip) {
        // Index 0 is the personal page, index 1 the company page.
        return (PersonalVipCenterFragment) vip.pagerAdapter.getItem(0);
    }

    private static CompanyVipCenterFragment company(VipCenterActivity vip) {
        return (CompanyVipCenterFragment) vip.pagerAdapter.getItem(1);
    }

    @Test
    public void personalPurchaseIsAnsweredUnpaid() {
        signIn("13800138400");
        PersonalVipCenterFragment personal = personal(openVipCenter());
        assertEquals("¥ 2398.0", personal.finalPriceText.getText().toString());
        personal.oneYearLayout.performClick();
        // The one-year plan lowers the price from 2398.0 to 998.0, the amount then sent to
        // PayActivity.
        assertEquals("¥ 998.0", personal.finalPriceText.getText().toString());
        personal.payButton.performClick();

        Intent order = nextStarted(PayActivity.class);
        assertEquals(998.0, order.getDoubleExtra("amount", 0), 0);
        assertEquals("开通拓客个人版会员", order.getStringExtra("title"));
        JSONObject extra = JSON.parseObject(order.getStringExtra("extra"));
        assertEquals(1, extra.getIntValue("vip_type"));
        assertEquals(1, extra.getIntValue("vip_year"));
        launch(PayActivity.class, order).payButton.performClick();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment keeps the centre open and grants nothing.
        assertFalse(personal.getActivity().isFinishing());
        assertTrue(server.account.vips.isEmpty());
        assertFalse(UserInfoManager.getInstance().canUseVipFeature());
    }

    @Test
    public void companyPurchaseCountsSeatsAndClosingLeaves() {
        signIn("13800138401");
        VipCenterActivity vip = openVipCenter();
        CompanyVipCenterFragment company = company(vip);
        assertEquals("5", company.countInput.getText().toString());
        // The default 5 seats cost 8990.0, 1798.0 each; one more gives 6 × 1798.0 = 10788.0.
        assertEquals("合计：¥ 8990.0", company.finalPriceText.getText().toString());
        company.addButton.performClick();
        assertEquals("合计：¥ 10788.0", company.finalPriceText.getText().toString());
        company.subButton.performClick();
        // From 6 the first minus gives 5 and the second is refused with a toast, so the count
        // never drops below 5.
        company.subButton.performClick();
        assertEquals("5", company.countInput.getText().toString());
        assertEquals("套餐人数至少5人", ShadowToast.getTextOfLatestToast());
        company.countInput.setText("");
        // With the field emptied, plus gives 6, the same as from 5.
        company.addButton.performClick();
        assertEquals("6", company.countInput.getText().toString());
        company.subButton.performClick();
        company.twoYearLayout.performClick();
        company.payButton.performClick();

        Intent order = nextStarted(PayActivity.class);
        // Two years for 5 seats costs 6490.0; the extra carries type 2, 2 years and 5 seats.
        assertEquals(6490.0, order.getDoubleExtra("amount", 0), 0);
        assertEquals("开通拓客企业版会员 x 5", order.getStringExtra("title"));
        JSONObject extra = JSON.parseObject(order.getStringExtra("extra"));
        assertEquals(2, extra.getIntValue("vip_type"));
        assertEquals(2, extra.getIntValue("vip_year"));
        assertEquals(5, extra.getIntValue("child_vip_num"));
        launch(PayActivity.class, order).cancelButton.performClick();
        // Cancelling the payment closes the centre as well.
        assertTrue(vip.isFinishing());
        assertTrue(server.account.vips.isEmpty());
    }

    @Test
    public void plansAndSeatsTappedWithoutPricesKeepTheScreen() {
        signIn("13800138404");
        // With the server stopped no prices load; the taps must not close the screen, and plus
        // still counts from 5 to 6.
        server.stop();
        VipCenterActivity vip = launch(VipCenterActivity.class);
        personal(vip).oneYearLayout.performClick();
        company(vip).oneYearLayout.performClick();
        company(vip).addButton.performClick();
        assertFalse(vip.isFinishing());
        assertEquals("6", company(vip).countInput.getText().toString());
    }

    @Test
    public void discountCodeLowersBothPrices() throws Exception {
        int agentId = (Integer) server.users.login("13900000011").get("id");
        // The agent's code is worth 100.0 off.
        String code = server.account.addAgent(agentId, "13900000011", 100, 3);
        UserDO user = signIn("13800138402");
        VipCenterActivity vip = openVipCenter();
        personal(vip).couponButton.performClick();
        InputDiscountActivity discount = follow(InputDiscountActivity.class);

        discount.discountEdit.setText("abcdef");
        settle();
        // An unknown code shows a toast and keeps the discount line hidden.
        assertEquals("优惠码不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, discount.priceText.getVisibility());
        discount.discountEdit.setText(code);
        waitUntil(() -> discount.priceText.getVisibility() == View.VISIBLE);
        assertEquals("优惠：100.0元", discount.priceText.getText().toString());
        // The valid code is stored for the signed-in user.
        assertEquals(code, server.account.enteredCodes.get(user.id));

        // The 100.0 comes off each total once: 2398.0 to 2298.0 and 8990.0 to 8890.0.
        assertEquals("¥ 2298.0", personal(vip).finalPriceText.getText().toString());
        assertEquals(code, personal(vip).couponCodeText.getText().toString());
        assertEquals("合计：¥ 8890.0", company(vip).finalPriceText.getText().toString());
        // Once a code is stored, a newly opened discount screen locks its code field.
        assertFalse(launch(InputDiscountActivity.class).discountEdit.isEnabled());
    }

    @Test
    public void membersSeeTheirStatusAndTheUpsellLeadsToTheCentre() throws Exception {
        VipDialog guestDialog = new VipDialog(launch(HomeActivity.class));
        guestDialog.show();
        guestDialog.openView.performClick();
        // A guest tapping open is told to log in first.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // a member already: the VIP refresh that follows the login is the only one
        server.account.grantVip((Integer) server.users.login("13800138403").get("id"), 1, 1);
        // Logging in after the grant means the VIP read that follows already sees the membership.
        login("13800138403");
        waitUntil(UserInfoManager.getInstance()::isBasicVipValid);
        VipDialog dialog = new VipDialog(launch(HomeActivity.class));
        dialog.show();
        dialog.openView.performClick();
        VipCenterActivity vip = follow(VipCenterActivity.class);
        // A member sees only the personal page, with the buy section hidden and an expiry date
        // shown.
        assertEquals(1, vip.pagerAdapter.getCount());
        PersonalVipCenterFragment personal = personal(vip);
        assertEquals(View.GONE, personal.buyVipLayout.getVisibility());
        assertTrue(personal.vipDateText.getText().toString().startsWith("会员到期时间："));
    }
}
