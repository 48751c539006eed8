package app.ui.listener;

import android.app.Activity;
import android.view.View;

import app.account.util.AccountUtils;

import com.solradex.tuoke.ui.MobileSearchDetailActivity;

public class ChooseOperatorClickListener implements android.view.View.OnClickListener {

    public final MobileSearchDetailActivity.ChooseOperatorAdapt adapter;

    /**
     * The phone argument is not kept.
     */
    public ChooseOperatorClickListener(MobileSearchDetailActivity.ChooseOperatorAdapt adapter, String phone) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // adapter.getContext() must be an Activity, or this cast throws ClassCastException.
        AccountUtils.open((Activity) adapter.getContext(), "");
    }
}
