/*
 * Tests the talk-script screens against the talks the test server holds: 12 in four categories (3,
 * 4, 2 and 3). user signs in the way the login screen does and, when asked, grants a personal VIP
 * and waits until it is usable, since the tools entry opens talks only for members. row is shared
 * with StaffTest to bind a RecyclerView row before reading it. Tests cover the VIP gate, category
 * counts, paged search, the detail pager's start page and the add form's checks.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.customer.dialogs.VipDialog;
import app.phone.LoginSuccessCallback;
import app.phone.UserInfoManager;

import com.blulioncn.assemble.widget.RefreshFooterView;
import com.blulioncn.user.api.domain.UserDO;
import com.solradex.tuoke.R;
import com.solradex.tuoke.ScreenSupport;
import com.solradex.tuoke.ui.fragment.ToolsFragment;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Talk scripts: categories with counts, list and search, the detail pager, adding a talk. */
@RunWith(RobolectricTestRunner.class)
public class TalkTest extends ScreenSupport {

    /** Signs in as the login screen does (the user map is bound) and, when vip, holds a personal VIP. */
    private UserDO user(String phone, boolean vip) {
        UserDO user = signIn(phone);
        if (vip) {
            // Granted before the login callback so the VIP read after login finds it.
            server.account.grantVip(user.id, 1, 1);
        }
        new LoginSuccessCallback(UserInfoManager.getInstance(), null).onLoginSuccess(user);
        waitUntil(() -> UserInfoManager.getInstance().getUserMapId() > 0
                && (!vip || UserInfoManager.getInstance().canUseVipFeature()));
        return user;
    }

    /**
     * Scrolls and settles first because findViewHolderForAdapterPosition returns null for a
     * position not laid out, and this method would then throw.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void toolsOpensTalksForMembersOnly() {
        UserDO user = user("13900000001", false);
        HomeActivity home = launch(HomeActivity.class);
        // Index 2 is the 工具 tab.
        home.tabHost.setCurrentTab(2);
        settle();
        ToolsFragment tools = (ToolsFragment) home.getSupportFragmentManager().findFragmentByTag("工具");
        tools.getView().findViewById(R.id.tv_talk).performClick();
        assertTrue(latestDialog() instanceof VipDialog);
        assertNull(shadowOf(app()).getNextStartedActivity());

        // After granting, the VIP info must be refreshed and awaited before the second tap opens
        // TalkActivity.
        server.account.grantVip(user.id, 1, 1);
        UserInfoManager.getInstance().refreshUserVipInfo();
        waitUntil(UserInfoManager.getInstance()::canUseVipFeature);
        tools.getView().findViewById(R.id.tv_talk).performClick();
        nextStarted(TalkActivity.class);
    }

    @Test
    public void categoriesShowTheirCountsAndOpenTheirTalks() {
        user("13900000002", true);
        TalkActivity talk = launch(TalkActivity.class);
        assertTrue(texts(talk).contains("开场白\n3\n异议处理\n4\n促成成交\n2\n售后服务\n3"));

        // Position 1 is 异议处理, the category with 4 talks; its list leaves out talks of other
        // categories.
        row(talk.categoryList, 1).performClick();
        TalkSearchActivity search = follow(TalkSearchActivity.class);
        assertEquals(4, search.adapter.getItemCount());
        assertTrue(texts(search).contains("客户说价格太贵怎么办？"));
        assertFalse(texts(search).contains("电话接通后第一句话怎么说？"));
    }

    @Test
    public void searchListsEveryPageAndFindsByKeyword() {
        user("13900000003", true);
        launch(TalkActivity.class).searchInput.performClick();
        TalkSearchActivity search = follow(TalkSearchActivity.class);
        // The first page holds 10 of the 12 talks; one loadMore fetches the last 2 and sets the
        // footer to no-more, after which another loadMore changes nothing.
        assertEquals(10, search.adapter.getItemCount());
        search.refreshView.loadMore();
        waitUntil(() -> search.adapter.getItemCount() == 12);
        assertEquals(RefreshFooterView.STATE_NO_MORE, search.refreshView.footerView.state);
        search.refreshView.loadMore();
        settle();
        assertEquals(12, search.adapter.getItemCount());

        search.searchInput.setText("续费");
        // The search is sent by the keyboard's search action, not by typing alone.
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> search.adapter.getItemCount() == 1);
        assertTrue(texts(search).contains("会员快到期时怎么提醒续费？"));
    }

    @Test
    public void detailPagerStartsAtTheTappedTalk() {
        user("13900000004", true);
        TalkSearchActivity search = launch(TalkSearchActivity.class,
                new Intent(app(), TalkSearchActivity.class).putExtra("extra_category", "售后服务"));
        // 售后服务 has 3 talks; tapping the third (position 2) opens the pager on that same page.
        row(search.recyclerView, 2).performClick();
        TalkDetailActivity detail = follow(TalkDetailActivity.class);
        assertEquals(3, detail.adapter.getItemCount());
        LinearLayoutManager pager = detail.layoutManager;
        assertEquals(2, pager.findFirstCompletelyVisibleItemPosition());
        View page = pager.findViewByPosition(2);
        assertEquals("怎么请老客户转介绍？", ((TextView) page.findViewById(R.id.tv_question)).getText().toString());
    }

    @Test
    public void addTalkInACategory() {
        UserDO user = user("13900000005", true);
        TalkActivity talk = launch(TalkActivity.class);
        talk.findViewById(R.id.iv_add).performClick();
        TalkAddActivity add = follow(TalkAddActivity.class);
        // Index 2 is 促成成交, whose count then goes from 2 to 3.
        add.categorySpinner.setSelection(2);
        settle();
        add.titleInput.setText("催单");
        add.questionInput.setText("客户迟迟不下单怎么办？");
        add.answerInput.setText("问清顾虑，给出期限。");
        add.findViewById(R.id.btn_save).performClick();
        waitUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The new talk is read at index 0 of the server's list.
        Map<String, Object> added = server.talks.talks.get(0);
        assertEquals("促成成交", added.get("category"));
        assertEquals("客户迟迟不下单怎么办？", added.get("question"));
        assertEquals(UserInfoManager.getInstance().getUserMapId(), added.get("user_map_id"));
        assertTrue(texts(launch(TalkActivity.class)).contains("促成成交\n3"));
    }

    @Test
    public void addTalkNeedsQuestionAndAnswer() {
        user("13900000006", true);
        TalkAddActivity add = launch(TalkAddActivity.class);
        add.questionInput.setText("只有问题");
        add.findViewById(R.id.btn_save).performClick();
        settle();
        assertEquals("请填写问题和答案！", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Nothing was stored: the server still holds the 12 seeded talks.
        assertEquals(12, server.talks.talks.size());
    }
}
