package app.ui.listener;

import android.content.DialogInterface;

import base.core.util.ThreadUtils;
import base.core.util.ToastUtil;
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
		// The confirm dialog closes first, then the host's progress dialog stays open until
		// onComplete.
		dialog.dismiss();
		holder.outer.host.dialog.show();
		ContactManager manager = ContactManager.getInstance();
		ContactManagerActivity host = holder.outer.host;
		// The adapter's current list is passed to the task as it is at the moment of the click.
		List<ContactManager.Contact> contacts = host.adapter.getDataList();
		ContactManager.ContactBatchCallback callback = new ContactManager.ContactBatchCallback() {
			@Override
			public void onComplete() {
				holder.outer.host.dialog.dismiss();
				ToastUtil.show("操作成功");
				ContactManagerActivity.requestContactPermissions(holder.outer.host);
			}
		};
		// The batch work runs on ThreadUtils.executor, not on the click thread.
		ThreadUtils.executor.execute(new BatchAddContactsTask(manager, contacts, host.activity, callback));
	}

}
