/*
 * Shows a bottom menu for the customer open in the customer detail screen, with four buttons that
 * set a default tag and one that deletes after a confirmation. Every action dismisses the menu and
 * reaches the screen through the listener's outer.activity field. Each tag button shows the
 * screen's loading dialog, then sends the current user map id, the customer id and a fixed tag
 * name to Api.saveCustomerDefaultTag. Delete opens a ConfirmDialog whose buttons carry the
 * deletion and cancel listeners. With no listener, only the cancel button responds.
 */
package app.customer.dialogs;

import app.ui.listener.CustomerDeleteConfirmListener;
import app.ui.listener.CustomerMenuCallback;
import app.ui.listener.DeleteDismissListener;
import app.ui.listener.MarkCallback;
import app.ui.listener.CustomerMarkCallback;
import app.ui.listener.MarkResultCallback;
import app.ui.listener.MarkResultCallbackAlt;

import app.base.common.widget.dialog.ConfirmDialog;
import app.phone.UserInfoManager;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;

import java.util.Objects;

/**
 * 客户详情 菜单dialog
 */

public class CustomerDetailMenuDialog extends Dialog {

    // 监听事件
    public CustomerMenuListener listener;

    // 设置等待跟进
    public View setWaitFollowView;
    // 设置已跟进
    public View setFollowedView;
    // 设置已成交
    public View setDealedView;
    // 设置优质客户
    public View setGoodCustomerView;
    // 删除
    public View deleteView;
    // 取消
    public View cancelView;

    /**
     * Uses the MyMenuDialog theme, and all view fields are assigned in onCreate.
     */
    public CustomerDetailMenuDialog(@NonNull Context context) {
        super(context, R.style.MyMenuDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_customer_detail_menu_layout);

        setWaitFollowView = findViewById(R.id.tv_set_wait_follow);
        setWaitFollowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The menu is closed before the loading dialog is shown and the request is
                    // sent.
                    dismiss();
                    // The listener must be a CustomerMenuCallback, or
                    // this cast throws ClassCastException.
                    CustomerMenuCallback callback = (CustomerMenuCallback) listener;
                    // The loading dialog belongs to the detail screen, and nothing in this class
                    // hides it again.
                    callback.outer.activity.loadingDialog.show();
                    // Read from the UserInfoManager singleton on each tap, so the id sent is the
                    // one held at that moment.
                    int userId = UserInfoManager.getInstance().getUserMapId();
                    // User map id and customer id are sent as decimal strings, and the tag name is
                    // sent as given. Each of the four tag buttons uses its own callback class with
                    // the same callback.
                    new Api()
                            .saveCustomerDefaultTag(String.valueOf(userId), String.valueOf(callback.outer.activity.customer.id),
                            "TYPE_WAIT_FOLLOW", new MarkCallback(callback));
                }
            }
        });

        setFollowedView = findViewById(R.id.tv_set_followed);
        setFollowedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    dismiss();
                    CustomerMenuCallback callback = (CustomerMenuCallback) listener;
                    callback.outer.activity.loadingDialog.show();
                    int userId = UserInfoManager.getInstance().getUserMapId();
                    // Sends the same request as the wait-follow button, with the TYPE_FOLLOWED tag
                    // and a CustomerMarkCallback.
                    new Api()
                            .saveCustomerDefaultTag(String.valueOf(userId), String.valueOf(callback.outer.activity.customer.id),
                            "TYPE_FOLLOWED", new CustomerMarkCallback(callback));
                }
            }
        });

        setDealedView = findViewById(R.id.tv_set_dealed);
        setDealedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    dismiss();
                    CustomerMenuCallback callback = (CustomerMenuCallback) listener;
                    callback.outer.activity.loadingDialog.show();
                    int userId = UserInfoManager.getInstance().getUserMapId();
                    // Sends the same request with TYPE_DEALED, handled by MarkResultCallback.
                    new Api()
                            .saveCustomerDefaultTag(String.valueOf(userId), String.valueOf(callback.outer.activity.customer.id),
                            "TYPE_DEALED", new MarkResultCallback(callback));
                }
            }
        });

        setGoodCustomerView = findViewById(R.id.tv_set_good_customer);
        setGoodCustomerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    dismiss();
                    CustomerMenuCallback callback = (CustomerMenuCallback) listener;
                    callback.outer.activity.loadingDialog.show();
                    int userId = UserInfoManager.getInstance().getUserMapId();
                    // Sends the same request with TYPE_GOOD_CUSTOMER, handled by
                    // MarkResultCallbackAlt.
                    new Api()
                            .saveCustomerDefaultTag(String.valueOf(userId), String.valueOf(callback.outer.activity.customer.id),
                            "TYPE_GOOD_CUSTOMER", new MarkResultCallbackAlt(callback));
                }
            }
        });

        deleteView = findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Delete shows no loading dialog, and this handler makes no request; it only
                    // builds the confirmation.
                    dismiss();
                    CustomerMenuCallback callback = (CustomerMenuCallback) listener;
                    // 删除前二次确认
                    ConfirmDialog confirmDialog = new ConfirmDialog(callback.outer.activity.context);
                    // The confirm dialog is built on the detail screen's context field, not on the
                    // activity object itself.
                    confirmDialog.title = "\u6e29\u99a8\u63d0\u793a";
                    confirmDialog.message = "\u5220\u9664\u540e\u5ba2\u6237\u76f8\u5173\u4fe1\u606f\u5c06\u88ab\u5f7b\u5e95\u5220\u9664\uff0c\u5982\u6807\u7b7e\uff0c\u8ddf\u8fdb\u8bb0\u5f55\u7b49\uff01\u786e\u5b9a\u8981\u5220\u9664\u8be5\u5ba2\u6237\u5417\uff1f";
                    DeleteDismissListener cancelListener = new DeleteDismissListener(callback);
                    confirmDialog.negativeText = "\u53d6\u6d88";
                    confirmDialog.negativeListener = cancelListener;
                    CustomerDeleteConfirmListener confirmListener = new CustomerDeleteConfirmListener(callback);
                    confirmDialog.positiveText = "\u786e\u5b9a";
                    confirmDialog.positiveListener = confirmListener;
                    // Nothing is removed in this handler. Any further step runs from the confirm
                    // dialog's button listeners, after the menu has already been dismissed.
                    confirmDialog.show();
                }
            }
        });

        cancelView = findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the menu without touching the listener, so it works even when listener is
                // null.
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Applied after the base show, so the window is anchored to the bottom at full width and
        // content height, matching the other bottom menus.
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = Objects.requireNonNull(dialogWindow).getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(params);
    }

    /**
     * Empty marker type; the click handlers cast it to
     * CustomerMenuCallback.
     */
    public interface CustomerMenuListener {
    }
}
