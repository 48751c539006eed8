/*
 * Handles a successful login by routing the splash screen onward, binding the user to a mapping
 * record on the server and refreshing VIP info. When a splash callback is present, a non-paid
 * build goes home or asks for permissions, while a paid build first requests an agent code. A
 * successful bind is stored through the manager's saveUserMapInfo.
 */
package app.phone;

import app.ui.listener.SplashDiscountCallback;

import com.blulioncn.user.api.domain.UserDO;
import com.blulioncn.user.login.ui.LoginBaseActivity;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.UserMapDO;
import com.solradex.tuoke.ui.SplashActivity;

import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;
import app.base.helper.util.AccountUtils;

public class LoginSuccessCallback implements LoginBaseActivity.LoginCallback {

    public final UserInfoManager manager;
    public final UserInfoManager.SplashLoginCallback callback;

    public LoginSuccessCallback(UserInfoManager userInfoManager, UserInfoManager.SplashLoginCallback packetCallback) {
        this.manager = userInfoManager;
        this.callback = packetCallback;
    }

    @Override
    public void onLoginSuccess(UserDO udo) {
        LogUtils.d("登录成功 生成映射关系");
        if (this.callback != null) {
            // Any non-null callback must be a SplashActivity.LoginListener, or this cast throws
            // ClassCastException; UserInfoManager.login passes null, so this branch is skipped on
            // that path.
            SplashActivity.LoginListener listener = (SplashActivity.LoginListener) this.callback;
            if (!AccountUtils.isPaidVersion()) {
                SplashActivity.goHomeOrRequestPermission(listener.activity);
            } else {
                new Api().getAgentCode(new SplashDiscountCallback(listener));
            }
        }

        new Api().bindUserMapId(String.valueOf(udo.id), udo.phone, new Api.Callback() {
            @Override
            public void onSuccess(Object data) {
                // Shadows the outer udo parameter; this value is the server's mapping record, not
                // the logged-in user.
                UserMapDO udo = (UserMapDO) data;
                LogUtils.d("绑定成功 生成映射关系");
                manager.saveUserMapInfo(udo);
                ToastUtil.show("用户关系绑定成功");
            }

            @Override
            public void onFial(int errorNo, String errorMsg) {
                ToastUtil.show(errorMsg);
                ToastUtil.show("用户关系绑定失败，请联系管理员");
            }
        });

        // The VIP refresh does not use the bind result and runs whether or not a splash callback
        // was given.
        this.manager.refreshUserVipInfo();
    }
}
