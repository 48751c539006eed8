/*
 * Gates the customer search screen behind two checks in order. Users who are not logged in are
 * sent to login, and logged-in users without VIP access see a VIP dialog. Only users who pass both
 * checks get the search screen.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import com.solradex.tuoke.ui.CustomerSearchActivity;
import com.solradex.tuoke.ui.fragment.CustomerFragment;

import app.base.helper.util.AccountUtils;
import app.customer.dialogs.VipDialog;
import app.phone.UserInfoManager;

public class CustomerSearchClickListener implements View.OnClickListener {

    public final CustomerFragment fragment;
    public CustomerSearchClickListener(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Context context = fragment.getContext();
        // Each branch returns at once, so a tap leads to exactly one of login, the dialog or the
        // search screen.
        if (!AccountUtils.isLogin()) {
            UserInfoManager.getInstance().login(context);
            return ;
        }
        if(!UserInfoManager.getInstance().canUseVipFeature()  ){
            new VipDialog(context).show();
            return;
        }
        AccountUtils.startActivity(context, CustomerSearchActivity.class);
    }
}
