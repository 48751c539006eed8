/*
 * Opens the auto-dial screen from the customer fragment. Users who are not logged in get the login
 * flow instead.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import com.solradex.tuoke.ui.autodial.AutoDialActivity;
import com.solradex.tuoke.ui.fragment.CustomerFragment;

import app.base.helper.util.AccountUtils;
import app.base.user.UserSession;
import app.phone.UserInfoManager;

public class AutoDialClickListener implements View.OnClickListener {


    public final CustomerFragment fragment;
    public AutoDialClickListener(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Context context = fragment.getContext();
        // The early return means the dial screen opens only on a later tap, once the user is
        // logged in.
        if (!UserSession.isLoggedIn()) {
            UserInfoManager.getInstance().login(context);
            return ;
        }
        AccountUtils.startActivity(context, AutoDialActivity.class);
    }
}
