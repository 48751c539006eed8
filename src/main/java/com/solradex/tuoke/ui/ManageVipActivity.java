/*
 * Shows the form for opening VIP for a phone number. Entry goes through start, which sends a
 * logged-out user to UserInfoManager's login instead of opening the form. onCreate pre-fills the
 * phone from the "mobile" extra and looks up the form views. It then hands this activity to the
 * radio-group and button listener classes, which share its public fields.
 */
package com.solradex.tuoke.ui;

import app.common.base.util.ToastUtil;
import app.base.user.UserSession;
import app.phone.UserInfoManager;
import app.ui.listener.OpenTypeCheckListener;
import app.ui.listener.ManageVipBackClickListener;
import app.ui.listener.ManageVipOpenListener;
import app.ui.listener.VipTypeCheckListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.solradex.tuoke.R;

public class ManageVipActivity extends AppCompatActivity {

    public EditText mobileEdit;
    public RadioGroup vipTypeGroup;
    public RadioGroup openTypeGroup;
    public EditText vipNumEdit;
    public TextView openButton;
    public View childView;
    public TextView childTitle;
    /**
     * Both choices default to "1". RadioGroup does not call its listener when one is registered,
     * so these values stand until the user changes a selection.
     */
    public String vipType="1";
    public String openType="1";




    public static void start(Context context, String mobile) {
        // Without a logged-in session, start calls login and returns without opening the form.
        if (!UserSession.isLoggedIn()) {
            UserInfoManager.getInstance().login(context);
            return;
        }

        Intent intent = new Intent(context, ManageVipActivity.class);
        intent.putExtra("mobile",mobile);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_vip);
        ToastUtil.initActivity(this);

        mobileEdit = (EditText) findViewById(R.id.mobile_et);
        Intent intent = getIntent();
        // A null or empty "mobile" extra leaves the phone field as the layout defines it.
        if(intent!=null){
            String mobile =intent.getStringExtra("mobile");
            if(!TextUtils.isEmpty(mobile)){
                mobileEdit.setText(mobile);
            }

        }
        vipTypeGroup = (RadioGroup) findViewById(R.id.vip_type_rg);
        openTypeGroup = (RadioGroup) findViewById(R.id.open_type_rg);
        vipNumEdit = (EditText) findViewById(R.id.vipnum_et);
        openButton = (TextView) findViewById(R.id.open_tv);
        childView = findViewById(R.id.view_child);
        childTitle = (TextView) findViewById(R.id.tv_child_title);
        // Listeners are attached only after all the fields they may touch are assigned above.
        vipTypeGroup.setOnCheckedChangeListener(new VipTypeCheckListener(this));
        openTypeGroup.setOnCheckedChangeListener(new OpenTypeCheckListener(this));
        findViewById(R.id.iv_back).setOnClickListener(new ManageVipBackClickListener(this));
        openButton.setOnClickListener(new ManageVipOpenListener(this));
    }



}
