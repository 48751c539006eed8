/*
 * Tests for the 我的 tab. They check the header a signed-in user sees before and after the stub
 * server grants VIP, and that the manager entry and the six-tap head shortcut open only for
 * members. They also check that a guest is asked to sign in on demand, and that the sales and
 * agent entries copy a WeChat id or dial a number. State that changes on the server is read from a
 * reopened fragment, not from the instance taken earlier.
 */
package com.solradex.tuoke.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.base.user.UserSession;
import app.phone.UserInfoManager;

import com.blulioncn.user.api.domain.UserDO;
import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.FfhActivity;
import com.solradex.tuoke.ui.HomeActivity;
import com.solradex.tuoke.ui.ManagerActivity;
import com.solradex.tuoke.ui.ShellSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 我的: the user and VIP header, the member-only entries, login on demand, the sales contact. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends ShellSupport {

    @Test
    public void showsUserAndVipStateAndOpensMemberEntriesOnlyForMembers() {
        HomeActivity home = startSignedIn("13800138100");
        MineFragment mine = mine(home);
        // The display name is "用户" followed by the last four digits of the phone number, here
        // 13800138100 becoming "用户8100".
        assertEquals("用户8100", mine.nameView.getText().toString());
        assertEquals("开通会员", mine.vipStatusButton.getText().toString());
        assertEquals(R.drawable.subscript_vip_normal, shadowOf(mine.vipIcon.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, mine.managerLayout.getVisibility());
        // For a non-member, six taps on the head image start nothing.
        tapHead(mine, 6);
        assertNull(shadowOf(app()).getNextStartedActivity());

        // VIP is granted on the stub server and then pulled through refreshUserVipInfo. That
        // refresh is asynchronous, so the test polls hasChildVip before it reopens the tab.
        server.account.grantVip(UserSession.getUser().id, 2, 1, 3);
        UserInfoManager.getInstance().refreshUserVipInfo();
        waitUntil(UserInfoManager.getInstance()::hasChildVip);
        // The header is read from a reopened fragment so it reflects the refreshed VIP state.
        mine = reopenMine(home);
        assertEquals("会员中心", mine.vipStatusButton.getText().toString());
        assertEquals(R.drawable.subscript_vip_company, shadowOf(mine.vipIcon.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, mine.managerLayout.getVisibility());
        mine.managerLayout.performClick();
        nextStarted(ManagerActivity.class);
        tapHead(mine, 6);
        // Once the user is a member, the same six taps open FfhActivity.
        nextStarted(FfhActivity.class);
    }

    /**
     * Taps the head image the given number of times in a row; zero taps do nothing.
     */
    private static void tapHead(MineFragment mine, int times) {
        for (int i = 0; i < times; i++) {
            mine.headImage.performClick();
        }
    }

    @Test
    public void guestSignsInOnDemand() {
        HomeActivity home = launch(HomeActivity.class);
        MineFragment mine = mine(home);
        assertEquals("游客", mine.nameView.getText().toString());
        // A guest tapping the VIP button is sent to sign in, and login then completes that sign-in
        // with the given phone.
        mine.vipStatusButton.performClick();
        UserDO user = login("13800138101");

        // Signing in binds a user map on the server that records the phone number.
        assertEquals("13800138101", server.account.userMaps.get(user.id).get("bind_user_phone"));
        assertEquals("用户8101", reopenMine(home).nameView.getText().toString());
    }

    @Test
    public void salesContactCopiesAndCalls() {
        MineFragment mine = mine(startSignedIn("13800138102"));
        mine.saleLayout.performClick();
        Dialog dialog = latestDialog();
        assertTrue(texts(dialog).contains("联系我们\n联系专属销售顾问，可获得优惠券！"));
        // The positive button copies the sales WeChat id and shows this toast.
        click(dialog.getWindow().getDecorView(), R.id.tv_positive);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13900000010", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("微信号已复制，请打开微信APP进行添加好友", ShadowToast.getTextOfLatestToast());

        mine.agentLayout.performClick();
        dialog = latestDialog();
        assertTrue(texts(dialog).contains("代理加盟电话：13900000010（同微信）"));
        // In the agent dialog, the negative button dials the number shown in the text.
        click(dialog.getWindow().getDecorView(), R.id.tv_negative);
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals("tel:13900000010", call.getDataString());
    }
}
