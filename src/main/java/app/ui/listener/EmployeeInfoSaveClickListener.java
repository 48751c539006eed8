/*
 * On save, collects the current user's ids, the edited employee's id, the chosen parent id and
 * three text fields. It sends them in one modChildEmployeeInfo request, whose reply
 * EmployeeInfoSaveCallback handles.
 */
package app.ui.listener;

import android.view.View;

import app.base.helper.util.AccountUtils;
import app.phone.UserInfoManager;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.ManagerEmployeeInfoActivity;

import java.util.Objects;

public class EmployeeInfoSaveClickListener implements View.OnClickListener {
    private final ManagerEmployeeInfoActivity activity;

    public EmployeeInfoSaveClickListener(ManagerEmployeeInfoActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        ManagerEmployeeInfoActivity act = this.activity;
        int sentinel = ManagerEmployeeInfoActivity.DEFAULT_VALUE;
        // A null activity throws NullPointerException here, before any field is read.
        Objects.requireNonNull(act);
        int myUserId = UserInfoManager.getInstance().getUserId();
        int myUserMapId = UserInfoManager.getInstance().getUserMapId();
        // userInfo must already be set when the button is clicked, because its id is read without
        // a check.
        int userInfoId = act.userInfo.id;
        int parentId = act.selectedParentId;

        String company = act.companyEdit.getText().toString();
        String nickname = act.nicknameEdit.getText().toString();
        String title = act.companyTitleEdit.getText().toString();

        // The Api is obtained with the screen's loading dialog, which the callback dismisses when
        // the reply arrives.
        Api api = AccountUtils.getApi(act.loadingDialog);
        // Every id is sent as its decimal string, so id 42 becomes "42". The text fields are sent
        // exactly as typed, including empty ones.
        api.modChildEmployeeInfo(String.valueOf(myUserId), String.valueOf(myUserMapId),
            String.valueOf(userInfoId), String.valueOf(parentId),
            company, nickname, title, new EmployeeInfoSaveCallback(act));
    }
}
