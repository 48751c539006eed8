/*
 * Shows the personal page for the bound account: avatar, bound account, binding state, whether a
 * code value has been filled in, and company, expiry and real-name details. onCreate finds the
 * views and attaches a click listener to each row, passing the activity to each one. onResume
 * redraws the local binding state and then requests the account's user info through Api, with
 * FfhUserInfoCallback holding this activity. refreshBindState reads AccountUtils, shared
 * preferences and the userInfo field each time it runs, so calling it again repaints every label.
 */
package com.solradex.tuoke.ui;

import app.base.helper.util.AccountUtils;
import app.ui.listener.BindAccountClickListener;
import app.ui.listener.ClearCallRecordListener;
import app.ui.listener.FfhPersonalBackListener;
import app.ui.listener.FfhUserInfoCallback;
import app.ui.listener.PersonalOpenSettingsListener;
import app.phone.UserInfoManager;
import app.common.base.util.ToastUtil;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blulioncn.assemble.image.ImageUtil;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.FfhUserInfoDO;

public class FfhPersonalActivity extends AppCompatActivity {

    public TextView tvNickname;
    public ImageView ivHeadImg;
    public TextView tvAccount;
    public TextView tvCompany;
    /**
     * Holds this activity so it can be passed as the Context for the avatar image load.
     */
    public FfhPersonalActivity selfActivity;
    public TextView tvCompanyName;
    public TextView tvExpireDate;
    public View rlSim;
    public TextView tvDisCode;
    public View rlBingStatus;
    public TextView tvBindStatus;
    /**
     * Only refreshBindState reads this. While it is null, the expiry, company and name views keep
     * whatever text the layout gives them.
     */
    public FfhUserInfoDO userInfo;
    public TextView tvName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or every lookup below returns null.
        setContentView(R.layout.activity_ffh_personal);

        selfActivity = this;
        ToastUtil.setupActivity(this);

        findViewById(R.id.iv_back).setOnClickListener(new FfhPersonalBackListener(this));
        tvNickname = findViewById(R.id.tv_nickname);
        ivHeadImg = findViewById(R.id.iv_headimg);
        // An empty head-image URL falls back to the bundled default picture rather than starting
        // an image load.
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getHeadimg())) {
            ImageUtil.getInstance().loadImage(selfActivity, UserInfoManager.getInstance().getHeadimg(), ivHeadImg);
        } else {
            ivHeadImg.setImageResource(R.drawable.img_photo_default);
        }
        tvAccount = findViewById(R.id.tv_account);
        tvCompany = findViewById(R.id.tv_company);
        tvCompanyName = findViewById(R.id.tv_company_name);
        tvExpireDate = findViewById(R.id.tv_expire_date);
        tvName = findViewById(R.id.tv_name);

        rlSim = findViewById(R.id.rl_sim);
        tvDisCode = findViewById(R.id.tv_dis_code);
        rlSim.setOnClickListener(new PersonalOpenSettingsListener(this));

        rlBingStatus = findViewById(R.id.rl_bind_status);
        tvBindStatus = findViewById(R.id.tv_bind_status);
        rlBingStatus.setOnClickListener(new BindAccountClickListener(this));

        findViewById(R.id.rl_clear_call_record).setOnClickListener(new ClearCallRecordListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The labels are redrawn from local state first, so they are correct before the network
        // reply arrives.
        refreshBindState();

        // 获取账号个人信息
        String ffhNo = AccountUtils.getBoundAccount();
        Api api = new Api();
        api.ffhUserInfo(ffhNo, new FfhUserInfoCallback(this));
    }

    public void refreshBindState() {
        // Each of the three checks calls getBoundAccount again. All three rows show "未绑定" when the
        // value is empty; otherwise the account is shown in the first two rows and "已绑定" in the
        // third.
        if (TextUtils.isEmpty(AccountUtils.getBoundAccount())) {
            tvNickname.setText("未绑定");
        } else {
            tvNickname.setText(AccountUtils.getBoundAccount());
        }
        if (TextUtils.isEmpty(AccountUtils.getBoundAccount())) {
            tvAccount.setText("未绑定");
        } else {
            tvAccount.setText(AccountUtils.getBoundAccount());
        }
        if (TextUtils.isEmpty(AccountUtils.getBoundAccount())) {
            tvBindStatus.setText("未绑定");
        } else {
            tvBindStatus.setText("已绑定");
        }
        // Reads "discode" from the "sp_default" preferences with an empty default, so a missing
        // key shows "未填写".
        String disCode = ToastUtil.getSpString("sp_default", "discode", "");
        if (TextUtils.isEmpty(disCode)) {
            tvDisCode.setText("未填写");
        } else {
            tvDisCode.setText("已填写");
        }

        // company_name is written to both company views, so they always show the same text.
        if (userInfo != null) {
            tvExpireDate.setText(userInfo.expire_date);
            tvCompany.setText(userInfo.company_name);
            tvCompanyName.setText(userInfo.company_name);
            tvName.setText(userInfo.real_name);
        }
    }
}
