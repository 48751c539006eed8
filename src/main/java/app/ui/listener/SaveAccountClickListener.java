/*
 * Handles the save button for the bound account. An empty entry in accountEdit shows a prompt
 * toast and keeps the screen open. Otherwise the text is saved under "ffh_account" in "user_infos"
 * through ToastUtil.putString, and the activity finishes.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.solradex.tuoke.ui.FfhBindAccountActivity;

import app.common.base.util.ToastUtil;

public class SaveAccountClickListener implements View.OnClickListener {

    public final FfhBindAccountActivity activity;

    public SaveAccountClickListener(FfhBindAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String account = activity.accountEdit.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show("请输入账号");
        } else {
            ToastUtil.putString("user_infos", "ffh_account", account);
            activity.finish();
        }
    }
}
