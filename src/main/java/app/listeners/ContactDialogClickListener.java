/*
 * Shows a confirmation dialog for one support service when the view is clicked, with its title and
 * description taken from that service. The positive button dismisses the dialog, copies the
 * service's contact value to the clipboard and shows a toast. The negative button turns the same
 * value into a tel: URI and starts an ACTION_VIEW activity for it. Context and activity are read
 * from the host adapter's fragment at click time, so that fragment must be attached then.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solradex.tuoke.api.TuokeSupportServicesDO;
import com.solradex.tuoke.ui.fragment.IndexFragment;

import app.common.base.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.base.common.widget.dialog.ConfirmDialog;
import app.base.helper.util.AccountUtils;

public class ContactDialogClickListener implements View.OnClickListener {

    public final TuokeSupportServicesDO service;
    public final IndexFragment.BannerAdapter2 host;

    public ContactDialogClickListener(IndexFragment.BannerAdapter2 host, TuokeSupportServicesDO service){
        this.host = host;
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog dialog = new ConfirmDialog(host.fragment.getContext());
        dialog.title = service.getTitle();
        dialog.message = service.getDesc();
        dialog.positiveText = "复制微信";
        // Inside this callback, dialog is the callback's own parameter and not the ConfirmDialog
        // built above.
        dialog.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PermissionHelper.copyToClipboard(host.fragment.getActivity(), service.getContact_phone());
                ToastUtil.showToast("微信号已复制，请打开微信APP进行添加好友");
            }
        };
        dialog.negativeText = "拨打电话";
        dialog.negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The contact value is appended to the builder returned for the tel: prefix, and
                // the whole string is parsed as the URI to view.
                Uri data = Uri.parse(AccountUtils.prefixBuilder("tel:")
                        .append(service.getContact_phone())
                        .toString());
                intent.setData(data);
                host.fragment.getActivity().startActivity(intent);
            }
        };

        dialog.show();
    }
}
