/*
 * Drives AgencyProtocolManager's flow by the function id of each reply. A 407 reply checks the
 * shareholder rows: a row whose rights contain "k" leads to queryClientInfo, no such row leads to
 * showOpenDialog, and an empty result gives a toast. A 415 reply passes the account data to
 * handleClientRight. A 251 reply sends a 225 packet and shows a toast. A 225 reply with an empty
 * or "0" return code calls onOpened while hasRight is true. dispatchResponse shows a message in a
 * non-cancelable alert.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.app.AlertDialog;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.a.c.a.a.k.trade.ClientInfoRequest;
import com.wellebex.a.c.a.a.k.trade.ShareholderInfoResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class ProtocolMessageHandler extends ResponseHandler {
	final AgencyProtocolManager owner;

	ProtocolMessageHandler(AgencyProtocolManager owner) {
		this.owner = owner;
	}

	@Override
	public final void onFinished() {
	}

	@Override
	public final void onSuccess(Message msg) {
		// Precondition: msg.obj must be a ResponseMessage, since it is cast without a check.
		ResponseMessage message = (ResponseMessage) msg.obj;
		byte[] buf = message.getData();
		int functionId = message.getFunctionId();
		if (functionId == 225) {
			BizPacket packRet = new BizPacket(buf);
			
			if (TextUtils.isEmpty(packRet.getReturnCode())
			|| packRet.getReturnCode().equals("0")) {
				if (owner.hasRight) {
					owner.callback.onOpened();
				}
			}
			
		} else if (functionId == 251) {
			BizPacket pack = new BizPacket(225);
			pack.put("account_data_char", "O");

			TradeRequests.sendBusinessDefaultD(pack, owner.messageHandler);
			StringUtils.showToast(owner.activity, "已开通泉友利权限，次日生效");
		} else if (functionId == 415) {
			String right = new ClientInfoRequest(buf).getAccountData();
			AgencyProtocolManager.handleClientRight(owner, right);
		} else if (functionId == 407) {
			owner.accountInfo = new ShareholderInfoResponse(buf);
			if (owner.accountInfo.getRowCount() > 0) {
				// The loop stops at the first matching row. When none matches, accountInfo is left
				// on the last row.
				boolean hasSStatus = false;
				for (int i = 0; i < owner.accountInfo.getRowCount(); i++) {
					owner.accountInfo.moveToRow(i);
					if (owner.accountInfo.getHolderRights().contains("k")) {
						hasSStatus = true;
						break;
					}
				}
				if (hasSStatus) {
					owner.hasRight = true;
					AgencyProtocolManager.queryClientInfo(owner);
				} else {
					owner.hasRight = false;
					AgencyProtocolManager.showOpenDialog(owner);
				}

			} else {
				StringUtils.showToast(owner.activity, "没有沪A的股东账号");
			}
		}
	}

	@Override
	public final void dispatchResponse(ResponseMessage message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
		builder.setTitle(R.string.dialog_title_waring_defalut)
				.setMessage(message.getMessage())
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok,
						null).show();
	}
	
}
