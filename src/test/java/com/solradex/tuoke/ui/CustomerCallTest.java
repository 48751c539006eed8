/*
 * Robolectric tests of calling and texting a customer from the customer detail screen, checked
 * against what the fake server records. The customer helper signs in, binds the user map the way
 * login does, and creates the customer on the server. detail then opens the screen for that
 * customer. Calls are simulated with logCall entries. records reads back the follow records of one
 * type that the server holds for the customer, so each test can see what the screen uploaded.
 */
package com.solradex.tuoke.ui;

import static com.solradex.tuoke.ui.autodial.AutoDialTest.logCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.CallLog;
import android.telephony.SmsManager;

import app.customer.dialogs.SendSmsDialog;
import app.phone.LoginSuccessCallback;
import app.phone.UserInfoManager;

import com.alibaba.fastjson.JSON;
import com.blulioncn.user.api.domain.UserDO;
import com.solradex.tuoke.R;
import com.solradex.tuoke.ScreenSupport;
import com.solradex.tuoke.api.CustomerDO;
import com.solradex.tuoke.ui.dialog.PhoneCallSelectDialog;


import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Calling a customer, its call log as follow records, choosing a number, an SMS to the customer. */
@RunWith(RobolectricTestRunner.class)
public class CustomerCallTest extends ScreenSupport {

    private CustomerDO customer(String phone) throws Exception {
        // The user map id must be bound before addCustomer, which files the customer under that
        // id.
        UserDO user = signIn("13500000009");
        new LoginSuccessCallback(UserInfoManager.getInstance(), null).onLoginSuccess(user);
        waitUntil(() -> UserInfoManager.getInstance().getUserMapId() > 0);
        Map<String, Object> fields = new HashMap<>();
        fields.put("name", "周先生");
        fields.put("phone", phone);
        // Serialising the server's result and parsing it back turns it into the CustomerDO the
        // screen expects as an extra.
        return JSON.parseObject(JSON.toJSONString(
                server.customer.addCustomer(UserInfoManager.getInstance().getUserMapId(), fields)), CustomerDO.class);
    }

    private static ActivityController<CustomerDetailActivity> detail(CustomerDO customer) {
        Intent intent = new Intent(app(), CustomerDetailActivity.class).putExtra("EXTRA_CUSTOMERDO", customer);
        // setup drives the activity through create, start and resume, and settle lets the first
        // load finish. The controller is returned so a test can take it through further lifecycle
        // steps.
        ActivityController<CustomerDetailActivity> controller = Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup();
        settle();
        return controller;
    }

    private List<Object> records(CustomerDO customer, String type) {
        try {
            // The checked exception is rethrown as an AssertionError, which lets records be called
            // inside waitUntil lambdas.
            return server.customer.recordsOf(customer.id, type);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aCallToTheCustomerBecomesADialFollowRecord() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG);
        CustomerDO customer = customer("13811112222");
        ActivityController<CustomerDetailActivity> detail = detail(customer);
        detail.get().findViewById(R.id.tv_call_phone).performClick();
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13811112222", call.getDataString());

        // The arguments are number, start time in epoch milliseconds and duration in seconds; the
        // 65 reappears as dial_seconds. The second call is to a different number and must not
        // become a record.
        logCall("13811112222", 1765850400000L, 65);
        logCall("13899990000", 1765850500000L, 5);
        // Leaving the screen and coming back, as after the dialer, is what makes it upload the new
        // call as a follow record.
        detail.pause().stop().restart().resume();
        waitUntil(() -> records(customer, "DIAL").size() == 1);
        Map<?, ?> record = (Map<?, ?>) records(customer, "DIAL").get(0);
        assertEquals(65, record.get("dial_seconds"));
        assertEquals(CallLog.Calls.OUTGOING_TYPE, record.get("dial_type"));
    }

    @Test
    public void theCallLogIsReadAfterAnExplanationAndUploadedOnce() throws Exception {
        // No call-log permission is granted up front, so the screen must show its explanation
        // dialog before asking.
        CustomerDO customer = customer("13811113333");
        logCall("13811113333", 1765850400000L, 30);
        // This call lasts 0 seconds and is still expected to count, giving two DIAL records.
        logCall("13811113333", 1765850600000L, 0);
        CustomerDetailActivity detail = detail(customer).get();
        assertTrue(texts(latestDialog()).contains("读取通话记录权限"));
        latestDialog().findViewById(R.id.tv_positive).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CALL_LOG);
        // The grant is made first, then the result is delivered by hand, because the shadow does
        // not answer the request itself.
        detail.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitUntil(() -> records(customer, "DIAL").size() == 2);

        // calls already on the server are not sent again
        detail(customer);
        settle();
        assertEquals(2, records(customer, "DIAL").size());
    }

    @Test
    public void aCustomerWithSeveralNumbersPicksTheOneToCall() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG);
        // Two numbers joined by ";" make the call button offer a chooser instead of dialing
        // straight away.
        CustomerDetailActivity detail = detail(customer("13811114444;13811115555")).get();
        detail.findViewById(R.id.tv_call_phone).performClick();
        PhoneCallSelectDialog choose = (PhoneCallSelectDialog) latestDialog();
        settle();
        assertTrue(texts(choose).contains("13811114444\n13811115555"));
        // Position 1 in the chooser is the second number.
        choose.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13811115555", call.getDataString());
    }

    @Test
    public void anSmsToTheCustomerIsSentAndRecorded() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.SEND_SMS);
        CustomerDO customer = customer("13811116666");
        CustomerDetailActivity detail = detail(customer).get();
        detail.findViewById(R.id.tv_send_sms).performClick();
        SendSmsDialog dialog = (SendSmsDialog) latestDialog();
        // An empty message is refused with a toast before anything is sent.
        dialog.sendView.performClick();
        assertEquals("请输入短信内容", ShadowToast.getTextOfLatestToast());
        dialog.contentEdit.setText("周先生您好，样品已寄出");
        dialog.sendView.performClick();

        // The SmsManager shadow keeps the parameters of the last text sent, which shows the
        // message went out through SmsManager directly.
        assertEquals("13811116666", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("周先生您好，样品已寄出", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
        // The SMS record is uploaded asynchronously, so the test waits for it before reading
        // sms_content.
        waitUntil(() -> records(customer, "SMS").size() == 1);
        assertEquals("周先生您好，样品已寄出", ((Map<?, ?>) records(customer, "SMS").get(0)).get("sms_content"));
    }
}
