/*
 * When permission is granted, reads the cached contact list from SerialCacheList and runs
 * ContactManager.processContact for the stored contacts on the calling thread. A denial only shows
 * a toast and notifies nothing else.
 */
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

    @Override
    public void onPermissionGranted() {

        List<ContactManager.Contact> contacts = SerialCacheList.getInst(ContactManager.Contact.class).getList();
        for (ContactManager.Contact myContact : contacts) {
            String name = myContact.getName();
            String[] phones = myContact.getPhones();
            // processContact runs once per stored phone number, each time with the contact's name,
            // so a contact holding two numbers is processed twice.
            for (String phone : phones) {
                contactManager.processContact(activity,name);
            }
        }

    }

    @Override
    public void onPermissionDenied() {
        ToastUtil.showToast("没有赋予读写联系人权限请, 无法删除联系人");
    }

}
