/*
 * Tests for the calling entries on the 工具 tab (tab index 2). The tools helper writes an app config
 * string into shared preferences before sign-in and launch, so the fragment builds its entries
 * from that config. The first test checks that the auto-dial entry shows only when the config
 * enables it, and that it launches the external app once that app's launcher activity is
 * registered. The second test checks that the sales dialogs dial the configured service phone and
 * copy the configured WeChat id.
 */
package com.solradex.tuoke.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.solradex.tuoke.R;
import com.solradex.tuoke.ScreenSupport;
import com.solradex.tuoke.ui.HomeActivity;
import com.solradex.tuoke.ui.WechatToolsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The Tools tab's calling entries: the external auto-dial app and the sales-contact dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ToolsDialTest extends ScreenSupport {

    private View tools(String config) {
        // commit() writes the preference synchronously, so the config is stored before the
        // activity launches and reads it.
        app().getSharedPreferences("sp_app_config", Context.MODE_PRIVATE).edit().putString("app_config", config).commit();
        signIn("13400000001");
        HomeActivity home = launch(HomeActivity.class);
        home.tabHost.setCurrentTab(2);
        settle();
        // Drains every start queued during launch, so later getNextStartedActivity calls see only
        // what the taps start.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // only what the taps start counts
        }
        return home.getSupportFragmentManager().findFragmentByTag("工具").getView();
    }

    private static String clipboard() {
        return ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void autoDialLaunchesTheInstalledDialerApp() {
        // An empty config object leaves the auto-dial entry hidden.
        assertEquals(View.GONE, tools("{}").findViewById(R.id.tv_auto_dial).getVisibility());
        // the config the splash loads from the server turns the entry on
        HomeActivity home = WechatToolsTest.home(2);
        View entry = home.getSupportFragmentManager().findFragmentByTag("工具").getView().findViewById(R.id.tv_auto_dial);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        // While no such app is installed, tapping the entry only shows this toast.
        assertEquals("请先安装该应用", ShadowToast.getTextOfLatestToast());

        ShadowPackageManager packages = shadowOf(app().getPackageManager());
        // Registers the dialer app's main activity with a MAIN/LAUNCHER filter, so the package
        // manager can find a launch intent for that package.
        ComponentName main = new ComponentName("com.fingerplay.autodial", "com.fingerplay.autodial.MainActivity");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
        entry.performClick();
        // With the app present, the same tap starts that exact component.
        assertEquals(main, shadowOf(app()).getNextStartedActivity().getComponent());
    }

    @Test
    public void salesContactDialogsCopyTheWechatAndDialTheService() {
        // The JSON supplies the service phone and WeChat id that the dialogs below should use.
        View tools = tools("{\"service_phone\":\"4001234567\",\"service_wechat\":\"tuoke_kefu\"}");
        tools.findViewById(R.id.tv_dial_robot).performClick();
        Dialog robot = latestDialog();
        assertTrue(texts(robot).contains("AI外呼机器人"));
        // The negative button dials the configured service phone as a tel: VIEW intent.
        robot.findViewById(R.id.tv_negative).performClick();
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
        robot.findViewById(R.id.tv_positive).performClick();
        assertEquals("tuoke_kefu", clipboard());
        assertEquals("微信号已复制，请打开微信APP进行添加好友", ShadowToast.getTextOfLatestToast());

        for (int entry : new int[]{R.id.tv_fangfenghao, R.id.tv_web_dial}) {
            ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
            tools.findViewById(entry).performClick();
            assertTrue(texts(latestDialog()).contains("温馨提示"));
            latestDialog().findViewById(R.id.tv_positive).performClick();
            assertEquals("tuoke_kefu", clipboard());
        }
    }
}
