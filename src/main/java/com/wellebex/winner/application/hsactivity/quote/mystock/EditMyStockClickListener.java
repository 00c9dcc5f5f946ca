/*
 * Routes clicks on the edit screen by view id. Back finishes the activity, the select-all box
 * copies its state to every row, and delete goes through confirmDelete. Upload and download first
 * open another page when RuntimeConfig says user info is needed; otherwise they read
 * mystockdefendtype from AccountDbHelper. When that value is 1 they need the current account's
 * session key and offer a login dialog if it is missing; otherwise they confirm with a listener
 * that is given no session.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.crash.AccountDbHelper;
import com.wellebex.winner.crash.ActivityNavigator;

final class EditMyStockClickListener implements View.OnClickListener {
	final EditMyStockActivity activity;

	EditMyStockClickListener(EditMyStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View clickView) {
		switch (clickView.getId()) {
		case R.id.left_back_button:
			activity.finish();
			break;
		case R.id.all_stock_check_box:
			// The box's new state is written to every row as the string true or false, keyed by
			// product name, then the adapter redraws.
			if (activity.checkAllBox.isChecked()) {
				for (int i = 0; i < activity.stocks.size(); i++)
					activity.selectionMap.put(activity.stocks.get(i)
							.getProductName(), "true");
			} else {
				for (int i = 0; i < activity.stocks.size(); i++)
					activity.selectionMap.put(activity.stocks.get(i)
							.getProductName(), "false");
			}
			activity.stockAdapter.notifyDataSetChanged();
			break;
		case R.id.upload_mystock:
			// 上传自选
			activity.getWinnerApplication();
			// When user info is required, the page with id 1-3 opens with next_activity_id 1-7-1
			// as an extra, and return leaves onClick without showing any dialog.
			if(RuntimeConfig.needsUserInfo()){
				Intent intent = new Intent();
				intent.putExtra("next_activity_id", "1-7-1");
				ActivityNavigator.openPageWithIntent(activity, "1-3", intent);
				return;
			}
			
			String mystock_defendType = AccountDbHelper.getInstance(
					activity.getApplicationContext()).getValue(
					"mystockdefendtype");
			// Only the exact string 1 takes the session path; null or any other value falls to the
			// else branch.
			if ("1".equals(mystock_defendType)) {
				String session = null;
				// A null account and an empty session key both leave session empty, and
				// TextUtils.isEmpty treats empty the same as null.
				if (WinnerApplication.getInstance().getAccountStore()
						.getCurrentAccount() != null) {
					session = WinnerApplication.getInstance()
							.getAccountStore().getCurrentAccount().getSessionKey();
				}
				if (TextUtils.isEmpty(session)) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							activity)
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setMessage("您未曾登录过交易！请登录交易后上传我的自选。")
							.setCancelable(true)
							.setPositiveButton("登录交易",
									new SyncDialogListener(activity))
							.setNegativeButton(android.R.string.cancel,
									new DismissDialogListener(activity));
					builder.setTitle("提示").show();
					// After the login offer, break skips the upload confirmation.
					break;
				}

				// The session key checked above goes to UploadStockListener.
				AlertDialog.Builder builder = new AlertDialog.Builder(activity)
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setMessage("确定上传自选股至服务器？\n服务器自选股将被覆盖。")
						.setCancelable(true)
						.setPositiveButton(android.R.string.ok,
								new UploadStockListener(activity, session))
						.setNegativeButton(android.R.string.cancel, null);
				builder.setTitle("信息提示");
				builder.show();
				
			} else {
				// Without the value 1, confirmation goes to SyncAllStocksListener, which is built
				// with the activity only.
				AlertDialog.Builder builder = new AlertDialog.Builder(activity)
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setMessage("确定上传自选股至服务器？\n服务器自选股将被覆盖。")
						.setCancelable(true)
						.setPositiveButton(android.R.string.ok,
								new SyncAllStocksListener(activity))
						.setNegativeButton(android.R.string.cancel, null);
				builder.setTitle("信息提示");
				builder.show();
				
			}
			break;
		case R.id.download_mystock:
			// 下载自选
			activity.getWinnerApplication();
			if(RuntimeConfig.needsUserInfo()){
				Intent intent = new Intent();
				intent.putExtra("next_activity_id", "1-7-1");
				ActivityNavigator.openPageWithIntent(activity, "1-3", intent);
				return;
			}
			String defendType = AccountDbHelper.getInstance(
					activity.getApplicationContext()).getValue(
					"mystockdefendtype");
			// Same gate as upload; here the session key is what DownloadConfirmListener passes to
			// requestMyStocks.
			if ("1".equals(defendType)) {
				String sessionId = null;
				if (WinnerApplication.getInstance().getAccountStore()
						.getCurrentAccount() != null) {
					sessionId = WinnerApplication.getInstance()
							.getAccountStore().getCurrentAccount().getSessionKey();
				}
				if (TextUtils.isEmpty(sessionId)) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							activity)
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setMessage("您未曾登录过交易！请登录交易后下载我的自选。")
							.setCancelable(true)
							.setPositiveButton("登录交易",
									new ResyncDialogListener(activity))
							.setNegativeButton(android.R.string.cancel,
									new CloseDialogListener(activity));
					builder.setTitle("提示").show();
					// After the login offer, break skips the download confirmation.
					break;
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(activity)
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setMessage("确定下载自选股至本地？\n本地自选股将被覆盖。")
						.setCancelable(true)
						.setPositiveButton(android.R.string.ok,
								new DownloadConfirmListener(activity, sessionId))
						.setNegativeButton(android.R.string.cancel, null);
				builder.setTitle("信息提示");
				builder.show();
			} else {
				// DownloadAllListener requests by the cached user telephone instead of a session
				// key.
				AlertDialog.Builder builder = new AlertDialog.Builder(activity)
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setMessage("确定下载自选股至本地？\n本地自选股将被覆盖。")
						.setCancelable(true)
						.setPositiveButton(android.R.string.ok,
								new DownloadAllListener(activity))
						.setNegativeButton(android.R.string.cancel, null);
				builder.setTitle("信息提示");
				builder.show();
			}
			break;
		case R.id.delete_layout:
			// 删除
			EditMyStockActivity.confirmDelete(activity);
			break;
		}
	}
}
