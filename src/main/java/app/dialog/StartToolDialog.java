/*
 * A WxPromptDialog with a fixed title, text and button, whose confirm hands control to the
 * callback given at construction; the callback must be non-null because onConfirm calls it
 * directly.
 */
package app.dialog;

import android.content.Context;

import app.assist.core.prompt.WxPromptDialog;

/**
 * The fragments' second action: the tool starts in WeChat.
 */
public class StartToolDialog extends WxPromptDialog {

    public final StartCallback callback;

    public StartToolDialog(Context context, StartCallback callback) {
        super(context, "开始执行", "点击开始后将自动打开微信，执行期间请勿操作手机", "开始");
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.onAction();
    }

    public interface StartCallback {
        void onAction();
    }
}
