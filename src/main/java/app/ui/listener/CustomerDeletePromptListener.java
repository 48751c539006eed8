/*
 * Asks for confirmation before a customer is deleted and warns that deletion cannot be undone.
 * Only the positive button is wired: each press builds a new CustomerDeleteConfirmListener over a
 * new menu callback and menu click listener for the same activity, then forwards the dialog and
 * the button index to it.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.view.View;

import app.base.common.widget.dialog.ConfirmDialog;
import com.solradex.tuoke.ui.CustomerDetailActivity;

public class CustomerDeletePromptListener implements View.OnClickListener {
    public final CustomerDetailActivity activity;

    public CustomerDeletePromptListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog dialog = new ConfirmDialog(this.activity.activityContext);
        dialog.title = "提示";
        dialog.message = "删除客户不可逆，请谨慎操作！";

        // This is the positive button handler. It deletes the customer as the menu's delete does.
        DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                new CustomerDeleteConfirmListener(new CustomerMenuCallback(new CustomerMenuClickListener(activity))).onClick(dialog, which);
            }
        };

        dialog.positiveText = "确定删除";
        dialog.positiveListener = confirmListener;
        dialog.show();
    }
}
