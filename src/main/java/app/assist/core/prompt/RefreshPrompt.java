package app.assist.core.prompt;

import android.content.Context;

/**
 * Shown when a tool does not respond: the accessibility service is switched off and on again.
 */
public class RefreshPrompt extends WxPromptDialog {

    public final RefreshAction callback;

    public RefreshPrompt(Context context, RefreshAction callback) {
        super(context, "辅助服务", "如果点击开始后没有反应，请在无障碍设置中关闭本应用的辅助服务，再重新开启", "去设置");
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.run();
    }

    public interface RefreshAction {
        void run();
    }
}
