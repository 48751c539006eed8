/*
 * Removes the deleted contact's row once the contact task completes, using the adapter and
 * position held by the DeleteClickListener.
 */
package com.solradex.tuoke.ui;

import com.solradex.tuoke.util.ContactManager;

public class ContactRemovedCallback implements ContactManager.ContactBatchCallback {
    private final ConfirmDeleteListener confirmListener;
    public ContactRemovedCallback(ConfirmDeleteListener confirmDeleteListener) {
        this.confirmListener = confirmDeleteListener;
    }

    @Override
    public void onComplete() {
        int position = confirmListener.deleteListener.position;
        ContactManagerActivity.ListAdapter adapter = confirmListener.deleteListener.adapter;
        adapter.dataList.remove(position);
        adapter.notifyItemRemoved(position);
        // rebind the rows after the removed one so their positions stay current
        if (position != adapter.dataList.size()) {
            // For example, deleting position 1 of 5 leaves 4 rows and rebinds positions 1 to 3.
            // Deleting the last row skips this step.
            adapter.notifyItemRangeChanged(position, adapter.dataList.size() - position);
        }
    }
}
