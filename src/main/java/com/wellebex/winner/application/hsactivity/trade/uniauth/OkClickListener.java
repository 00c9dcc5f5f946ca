/*
 * Submit handler for DynamicPwdSynActivity. On the ok button it reads the token serial and the two
 * dynamic passwords in that order and stops at the first empty one with a message. Otherwise it
 * shows a progress dialog and sends a sync request whose reply goes to the activity's syncHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.text.TextUtils;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;

final class OkClickListener implements View.OnClickListener {
	
	final DynamicPwdSynActivity activity;
	OkClickListener(DynamicPwdSynActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.ok_button:
				ClientSession session = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
				//令牌序列号 
				String lingpai = activity.lingpaiEdit.getText().toString();
				// TextUtils.isEmpty rejects only null or zero-length text, so a value of spaces
				// passes; each failed check breaks out of the switch, leaving later fields
				// unchecked.
				if (TextUtils.isEmpty(lingpai)) {
					StringUtils.showMessage(activity, "令牌序列号不能为空.");
					break;
				}
				//动态密码1
				String dynPwd1 = activity.dynPwd1Edit.getText().toString();
				if (TextUtils.isEmpty(dynPwd1)) {
					StringUtils.showMessage(activity, "动态密码1不能为空.");
					break;
				}
				//动态密码2
				String dynPwd2 = activity.dynPwd2Edit.getText().toString();
				if (TextUtils.isEmpty(dynPwd2)) {
					StringUtils.showMessage(activity, "动态密码2不能为空.");
					break;
				}
				
				// The dialog is shown before sending so that SyncResultHandler can dismiss it;
				// input_content and content_type are taken from the session's client info map.
				activity.showProgressDialog();
				TradeRequests.syncDynamicPassword(TradeConfigHelper.getCurrentAccount(), session.getClientInfo()
						.get("input_content"), session.getClientInfo().get(
						"content_type"), lingpai, dynPwd1, dynPwd2,
						activity.syncHandler);
				break;
		}
	}
}
