package com.solradex.tuoke.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.phone.LoginSuccessCallback;
import app.phone.UserInfoManager;

import com.alibaba.fastjson.JSON;
import com.blulioncn.user.api.domain.UserDO;
import com.solradex.tuoke.api.CustomerDO;
import com.solradex.tuoke.ScreenSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the customer screens' tests share: a signed-in user with a user map, customers in the store. */
public abstract class CustomerSupport extends ScreenSupport {

    protected UserDO user;
    protected int mapId;

    /** Signs in and binds the user map as the login screen does; vip: a member first. */
    protected void signInWithMap(boolean vip) {
        user = signIn("13912345678");
        if (vip) {
            server.account.grantVip(user.id, 1, 1);
        }
        new LoginSuccessCallback(UserInfoManager.getInstance(), null).onLoginSuccess(user);
        waitUntil(() -> UserInfoManager.getInstance().getUserMapId() != -1
                && (!vip || UserInfoManager.getInstance().canUseVipFeature()));
        mapId = UserInfoManager.getInstance().getUserMapId();
    }

    /** Puts a customer of the signed-in user straight into the store; returns its id. */
    protected int customer(String name, String phone) throws Exception {
        Map<String, Object> fields = new HashMap<>();
        fields.put("name", name);
        fields.put("phone", phone);
        return (Integer) server.customer.addCustomer(mapId, fields).get("id");
    }

    /** The customer's card, opened with the customer as the lists hand it on (call log readable). */
    protected CustomerDetailActivity detail(int id) {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CALL_LOG);
        CustomerDO customer = JSON.parseObject(JSON.toJSONString(
                server.customer.customerJson(server.customer.customers.get(id))), CustomerDO.class);
        return launch(CustomerDetailActivity.class,
                new Intent(app(), CustomerDetailActivity.class).putExtra("EXTRA_CUSTOMERDO", customer));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The latest shown dialog that holds the view id, still showing. */
    protected static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        throw new AssertionError("no dialog showing with view " + id);
    }

    /** Taps the view of that id in the latest showing dialog that holds it, and lets replies in. */
    protected static void tapIn(int id) {
        tap(dialogWith(id).findViewById(id));
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static void tap(View view) {
        view.performClick();
        settle();
    }

    /** The view under root showing exactly that text. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The address book: "name number" per phone row. */
    protected static List<String> contacts() {
        List<String> found = new ArrayList<>();
        try (Cursor c = app().getContentResolver().query(Phone.CONTENT_URI, null, null, null, null)) {
            while (c.moveToNext()) {
                found.add(c.getString(c.getColumnIndex(Phone.DISPLAY_NAME)) + " " + c.getString(c.getColumnIndex(Phone.NUMBER)));
            }
        }
        return found;
    }
}
