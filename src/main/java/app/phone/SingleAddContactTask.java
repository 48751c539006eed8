/*
 * Runs ContactManager.processContact for one contact's name on the executing thread, then posts
 * the callback's onComplete to the main thread. It is the single-contact form of
 * BatchAddContactsTask.
 */
package app.phone;

import android.app.Activity;

import com.solradex.tuoke.util.ContactManager;

import base.common.util.ThreadUtils;

public class SingleAddContactTask implements Runnable {

    public final ContactManager contactManager;
    public final Activity activity;
    public final ContactManager.Contact contact;
    public final ContactManager.ContactBatchCallback callback;

    public SingleAddContactTask(ContactManager contactManager, Activity activity, ContactManager.Contact contact, ContactManager.ContactBatchCallback callback) {
        this.contactManager = contactManager;
        this.activity = activity;
        this.contact = contact;
        this.callback = callback;
    }

    @Override
    public void run() {
        // onComplete is posted only after processContact returns normally; if it throws, the
        // callback never runs.
        contactManager.processContact(activity, contact.getName());
        ThreadUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onComplete();
            }
        });
    }
}
