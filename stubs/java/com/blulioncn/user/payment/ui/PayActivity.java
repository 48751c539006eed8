/*
 * Stand-in for the maker's payment screen (com.blulioncn.user.payment.ui.PayActivity), which no
 * served package provides. It shows the order (product and amount) but has no payment channel:
 * 确认支付 answers onPayFail and 取消 or back answers onPayClose. Nothing makes it answer paid.
 */
package com.blulioncn.user.payment.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class PayActivity extends Activity {

    public interface PayCallback {
        void onPaySuccess();

        void onPayClose();

        void onPayFail(String msg);
    }

    /** The message an unavailable payment fails with. */
    public static final String UNAVAILABLE = "支付通道不可用，未完成支付";

    /** The callback of the order that is showing (an Intent cannot carry it). */
    static PayCallback pendingCallback;

    public PayCallback callback;
    public TextView titleText;
    public TextView amountText;
    public Button payButton;
    public Button cancelButton;

    /** payType names the payment product kind; extra is the order's JSON for the server. */
    public static void start(Context context, double amount, String title, String extra, int payType, PayCallback callback) {
        pendingCallback = callback;
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("title", title);
        intent.putExtra("extra", extra);
        intent.putExtra("pay_type", payType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startPay(Context context, double amount, String title, String extra, int payType, PayCallback callback) {
        start(context, amount, title, extra, payType, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = pendingCallback;
        pendingCallback = null;
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        titleText = new TextView(this);
        titleText.setText(getIntent().getStringExtra("title"));
        titleText.setTextSize(18);
        titleText.setTextColor(Color.BLACK);
        root.addView(titleText);
        amountText = new TextView(this);
        amountText.setText(String.format(Locale.CHINA, "¥%.2f", getIntent().getDoubleExtra("amount", 0)));
        amountText.setTextSize(24);
        amountText.setTextColor(Color.parseColor("#1646D5"));
        root.addView(amountText);
        payButton = new Button(this);
        payButton.setText("确认支付");
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(false);
            }
        });
        root.addView(payButton);
        cancelButton = new Button(this);
        cancelButton.setText("取消");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(true);
            }
        });
        root.addView(cancelButton);
        setContentView(root);
    }

    /** Answers the caller once (closed, or failed for want of a channel) and closes the screen. */
    public void answer(boolean closed) {
        PayCallback cb = callback;
        callback = null;
        finish();
        if (cb == null) {
            return;
        }
        if (closed) {
            cb.onPayClose();
        } else {
            cb.onPayFail(UNAVAILABLE);
        }
    }

    @Override
    public void onBackPressed() {
        answer(true);
    }
}
