/*
 * Builds the settings screen once in onCreate. Each row gets a click listener that receives this
 * activity, and the version row shows the installed app's version name. Two rows depend on runtime
 * state: the logout row appears only when AccountUtils reports a logged-in user, and the version
 * row appears only when the config value for "update" is exactly "1". Neither visibility is
 * checked again in this code, so a login change made while the screen is open shows only when the
 * screen is created again.
 */
package com.solradex.tuoke.ui;

import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import app.base.helper.util.AccountUtils;
import app.ui.listener.SettingBackListener;
import app.ui.listener.SettingFeedbackClickListener;
import app.ui.listener.SettingHelpClickListener;
import app.ui.listener.SettingCustomerServiceClickListener;
import app.ui.listener.SettingLogoutPromptListener;
import app.ui.listener.SettingPersonalInfoListener;
import app.ui.listener.SettingHelpLinkListener;
import app.ui.listener.SettingHelpLinkTwoListener;
import app.ui.listener.SettingVersionListener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solradex.tuoke.R;

public class SettingActivity extends AppCompatActivity {
    
    public View backView;
    public View personalInfoView;
    public View invoiceView;
    public View feedbackView;
    public View kefuView;
    public View privacyPolicyView;
    public TextView userAgreementView;
    public TextView versionView;
    public TextView logoutView;
    public static final int defaultCode = 0;
    /**
     * A self-reference set at the start of onCreate and used below as the Context for the package
     * lookup.
     */
    public SettingActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ToastUtil.initActivity(this);
        this.activity = this;
        new LoadingDialog(this);
        this.backView = findViewById(R.id.iv_back);
        this.backView.setOnClickListener(new SettingBackListener(this));
        this.personalInfoView = findViewById(R.id.tv_personal_information);
        this.personalInfoView.setOnClickListener(new SettingPersonalInfoListener(this));
        this.invoiceView = findViewById(R.id.tv_apply_for_invoice);
        this.invoiceView.setOnClickListener(new SettingHelpClickListener(this));
        this.feedbackView = findViewById(R.id.tv_feedback);
        this.feedbackView.setOnClickListener(new SettingFeedbackClickListener(this));
        this.kefuView = findViewById(R.id.tv_kefu);
        this.kefuView.setOnClickListener(new SettingCustomerServiceClickListener(this));
        this.privacyPolicyView = findViewById(R.id.tv_privacy_policy);
        this.privacyPolicyView.setOnClickListener(new SettingHelpLinkListener(this));
        this.userAgreementView = findViewById(R.id.tv_user_agreement);
        this.userAgreementView.setOnClickListener(new SettingHelpLinkTwoListener(this));
        this.versionView = findViewById(R.id.tv_version);
        Context context = this.activity;
        String version;
        // Version name is read while holding the utility class lock
        synchronized (ToastUtil.class) {
            try {
                // Looks up this app's own package with flags 0, meaning no extra package details,
                // and keeps only versionName.
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                // On any failure, version is set to null. StringBuilder appends null as the text
                // "null", so the label then reads "V null".
                e.printStackTrace();
                version = null;
            }
        }
        TextView textView = this.versionView;
        StringBuilder stringBuilder = new StringBuilder();
        // The label is "V " followed by the version name, with a space between them.
        stringBuilder.append("V ");
        stringBuilder.append(version);
        textView.setText(stringBuilder.toString());
        this.logoutView = findViewById(R.id.tv_logout);
        this.logoutView.setVisibility(AccountUtils.isLoggedIn() ? View.VISIBLE : View.GONE);
        this.logoutView.setOnClickListener(new SettingLogoutPromptListener(this));
        // The version row is found by id twice. Both lookups return the same view, so the listener
        // and the visibility apply to one row.
        this.findViewById(R.id.ll_version).setOnClickListener(new SettingVersionListener(this));
        // Any other value, including a missing one, hides the row. Calling equals on the literal
        // "1" keeps a null config value from throwing.
        this.findViewById(R.id.ll_version).setVisibility("1".equals(ToastUtil.getConfig("update")) ? View.VISIBLE : View.GONE);
    }
}
