package app.dialog;

import android.content.Context;

import app.assist.core.prompt.WxPromptDialog;

/**
 * The fragments' first action: the accessibility service is switched off and on again.
 */
public class RefreshServiceDialog extends WxPromptDialog {

    public final RefreshCallback callback;

    public RefreshServiceDialog(Context context, RefreshCallback callback) {
        super(context, "辅助服务", "如果点击开始后没有反应，请在无障碍设置中关闭本应用的辅助服务，再重新开启", "去设置");
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.onAction();
    }

    public interface RefreshCallback {
        void onAction();
    }
}
