package com.wellebex.winner.crash;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.io.File;

/**
 * Downloads an apk (params: url, package name, file name, tag) into the target file with a
 * progress dialog, then asks the system to install it; a file tagged "general_file_tag" (a
 * contract, say) is only saved, and the user told where.
 */
public final class ApkDownloadTask extends AsyncTask<String, Integer, Boolean> {

	private final Context context;

	private File targetFile;

	private ProgressDialog progressDialog;

	private boolean generalFile;

	public ApkDownloadTask(Context context) {
		this.context = context;
	}

	public final void setTargetFile(File targetFile) {
		this.targetFile = targetFile;
	}

	@Override
	protected final void onPreExecute() {
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage("正在下载...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	protected final Boolean doInBackground(String... params) {
		generalFile = params.length > 3 && "general_file_tag".equals(params[3]);
		File dir = targetFile.getParentFile();
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
		final boolean[] complete = new boolean[1];
		FileDownloader.download(params[0], targetFile, new ProgressListener() {
			@Override
			public void onProgress(int progress) {
				publishProgress(progress);
			}

			@Override
			public void onComplete() {
				complete[0] = true;
			}
		});
		return complete[0];
	}

	@Override
	protected final void onProgressUpdate(Integer... values) {
		progressDialog.setProgress(values[0]);
	}

	@Override
	protected final void onPostExecute(Boolean complete) {
		progressDialog.dismiss();
		if (complete && generalFile) {
			StringUtils.showToast("文件已保存到" + targetFile.getPath());
		} else if (complete) {
			StringUtils.installApk(targetFile, context);
		} else {
			StringUtils.showToast("下载失败");
		}
	}
}
