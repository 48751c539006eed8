/*
 * Bottom sheet of operations on one employee node of the manager tree: set parent, modify and
 * delete. The listener must be a ConfirmCallback. Its operateClickListener carries the selected
 * UserMapInfo and the list adapter, and through the adapter the handlers reach the enclosing
 * ManagerActivity and its userMapList. Set parent and modify both open ManagerEmployeeInfoActivity
 * with the node and the full list as extras. Delete refuses nodes with no parent and otherwise
 * asks for confirmation through a ConfirmDialog.
 */
package app.customer.dialogs;

import app.ui.listener.DeleteEmployeeDialogListener;
import app.ui.listener.DismissDialogTwoListener;

import app.common.base.util.ToastUtil;
import app.base.common.widget.dialog.ConfirmDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.solradex.tuoke.R;
import com.solradex.tuoke.api.UserMapTreeDO;
import com.solradex.tuoke.ui.ManagerActivity;
import com.solradex.tuoke.ui.OperateClickListener;
import com.solradex.tuoke.ui.ConfirmCallback;
import com.solradex.tuoke.ui.ManagerEmployeeInfoActivity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class EmployeeOperateDialog extends Dialog {
    public interface EmployeeOperateListener {
    }

    public View closeView, setParentView, modView, deleteView;
    /**
     * Must be a ConfirmCallback when set, since every action except close casts it to that type.
     */
    public EmployeeOperateListener listener;

    public EmployeeOperateDialog(@NonNull Context context) {
        super(context, R.style.MyMenuDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_oprate_employee);

        setParentView = findViewById(R.id.tv_set_parent);
        setParentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener check, so the menu closes even when no listener is
                // set.
                dismiss();
                if (null == listener) {
                    return;
                }
                ConfirmCallback callback = (ConfirmCallback) listener;
                ToastUtil.show("\u8bbe\u7f6e\u4e0a\u7ea7");
                OperateClickListener operateListener = callback.operateClickListener;
                // The adapter supplies its enclosing ManagerActivity, which serves as both the
                // launch context and the source of the employee list.
                ManagerActivity activity = operateListener.adapter.getOuterActivity();
                Context context = activity;
                UserMapTreeDO.UserMapInfo info = operateListener.info;
                List<UserMapTreeDO.UserMapInfo> infoList = activity.userMapList;
                int requestCode = ManagerEmployeeInfoActivity.DEFAULT_VALUE;
                Intent intent = new Intent(context, ManagerEmployeeInfoActivity.class);
                intent.putExtra("EXTRA_USER_MAP_INFO", info);
                // The cast throws ClassCastException if the activity's list class does not
                // implement Serializable.
                intent.putExtra("EXTRA_USER_MAP_INFO_LIST", (Serializable) infoList);
                context.startActivity(intent);
            }
        });
        modView = findViewById(R.id.tv_mod);
        modView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null == listener) {
                    return;
                }
                // Performs the same launch as set parent, with identical extras; only the toast
                // differs.
                ConfirmCallback callback = (ConfirmCallback) listener;
                ToastUtil.show("\u4fee\u6539");
                OperateClickListener operateListener = callback.operateClickListener;
                ManagerActivity activity = operateListener.adapter.getOuterActivity();
                Context context = activity;
                UserMapTreeDO.UserMapInfo info = operateListener.info;
                List<UserMapTreeDO.UserMapInfo> infoList = activity.userMapList;
                int requestCode = ManagerEmployeeInfoActivity.DEFAULT_VALUE;
                Intent intent = new Intent(context, ManagerEmployeeInfoActivity.class);
                intent.putExtra("EXTRA_USER_MAP_INFO", info);
                intent.putExtra("EXTRA_USER_MAP_INFO_LIST", (Serializable) infoList);
                context.startActivity(intent);
            }
        });

        deleteView = findViewById(R.id.tv_del);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is dismissed before the parent check, so a refused delete also closes
                // the menu.
                dismiss();
                if (null == listener) {
                    return;
                }
                ConfirmCallback callback = (ConfirmCallback) listener;
                //没有上级的是管理者，不能移除
                if (callback.operateClickListener.info.parent_id == 0) {
                    ToastUtil.show("\u6743\u9650\u4e0d\u8db3\uff0c\u65e0\u6cd5\u79fb\u9664\u7ba1\u7406\u8005");
                } else {
                    // Uses the ManagerActivity as context. DeleteEmployeeDialogListener is
                    // attached to the positive button and DismissDialogTwoListener to cancel, each
                    // wrapping the same ConfirmCallback.
                    ConfirmDialog confirmDialog = new ConfirmDialog(callback.operateClickListener.adapter.getOuterActivity());
                    confirmDialog.title = "\u5220\u9664\u5458\u5de5";
                    confirmDialog.message = "\u786e\u5b9a\u8981\u5220\u9664\u5458\u5de5\u5417\uff1f\u975e\u79bb\u804c\u60c5\u51b5\u5efa\u8bae\u4e0d\u8981\u5220\u9664\u5458\u5de5";
                    DeleteEmployeeDialogListener confirmClick = new DeleteEmployeeDialogListener(callback);
                    confirmDialog.positiveText = "\u786e\u5b9a";
                    confirmDialog.positiveListener = confirmClick;
                    DismissDialogTwoListener cancelClick = new DismissDialogTwoListener(callback);
                    confirmDialog.negativeText = "\u53d6\u6d88";
                    confirmDialog.negativeListener = cancelClick;
                    confirmDialog.show();
                }
            }
        });

        // The close icon dismisses without checking the listener.
        closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams params = window.getAttributes();
        // Bottom-anchored, full width, with wrapped height, the same layout as the customer menu.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }
}
