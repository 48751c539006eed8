package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.FollowRecordVisitAddActivity;

import java.util.List;

import app.base.helper.util.AccountUtils;
import app.common.base.util.ToastUtil;

/**
 * Save of a visit follow record: every picked photo must be uploaded first; the photo URLs are
 * joined with ";".
 */
public class FollowRecordSubmitListener implements View.OnClickListener {
    public final FollowRecordVisitAddActivity activity;

    public FollowRecordSubmitListener(FollowRecordVisitAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.imageLayout.isAllUploaded()) {
            ToastUtil.show("还有图片没上传，请检查！");
            return;
        }
        List<String> images = activity.imageLayout.getUploadImages();
        StringBuilder sb = new StringBuilder();
        for (String url : images) {
            if (sb.length() > 0) {
                sb.append(";");
            }
            sb.append(url);
        }
        String followTime = activity.visitDateText.getText().toString() + " "
                + activity.visitTimeText.getText().toString() + ":00";
        String comment = activity.commentEdit.getText().toString();
        String address = activity.addressEdit.getText().toString();
        AccountUtils.getApi(activity.loadingDialog).addCustomerVisitFollowRecord(String.valueOf(activity.customerId),
                followTime, comment, address, sb.toString(), new VisitAddCallback(activity));
    }
}
