/*
 * Applies one chosen tag to every customer selected in the search screen's adapter, reached
 * through uploadContext.listener.activity. It joins the selected customer ids into a
 * comma-separated string and sends them, with the current user's map id and the tag id, in one
 * batch request. The loading dialog is closed when that request finishes, whether it succeeds or
 * fails.
 */
package app.ui.listener;

import app.customer.dialogs.TagSelectDialog;
import app.phone.UserInfoManager;
import app.common.base.util.ToastUtil;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CustomerDO;
import com.solradex.tuoke.api.CustomerTagDO;

import java.util.ArrayList;
import java.util.List;

public class BatchTagCallback implements TagSelectDialog.TagSelectListener {

    public final CustomerSearchDialogCallback uploadContext;

    public BatchTagCallback(CustomerSearchDialogCallback uploadContext) {
        this.uploadContext = uploadContext;
    }
    @Override
    public void onTagSelected(final CustomerTagDO tag) {
        ArrayList<CustomerDO> follows = (ArrayList<CustomerDO>) uploadContext.listener.activity.adapter.getSelectedCustomers();
        // With nothing selected, no request is sent and the loading dialog is never shown, so
        // there is nothing to dismiss.
        if (follows.size() == 0) {
            ToastUtil.show("请选择数据");
            return;
        }
        uploadContext.listener.activity.loadingDialog.show();
        // 请求批量接口
        final List<CustomerDO> customerDOList = follows;
        StringBuilder blur = new StringBuilder();
        for (CustomerDO followDO : customerDOList) {
            blur.append(String.valueOf(followDO.id)).append(",");
        }
        String businessId = blur.toString();
        // Drops the trailing comma left by the loop, e.g. ids 7 and 9 give "7,9," then "7,9". The
        // list is non-empty here, so a comma is always present.
        businessId = businessId.substring(0, businessId.lastIndexOf(","));
        String uid = String.valueOf(UserInfoManager.getInstance().getUserMapId());
        Api api = new Api();
        api.batchSaveCustomersTag(uid, businessId, String.valueOf(tag.id), new Api.Callback<Object>() {
            @Override
            public void onFial(int code, String msg) {
                uploadContext.listener.activity.loadingDialog.dismiss();
                ToastUtil.show(msg);
            }

            @Override
            public void onSuccess(Object result) {
                uploadContext.listener.activity.loadingDialog.dismiss();
                ToastUtil.show("批量添加标签成功");
            }
        });
    }
}
