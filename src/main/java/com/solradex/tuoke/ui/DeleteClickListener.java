/*
 * Opens a confirm dialog for deleting one contact row. It holds the adapter, the contact and the
 * bind-time position, which ConfirmDeleteListener and ContactRemovedCallback later read.
 */
package com.solradex.tuoke.ui;

import app.base.common.widget.dialog.ConfirmDialog;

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
        // A repeated tap while this listener's dialog is still showing is ignored, so each row
        // listener has at most one open dialog.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new ConfirmDialog(adapter.outerActivity().activity);
        dialog.title = "删除";
        dialog.message = "确定要删除联系人【" + contact.getName() + "】吗？";
        dialog.positiveText = "删除";
        dialog.positiveListener = new ConfirmDeleteListener(this);
        dialog.negativeText = "取消";
        dialog.negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog; nothing is deleted.
                dialog.dismiss();
            }
        };
        dialog.show();
    }
}
