package app.phone;

import android.app.Activity;

import com.blulioncn.assemble.cache.serializable.SerialCacheList;
import com.solradex.tuoke.util.ContactManager;

import java.util.List;

import app.common.base.permission.PermissionCallback;
import app.common.base.util.ToastUtil;

public class ContactsDeleteTask implements PermissionCallback {

    public final ContactManager contactManager;
    public final Activity activity;

    public ContactsDeleteTask(ContactManager contactManager, Activity activity) {
        this.contactManager = contactManager;
        this.activity = activity;
    }

    /**
     * Runs on the calling thread over the cached list: each contact the app added is deleted by
     * the raw contact it wrote, then the list is emptied.
     */
    @Override
    public void onPermissionGranted() {

        List<ContactManager.Contact> contacts = SerialCacheList.getInst(ContactManager.Contact.class).getList();
        for (ContactManager.Contact myContact : contacts) {
            contactManager.deleteContact(activity, myContact);
        }
        SerialCacheList.getInst(ContactManager.Contact.class).clear();

    }

    @Override
    public void onPermissionDenied() {
        ToastUtil.showToast("没有赋予读写联系人权限请, 无法删除联系人");
    }

}
