/*
 * Opens the FfhActivity screen after a burst of quick taps, only for logged-in users who pass the
 * VIP check. The tap counter and last-tap time live on the fragment, so they persist from one
 * click to the next.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solradex.tuoke.ui.FfhActivity;
import com.solradex.tuoke.ui.fragment.MineFragment;

import app.base.user.UserSession;
import app.common.base.util.ToastUtil;
import app.phone.UserInfoManager;

public class AntiBanClickListener implements View.OnClickListener {

    public  final MineFragment fragment;
    public AntiBanClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!UserSession.isLoggedIn()){
            UserInfoManager.getInstance().login(fragment.getActivity());
            return;
        }
        // Users who fail this check get no feedback, and their tap is not counted.
        if(!UserInfoManager.getInstance().canUseVipFeature()) return;

        // 连续快速点击5次后打开防封号页面
        long currentTime = System.currentTimeMillis();
        // A tap within 1000 ms of the previous one adds one to the count, and a slower tap resets
        // it to zero. For example, starting from 0 with taps 300 ms apart, the count goes 1, 2, 3,
        // 4, 5, so the fifth quick tap after the first opens the screen.
        if (currentTime - fragment.lastClickTime < 1000) {
            fragment.clickCount++;
        } else {
            fragment.clickCount = 0;
        }
        fragment.lastClickTime = currentTime;
        if (fragment.clickCount < 5) return;

        Context context = fragment.getContext();
        if (UserInfoManager.getInstance().canUseVipFeature()) {
            Intent intent = new Intent(context, FfhActivity.class);
            intent.putExtra("extra_phone", (String) null);
            context.startActivity(intent);
        } else {
            ToastUtil.show("请开通会员后使用防封号功能");
        }
        // Resetting after the launch attempt means a full new burst is needed to try again.
        fragment.clickCount = 0;

    }
}
