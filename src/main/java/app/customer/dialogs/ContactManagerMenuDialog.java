/*
 * Shows a bottom menu of batch actions on the contacts selected in the contact management screen:
 * delete, export to a spreadsheet file, and send text messages. Each action first dismisses the
 * menu, then reaches the activity and its adapter's selected contacts through the listener. All
 * three actions are gated by UserInfoManager's VIP check, and users without it are sent to the VIP
 * center instead. The cancel button only closes the menu, and the action buttons do nothing while
 * listener is null.
 */
package app.customer.dialogs;

import app.ui.listener.ContactManagerDeleteConfirmListener;
import app.ui.listener.ContactDialogCallback;
import app.ui.listener.DialogDismissClickListener;
import app.ui.listener.FileDownloadCallback;

import app.base.helper.util.AccountUtils;
import app.common.base.util.ToastUtil;
import app.base.common.widget.dialog.ConfirmDialog;
import app.base.common.dialog.LoadingDialog;
import app.phone.ExcelExporter;
import app.phone.UserInfoManager;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.SendSMSActivity;
import com.solradex.tuoke.ui.VipCenterActivity;
import com.solradex.tuoke.util.ContactManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 通讯录管理 菜单dialog
 */

public class ContactManagerMenuDialog extends Dialog {

    // 监听事件
    public ContactManagerListener listener;

    // 删除
    public View deleteView;
    // 批量导出
    public View exportExcelView;
    // 批量发送短信
    public View sendMessageView;
    // 取消
    public View cancelView;

    /**
     * Uses the same MyMenuDialog theme as the other bottom menus. The view fields are filled only
     * by onCreate.
     */
    public ContactManagerMenuDialog(@NonNull Context context) {
        super(context, R.style.MyMenuDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_contact_manager_menu_layout);

        deleteView = findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Dismissing first closes the menu before the confirm dialog, the VIP center
                    // or the next screen appears.
                    dismiss();
                    // The listener must be a ContactDialogCallback; every action reaches the
                    // activity and its adapter through callback.outer.activity.
                    ContactDialogCallback callback = (ContactDialogCallback) listener;
                    // 非会员跳转会员中心
                    if (!UserInfoManager.getInstance().canUseVipFeature()) {
                        // Non-VIP users get no confirmation, and nothing is deleted in this
                        // handler.
                        VipCenterActivity.openVipCenter(callback.outer.activity);
                    } else {
                        ConfirmDialog confirmDialog = new ConfirmDialog(callback.outer.activity);
                        confirmDialog.title = "\u5220\u9664";
                        // The message joins a fixed prefix, the current number of selected
                        // contacts and a fixed suffix. With 3 contacts selected, the count 3 sits
                        // between the two text parts.
                        confirmDialog.message = AccountUtils.startBuilder("\u5171\u5220\u9664 ")
                                .append(callback.outer.activity.adapter.getSelectedContacts().size())
                                .append(" \u4e2a\u901a\u8baf\u5f55\u8054\u7cfb\u4eba").toString();
                        // The positive button gets ContactManagerDeleteConfirmListener and the
                        // negative button gets DialogDismissClickListener. Both are built on the
                        // same callback, and this handler itself removes nothing.
                        ContactManagerDeleteConfirmListener confirmListener = new ContactManagerDeleteConfirmListener(callback);
                        confirmDialog.positiveText = "\u5220\u9664";
                        confirmDialog.positiveListener = confirmListener;
                        DialogDismissClickListener cancelListener = new DialogDismissClickListener(callback);
                        confirmDialog.negativeText = "\u53d6\u6d88";
                        confirmDialog.negativeListener = cancelListener;
                        confirmDialog.show();
                    }
                }
            }
        });

        exportExcelView = findViewById(R.id.tv_export_excel);
        exportExcelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    dismiss();
                    ContactDialogCallback callback = (ContactDialogCallback) listener;
                    if (!UserInfoManager.getInstance().canUseVipFeature()) {
                        VipCenterActivity.openVipCenter(callback.outer.activity);
                    } else {
                        // The file name is the prefix from ToastUtil.getFileNamePrefix, an
                        // underscore and the current time in milliseconds, so exports made in
                        // different milliseconds get different names.
                        // ExcelExporter.buildExcelFilePath turns that name into the path passed to
                        // the export.
                        String filePath = ExcelExporter.buildExcelFilePath(AccountUtils.joinBuilder(
                                ToastUtil.getFileNamePrefix(callback.outer.activity), "_")
                                .append(System.currentTimeMillis()).toString());
                        List<ContactManager.Contact> contacts = callback.outer.activity.adapter.getSelectedContacts();
                        // Raw ArrayList types are used here. Each row is a list of two strings in
                        // header order: the name, then the contact's phone string. An empty
                        // selection gives an empty rows list.
                        ArrayList rows = new ArrayList<>();
                        String[] headers = {"\u540d\u79f0", "\u7535\u8bdd"};
                        for (ContactManager.Contact contact : contacts) {
                            ArrayList row = new ArrayList<>();
                            row.add(contact.getName());
                            row.add(contact.getPhoneStr());
                            rows.add(row);
                        }
                        // The loading dialog is shown before the export starts and is handed to
                        // FileDownloadCallback together with the callback.
                        LoadingDialog loadingDialog = new LoadingDialog(callback.outer.activity);
                        loadingDialog.showMessage("\u6b63\u5728\u5bfc\u51fa");
                        ExcelExporter.exportExcel(headers, rows, filePath, new FileDownloadCallback(callback, loadingDialog));
                    }
                }
            }
        });

        sendMessageView = findViewById(R.id.tv_send_message);
        sendMessageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    dismiss();
                    ContactDialogCallback callback = (ContactDialogCallback) listener;
                    if (!UserInfoManager.getInstance().canUseVipFeature()) {
                        VipCenterActivity.openVipCenter(callback.outer.activity);
                    } else {
                        // Builds one entry per usable number rather than per contact, so a contact
                        // with three numbers can add up to three entries.
                        ArrayList<SendSMSActivity.PhoneEntity> phoneList = new ArrayList<>();
                        for (ContactManager.Contact contact : callback.outer.activity.adapter.getSelectedContacts()) {
                            String name = contact.getName();
                            for (String phone : contact.getPhones()) {
                                // 跳过以0开头的号码
                                if (!phone.startsWith("0")) {
                                    // A contact with two numbers, one of which starts with 0, adds
                                    // only the other number to phoneList.
                                    AccountUtils.addPhoneEntity(name, phone, phoneList);
                                }
                            }
                        }
                        // SendSMSActivity is started even when phoneList is empty, for example
                        // when no contact is selected or every number starts with 0.
                        SendSMSActivity.start(callback.outer.activity, phoneList);
                    }
                }
            }
        });

        cancelView = findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the menu whether or not a listener is set.
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Applies the same window setup as the other menus: after the base show, the window moves
        // to the bottom edge at full width, with a height that wraps its content.
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = Objects.requireNonNull(dialogWindow).getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(params);
    }

    // 监听
    public interface ContactManagerListener {
    }
}
