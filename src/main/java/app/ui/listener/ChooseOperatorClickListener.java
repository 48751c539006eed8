/*
 * Click handler for one row of the operator chooser. It passes the phone number captured at
 * construction to AccountUtils.open, with the adapter's context cast to Activity, so that context
 * must be an Activity.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;

import app.base.helper.util.AccountUtils;

import com.solradex.tuoke.ui.MobileSearchDetailActivity;

public class ChooseOperatorClickListener implements android.view.View.OnClickListener {

    public final MobileSearchDetailActivity.ChooseOperatorAdapt adapter;
    public final String phone;

    public ChooseOperatorClickListener(MobileSearchDetailActivity.ChooseOperatorAdapt adapter, String phone) {
        this.adapter = adapter;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        AccountUtils.open((Activity) adapter.getContext(), phone);
    }
}
