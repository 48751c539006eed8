/*
 * Reacts to the payment screen's outcome for the company VIP page. Success shows a toast and
 * schedules a VIP info refresh, failure shows a toast, and closing the payment screen finishes the
 * fragment's host activity.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;

import com.blulioncn.user.payment.ui.PayActivity;
import com.solradex.tuoke.ui.fragment.CompanyVipCenterFragment;

import app.common.base.util.ToastUtil;
import app.phone.UserInfoManager;

public class CompanyPayCallback implements PayActivity.PayCallback {

    public final CompanyVipCenterFragment fragment;

    public CompanyPayCallback(CompanyVipCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPaySuccess() {
        ToastUtil.show( "支付成功");
        //5秒钟后再刷新vip信息
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                UserInfoManager.getInstance().refreshUserVipInfo();
            }
        }, 5000);
    }

    @Override
    public void onPayClose() {
        fragment.getActivity().finish();
    }

    @Override
    public void onPayFail(String msg) {
        ToastUtil.show( "支付失败");
    }
}
