/*
 * The host's part of the start (Robolectric stands in for the phone): starts the API stand-in on
 * 127.0.0.1 and points the app's server setting at it, registers the device stand-ins, launches
 * SplashActivity with the real MyApp and prints what the screen shows. Run through the README's
 * start command.
 */
package stubhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apistub.ApiServer;
import devicestub.CallLogProviderStub;
import devicestub.ContactsProviderStub;
import devicestub.MediaProviderStub;
import devicestub.SmsServiceStub;

import com.solradex.tuoke.ui.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        ContactsProviderStub.register();
        CallLogProviderStub.register();
        MediaProviderStub.register();
        SmsServiceStub.register();
        System.out.println("app " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", API stand-in on " + server.baseUrl());

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // let the config request come back and the screen settle
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        System.out.println("screen " + splash.getClass().getSimpleName() + ":");
        print(splash.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog " + dialog.getClass().getSimpleName() + ":");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        server.stop();
    }

    /** Prints the text of every shown TextView (buttons included) under view. */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
