/*
 * Runs ContactManager.processContact for each contact's name on whichever thread executes the
 * task. Only after every contact has been processed does it post the callback's onComplete to the
 * main thread.
 */
package app.phone;

import android.app.Activity;

import com.solradex.tuoke.util.ContactManager;

import java.util.List;

import base.common.util.ThreadUtils;

public class BatchAddContactsTask implements Runnable {

    public final ContactManager contactManager;
    public final List contacts;
    public final Activity activity;
    public final ContactManager.ContactBatchCallback callback;

    public BatchAddContactsTask(ContactManager contactManager, List contacts, Activity activity, ContactManager.ContactBatchCallback callback) {
        this.contactManager = contactManager;
        this.contacts = contacts;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The raw list is cast element by element. An element that is not a ContactManager.Contact
        // throws ClassCastException, and then onComplete is never posted.
        for (ContactManager.Contact contact : (List<ContactManager.Contact>) contacts) {
            contactManager.processContact(activity,contact.getName());
        }
        ThreadUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onComplete();
            }
        });
    }

}
