/*
 * Handles both buttons of ReservedInfoEditActivity: ok saves a new reserved message and info opens
 * a help dialog. The save path writes the input text, business info and request code into the
 * activity's fields. SaveResultHandler and ResetDialogListener read those fields when the reply
 * arrives.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

final class ReservedInfoClickListener implements View.OnClickListener {
	
	final ReservedInfoEditActivity activity;
	ReservedInfoClickListener(ReservedInfoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.ok_button: {
				// The session is fetched again if onWellebexCreate has not set it yet.
				if(activity.accountInfo == null) {
					activity.accountInfo = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
				}
				// Stored on the activity before validation so that the success path later applies
				// exactly the text that was sent.
				activity.reservedInfo = activity.modifyMessageEdit.getText().toString();
				activity.authConfig = activity.accountInfo.getBusinessInfo();
				if (TextUtils.isEmpty(activity.reservedInfo)) {
					StringUtils.showMessage(activity, "预留信息不能为空!");
				} else {
					activity.showProgressDialog();
					// The request code follows the business type: type 3 sends 112, any other type
					// sends 103, for example getType() of 5 gives 103.
					if(3 == activity.authConfig.getType()) {
						activity.requestType = 112;
					} else {
						activity.requestType = 103;
					}
					TradeRequests.sendReserveRequest(activity.reservedInfo, activity.handler,
							activity.requestType);
				}
				break;
			}
			case R.id.info: {
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
				LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View webViewHolder = inflater.inflate(R.layout.webview_only, null);
				WebView webview = (WebView) webViewHolder.findViewById(R.id.container);
				// Rebuilt on each click from the config store, so the dialog always shows the
				// current trade_safe_info value.
				String html = ReservedInfoEditActivity.buildInfoHtml();
				webview.loadData(html, "text/html; charset=utf-8", null);
				dialogBuilder.setTitle("提示说明");
				dialogBuilder.setView(webViewHolder);
				// The positive button only closes the dialog; this case has no break, but it is
				// the last one in the switch.
				dialogBuilder.setPositiveButton("确定", new DismissDialogListener(this)).create().show();
			}
		}
	}
}
