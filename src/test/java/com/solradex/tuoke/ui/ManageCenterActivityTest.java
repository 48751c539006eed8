/*
 * Sets up an agent with a referral code and two users who entered it, one of them given VIP, then
 * signs in as the agent and reaches ManageCenterActivity from the mine tab. The tests read cells
 * of the referral list, filter it by phone, request a cash-out and view its receipt, save and
 * share a poster, and open VIP for a referred phone in ManageVipActivity. The Config qualifier
 * fixes the screen size for every test in the file.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import app.customer.dialogs.PicDialog;

import com.blulioncn.user.api.domain.UserDO;
import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.fragment.MineFragment;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The agent centre (referred users, cash-out, receipt, posters) and an agent opening VIP. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ManageCenterActivityTest extends ShellSupport {

    /**
     * The agent's phone is used both to create the agent and for the final sign-in.
     */
    static final String AGENT = "13900000012";
    String code;
    UserDO member;
    UserDO guest;

    /** An agent whose code two users entered; one of them bought VIP. */
    @Before
    public void agentWithTwoReferredUsers() throws Exception {
        int agentId = (Integer) server.users.login(AGENT).get("id");
        // The page later shows these values as 3 openings left and 100.0 off with the code.
        code = server.account.addAgent(agentId, AGENT, 100, 3);
        member = loginOnDemand("13800138501");
        // Linking each user's id to the code is what makes them appear in the agent's list.
        server.account.enteredCodes.put(member.id, code);
        server.account.grantVip(member.id, 1, 1);
        guest = loginOnDemand("13800138502");
        server.account.enteredCodes.put(guest.id, code);
        // Signing in as the agent last means the centre opens under the agent's session.
        loginOnDemand(AGENT);
    }

    private ManageCenterActivity openAgentCentre() {
        MineFragment mine = mine(launch(HomeActivity.class));
        // The manage entry only becomes visible after the mine tab loads, and a non-null
        // agentAdapter marks that the list has loaded.
        waitUntil(() -> mine.manageText.getVisibility() == View.VISIBLE);
        mine.manageText.performClick();
        ManageCenterActivity centre = follow(ManageCenterActivity.class);
        waitUntil(() -> centre.agentAdapter != null);
        return centre;
    }

    private static TextView cell(ManageCenterActivity centre, int position, int id) {
        return row(centre.refreshList.getRecyclerView(), position).findViewById(id);
    }

    @Test
    public void listsReferredUsersFiltersAndRequestsCashOut() {
        ManageCenterActivity centre = openAgentCentre();
        String page = texts(centre);
        assertTrue(page.contains(AGENT + "\n剩余开通次数:3\n使用优惠码立减100.0元!"));
        assertEquals("(2)", centre.numText.getText().toString());
        assertEquals("13800138501", cell(centre, 0, R.id.item_mobile_tv).getText().toString());
        assertEquals("100.0元", cell(centre, 0, R.id.item_price_tv).getText().toString());

        // The search term 8502 matches only 13800138502, so the filtered list has 1 row.
        centre.mobileEdit.setText("8502");
        click(centre.getWindow().getDecorView(), R.id.search_iv);
        assertEquals(1, centre.agentAdapter.getItemCount());
        assertEquals("13800138502", cell(centre, 0, R.id.item_mobile_tv).getText().toString());

        // Calling the refresh listener directly reloads the full list of 2 before the cash-out
        // request.
        centre.refreshList.refreshListener.onRefresh();
        waitUntil(() -> centre.agentAdapter.getItemCount() == 2);
        cell(centre, 0, R.id.item_applytx_tv).performClick();
        waitUntil(() -> centre.agentAdapter.dataList.get(0).getRequest_cash() == 1);
        assertEquals(1, server.shell.cash.get(member.id).get("request_cash"));
        // The request sets request_cash to 1 on the server, and the cell then reads the yes text.
        assertEquals("是", cell(centre, 0, R.id.item_applytx_tv).getText().toString());

        // Marking the cash-out paid with a receipt URL makes the refreshed row show the receipt
        // link and the paid flag.
        server.shell.cashOut(member.id, server.baseUrl() + "/files/receipt.png");
        centre.refreshList.refreshListener.onRefresh();
        waitUntil(() -> "查看回执".contentEquals(cell(centre, 0, R.id.item_txhz_tv).getText()));
        assertEquals("是", cell(centre, 0, R.id.item_istx_tv).getText().toString());
        cell(centre, 0, R.id.item_txhz_tv).performClick();
        Dialog receipt = latestDialog();
        assertTrue(receipt instanceof PicDialog && receipt.isShowing());
        // The dialog is a PicDialog that shows the receipt URL set on the server.
        assertEquals(server.baseUrl() + "/files/receipt.png", ((PicDialog) receipt).url);
    }

    @Test
    public void postersAreSavedAndShared() {
        ManageCenterActivity centre = openAgentCentre();
        click(centre.getWindow().getDecorView(), R.id.tv_recpic);
        assertEquals(View.VISIBLE, centre.posterLayout.getVisibility());
        // Position 2 is the third poster, so the preview shows img_haibao3 and that poster is
        // marked selected.
        row(centre.picRecycler, 2).performClick();
        assertEquals(R.drawable.img_haibao3, shadowOf(centre.posterImage.getDrawable()).getCreatedFromResId());
        assertTrue(centre.posterAdapter.posters.get(2).getSelect());

        centre.downloadPosterText.performClick();
        waitUntil(() -> "图片保存至相册".equals(ShadowToast.getTextOfLatestToast()));
        try (Cursor gallery = app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // Saving adds one image to the gallery and hides the poster panel, so the panel has to
            // be opened again before sharing.
            assertEquals(1, gallery.getCount());
        }
        assertEquals(View.GONE, centre.posterLayout.getVisibility());

        click(centre.getWindow().getDecorView(), R.id.tv_recpic);
        centre.sharePosterText.performClick();
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Sharing opens a chooser that wraps an ACTION_SEND whose stream ends in .jpg.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(".jpg"));
    }

    @Test
    public void agentOpensCompanyVipForAReferredPhone() {
        ManageCenterActivity centre = openAgentCentre();
        // Row 1 is the guest, which the prefilled phone in the open screen confirms.
        cell(centre, 1, R.id.item_open_tv).performClick();
        ManageVipActivity open = follow(ManageVipActivity.class);
        assertEquals("13800138502", open.mobileEdit.getText().toString());
        open.vipTypeGroup.check(R.id.vip_type2_rbtn);
        open.openButton.performClick();
        assertEquals("请输入子账号数量", ShadowToast.getTextOfLatestToast());
        // 30000000000 is larger than the int maximum of 2147483647, and it is refused with the
        // same toast as an empty count.
        open.vipNumEdit.setText("30000000000");
        open.openButton.performClick();
        assertEquals("请输入子账号数量", ShadowToast.getTextOfLatestToast());
        open.vipNumEdit.setText("3");
        open.openTypeGroup.check(R.id.open_type2_rbtn);
        open.openButton.performClick();
        waitUntil(open::isFinishing);

        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> vip = server.account.vips.get(guest.id);
        assertEquals(2, vip.get("vip_type"));
        // The second open-type button is stored as vip_year 2, and the entered count is stored as
        // child_vip_num 3.
        assertEquals(2, vip.get("vip_year"));
        assertEquals(3, vip.get("child_vip_num"));
        // After this opening, the agent's vip_count on the server reads 2.
        assertEquals(2, server.account.agents.values().iterator().next().get("vip_count"));
    }

    @Test
    public void openingVipForAnUnknownPhoneShowsWhy() {
        openAgentCentre().openVipText.performClick();
        ManageVipActivity open = follow(ManageVipActivity.class);
        open.openButton.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        open.mobileEdit.setText("13800139999");
        open.openButton.performClick();
        waitUntil(() -> "该手机号尚未注册".equals(ShadowToast.getTextOfLatestToast()));
        // The unregistered phone keeps the screen open, and only the member's earlier VIP exists
        // on the server.
        assertTrue(!open.isFinishing() && server.account.vips.size() == 1);
    }
}
