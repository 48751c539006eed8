/*
 * Handles the confirm button of the delete-employee prompt. It closes the prompt, shows the outer
 * activity's loading dialog and asks the server to delete the employee of the row held by the
 * callback's OperateClickListener. StaffDeleteCallback handles the reply.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.ConfirmCallback;
import com.solradex.tuoke.ui.OperateClickListener;

import app.phone.UserInfoManager;

/**
 * Confirm button of the delete-employee prompt: deletes the row's employee, after which
 * StaffDeleteCallback reloads the tree.
 */
public class DeleteEmployeeDialogListener implements DialogInterface.OnClickListener {
    public final ConfirmCallback callback;

    public DeleteEmployeeDialogListener(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        OperateClickListener operateListener = callback.operateClickListener;
        // The loading dialog is shown before the request; StaffDeleteCallback gets the same
        // adapter through which that activity is reached.
        operateListener.adapter.getOuterActivity().loadingDialog.show();
        int userId = UserInfoManager.getInstance().getUserId();
        int userMapId = UserInfoManager.getInstance().getUserMapId();
        // The API takes every id as a string: the current user's id and map id, then the row's
        // info.id.
        new Api().delChildEmployee(String.valueOf(userId), String.valueOf(userMapId),
                String.valueOf(operateListener.info.id), new StaffDeleteCallback(operateListener.adapter));
    }
}
