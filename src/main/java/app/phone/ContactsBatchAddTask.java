/*
 * Serves as the permission callback for a bulk contact insert. When permission is granted, it
 * inserts every contact that has at least one phone number on ThreadUtils.executor, then reports
 * onSuccess on the main thread. A denial shows a toast and reports onFail with the same message.
 */
package app.phone;

import android.app.Activity;

import com.blulioncn.user.util.TManager;
import com.solradex.tuoke.util.ContactManager;

import java.util.List;

import app.common.base.permission.PermissionCallback;
import base.common.util.ThreadUtils;
import app.common.base.util.ToastUtil;

public class ContactsBatchAddTask implements PermissionCallback {

    public final ContactManager contactManager;
    public final Activity activity;
    public final List contacts;
    public final ContactManager.AddContactCallback callback;

    public ContactsBatchAddTask(ContactManager userBiz, Activity activity, List contacts, ContactManager.AddContactCallback callback) {
        this.contactManager = userBiz;
        this.activity = activity;
        this.contacts = contacts;
        this.callback = callback;
    }

    @Override
    public void onPermissionGranted() {
        TManager.getInstance().attach(activity);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                for (ContactManager.Contact contact : (List<ContactManager.Contact>) contacts) {
                    String name = contact.getName();
                    String[] phones = contact.getPhones();
                    // Contacts with a null or empty phone array are skipped silently and do not
                    // stop onSuccess from being reported.
                    if (phones!=null && phones.length > 0) {
                        ContactManager.insertContact(contactManager, activity, name, phones);
                    }
                }
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess();
                    }
                });
            }
        };
        ThreadUtils.executor.execute(runnable);
    }

    @Override
    public void onPermissionDenied() {
        ToastUtil.showToast("没有赋予读写联系人权限请, 无法批量添加");
        // Unlike onSuccess, onFail is called directly on whichever thread delivers the denial
        // rather than posted to the main thread.
        callback.onFail("没有赋予读写联系人权限请, 无法批量添加");
    }
}
