/*
 * Fills the account drop-down of a BjhgAgencyEntrustView from a server reply. On success, a
 * function 7700 response is walked row by row and its non-empty account names are collected. A new
 * adapter built from them replaces the owner's accountAdapter and is set on its code input. Any
 * other function id or payload type is ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.os.Message;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.core.biz.packet.stock.session.AccountListResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置下拉框的显示内容
 */
final class AccountListHandler extends ResponseHandler {

	final BjhgAgencyEntrustView owner;

	AccountListHandler(BjhgAgencyEntrustView owner) {
		this.owner = owner;
	}

	@Override
	public final void onFinished() {
	}

	@Override
	public final void onSuccess(final Message msg) {
		if (msg.obj == null
				|| !(msg.obj instanceof ResponseMessage)) {
			return;
		}
		ResponseMessage responseMessage = (ResponseMessage) msg.obj;
		switch (responseMessage.getFunctionId()) {
		case 7700:
			AccountListResponse responseAccount = new AccountListResponse(
					responseMessage.getData());
	
			List<String> accountList = new ArrayList<String>();
			for (int i = 0; i < responseAccount.getRowCount(); i++) {
				responseAccount.moveToRow(i);
	
				if (!StringUtils.isEmpty(responseAccount.getAccountName())) {
					accountList.add(responseAccount.getAccountName());
				}
			}
			// The adapter is stored on the owner as well as set, because CodeInputWatcher
			// re-attaches this same adapter whenever the code input is not exactly 6 characters
			// long.
			owner.accountAdapter = new ArrayAdapter<String>(owner
					.getContext(), R.layout.trade_login_account_dropdown_item,
					accountList);
			owner.codeInput.setAdapter(owner.accountAdapter);
			break;
		default:
			break;
		}
		
	};

}
