/*
 * A recruitment search form with company, job and city fields. It is pre-filled from the last
 * ZhaopinParamDO cached under "ZhaopinDO". Tapping the city opens the city picker through
 * ZhaopinCityOpenClickListener, and the confirm button hands the search to
 * ZhaopinSearchClickListener. Both listeners get this activity and read its public views. open()
 * requires a logged-in session.
 */
package com.solradex.tuoke.ui;

import app.base.common.data.cache.disk.store.ObjectCache;
import app.common.base.util.ToastUtil;
import app.base.user.UserSession;
import app.phone.UserInfoManager;
import app.ui.listener.ZhaopinCityOpenClickListener;
import app.ui.listener.ZhaopinCloseClickListener;
import app.ui.listener.ZhaopinSearchClickListener;
import app.base.helper.util.AccountUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solradex.tuoke.R;
import com.solradex.tuoke.api.ZhaopinParamDO;

public class ZhaopinActivity extends AppCompatActivity {
    public ZhaopinActivity self;

    public EditText companyInput;
    public EditText jobInput;
    public TextView cityView;
    public View confirmButton;
    public String companyText;
    public String jobText;
    public String cityText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhao_pin);
        ToastUtil.adjustTitleBar(this);

        self = this;
        findViewById(R.id.iv_back).setOnClickListener(new ZhaopinCloseClickListener(this));
        cityView = findViewById(R.id.tv_city);
        cityView.setOnClickListener(new ZhaopinCityOpenClickListener(this));
        jobInput = findViewById(R.id.et_job);
        companyInput = findViewById(R.id.et_company);

        // With no cached parameters the fields keep their layout defaults. A cached entry restores
        // company, job and city together.
        ZhaopinParamDO zpdo = (ZhaopinParamDO) ObjectCache.get("ZhaopinDO");
        if (zpdo != null) {
            companyInput.setText(zpdo.company);
            jobInput.setText(zpdo.job);
            cityView.setText(zpdo.city);
        }
        // The confirm listener is attached last, after the fields hold any restored values.
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new ZhaopinSearchClickListener(this));
    }

    /**
     * Starts the login flow instead of the form when no user is logged in.
     */
    public static void open(Context context) {
        if (!UserSession.isLoggedIn()) {
            UserInfoManager.getInstance().login(context);
        } else {
            AccountUtils.startActivity(context, ZhaopinActivity.class);
        }
    }
}
