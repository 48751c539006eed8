/*
 * Sends a click to the VIP center for a logged-in session and to the login flow otherwise, using
 * the fragment's context as it is at click time.
 */
package app.listeners;

import android.view.View;

import com.solradex.tuoke.ui.VipCenterActivity;
import com.solradex.tuoke.ui.fragment.MineFragment;

import app.phone.UserInfoManager;
import app.base.user.UserSession;

public class VipCenterOpenClickListener implements View.OnClickListener {

    public final MineFragment fragment;

    public VipCenterOpenClickListener(MineFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Because the session is checked per click, a user who logs in through the other branch
        // reaches the VIP center on their next tap.
        if (UserSession.isLogin()) {
            VipCenterActivity.openVipCenter(fragment.getContext());
        }else{
            UserInfoManager.getInstance().login(fragment.getContext());
        }
    }
}
