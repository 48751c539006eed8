/*
 * Opens the add-customer screen from the customer fragment. Users who are not logged in get the
 * login flow, and the screen is not opened on that tap.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import com.solradex.tuoke.ui.CustomerAddActivity;
import com.solradex.tuoke.ui.fragment.CustomerFragment;

import app.base.helper.util.AccountUtils;
import app.phone.UserInfoManager;

public class CustomerAddClickListener implements View.OnClickListener {


    public final CustomerFragment fragment;
    public CustomerAddClickListener(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // The same fragment context serves both the login call and the activity start.
        Context context = fragment.getContext();
        if (!AccountUtils.isLogin()) {
            UserInfoManager.getInstance().login(context);
            return ;
        }
        AccountUtils.startActivity(context, CustomerAddActivity.class);
    }
}
