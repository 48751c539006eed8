/*
 * Logout confirmation handler. It dismisses the dialog, removes the cached user map and VIP info
 * entries, clears the user session, shows a logged-out toast and finishes the settings screen.
 */
package app.ui.listener;

import android.content.DialogInterface;

import app.base.common.data.cache.CacheManager;
import app.common.base.util.ToastUtil;
import app.base.user.UserSession;
import app.phone.UserInfoManager;
import com.solradex.tuoke.ui.SettingActivity;

public class SettingLogoutListener implements DialogInterface.OnClickListener {
	public final SettingActivity activity;

	public SettingLogoutListener(SettingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// 1.清除缓存的用户数据
		UserInfoManager.getInstance();
		CacheManager.getInstance().remove("CACHE_KEY_USER_MAP_INFO");
		CacheManager.getInstance().remove("CACHE_KEY_USER_VIP_INFO");
		// 2.清除登录信息
		UserSession.clear();
		// 3.提示
		ToastUtil.show("已退出登录");
		// Finishing runs only after the session is cleared, so the screen closes with no logged-in
		// state left.
		activity.finish();
	}

}
