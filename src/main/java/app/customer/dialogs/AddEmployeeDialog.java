/*
 * Shows a centered form with phone, company nickname and company title fields, and on confirm
 * submits them to add a child employee under the current user and company. The caller sets
 * listener before showing the dialog, and it must be a ManagerSelectListener. The confirm handler
 * uses that listener's activity to show a loading dialog, and hands the listener to
 * AddCustomerCallback for the API response. The view fields are looked up in onCreate, so they
 * stay null until the dialog has been created.
 */
package app.customer.dialogs;

import app.ui.listener.AddCustomerCallback;
import app.ui.listener.ManagerSelectListener;

import app.common.base.PermissionHelper;
import app.common.base.util.ToastUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;

import app.phone.UserInfoManager;

import java.util.Objects;

public class AddEmployeeDialog extends Dialog {
    public interface AddEmployeeListener {
    }

    public EditText phoneEdit, companyNicknameEdit, companyTitleEdit;
    public View cancelView, confirmView;

    /**
     * Only null-checked and cast; the interface has no methods, so its concrete class decides what
     * the confirm handler can reach.
     */
    public AddEmployeeListener listener;

    public AddEmployeeDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_employee);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        companyNicknameEdit = (EditText) findViewById(R.id.et_company_nickname);
        companyTitleEdit = (EditText) findViewById(R.id.et_company_title);

        cancelView = findViewById(R.id.btn_cancel);
        confirmView = findViewById(R.id.btn_confirm);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While no listener is set, neither button does anything, not even dismiss.
                if (null == listener) {
                    return;
                }
                // Dismissed before the phone check, so the empty-phone branch shows its toast
                // after the form has already closed.
                dismiss();
                String phone = phoneEdit.getText().toString();
                String companyNickname = companyNicknameEdit.getText().toString();
                String companyNameTitle = companyTitleEdit.getText().toString();
                // Throws ClassCastException if the listener is any other implementation of
                // AddEmployeeListener.
                ManagerSelectListener selectListener = (ManagerSelectListener) listener;
                // Only the phone is required; nickname and title are sent even when they are empty
                // strings.
                if (!TextUtils.isEmpty(phone)) {
                    // Shown before the asynchronous request starts; nothing in this dialog hides
                    // it again.
                    selectListener.activity.loadingDialog.show();
                    // Both ids come from the logged-in user's singleton and are sent as decimal
                    // strings, e.g. 42 becomes "42".
                    int userId = UserInfoManager.getInstance().getUserId();
                    int companyId = UserInfoManager.getInstance().getUserMapId();
                    new Api().addChildEmployeeVip(String.valueOf(userId), String.valueOf(companyId), phone, companyNickname, companyNameTitle, new AddCustomerCallback(selectListener));
                } else {
                    ToastUtil.show("\u8bf7\u586b\u5199\u5458\u5de5\u624b\u673a\u53f7\uff01");
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == listener) {
                    return;
                }
                dismiss();
            }
        });
    }

    @Override
    public void show(){
        // Window attributes are adjusted after super.show(), on every call to show.
        super.show();
        Window window = getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Adds 24 dp of horizontal padding to the decor view, so the MATCH_PARENT width still
        // leaves a margin on each side.
        getWindow().getDecorView().setPadding(PermissionHelper.dp2px(24.0F), 0, PermissionHelper.dp2px(24.0F), 0);
        getWindow().setAttributes(params);
    }

}
