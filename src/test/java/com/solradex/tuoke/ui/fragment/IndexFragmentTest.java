/*
 * Launches HomeActivity, waits for the 数据 tab's service list to load three cards, then taps the
 * second card twice. The first time, the dialog's positive button copies a WeChat id to the
 * clipboard and shows a toast. The second time, the negative button starts a VIEW intent with a
 * tel: URI for the same number.
 */
package com.solradex.tuoke.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.HomeActivity;
import com.solradex.tuoke.ui.ShellSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The 数据 tab's support-service cards: copy the WeChat id, call. */
@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest extends ShellSupport {

    @Test
    public void supportCardCopiesWechatAndCalls() {
        HomeActivity home = launch(HomeActivity.class);
        IndexFragment index = (IndexFragment) home.getSupportFragmentManager().findFragmentByTag("数据");
        // The adapter is set only after the list data arrives, so the test polls rather than
        // reading it straight after launch.
        waitUntil(() -> index.fetchRecyclerView.getAdapter() != null);
        assertEquals(3, index.fetchRecyclerView.getAdapter().getItemCount());

        // Index 1 is the second card, the trademark-service one whose text the dialog repeats.
        row(index.fetchRecyclerView, 1).performClick();
        Dialog dialog = latestDialog();
        assertTrue(texts(dialog).contains("商标注册\n商标查询、注册、续展一站办理"));
        click(dialog.getWindow().getDecorView(), R.id.tv_positive);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13900000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("微信号已复制，请打开微信APP进行添加好友", ShadowToast.getTextOfLatestToast());

        // The card is tapped again to get a fresh dialog for testing the other button.
        row(index.fetchRecyclerView, 1).performClick();
        click(latestDialog().getWindow().getDecorView(), R.id.tv_negative);
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:13900000002", call.getDataString());
    }
}
