/*
 * Download listener for an exported file. On success it closes the holder's progress dialog and
 * opens the file through PermissionHelper with its absolute path. On error it closes the dialog
 * and shows the exception message as a toast.
 */
package app.ui.listener;

import app.common.base.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.download.DownloadListener;

import java.io.File;

public class ExportFileDownloadCallback implements DownloadListener{
	public final ExportExcelCallback holder;
	
	public ExportFileDownloadCallback(ExportExcelCallback holder) {
		super();
		this.holder = holder;
	}

	/**
	 * Progress is ignored, so the dialog stays open until onDownloaded or onDownloadError.
	 */
	@Override
	public void onProgress(long total, long current, boolean done) {
	}

	@Override
	public void onDownloaded(File file) {
		holder.progressDialog.dismiss();
		PermissionHelper.openFile(holder.activity, file, file.getAbsolutePath());
		holder.progressDialog.dismiss();
	}

	@Override
	public void onDownloadError(Exception e) {
		holder.progressDialog.dismiss();
		ToastUtil.show(e.getMessage());
	}

}
