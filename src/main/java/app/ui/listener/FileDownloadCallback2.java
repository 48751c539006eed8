package app.ui.listener;

import base.core.PermissionHelper;
import base.core.util.ToastUtil;
import base.http.download.DownloadListener;

import java.io.File;

public class FileDownloadCallback2 implements DownloadListener{
	public final ExportExcelCallback holder;
	
	public FileDownloadCallback2(ExportExcelCallback holder) {
		super();
		this.holder = holder;
	}

	/**
	 * Progress is ignored, so the dialog stays open until onSuccess or onFail.
	 */
	@Override
	public void onProgress(long total, long current, boolean done) {
	}

	@Override
	public void onSuccess(File file) {
		// On both success and failure, the progress dialog is dismissed before anything else is
		// shown.
		holder.progressDialog.dismiss();
		PermissionHelper.openFile(holder.activity.context,file, file.getAbsolutePath());
		holder.progressDialog.dismiss();
	}

	@Override
	public void onFail(Exception e) {
		holder.progressDialog.dismiss();
		ToastUtil.show(e.getMessage());
	}

}
