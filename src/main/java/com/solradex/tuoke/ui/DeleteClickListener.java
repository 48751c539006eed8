package com.solradex.tuoke.ui;

import app.common.base.dialog.confirm.ConfirmDialog;

import android.content.DialogInterface;
import android.view.View;

import com.solradex.tuoke.util.ContactManager;

public class DeleteClickListener implements View.OnClickListener {
    final ContactManagerActivity.ListAdapter adapter;
    final ContactManager.Contact contact;
    final int position;
    public ConfirmDialog dialog;

    public DeleteClickListener(ContactManagerActivity.ListAdapter listAdapter, ContactManager.Contact contact, int position) {
        adapter = listAdapter;
        this.contact = contact;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new ConfirmDialog(adapter.outerActivity().activity);
        dialog.title = "";
        dialog.message = "" + contact.getName() + "";
        dialog.positiveText = "";
        dialog.positiveListener = new ConfirmDeleteListener(this);
        dialog.negativeText = "";
        dialog.negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        dialog.show();
    }
}
