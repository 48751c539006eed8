/*
 * Reacts to the choices in the add-number dialog opened from the dialing screen. Adding from
 * contacts or from a search first stores a static callback that routes the chosen numbers back to
 * this screen's task, then starts the matching picker. The help choice shows a dialog that
 * explains both ways of adding numbers.
 */
package app.ui.autodial.listener;

import android.content.Intent;

import com.solradex.tuoke.ui.autodial.ContactSelectActivity;
import com.solradex.tuoke.ui.autodial.DialingActivity;
import com.solradex.tuoke.ui.autodial.SelectSearchActivity;

import app.base.common.widget.dialog.ConfirmDialog;
import app.crm.core.ui.autodial.dialog.DialRecordDialog;

public class DialButtonCallback implements DialRecordDialog.DialRecordDialogListener {
    public final DialButtonClickListener listener;

    public DialButtonCallback(final DialButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFromContacts() {
        // The callback is set before the activity starts because the picker reads this static
        // field when the user saves.
        ContactSelectActivity.selectCallback = new ContactSelectCallbackAdapter(this);
        listener.activity.startActivity(new Intent(listener.activity, ContactSelectActivity.class));
    }

    @Override
    public void onFromSearch() {
        DialingActivity.dialRecordsCallback = new DialRecordsListener(this);
        listener.activity.startActivity(new Intent(listener.activity, SelectSearchActivity.class));
    }

    @Override
    public void onShowHelp() {
        ConfirmDialog dialog = new ConfirmDialog(listener.activity);
        dialog.title = "添加号码";
        dialog.message = "从通讯录添加：勾选联系人后点确定。从数据搜索添加：在企业、地图或运营商搜索结果中勾选数据，点菜单中的【自动拨号】，号码即加入当前任务。";
        dialog.positiveText = "知道了";
        dialog.positiveListener = new DialogDismissListener(this);
        dialog.show();
    }
}
