/*
 * Handles the positive button of the tag-delete dialog: it closes the dialog, shows the activity's
 * loading dialog and sends deleteUserTag with the current user's map id and the tag's id as
 * strings. Either answer dismisses the loading dialog. Success shows a toast and reloads through
 * activity.loadTags; failure shows the server's message.
 */
package core.tuoke.app.ui;

import android.content.DialogInterface;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CustomerTagDO;
import com.solradex.tuoke.ui.TagManagerActivity;

import app.common.base.util.ToastUtil;
import app.phone.UserInfoManager;

/**
 * Confirm button of the tag library's delete dialog: deletes the tag (and its links to customers)
 * on the server, then reloads the library.
 */
public class TagDeleteConfirmListener implements DialogInterface.OnClickListener {

    public final TagManagerActivity activity;
    public final CustomerTagDO tag;

    public TagDeleteConfirmListener(TagManagerActivity activity, CustomerTagDO tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.loadingDialog.show();
        int userMapId = UserInfoManager.getInstance().getUserMapId();
        new Api().deleteUserTag(String.valueOf(userMapId), String.valueOf(tag.id), new Api.Callback<Object>() {
            @Override
            public void onSuccess(Object o) {
                activity.loadingDialog.dismiss();
                ToastUtil.show("标签删除成功");
                // Reloading, rather than removing the tag locally, keeps the list equal to what
                // the server holds.
                activity.loadTags();
            }

            @Override
            public void onFial(int code, String msg) {
                activity.loadingDialog.dismiss();
                ToastUtil.show(msg);
            }
        });
    }
}
