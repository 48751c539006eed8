/*
 * Launches DouyinAuthActivity, taps its auth button and follows the started screen into the SDK's
 * DouYinWebAuthorizeActivity. It then checks that the page names the app package with the
 * user_info and data.external.user scopes, and that it shows the service-unavailable line.
 */
package com.solradex.tuoke.douyinapi;

import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.open.douyin.ui.DouYinWebAuthorizeActivity;
import com.solradex.tuoke.R;
import com.solradex.tuoke.ScreenSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Douyin sign-in: without the Douyin app the SDK's web page asks for the scopes. */
@RunWith(RobolectricTestRunner.class)
public class DouyinAuthTest extends ScreenSupport {

    @Test
    public void authWithoutDouyinOpensTheWebPageForTheScopes() {
        DouyinAuthActivity screen = launch(DouyinAuthActivity.class);
        screen.findViewById(R.id.btn_auth).performClick();
        String shown = texts(follow(DouYinWebAuthorizeActivity.class));
        assertTrue(shown, shown.contains("com.solradex.tuoke 申请获取：user_info,data.external.user"));
        assertTrue(shown.contains("抖音授权服务不可用"));
    }
}
