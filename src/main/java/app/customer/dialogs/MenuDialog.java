/*
 * A bottom menu that maps six rows to the six methods of MenuAction, plus a cancel row that only
 * closes it. onCreate, run on the first show, gives every row the same kind of handler. Each
 * handler captures its row id, closes the menu and then picks the action by comparing that id.
 * show() pins the window to the bottom at full width.
 */
package app.customer.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.solradex.tuoke.R;

/**
 * 搜索结果的批量操作菜单：导出Excel、批量关注、导入通讯录、自动拨号、群发短信、微信加好友
 */
public class MenuDialog extends Dialog {

    // 监听事件
    public MenuAction menuAction;

    public MenuDialog(@NonNull Context context) {
        super(context, R.style.MyMenuDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_menu_layout);
        // tv_cancel is in this list so it gets the same dismiss; no branch below matches it, so it
        // runs no action.
        int[] ids = {R.id.tv_export_excel, R.id.tv_add_customer, R.id.tv_add_contact,
                R.id.tv_auto_dial, R.id.tv_send_sms, R.id.tv_add_wechat, R.id.tv_cancel};
        // id is final, so each of the seven handlers this loop creates keeps its own row id.
        for (final int id : ids) {
            findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row closes the menu first, then runs its action.
                    dismiss();
                    // Without a MenuAction, every row, not just cancel, only closes the menu.
                    if (menuAction == null) {
                        return;
                    }
                    if (id == R.id.tv_export_excel) {
                        menuAction.exportExcel();
                    } else if (id == R.id.tv_add_customer) {
                        menuAction.addCustomer();
                    } else if (id == R.id.tv_add_contact) {
                        menuAction.importToContact();
                    } else if (id == R.id.tv_auto_dial) {
                        menuAction.autoDial();
                    } else if (id == R.id.tv_send_sms) {
                        menuAction.sendMessage();
                    } else if (id == R.id.tv_add_wechat) {
                        menuAction.addWechat();
                    }
                }
            });
        }
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Changed after super.show(), so the content set in onCreate is in place before the window
        // is sized.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
    }

    public interface MenuAction {
        void exportExcel();

        void addCustomer();

        void importToContact();

        void autoDial();

        void sendMessage();

        void addWechat();
    }
}
