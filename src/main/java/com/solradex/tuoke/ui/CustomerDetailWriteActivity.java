/*
 * Shows a form for editing one customer, prefilled from the CustomerDO that the caller put in the
 * intent under "EXTRA_CUSTOMERDO". onCreate reads that object, binds the five text fields and
 * copies the name, company, phone, address and email into them. It then hands the activity itself
 * to the listeners for the back and save buttons.
 */
package com.solradex.tuoke.ui;

import app.common.base.util.ToastUtil;
import app.base.common.dialog.LoadingDialog;
import app.ui.listener.CustomerDetailWriteCloseListener;
import app.ui.listener.CustomerSaveClickListener;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.solradex.tuoke.R;
import com.solradex.tuoke.api.CustomerDO;

public class CustomerDetailWriteActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0x00;

    public CustomerDO customer;
    public EditText nameEdit;
    public EditText companyEdit;
    public EditText phoneEdit;
    public EditText addressEdit;
    public EditText emailEdit;

    public LoadingDialog loadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_detail_write);

        ToastUtil.setupActivity(this);

        // The intent must carry this extra, because the setText calls below dereference customer
        // with no null check.
        this.customer = (CustomerDO) getIntent().getSerializableExtra("EXTRA_CUSTOMERDO");

        findViewById(R.id.iv_back).setOnClickListener(new CustomerDetailWriteCloseListener(this));

        this.nameEdit =   (EditText) findViewById(R.id.et_name);
        this.companyEdit = (EditText) findViewById(R.id.et_company);
        this.phoneEdit = (EditText) findViewById(R.id.et_phone);
        this.addressEdit = (EditText) findViewById(R.id.et_address);
        this.emailEdit =  (EditText) findViewById(R.id.et_email);

        nameEdit.setText(customer.name);
        companyEdit.setText(customer.company);
        phoneEdit.setText(customer.phone);
        addressEdit.setText(customer.address);
        emailEdit.setText(customer.email);

        findViewById(R.id.btn_save).setOnClickListener(new CustomerSaveClickListener(this));

        // Built once per onCreate and kept in a public field; nothing in this class shows or
        // dismisses it.
        this.loadingDialog = new LoadingDialog(this);
    }
}
