/*
 * Submits an on-site visit follow-up record for the activity's customer. It stops if any image is
 * still uploading. Otherwise it joins the image URLs, builds the visit time string, reads the
 * comment and address fields, and calls the API with a FollowRecordAddCallback.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.FollowRecordTakeSeeAddActivity;
import app.base.helper.util.AccountUtils;
import app.common.base.util.ToastUtil;

import java.util.List;

/**
 * 实地拜访添加提交
 */

public class FollowRecordSubmitClickListener implements View.OnClickListener {

    public final FollowRecordTakeSeeAddActivity activity;

    public FollowRecordSubmitClickListener(FollowRecordTakeSeeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The image URLs are only complete once every upload has finished, so submission is
        // refused until then.
        if (!activity.imageLayout.isAllUploaded()) {
            ToastUtil.showToast("还有图片没上传，请检查！");
            return;
        }

        List<String> strings = activity.imageLayout.getUploadImages();
        StringBuilder sb = new StringBuilder();
        // URLs are joined with ";" and the final separator is cut off, e.g. ["a", "b"] gives
        // "a;b"; with no images the URL stays "".
        for (String url : strings) {
            sb.append(url);
            sb.append(";");
        }
        String url = "";
        if (sb.length() > 0) {
            url = sb.substring(0, sb.lastIndexOf(";"));
        }

        // The date text, a space, the time text and ":00" are concatenated, so a time of "09:30"
        // becomes "… 09:30:00".
        String tmCheckDate = AccountUtils.concat(activity.visitDateText.getText().toString(),
                " ", activity.visitTimeText.getText().toString(),
                ":00");
        String tmcontent = activity.commentEdit.getText().toString();
        String tmPosition = activity.addressEdit.getText().toString();
        // The API is built with the activity's loading dialog; the customer id is sent as a
        // string.
        AccountUtils.getApi(activity.loadingDialog)
                .addCustomerTakeSeeFollowRecord(String.valueOf(activity.customerId),
                        tmCheckDate, tmcontent, tmPosition, url,
                        new FollowRecordAddCallback(activity));
    }
}
