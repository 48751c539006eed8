package app.assist.core.prompt;

import android.content.Context;

/**
 * Asked before a tool starts: WeChat opens and the run takes over the phone.
 */
public class StartPrompt extends WxPromptDialog {

    public final StartAction callback;

    public StartPrompt(Context context, StartAction callback) {
        super(context, "开始执行", "点击开始后将自动打开微信，请回到微信首页，执行期间请勿操作手机", "开始");
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.run();
    }

    public interface StartAction {
        void run();
    }
}
