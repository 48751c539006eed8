/*
 * Tests HomeActivity's session check against the test server: a user the server no longer knows is
 * signed out with a toast and sent to login, and a known user stays signed in.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.base.user.UserSession;

import com.blulioncn.user.login.ui.LoginBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Home's session check on resume. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends ShellSupport {

    @Test
    public void sessionEndedElsewhereSignsOutAndAsksToLogIn() {
        signIn("13800138300");
        // Clearing the server's users after sign-in leaves this session unknown when Home opens.
        server.users.users.clear();
        launch(HomeActivity.class);
        waitUntil(() -> !UserSession.isLoggedIn());
        assertTrue(ShadowToast.showedToast("该账号已经被其他设备登录，请重新登录"));
        nextStarted(LoginBaseActivity.class);
    }

    @Test
    public void validSessionStaysSignedIn() {
        signIn("13800138301");
        launch(HomeActivity.class);
        settle();
        assertTrue(UserSession.isLoggedIn());
        assertFalse(ShadowToast.showedToast("该账号已经被其他设备登录，请重新登录"));
    }
}
