/*
 * Shows a screen for entering a discount code and sends each six-character entry to
 * Api.inputDiscountCode, with the response going to a DiscountCodeCallback built from this
 * activity and the code. A code and price saved earlier are read back through ToastUtil.getString
 * under the keys "discode" and "discode_price" in "sp_default", defaulting to empty. When a saved
 * code exists, the field shows it and both the field and the submit button are disabled, so it
 * cannot be edited or resubmitted. Both the next icon and the submit button close this screen and
 * open HomeActivity.
 */
package com.solradex.tuoke.ui;

import app.base.helper.util.AccountUtils;
import app.common.base.util.ToastUtil;
import app.ui.listener.DiscountCodeCallback;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;

public class InputDiscountActivity extends AppCompatActivity {

    public EditText discountEdit;
    public TextView priceText;

    public static void start(Context context) {
        AccountUtils.startActivity(context, InputDiscountActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_discount);
        ToastUtil.initActivity(this);

        discountEdit=(EditText) findViewById(R.id.discount_code_et);
        String code= ToastUtil.getString("sp_default","discode","");
        String price= ToastUtil.getString("sp_default","discode_price","");
        TextView submitText=(TextView) findViewById(R.id.submit_tv);
        // A non-empty saved code locks the form: grey background, field and button disabled, then
        // the code is filled in.
        if (!TextUtils.isEmpty(code)) {
            submitText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_grey_cor60));
            discountEdit.setEnabled(false);
            submitText.setEnabled(false);

            // Runs before the TextWatcher is added below, so filling in the saved code does not
            // send a lookup.
            discountEdit.setText(code);
        }
        priceText=(TextView)findViewById(R.id.price_tv);
        // The price line stays at its layout visibility unless a saved price exists, e.g. "5"
        // shows as "优惠：5元".
        if(!TextUtils.isEmpty(price)){
            priceText.setVisibility(View.VISIBLE);
            priceText.setText(String.format("优惠：%s元",price));
        }

        findViewById(R.id.next_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this screen first, so back from HomeActivity does not return here.
                finish();
                HomeActivity.start(InputDiscountActivity.this);
            }
        });

        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                HomeActivity.start(InputDiscountActivity.this);
            }
        });

        // Added only after the saved code is filled in, so only edits by the user trigger
        // requests.
        discountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s)){
                    // A request is sent only when the text is exactly six characters long. Every
                    // edit that leaves six characters sends a new one, e.g. typing the sixth
                    // character, or replacing one character of a six-character code.
                    if(s.length()==6){
                        Api api=new Api();
                        String couponCode=s.toString();
                        api.inputDiscountCode(couponCode,new DiscountCodeCallback(InputDiscountActivity.this,couponCode));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
