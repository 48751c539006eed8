package com.solradex.tuoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import apistub.ApiServer;
import devicestub.CallLogProviderStub;
import devicestub.ContactsProviderStub;
import devicestub.MediaProviderStub;
import devicestub.SmsServiceStub;

import com.blulioncn.assemble.cache.serializable.SerialCacheList;
import com.blulioncn.user.api.UserApi;
import com.blulioncn.user.api.domain.UserDO;
import com.solradex.tuoke.ui.autodial.DialingActivity;
import com.solradex.tuoke.ui.autodial.SelectSearchActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What every screen test needs: the API stand-in on 127.0.0.1 with the app's server setting
 * pointed at it, the device stand-ins, signing in, and running the main looper while replies
 * come in.
 */
public abstract class ScreenSupport {

    protected ApiServer server;

    @Before
    public void startStandIns() throws Exception {
        // FileProvider and SerialCacheList keep the first test's files folder in a static cache,
        // but each test has its own.
        forget(FileProvider.class, "sCache");
        forget(SerialCacheList.class, "INSTANCES");
        // an earlier test may leave a dialing session or the search chooser waiting for numbers
        DialingActivity.dialRecordsCallback = null;
        SelectSearchActivity.selectListener = null;
        server = ApiServer.start();
        ContactsProviderStub.register();
        CallLogProviderStub.register();
        MediaProviderStub.register();
        SmsServiceStub.register();
    }

    private static void forget(Class<?> owner, String cache) throws Exception {
        Field field = owner.getDeclaredField(cache);
        field.setAccessible(true);
        ((Map<?, ?>) field.get(null)).clear();
    }

    @After
    public void stopStandIns() {
        server.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in with the sign-in stand-in and keeps the session as the login screen does. */
    protected UserDO signIn(String phone) {
        AtomicReference<UserDO> user = new AtomicReference<>();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        UserApi.post("/user/login", params, UserDO.class, new UserApi.Callback<UserDO>() {
            @Override
            public void onSuccess(UserDO result) {
                UserApi.saveSessionUser(app(), result);
                user.set(result);
            }

            @Override
            public void onFail(int code, String msg) {
                fail("sign-in failed: " + msg);
            }
        });
        waitUntil(() -> user.get() != null);
        return user.get();
    }

    /** Runs the main looper, moving the clock on, until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the screen settle: replies in, delayed work run. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(app(), screen));
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The next screen the app started; it must be of the given class. */
    protected static Intent nextStarted(Class<? extends Activity> screen) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the next screen the app started, as the system would. */
    protected static <T extends Activity> T follow(Class<T> screen) {
        return launch(screen, nextStarted(screen));
    }

    /** As follow, with the screen then recreated once, as on a rotation. */
    protected static <T extends Activity> T followRecreated(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, nextStarted(screen)).setup().recreate().get();
        settle();
        return activity;
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Every shown text under view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }
}
