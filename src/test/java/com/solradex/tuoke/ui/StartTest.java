/*
 * Runs SplashActivity through its three start paths: a first run that shows the privacy dialog,
 * takes consent, logs in and passes the discount-code screen; a returning user with consent stored
 * and a session, who goes straight to Home; and a refusal, which closes the splash. Consent is
 * read back from the "privacy_policy" preferences under key_agree_privacy_policy, and
 * assertHomeTabs is the shared check that Home came up.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;

import com.blulioncn.user.login.ui.LoginBaseActivity;
import com.solradex.tuoke.R;
import com.solradex.tuoke.ScreenSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: privacy consent, sign-in and Home with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ScreenSupport {

    @Test
    public void firstRunConsentsSignsInAndOpensHomeWithFourTabs() {
        // Contacts permissions are granted before launch in both tests that reach Home;
        // disagreeLeavesTheApp never leaves the splash and skips this.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        SplashActivity splash = launch(SplashActivity.class);
        Dialog privacy = latestDialog();
        assertTrue(privacy.isShowing());
        assertTrue(texts(privacy).contains("用户协议和隐私政策"));
        privacy.findViewById(R.id.tv_agree).performClick();

        LoginBaseActivity login = follow(LoginBaseActivity.class);
        login.phoneEdit.setText("13800138000");
        login.loginButton.performClick();
        // Login must finish first; settle then lets the next screen start so follow can pick it
        // up.
        waitUntil(login::isFinishing);
        settle();

        // this build sells VIP: a new user is first offered the discount-code screen
        InputDiscountActivity discount = follow(InputDiscountActivity.class);
        assertTrue(splash.isFinishing());
        // next_iv moves on past the discount screen to Home.
        discount.findViewById(R.id.next_iv).performClick();

        HomeActivity home = follow(HomeActivity.class);
        assertHomeTabs(home);
        assertTrue(app().getSharedPreferences("privacy_policy", Context.MODE_PRIVATE)
                .getBoolean("key_agree_privacy_policy", false));
    }

    @Test
    public void signedInStartGoesStraightHome() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        app().getSharedPreferences("privacy_policy", Context.MODE_PRIVATE).edit()
                .putBoolean("key_agree_privacy_policy", true).commit();
        signIn("13800138001");

        SplashActivity splash = launch(SplashActivity.class);
        waitUntil(splash::isFinishing);
        assertHomeTabs(follow(HomeActivity.class));
    }

    private static void assertHomeTabs(HomeActivity home) {
        assertTrue(texts(home).contains("数据\n客户\n工具\n我的"));
        // Home must open on 数据, the first of the four tabs.
        assertEquals("数据", home.tabHost.getCurrentTabTag());
    }

    @Test
    public void disagreeLeavesTheApp() {
        SplashActivity splash = launch(SplashActivity.class);
        latestDialog().findViewById(R.id.tv_disagree).performClick();
        assertTrue(splash.isFinishing());
        // Disagreeing starts no activity and stores nothing, so the flag reads as the default
        // false.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
        assertFalse(app().getSharedPreferences("privacy_policy", Context.MODE_PRIVATE)
                .getBoolean("key_agree_privacy_policy", false));
    }
}
