/*
 * Dialog button handler that dismisses the dialog, shows the activity's progress dialog, and runs
 * a BatchAddContactsTask on ThreadUtils.executor with the contacts currently selected in the
 * adapter. When the task reports completion, the callback hides the progress dialog, shows a
 * success toast and asks for contact permissions again through ContactManagerActivity.
 */
package app.ui.listener;

import android.content.DialogInterface;

import base.common.util.ThreadUtils;
import app.common.base.util.ToastUtil;
import app.phone.BatchAddContactsTask;
import com.solradex.tuoke.ui.ContactManagerActivity;
import com.solradex.tuoke.util.ContactManager;

import java.util.List;

public class ContactManagerDeleteConfirmListener implements DialogInterface.OnClickListener{
	public final ContactDialogCallback holder;

	public ContactManagerDeleteConfirmListener(
			ContactDialogCallback holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		holder.outer.activity.dialog.show();
		ContactManager manager = ContactManager.getInstance();
		ContactManagerActivity host = holder.outer.activity;
		// The contacts selected at the moment of the click are passed to the task.
		List<ContactManager.Contact> contacts = host.adapter.getSelectedContacts();
		ContactManager.ContactBatchCallback callback = new ContactManager.ContactBatchCallback() {
			@Override
			public void onComplete() {
				holder.outer.activity.dialog.dismiss();
				ToastUtil.show("操作成功");
				ContactManagerActivity.requestContactPermissions(holder.outer.activity);
			}
		};
		// The task runs on the executor rather than in this click handler, so onClick returns
		// while the progress dialog stays visible.
		ThreadUtils.executor.execute(new BatchAddContactsTask(manager, contacts, host.activity, callback));
	}

}
