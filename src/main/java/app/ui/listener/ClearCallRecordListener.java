/*
 * Asks for confirmation before clearing the locally cached call records from the personal screen.
 * A click builds a confirm dialog. Only the positive button clears the serialized cache list of
 * FfhActivity.CallRecord and shows a toast; the negative button just closes the dialog.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.view.View;

import app.common.base.util.ToastUtil;
import app.base.common.widget.dialog.ConfirmDialog;

import com.blulioncn.assemble.cache.serializable.SerialCacheList;
import com.solradex.tuoke.ui.FfhActivity;
import com.solradex.tuoke.ui.FfhPersonalActivity;

public class ClearCallRecordListener implements android.view.View.OnClickListener {

    public final FfhPersonalActivity personalActivity;


    public ClearCallRecordListener(FfhPersonalActivity activity) {
        this.personalActivity = activity;
    }

    // 点击回调
    @Override
    public void onClick(View v) {
        ConfirmDialog confirmDialog = new ConfirmDialog(personalActivity.selfActivity);
        confirmDialog.title= "提示";
        confirmDialog.message = "是否清空通话记录？";
        confirmDialog.positiveText = "确定";
        confirmDialog.positiveListener = new DialogInterface.OnClickListener() {//设置事件监听
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Clears the cache list obtained for the CallRecord class as a whole; nothing here
                // filters by user or date.
                SerialCacheList.getInst(FfhActivity.CallRecord.class).clear();
                ToastUtil.show("清空成功");
            }
        };
        confirmDialog.negativeText = "取消";
        confirmDialog.negativeListener = new DialogInterface.OnClickListener() {//设置事件监听
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        confirmDialog.show();
    }
}
