/*
 * Screen for entering the anti-ban account. It prefills the field with the account already bound
 * and leaves saving and closing to the two listeners it creates with this activity.
 */
package com.solradex.tuoke.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.solradex.tuoke.R;

import app.base.helper.util.AccountUtils;
import app.common.base.util.ToastUtil;
import app.ui.listener.BindAccountCloseListener;
import app.ui.listener.SaveAccountClickListener;

/**
 * Binds the anti-ban account: SaveAccountClickListener keeps it, the close button leaves it.
 */
public class FfhBindAccountActivity extends AppCompatActivity {

    /** Request code for a caller that waits for the bind. */
    public static int defaultCode = 1001;

    public EditText accountEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ffh_bind_account);
        ToastUtil.setupActivity(this);
        findViewById(R.id.iv_back).setOnClickListener(new BindAccountCloseListener(this));
        accountEdit = findViewById(R.id.et_account);
        String account = AccountUtils.getBoundAccount();
        // null means no account is bound yet, so the field stays empty. A prefilled account gets
        // the cursor at its end.
        if (account != null) {
            accountEdit.setText(account);
            accountEdit.setSelection(account.length());
        }
        findViewById(R.id.btn_save).setOnClickListener(new SaveAccountClickListener(this));
    }
}
