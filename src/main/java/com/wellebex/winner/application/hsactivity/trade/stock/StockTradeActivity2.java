/*
 * Handles every reply of the transfer screen on one handler. A 9601 or 452 reply becomes an
 * IndicatorConfig array, stored on the current account's session before the activity reloads its
 * bank list. Any other function id is read as a transfer result and shown in a dialog. The
 * progress dialog is dismissed on success and again in onFinished.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.protocol.packet.body.trade.transfer.TransferBankQueryPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.client.IndicatorConfig;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * Replies of the bank-securities transfer screen: a bank list (9601 or 452) is stored in the
 * session for the screen's bank category and shown; any other reply is the transfer result.
 */
final class StockTradeActivity2 extends ResponseHandler {

	final BankSecuritiesActivity activity;

	StockTradeActivity2(BankSecuritiesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
		activity.dismissProgressDialog();
	}

	@Override
	public final void onSuccess(Message msg) {
		activity.dismissProgressDialog();
		ResponseMessage response = (ResponseMessage) msg.obj;
		int functionId = response.getFunctionId();
		if (functionId == 9601 || functionId == 452) {
			TransferBankQueryPacket packet = new TransferBankQueryPacket(response.getBody());
			// The array length equals the record count, so an empty reply stores an empty array
			// and the reloaded list has no banks.
			IndicatorConfig[] banks = new IndicatorConfig[packet.getRecordCount()];
			for (int i = 0; i < banks.length; i++) {
				packet.setPosition(i);
				banks[i] = new IndicatorConfig();
				banks[i].setCode(packet.getBankNo());
				banks[i].setName(packet.getBankName());
				banks[i].setUnit(packet.getMoneyType());
				banks[i].setLabel(packet.getBankAccount());
				banks[i].setDescription(packet.getFundAccount());
				String passwordRequire = packet.getBankPasswordRequire();
				// A null or blank require field falls back to the show-password field; for
				// example, " " trims to length 0 and getShowPassword() is parsed instead.
				banks[i].parseSettings(passwordRequire == null || passwordRequire.trim().length() == 0
						? packet.getShowPassword() : passwordRequire);
			}
			ClientSession session = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
			// 452 answers the screen's category 1 (primary), 9601 its category 2 (secondary)
			if (functionId == 452) {
				session.setPrimaryBranches(banks);
			} else {
				session.setSecondaryBranches(banks);
			}
			// Called after the session is updated, so the reload reads the new list.
			activity.loadBankTypes();
		} else {
			// The serial number is read from entrust_no; null or empty gives the message without a
			// number.
			String serialNo = new TransferBankQueryPacket(response.getBody()).getField("entrust_no");
			new AlertDialog.Builder(activity).setTitle(activity.title)
					.setMessage(serialNo == null || serialNo.length() == 0 ? "转账委托已提交" : "转账委托已提交，流水号：" + serialNo)
					.setPositiveButton(android.R.string.ok, null).show();
		}
	}
}
