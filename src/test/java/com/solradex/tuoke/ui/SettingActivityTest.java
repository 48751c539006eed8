/*
 * Covers the settings screen, reached from the mine screen after signing in. It checks the screen
 * or web page each row opens, the version row's update offer through download and install, and
 * logout with its confirm dialog. Each test signs in with its own phone number. assertPage checks
 * a web page three ways: the URL the row passes, the URL the web view actually loads from the
 * local server, and the title in the page the server returns.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.base.user.UserSession;
import app.phone.UserInfoManager;

import com.blulioncn.assemble.base.H5WebviewActivity;
import com.blulioncn.user.feedback.FeedbackActivity;
import com.blulioncn.user.login.ui.LoginBaseActivity;
import com.blulioncn.user.login.ui.PersonalInfoActivity;
import com.solradex.tuoke.R;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings: its rows, the update check and logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends ShellSupport {

    private SettingActivity openSettings(String phone) {
        // Opens settings the way a user would, through the settings entry on the mine screen of a
        // signed-in session.
        mine(startSignedIn(phone)).settingView.performClick();
        return follow(SettingActivity.class);
    }

    @Test
    public void rowsOpenTheirPages() throws Exception {
        SettingActivity settings = openSettings("13800138200");
        assertEquals("V 1.0", settings.versionView.getText().toString());
        settings.personalInfoView.performClick();
        nextStarted(PersonalInfoActivity.class);
        settings.feedbackView.performClick();
        nextStarted(FeedbackActivity.class);
        assertPage(settings.invoiceView, "http://pages.example/index.php/Home/Index/page.html?id=182", "申请发票");
        assertPage(settings.kefuView, "http://cms.helpdesk.example/index.php/Home/Index/page.html?id=204", "联系客服");
        assertPage(settings.privacyPolicyView, "http://cms.vendor.example/index.php/Home/Index/page.html?id=202", "隐私政策");
        assertPage(settings.userAgreementView, "http://cms.vendor.example/index.php/Home/Index/page.html?id=203", "用户协议");

        // With the session cleared, the feedback row sends the user to login instead, and back
        // then finishes the settings screen.
        UserSession.clear();
        settings.feedbackView.performClick();
        nextStarted(LoginBaseActivity.class);
        settings.backView.performClick();
        assertTrue(settings.isFinishing());
    }

    /** The row opens the page at url, which the page screen loads from this machine's server. */
    private void assertPage(View row, String url, String title) throws Exception {
        row.performClick();
        Intent page = nextStarted(H5WebviewActivity.class);
        assertEquals(url, page.getStringExtra(H5WebviewActivity.EXTRA_URL));
        String loaded = shadowOf(launch(H5WebviewActivity.class, page).webView).getLastLoadedUrl();
        // The loaded address keeps everything from /index.php onward and replaces the part before
        // it with the local server's base URL.
        assertEquals(server.baseUrl() + url.substring(url.indexOf("/index.php")), loaded);
        // The page is fetched over HTTP with a fresh client, and try-with-resources closes the
        // response.
        try (Response reply = new OkHttpClient().newCall(new Request.Builder().url(loaded).build()).execute()) {
            assertTrue(reply.body().string().contains("<title>" + title + "</title>"));
        }
    }

    @Test
    public void updateCheckOffersDownloadsAndInstallsTheNewVersion() {
        SettingActivity settings = openSettings("13800138201");
        View versionRow = settings.findViewById(R.id.ll_version);
        assertEquals(View.VISIBLE, versionRow.getVisibility());
        versionRow.performClick();
        // The version check goes through the server, so the test waits for the offer dialog;
        // tapping its positive button starts the download.
        waitUntil(() -> latestDialog() != null && latestDialog().isShowing());
        Dialog offer = latestDialog();
        assertTrue(texts(offer).contains("发现新版本 V1.1"));
        click(offer.getWindow().getDecorView(), R.id.tv_positive);

        // The install intent is started only after the download has finished. It must view the
        // downloaded file, and that file must be in the cache directory and not be empty.
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getDataString().endsWith("update_1.1.apk"));
        assertTrue(new File(settings.getCacheDir(), "update_1.1.apk").length() > 0);
    }

    @Test
    public void logoutAsksThenClearsTheSession() {
        SettingActivity settings = openSettings("13800138202");
        // VIP is granted on the server and the local info refreshed first, so that the test can
        // check afterwards that logout drops it.
        server.account.grantVip(UserSession.getUser().id, 1, 1);
        UserInfoManager.getInstance().refreshUserVipInfo();
        waitUntil(UserInfoManager.getInstance()::isBasicVipValid);
        assertEquals(View.VISIBLE, settings.logoutView.getVisibility());
        settings.logoutView.performClick();
        Dialog confirm = latestDialog();
        assertTrue(texts(confirm).contains("您确定要退出登录吗？"));
        // The negative button keeps the session. The positive one clears the session, drops the
        // VIP info, shows a toast and finishes the screen, and a fresh settings screen then hides
        // the logout row.
        click(confirm.getWindow().getDecorView(), R.id.tv_negative);
        assertTrue(UserSession.isLoggedIn());

        settings.logoutView.performClick();
        click(latestDialog().getWindow().getDecorView(), R.id.tv_positive);
        assertFalse(UserSession.isLoggedIn());
        assertNull(UserInfoManager.getInstance().getUserVipInfo());
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        assertEquals(View.GONE, launch(SettingActivity.class).logoutView.getVisibility());
    }
}
