/*
 * Result callback for adding contacts to the address book in batch: a failure shows the given
 * message as a toast, and a success shows a fixed confirmation toast.
 */
package app.ui.listener;

import com.solradex.tuoke.util.ContactManager;

import app.common.base.util.ToastUtil;

public class BatchContactCallback implements ContactManager.AddContactCallback {
    @Override
    public void onFail(String str) {
        ToastUtil.show(str);
    }

    public BatchContactCallback(CustomerSearchDialogCallback customerSearchDialogCallback) {
    }

    @Override
    public void onSuccess() {
        ToastUtil.show("已经批量添加到通讯录");
    }
}
