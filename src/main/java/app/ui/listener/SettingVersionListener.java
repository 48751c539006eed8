package app.ui.listener;

import android.content.DialogInterface;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.SettingActivity;

import java.io.File;

import app.base.common.widget.dialog.ConfirmDialog;
import app.common.base.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.download.DownloadListener;
import app.download.DownloadManager;

/**
 * 检查更新: reads update.json (versionCode, versionName, content, url); a newer version than the
 * installed one is offered, downloaded into the app's cache and handed to the installer.
 */
public class SettingVersionListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingVersionListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new Api().fetchUpdate(new Api.Callback() {
            @Override
            public void onSuccess(Object data) {
                JSONObject update;
                try {
                    update = JSON.parseObject((String) data);
                } catch (Exception e) {
                    ToastUtil.show("获取版本信息失败");
                    return;
                }
                if (update == null || update.getIntValue("versionCode") <= installedVersionCode()) {
                    ToastUtil.show("已是最新版本");
                    return;
                }
                offer(update.getString("versionName"), update.getString("content"), update.getString("url"));
            }

            @Override
            public void onFial(int code, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    public final int installedVersionCode() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public final void offer(final String versionName, String content, final String url) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.title = "发现新版本 V" + versionName;
        dialog.message = content;
        dialog.positiveText = "立即更新";
        dialog.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                download(versionName, url);
            }
        };
        dialog.negativeText = "取消";
        dialog.show();
    }

    public final void download(String versionName, String url) {
        ToastUtil.show("正在下载新版本…");
        File apk = new File(activity.getCacheDir(), "update_" + versionName + ".apk");
        DownloadManager.getInstance().download(url, apk, new DownloadListener() {
            @Override
            public void onProgress(long done, long total, boolean finished) {
            }

            @Override
            public void onDownloaded(File file) {
                PermissionHelper.openFile(activity, file, file.getAbsolutePath());
            }

            @Override
            public void onDownloadError(Exception e) {
                ToastUtil.show("下载失败：" + e.getMessage());
            }
        });
    }
}
