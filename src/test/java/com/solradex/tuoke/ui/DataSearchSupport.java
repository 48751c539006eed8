package com.solradex.tuoke.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.user.UserSession;
import app.customer.dialogs.VipDialog;
import app.phone.UserInfoManager;

import com.blulioncn.user.api.domain.UserDO;
import com.blulioncn.user.login.ui.LoginBaseActivity;
import com.solradex.tuoke.R;
import com.solradex.tuoke.ScreenSupport;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.UserMapDO;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.shadows.ShadowToast;

/** What the map, number and job-posting screen tests share: members, taps by text, pickers. */
public abstract class DataSearchSupport extends ScreenSupport {

    /** Signs in with the user map bound, as the login screen leaves it; vip grants VIP first. */
    protected UserDO member(boolean vip) {
        String phone = "13800000001";
        UserDO user = signIn(phone);
        AtomicReference<UserMapDO> map = new AtomicReference<>();
        new Api().bindUserMapId(String.valueOf(user.id), phone, new Api.Callback<UserMapDO>() {
            public void onSuccess(UserMapDO d) {
                UserInfoManager.getInstance().saveUserMapInfo(d);
                map.set(d);
            }

            public void onFial(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        waitUntil(() -> map.get() != null);
        if (vip) {
            server.account.grantVip(user.id, 1, 1);
            user = signIn(phone);
            UserInfoManager.getInstance().refreshUserVipInfo();
            waitUntil(UserInfoManager.getInstance()::canUseVipFeature);
        }
        return user;
    }

    /** Picks an area on the map search home through its area picker. */
    protected static void pickArea(MapSearchHomeActivity home, String... names) {
        home.findViewById(R.id.ll_city).performClick();
        SelectGaodeCityActivity picker = follow(SelectGaodeCityActivity.class);
        int[] lists = {R.id.recyclerview_province, R.id.recyclerview_city, R.id.recyclerview_county};
        for (int i = 0; i < names.length; i++) {
            tap(picker.findViewById(lists[i]), names[i]);
        }
        picker.findViewById(R.id.btn_confirm).performClick();
        assertTrue(picker.isFinishing());
    }

    /** Collects places of Hangzhou for keyword from the map search home, to the end. */
    protected static MapSearchActivity collect(String keyword, boolean mobileOnly) {
        MapSearchActivity results = startCollecting(keyword, mobileOnly);
        waitUntil(() -> ShadowToast.showedToast("采集完成了"));
        settle();
        return results;
    }

    protected static MapSearchActivity startCollecting(String keyword, boolean mobileOnly) {
        MapSearchHomeActivity home = launch(MapSearchHomeActivity.class);
        pickArea(home, "浙江省", "杭州市");
        home.searchInput.setText(keyword);
        if (mobileOnly) {
            home.findViewById(R.id.ll_phone).performClick();
        }
        shadowOf(app()).clearNextStartedActivities();
        home.findViewById(R.id.btn_confirm).performClick();
        return follow(MapSearchActivity.class);
    }

    /** The row of list that shows text. */
    protected static View row(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Every shown view under root, root first. */
    protected static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE) {
            all.add(root);
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all;
    }

    /** Taps the first shown view reading exactly text (or the nearest clickable parent). */
    protected static void tap(View root, String text) {
        for (View view : views(root)) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                while (!view.hasOnClickListeners()) {
                    view = (View) view.getParent();
                }
                view.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no view reads " + text);
    }

    /** The wheels of the option picker once it shows. */
    protected static List<NumberPicker> wheels() {
        List<NumberPicker> wheels = new ArrayList<>();
        waitUntil(() -> {
            for (View view : views(latestDialog().getWindow().getDecorView())) {
                if (view instanceof NumberPicker) {
                    wheels.add((NumberPicker) view);
                }
            }
            return latestDialog().isShowing() && !wheels.isEmpty();
        });
        return wheels;
    }

    /** In the option picker shown last, turns its wheels to the given rows and confirms. */
    protected static void pick(int... rows) {
        List<NumberPicker> wheels = wheels();
        try {
            // as a turn of the wheel does: the change is heard (the next wheel refills)
            Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            turn.setAccessible(true);
            for (int i = 0; i < rows.length; i++) {
                turn.invoke(wheels.get(i), rows[i], true);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        tap(latestDialog().getWindow().getDecorView(), "确定");
    }

    /** Signed in, Home's tile opens screen; signed out, it opens the login screen. */
    protected void assertTileOpens(int tile, Class<? extends Activity> screen) {
        signIn("13800000001");
        HomeActivity home = launch(HomeActivity.class);
        shadowOf(app()).clearNextStartedActivities();
        home.findViewById(tile).performClick();
        follow(screen);
        UserSession.clear();
        home.findViewById(tile).performClick();
        nextStarted(LoginBaseActivity.class);
    }

    /** Taps item of the bulk menu that button opens. */
    protected static void menu(View button, int item) {
        shadowOf(app()).clearNextStartedActivities();
        button.performClick();
        latestDialog().findViewById(item).performClick();
        settle();
    }

    /** Waits until the app hands a file to a viewer. */
    protected static void waitForOpenedFile() {
        waitUntil(() -> {
            Intent open = shadowOf(app()).getNextStartedActivity();
            return open != null && Intent.ACTION_VIEW.equals(open.getAction());
        });
    }

    /** The VIP offer shows (and is closed again). */
    protected static void assertVipAsked() {
        assertTrue(latestDialog() instanceof VipDialog && latestDialog().isShowing());
        latestDialog().dismiss();
    }

    protected static void assertToast(String text) {
        assertTrue("no toast " + text + ", last: " + ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast(text));
    }

    /** The customers the stand-in holds, as "name phone" lines. */
    protected String customers() {
        StringBuilder out = new StringBuilder();
        for (Map<String, Object> c : server.customer.customers.values()) {
            out.append(c.get("name")).append(' ').append(c.get("phone")).append('\n');
        }
        return out.toString();
    }

    /** The phone numbers in the address book. */
    protected static List<String> contactPhones() {
        List<String> phones = new ArrayList<>();
        try (Cursor c = app().getContentResolver().query(Phone.CONTENT_URI, new String[]{Phone.NUMBER}, null, null, null)) {
            while (c.moveToNext()) {
                phones.add(c.getString(0));
            }
        }
        return phones;
    }
}
