/*
 * Submits a follow record: checks every image is uploaded, joins their addresses, builds the
 * follow time from the date and time texts, and sends it with the comment through the API.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.FollowRecordWechatAddActivity;

import java.util.List;

import app.common.base.util.ToastUtil;
import app.base.helper.util.AccountUtils;

/**
 * 提交按钮监听器
 */
public class WechatFollowUploadListener implements View.OnClickListener {
    public final FollowRecordWechatAddActivity activity;

    public WechatFollowUploadListener(FollowRecordWechatAddActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Submitting stops here while imageLayout reports that not all images are uploaded.
        if (!activity.imageLayout.isAllUploaded()) {
            ToastUtil.show("还有图片没上传，请检查！");
            return;
        }
        // 获取所有图片
        List<String> images = activity.imageLayout.getUploadImages();
        StringBuilder imgSb = new StringBuilder();
        for (String i: images) {
            imgSb.append(i).append(";");
        }
        String s = "";
        if (imgSb.length() > 0 ) {
            // Drops the trailing separator: images a and b give "a;b"; with no images s stays
            // empty.
            s = imgSb.substring(0, imgSb.lastIndexOf(";"));
        }
        // 获取输入框内的所有内容
        String dateTime = AccountUtils.concat(activity.dialDateText.getText().toString(),
                " ", activity.dialTimeText.getText().toString(), ":00");
        // The comment may be empty; besides images, no input is checked before sending.
        String comment = activity.commentEdit.getText().toString();
        // 上传跟进记录
        AccountUtils.getApi(activity.loadingDialog).addCustomerWechatFollowRecord(String.valueOf(activity.customerId), dateTime,
                comment, s, new WechatFollowRecordCallback(activity));
    }
}
