/*
 * Uploads the view's local image on click, but only after two checks: the path must be non-empty
 * and the file must exist. Either failure shows a toast and ends the click.
 */
package app.ui.upload;

import android.text.TextUtils;
import android.view.View;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.widget.UploadImageView;

import java.io.File;

import app.phone.UserInfoManager;
import app.common.base.util.ToastUtil;

public class UploadImageUploadClickListener implements View.OnClickListener {

    public final UploadImageView view;

    public UploadImageUploadClickListener(UploadImageView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        String imagePath = view.imagePath;
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtil.showToast("上传失败，图片路径不存在");
            return;
        }
        File file1 = new File(imagePath);

        if (!file1.exists()) {
            ToastUtil.showToast("上传失败，图片文件不存在");
            return;
        }
        // The user map id is sent as a string along with the file and its name. UploadApiCallback
        // later writes the result back onto this same view.
        int userMapId = UserInfoManager.getInstance().getUserMapId();
        view.uploadButton.setText("上传中...");
        new Api().uploadFollowRecordImg(String.valueOf(userMapId), file1, file1.getName(), new UploadApiCallback(view));
    }

}
