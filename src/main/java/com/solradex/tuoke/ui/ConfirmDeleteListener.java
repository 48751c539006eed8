/*
 * Handles the confirm button of a contact delete dialog: it closes the dialog, then runs a
 * SingleAddContactTask on ThreadUtils.executor. The task gets the ContactManager singleton, the
 * activity, the contact held by the DeleteClickListener and a ContactRemovedCallback.
 */
package com.solradex.tuoke.ui;

import base.common.util.ThreadUtils;
import app.phone.SingleAddContactTask;

import android.content.DialogInterface;

import com.solradex.tuoke.util.ContactManager;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener deleteListener;

    public ConfirmDeleteListener(DeleteClickListener deleteClickListener) {
        deleteListener = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ContactManager instance = ContactManager.getInstance();
        // The activity is reached through the adapter that the delete listener was built with.
        ContactManagerActivity activity = deleteListener.adapter.outerActivity().activity;
        ContactManager.Contact contact = deleteListener.contact;

        SingleAddContactTask deleteTask = new SingleAddContactTask(instance, activity, contact, new ContactRemovedCallback(this));
        ThreadUtils.executor.execute(deleteTask);
    }
}
