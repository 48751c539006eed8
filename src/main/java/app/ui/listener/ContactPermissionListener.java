package app.ui.listener;

import app.common.base.permission.PermissionCallback;
import base.common.util.ThreadUtils;
import app.common.base.util.ToastUtil;
import app.phone.ContactsLoadTask;
import com.solradex.tuoke.ui.ContactManagerActivity;
import com.solradex.tuoke.util.ContactManager;

import java.util.List;

public class ContactPermissionListener implements PermissionCallback {
    public final ContactManagerActivity activity;
    public ContactPermissionListener(ContactManagerActivity activity) { this.activity = activity; }

    @Override
    public void onPermissionDenied() {
        ToastUtil.show("权限被拒绝，无法使用此功能");
        activity.finish();
    }

    @Override
    public void onPermissionGranted() {
        // Shown before the load starts; both the success and the failure callback dismiss it.
        activity.dialog.show();
        ContactManager manager = ContactManager.getInstance();
        ContactManager.ContactListCallback callback = new ContactManager.ContactListCallback(){
            @Override
            public void onLoadSuccess(List<ContactManager.Contact> contacts) {
                // The loaded list is kept for the search; the adapter shows a copy of it, so a
                // reload replaces earlier contacts instead of appending to them.
                activity.contacts = contacts;
                activity.adapter.refreshData(contacts);

                // Read after the refresh, so the counts reflect the freshly loaded contacts.
                activity.tvPhoneCount.setText("手机本地通讯录："+activity.adapter.dataList.size());
                activity.selectAllBox.setText("全选(" + activity.adapter.dataList.size() + ")");
                activity.swipeRecyclerView.setFooterStatus(3);
                activity.swipeRecyclerView.swipeRefreshLayout.setRefreshing(false);

                activity.dialog.dismiss();
            }

            @Override
            public void onLoadFail() {
                activity.dialog.dismiss();
            }
        };
        // 在后台线程读取本地通讯录
        ContactsLoadTask task = new ContactsLoadTask(manager, activity, callback);
        ThreadUtils.executor.execute(task);
    }
}
