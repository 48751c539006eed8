/*
 * Starts the login flow on click when no session is logged in. For a user who is already logged
 * in, the click does nothing here.
 */
package app.listeners;

import android.view.View;

import com.solradex.tuoke.ui.fragment.MineFragment;

import app.phone.UserInfoManager;
import app.base.user.UserSession;

public class VipPurchaseClickListener implements View.OnClickListener {

    public final MineFragment fragment;

    public VipPurchaseClickListener(MineFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!UserSession.isLogin()) {
            UserInfoManager.getInstance().login(fragment.getContext());
        }
    }
}
