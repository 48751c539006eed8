/*
 * Sends a click to the VIP center when a session is logged in, and otherwise to the login flow;
 * both use the fragment's current context.
 */
package app.listeners;

import android.view.View;

import com.solradex.tuoke.ui.VipCenterActivity;
import com.solradex.tuoke.ui.fragment.MineFragment;

import app.phone.UserInfoManager;
import app.base.user.UserSession;

public class VipCenterClickListener implements View.OnClickListener {

    public final MineFragment fragment;

    public VipCenterClickListener(MineFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Login state is read when the click happens, not when the listener is built.
        if (UserSession.isLogin()) {
            VipCenterActivity.openVipCenter(fragment.getContext());
        }else{
            UserInfoManager.getInstance().login(fragment.getContext());
        }
    }
}
