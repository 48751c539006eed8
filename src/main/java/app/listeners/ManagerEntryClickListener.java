/*
 * Opens the manager screen on click, but only when the current user's account reports hasChildVip;
 * any other user gets a toast and stays on the page.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import com.solradex.tuoke.ui.ManagerActivity;
import com.solradex.tuoke.ui.fragment.MineFragment;

import app.phone.UserInfoManager;
import app.common.base.util.ToastUtil;
import app.base.helper.util.AccountUtils;

public class ManagerEntryClickListener implements View.OnClickListener {

    public final MineFragment fragment;

    public ManagerEntryClickListener(MineFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Context context = fragment.getContext();
        // The check runs on every click, so a change in account state applies at the next tap with
        // no new listener needed.
        if(!UserInfoManager.getInstance().hasChildVip()){
            ToastUtil.showToast("非管理员无法进入");
            return;
        }
        AccountUtils.startActivity(context, ManagerActivity.class);
    }
}
