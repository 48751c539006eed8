/*
 * Builds a contact list from the auto-dial screen's entries and hands it to a batch-add task,
 * together with a contacts permission request. onCreate, run on the first show, fills the prefix
 * field from ContactManager. Confirm closes the dialog and stops when there is no listener or no
 * entry. Otherwise it numbers the entries from 1 in list order and passes READ_CONTACTS and
 * WRITE_CONTACTS to PermissionHelper with a ContactsBatchAddTask, whose callback reports the
 * outcome by toast. show() centres the window at full width with 24 dp side insets.
 */
package app.customer.dialogs;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.AutoDialActivity;
import com.solradex.tuoke.util.ContactManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.common.base.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.phone.ContactsBatchAddTask;

/**
 * 导入通讯录 dialog of the auto-dial list: asks the contact-name prefix (filled with the current
 * one), then adds every number of the list to the phone's contacts as "prefix_n".
 */
public class ImportContactDialog extends Dialog {

    // 监听事件，必须是 AutoDialActivity.ImportListener
    public ImportTarget importListener;

    /**
     * Null until onCreate has run on the first show.
     */
    public EditText prefixEdit;
    public View cancelView;
    public View confirmView;

    public ImportContactDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_import_contact_layout);
        prefixEdit = (EditText) findViewById(R.id.et_prefix);
        // Read only when the dialog is first created, so a later change of ContactManager's prefix
        // does not show here if the same dialog is shown again.
        prefixEdit.setText(ContactManager.getInstance().getPrefix());
        cancelView = findViewById(R.id.btn_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmView = findViewById(R.id.btn_confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (importListener == null) {
                    return;
                }
                // importListener must be an AutoDialActivity.ImportListener; any other
                // ImportTarget makes this cast throw ClassCastException.
                AutoDialActivity activity = ((AutoDialActivity.ImportListener) importListener).activity;
                // With no entries there is nothing to add, so no permission is requested and only
                // a toast is shown.
                if (activity.entities == null || activity.entities.size() == 0) {
                    ToastUtil.show("请导入数据");
                    return;
                }
                // The prefix is used as typed, spaces included; an empty field gives names such as
                // "_1".
                String prefix = prefixEdit.getText().toString();
                List<ContactManager.Contact> contacts = new ArrayList<>();
                int i = 0;
                // i is increased before use. With prefix "客户" and three entries, the names are
                // "客户_1", "客户_2" and "客户_3", each paired with that entry's phone in list order.
                for (AutoDialActivity.AutoDialEntity entity : activity.entities) {
                    i++;
                    contacts.add(new ContactManager.Contact(prefix + "_" + i, entity.phone));
                }
                // The task is built from ContactManager, the activity, the list and the callback,
                // and is given to PermissionHelper along with both contact permissions.
                PermissionHelper.requestPermissions(activity,
                        new ContactsBatchAddTask(ContactManager.getInstance(), activity, contacts, new ContactManager.AddContactCallback() {
                            @Override
                            public void onSuccess() {
                                ToastUtil.show("导入通讯录成功");
                            }

                            @Override
                            public void onFail(String msg) {
                                ToastUtil.show(msg);
                            }
                        }),
                        Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = Objects.requireNonNull(dialogWindow).getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().getDecorView().setPadding(PermissionHelper.dp2px(24), 0, PermissionHelper.dp2px(24), 0);
        this.getWindow().setAttributes(params);
    }

    /**
     * Marker of the import target; the dialog reaches the auto-dial screen through
     * AutoDialActivity.ImportListener.activity, like the sibling menu dialogs.
     */
    public interface ImportTarget {
    }
}
