package app.ui.listener;

import app.lib.common.permission.PermissionCallback;
import app.lib.common.util.ThreadUtils;
import app.lib.common.util.ToastUtil;
import app.phone.ContactsLoadTask;
import com.solradex.tuoke.ui.ContactManagerActivity;
import com.solradex.tuoke.util.ContactManager;

import java.util.List;

public class ContactPermissionListener implements PermissionCallback {
    public final ContactManagerActivity activity;
    public ContactPermissionListener(ContactManagerActivity activity) { this.activity = activity; }

    @Override
    public void onDenied() {
        ToastUtil.show("权限被拒绝，无法使用此功能");
        activity.finish();
    }

    @Override
    public void onGranted() {
        // Shown before the load starts; both the success and the failure callback dismiss it.
        activity.dialog.show();
        ContactManager manager = ContactManager.getInstance();
        ContactManager.ContactListCallback callback = new ContactManager.ContactListCallback(){
            @Override
            public void onLoadSuccess(List<ContactManager.Contact> contacts) {
                List<ContactManager.Contact> allContactList = activity.adapter.getItems();
                // Clears the adapter's list in place, so a reload replaces earlier contacts
                // instead of appending to them.
                allContactList.clear();
                activity.adapter.addAll(contacts);

                // Read after addAll, so the count reflects the freshly loaded contacts.
                activity.tvPhoneCount.setText("手机本地通讯录："+activity.adapter.getItems().size());

                activity.dialog.dismiss();
            }

            @Override
            public void onLoadFail() {
                activity.dialog.dismiss();
            }
        };
        // 在后台线程读取本地通讯录
        ContactsLoadTask task = new ContactsLoadTask(manager, activity.self, callback);
        ThreadUtils.executor.execute(task);
    }
}
