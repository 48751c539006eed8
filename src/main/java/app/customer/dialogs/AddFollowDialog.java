/*
 * Shows a bottom-anchored menu of five follow-up record types and, on a tap, opens the matching
 * add screen for the customer currently shown in the customer detail screen. Each action handler
 * reads the listener field, casts it to CustomerDetailActivity.CustomerDetailFollowListener and
 * reaches that screen through its outer field to get the context and the customer id. The listener
 * must be assigned before the user taps, and it must be that class. With no listener, action taps
 * do nothing. show() changes the window after the base show so the sheet spans the screen width at
 * the bottom.
 */
package app.customer.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.CustomerDetailActivity;
import com.solradex.tuoke.ui.FollowRecordDialAddActivity;
import com.solradex.tuoke.ui.FollowRecordSmsAddActivity;
import com.solradex.tuoke.ui.FollowRecordTakeSeeAddActivity;
import com.solradex.tuoke.ui.FollowRecordVisitAddActivity;
import com.solradex.tuoke.ui.FollowRecordWechatAddActivity;

import java.util.Objects;

/**
 * 添加跟进
 */

public class AddFollowDialog extends Dialog {

    /**
     * Uses the MyMenuDialog theme. Views are looked up only in onCreate, so closeView stays null
     * until the dialog is first created.
     */
    public AddFollowDialog(@NonNull Context context) {
        super(context, R.style.MyMenuDialog);
    }

    // 监听事件
    public FollowDialogListener listener;
    // 关闭
    public View closeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_follow_layout);

        // Each action button repeats the same steps with a different target activity. A tap starts
        // the screen but leaves this dialog open, because only the close icon calls dismiss().
        findViewById(R.id.tv_dial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The cast throws ClassCastException if listener is any other
                    // FollowDialogListener implementation.
                    CustomerDetailActivity activity = ((CustomerDetailActivity.CustomerDetailFollowListener) listener).outer;
                    Context context = activity.context;
                    int customerId = activity.customer.id;
                    Intent intent = new Intent(context, FollowRecordDialAddActivity.class);
                    // The target screen receives the customer id as an int under the key
                    // extra_customer_id. For example, a customer with id 42 starts the dial screen
                    // with extra_customer_id = 42.
                    intent.putExtra("extra_customer_id", customerId);
                    // The activity is started from the detail screen's context field, not from the
                    // dialog's own context.
                    context.startActivity(intent);
                }
            }
        });

        findViewById(R.id.tv_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    CustomerDetailActivity activity = ((CustomerDetailActivity.CustomerDetailFollowListener) listener).outer;
                    Context context = activity.context;
                    int customerId = activity.customer.id;
                    Intent intent = new Intent(context, FollowRecordSmsAddActivity.class);
                    intent.putExtra("extra_customer_id", customerId);
                    context.startActivity(intent);
                }
            }
        });

        findViewById(R.id.tv_visit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    CustomerDetailActivity activity = ((CustomerDetailActivity.CustomerDetailFollowListener) listener).outer;
                    Context context = activity.context;
                    int customerId = activity.customer.id;
                    Intent intent = new Intent(context, FollowRecordVisitAddActivity.class);
                    intent.putExtra("extra_customer_id", customerId);
                    context.startActivity(intent);
                }
            }
        });

        findViewById(R.id.tv_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    CustomerDetailActivity activity = ((CustomerDetailActivity.CustomerDetailFollowListener) listener).outer;
                    Context context = activity.context;
                    int customerId = activity.customer.id;
                    Intent intent = new Intent(context, FollowRecordWechatAddActivity.class);
                    intent.putExtra("extra_customer_id", customerId);
                    context.startActivity(intent);
                }
            }
        });

        findViewById(R.id.tv_take_see).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    CustomerDetailActivity activity = ((CustomerDetailActivity.CustomerDetailFollowListener) listener).outer;
                    Context context = activity.context;
                    int customerId = activity.customer.id;
                    Intent intent = new Intent(context, FollowRecordTakeSeeAddActivity.class);
                    intent.putExtra("extra_customer_id", customerId);
                    context.startActivity(intent);
                }
            }
        });

        // Kept in a public field, which is set only once onCreate has run.
        closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // The base show runs first, so onCreate has already set the content before the window
        // attributes change. The attributes then anchor the window to the bottom edge at full
        // width and content height.
        super.show();
        Window dialogWindow = this.getWindow();
        // requireNonNull throws NullPointerException when there is no window, so the later
        // unchecked getWindow() call is reached only when a window exists.
        WindowManager.LayoutParams params = Objects.requireNonNull(dialogWindow).getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(params);
    }

    // 监听
    public interface FollowDialogListener {
    }
}
