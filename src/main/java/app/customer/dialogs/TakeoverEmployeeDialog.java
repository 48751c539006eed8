/*
 * Centered dialog that asks for a phone number. On confirm it requests a takeover of the employee
 * in the listener's UserMapInfo, sending the current user id, company id, that employee's id and
 * the entered phone. The listener must be a TakeoverHandler, which supplies both the employee info
 * and the ManagerActivity adapter. That adapter is given to ManagerUnbindCallback for the
 * response.
 */
package app.customer.dialogs;

import app.ui.listener.TakeoverHandler;
import app.ui.listener.ManagerUnbindCallback;

import app.common.base.PermissionHelper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.UserMapTreeDO;
import com.solradex.tuoke.ui.ManagerActivity;

import app.phone.UserInfoManager;

import java.util.Objects;

public class TakeoverEmployeeDialog extends Dialog {
    public EditText phoneEdit;
    public View cancelView, confirmView;

    /**
     * Throws ClassCastException on confirm if the listener set here is not a TakeoverHandler.
     */
    public TakeoverListener listener;

    public interface TakeoverListener {
    }

    public TakeoverEmployeeDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_takeover_employee);
        phoneEdit = (EditText) findViewById(R.id.et_phone);

        cancelView = findViewById(R.id.btn_cancel);
        confirmView = findViewById(R.id.btn_confirm);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While no listener is set, confirm neither dismisses nor sends anything.
                if (null == listener) {
                    return;
                }
                dismiss();
                // Unlike the add-employee dialog, the phone is not checked for emptiness, so an
                // empty string is sent as it is.
                String phone = phoneEdit.getText().toString();
                TakeoverHandler handler = (TakeoverHandler) listener;
                ManagerActivity.ListAdapter adapter = handler.adapter;
                UserMapTreeDO.UserMapInfo info = handler.userMapInfo;
                int userId = UserInfoManager.getInstance().getUserId();
                int companyId = UserInfoManager.getInstance().getUserMapId();
                // All ids are sent as decimal strings, e.g. an info.id of 7 goes out as "7"; the
                // entered phone is the last argument before the callback.
                new Api()
                        .takeOverChildEmployee(String.valueOf(userId), String.valueOf(companyId), String.valueOf(info.id), phone,
                        new ManagerUnbindCallback(adapter));
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does nothing, not even dismiss, while no listener is set.
                if (null == listener) {
                    return;
                }
                dismiss();
            }
        });
    }

    @Override
    public void show(){
        super.show();
        Window window = getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 24 dp of padding on both sides keeps the full-width dialog away from the screen edges.
        getWindow().getDecorView().setPadding(PermissionHelper.dp2px(24.0F), 0, PermissionHelper.dp2px(24.0F), 0);
        getWindow().setAttributes(params);
    }
}
