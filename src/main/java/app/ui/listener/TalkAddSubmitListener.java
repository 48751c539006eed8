/*
 * Checks and submits a new talk script: reads title, question, answer and provider from the inputs
 * plus the chosen category, and sends them through the API with a TalkAddCallback that closes the
 * screen on success.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.solradex.tuoke.ui.TalkAddActivity;

import app.common.base.util.ToastUtil;
import app.base.helper.util.AccountUtils;
import app.phone.UserInfoManager;

/**
 * 提交按钮监听器
 */
public class TalkAddSubmitListener implements View.OnClickListener {
    public final TalkAddActivity activity;

    public TalkAddSubmitListener(TalkAddActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        TalkAddActivity a = activity;
        int code = TalkAddActivity.defaultCode;
        int userId = UserInfoManager.getInstance().getUserMapId();
        String title = a.titleInput.getText().toString();
        String question = a.questionInput.getText().toString();
        String answer = a.answerInput.getText().toString();
        String provider = a.providerInput.getText().toString();
        String category = "";
        // When no category is chosen, an empty string is sent as the category.
        if (a.selectedCategory != null) {
            category = a.selectedCategory.category;
        }
        // Only question and answer are required; title and provider may be empty. Returning here
        // sends no request.
        if (TextUtils.isEmpty(question) || TextUtils.isEmpty(answer)) {
            ToastUtil.show("请填写问题和答案！");
            return;
        }
        // The loading dialog goes to AccountUtils.getApi, and TalkAddCallback dismisses it on
        // either result.
        AccountUtils.getApi(a.loadingDialog).addTalk(String.valueOf(userId), category, question, answer, title, provider,
                new TalkAddCallback(a));
    }
}
