package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.FollowRecordDialAddActivity;

import app.base.helper.util.AccountUtils;
import app.common.base.util.ToastUtil;

/**
 * Save of a phone-call follow record: time, comment, call seconds, call type (1..7) and the URL of
 * the uploaded recording, if any.
 */
public class FollowRecordDialSubmitListener implements View.OnClickListener {
    public final FollowRecordDialAddActivity activity;

    public FollowRecordDialSubmitListener(FollowRecordDialAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String followTime = activity.dialDateText.getText().toString() + " "
                + activity.dialTimeText.getText().toString() + ":00";
        String comment = activity.commentEdit.getText().toString();
        String seconds = activity.dialSecondsEdit.getText().toString();
        String dialType = activity.selectedValue == null ? "" : String.valueOf(activity.selectedValue);
        String record = activity.uploadedUrl == null ? "" : activity.uploadedUrl;
        AccountUtils.getApi(activity.loadingDialog).addCustomerDialFollowRecord(String.valueOf(activity.customerId),
                followTime, comment, record, seconds, dialType, new Api.Callback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        activity.loadingDialog.dismiss();
                        ToastUtil.show("跟进记录添加成功");
                        activity.finish();
                    }

                    @Override
                    public void onFial(int code, String msg) {
                        activity.loadingDialog.dismiss();
                        ToastUtil.show(msg);
                    }
                });
    }
}
