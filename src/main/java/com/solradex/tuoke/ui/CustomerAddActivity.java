/*
 * Builds the new-customer form. onCreate inflates the layout, prepares the toast helper and a
 * loading dialog, and hands this activity to the back and save listener objects. The five EditText
 * fields and the loading dialog are public so those listeners can read the typed values and show
 * progress. They are assigned only inside onCreate, so they stay null until it has run.
 */
package com.solradex.tuoke.ui;

import app.common.base.util.ToastUtil;
import app.base.common.dialog.LoadingDialog;
import app.ui.listener.CustomerAddBackListener;
import app.ui.listener.CustomerSaveListener;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.solradex.tuoke.R;

/**
 * 客户新增
 */
public class CustomerAddActivity extends AppCompatActivity {

    //返回
    public View backButton;

    //保存
    public View saveButton;

    //姓名
    public EditText nameEdit;

    //公司
    public EditText companyEdit;

    //电话
    public EditText phoneEdit;

    //邮箱
    public EditText emailEdit;

    //地址
    public EditText addressEdit;

    //数值0
    public static final int ZERO_VALUE = 0;

    //加载框
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, since every id is looked up
        // inside it.
        setContentView(R.layout.activity_customer_add);

        ToastUtil.init(this);
        loadingDialog = new LoadingDialog(this);

        backButton=findViewById(R.id.iv_back);
        backButton.setOnClickListener(new CustomerAddBackListener(this));

        saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(new CustomerSaveListener(this));

        nameEdit = findViewById(R.id.et_name);
        companyEdit=findViewById(R.id.et_company);
        phoneEdit=findViewById(R.id.et_phone);
        emailEdit=findViewById(R.id.et_email);
        addressEdit=findViewById(R.id.et_address);

    }

}
