/*
 * Offers two buttons: the open button closes the dialog and hands the stored context to
 * VipCenterActivity.openVipCenter, and the cancel button only closes it. The context is kept in a
 * field because the click handler needs it after onCreate.
 */
package app.customer.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.VipCenterActivity;

/**
 * 开通会员提示 dialog: shown where a VIP feature is used without membership. "立即开通" leads to
 * the VIP centre (login first when needed), "取消" only closes.
 */
public class VipDialog extends Dialog {

    public final Context context;
    public View openView;
    public View cancelView;

    public VipDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip);
        openView = findViewById(R.id.tv_open_vip);
        openView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed first, so the dialog is gone when the user comes back from the VIP
                // centre.
                dismiss();
                VipCenterActivity.openVipCenter(context);
            }
        });
        cancelView = findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
