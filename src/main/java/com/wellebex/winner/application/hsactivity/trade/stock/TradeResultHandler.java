/*
 * Handles one reply from the trading back end for the bank-transfer screen. run() expects
 * message.obj to be a ResponseMessage; it closes the progress dialog, then either shows the
 * server's error text or picks a branch from the activity's tradeType and the reply's function id.
 * Bank-list replies (9601, 452) are parsed record by record into IndicatorConfig objects, stored
 * on handler.activity.bankInfos and on the current trade, and the activity's bank list is
 * refreshed. Transfer replies (500, 1011) show a success or failure dialog and call
 * onTradeSucceeded on success. tradeType is read when the reply is handled, so the activity's
 * value at that moment decides the branch.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.core.model.packet.external.BankInfoPacket;
import com.wellebex.sdk.core.model.packet.external.BankTransferPacket;
import com.wellebex.a.c.a.a.k.fund.BankAccountQuery;
import com.wellebex.a.c.a.a.k.response.ResultResponse1011;
import com.wellebex.sdk.core.model.packet.trade.banktransfer.BankTransferResponse;
import com.wellebex.a.c.a.a.k.trade.DeprecatedBankRequest;
import com.wellebex.sdk.core.model.packet.trade.depository.DepositoryBankQuery;
import com.wellebex.trade.request.FundTransferRequest;
import com.wellebex.winner.client.IndicatorConfig;

import java.util.LinkedList;

/**
 * Runnable that holds one TradeHandler and one Message; all screen state it reads or writes goes
 * through handler.activity.
 */
final class TradeResultHandler implements Runnable {
	final TradeHandler handler;
	final Message message;

	@Override
	public final void run() {
		int i = 0;

		// Any obj that is not a ResponseMessage, null included, returns at once and leaves the
		// progress dialog showing.
		if (message.obj == null || !(message.obj instanceof ResponseMessage)) {
			return;
		}

		handler.activity.dismissProgressDialog();
		ResponseMessage msg = (ResponseMessage) message.obj;
		// A non-zero return code wins over every branch below; the server's error text is kept in
		// WaringDialogMessage before the dialog shows it, and the close button gets a
		// ResponseErrorListener.
		if (msg.getReturnCode() != 0) {
			handler.activity.WaringDialogMessage = msg.getErrorInfo();
			new AlertDialog.Builder(handler.activity)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setNegativeButton("关闭", new ResponseErrorListener(this))
					.setTitle(handler.activity.dialogTitle)
					.setMessage(handler.activity.WaringDialogMessage).show();
		} else {
			int funcno = msg.getFunctionId();
			final byte[] data = msg.getBody();

			// Each branch needs both a tradeType and a function id, and no two branches share a
			// pair. A pair that matches none, such as tradeType 4 with 1011, does nothing beyond
			// closing the progress dialog.
			if ((handler.activity.tradeType == 1 || handler.activity.tradeType == 4)
					&& funcno == 9601) {
				// A null body skips the branch silently, with no list refresh and no alert.
				if (data != null) {
					BankAccountQuery query = new BankAccountQuery(data);
					int recordCount = query.getRecordCount();
					// The list is built only if the count is non-zero and raw records exist;
					// otherwise the no-bank alert is shown with its own close listener.
					if (recordCount != 0 && query.getRawRecords() != null) {
						// reset() is called before the loop and moveNext() once per pass, so pass
						// i reads record i.
						query.reset();
						LinkedList<IndicatorConfig> list = new LinkedList<IndicatorConfig>();
						for (i = 0; i < recordCount; i++) {
							query.moveNext();
							IndicatorConfig bankInfo = new IndicatorConfig();
							bankInfo.setBankName(query.getBankName());
							bankInfo.setMoneyType(query.getMoneyType());
							bankInfo.setBankNo(query.getBankNo());
							bankInfo.setBankAccount(query.getBankAccount());
							bankInfo.setFundAccount(query.getFundAccount());

							// The password flag comes from bank_password_require, or from
							// showpassword when that field is null or blank.
							String showpassword = query
									.getField("bank_password_require");
							if (showpassword == null
									|| showpassword.trim().length() <= 0) {
								showpassword = query.getField("showpassword");
							}
							bankInfo.setShowPassword(showpassword);
							// 主账户排在最前
							if (query.getMainFlag().equals("1")) {
								list.add(0, bankInfo);
							} else {
								list.add(bankInfo);
							}
						}
						handler.activity.bankInfos = list
								.toArray(new IndicatorConfig[0]);
						// This branch stores the list with setBankAccounts; the 452 branches use
						// setBankInfos.
						handler.activity.getWinnerApplication().getTradeCenter().getCurrentTrade().setBankAccounts(handler.activity.bankInfos);
						handler.activity.refreshBankList();
					} else {
						handler.activity.WaringDialogMessage = "您没有银证转账相关银行！请确认";
						new AlertDialog.Builder(handler.activity)
								.setIcon(android.R.drawable.ic_dialog_alert)
								.setNegativeButton("关闭", new BankAccountEmptyListener(this))
								.setTitle(handler.activity.dialogTitle)
								.setMessage(handler.activity.WaringDialogMessage)
								.show();
					}
				}
			} else if ((handler.activity.tradeType == 1 || handler.activity.tradeType == 4)
					&& funcno == 452) {
				if (data != null) {
					DeprecatedBankRequest query = new DeprecatedBankRequest(data);
					int recordCount = query.getRecordCount();
					if (recordCount != 0 && query.getRawRecords() != null) {
						query.reset();
						// The array is sized to recordCount and filled in server order, with no
						// main-account sorting.
						handler.activity.bankInfos = new IndicatorConfig[recordCount];
						for (i = 0; i < recordCount; i++) {
							query.moveNext();
							handler.activity.bankInfos[i] = new IndicatorConfig();
							handler.activity.bankInfos[i].setBankName(query.getBankName());
							handler.activity.bankInfos[i].setMoneyType(query.getMoneyType());
							handler.activity.bankInfos[i].setBankNo(query.getBankNo());
							handler.activity.bankInfos[i].setBankAccount(query.getBankAccount());
							handler.activity.bankInfos[i].setFundAccount(query.getFundAccount());

							String showpassword = query
									.getBankPasswordRequire();
							if (showpassword == null
									|| showpassword.trim().length() <= 0) {
								showpassword = query.getShowPassword();
							}
							handler.activity.bankInfos[i].setShowPassword(showpassword);
						}
						handler.activity.getWinnerApplication().getTradeCenter().getCurrentTrade().setBankInfos(handler.activity.bankInfos);
						handler.activity.refreshBankList();
					} else {
						handler.activity.WaringDialogMessage = "您没有银证转账相关银行！请确认";
						new AlertDialog.Builder(handler.activity)
								.setIcon(android.R.drawable.ic_dialog_alert)
								.setNegativeButton("关闭", new BankListEmptyListener(this))
								.setTitle(handler.activity.dialogTitle)
								.setMessage(handler.activity.WaringDialogMessage)
								.show();
					}
				}
			} else if ((handler.activity.tradeType == 1 || handler.activity.tradeType == 4)
					&& funcno == 500) {

				// errorNo "0" means success. On failure the server's errorInfo is shown, or a
				// fixed failure text when it is null or empty.
				BankTransferResponse packet = new BankTransferResponse(data);
				if (packet.getErrorNo().equals("0")) {
					new AlertDialog.Builder(handler.activity).setIcon(
							android.R.drawable.ic_menu_agenda)
							.setNegativeButton("关闭", null)
							.setTitle(handler.activity.dialogTitle)
							.setMessage("转账委托成功，请查询流水！").show();
					handler.activity.onTradeSucceeded();
				} else {
					String errorInfo = packet.getErrorInfo();
					String failMessage = TextUtils.isEmpty(errorInfo) ? "转账委托失败！" : errorInfo;
					new AlertDialog.Builder(handler.activity).setIcon(
							android.R.drawable.ic_menu_agenda)
							.setNegativeButton("关闭", null)
							.setTitle(handler.activity.dialogTitle)
							.setMessage(failMessage).show();
				}
			} else if (handler.activity.tradeType == 1
					&& funcno == 1011) {
				// Every 1011 reply with tradeType 1 reports success under a fixed title instead of
				// dialogTitle and calls onTradeSucceeded.
				new ResultResponse1011(data);
				new AlertDialog.Builder(handler.activity)
						.setIcon(android.R.drawable.ic_menu_agenda)
						.setNegativeButton("关闭", null).setTitle("银商转账")
						.setMessage("转账委托成功，请查询流水！").show();
				handler.activity.onTradeSucceeded();
			} else if (handler.activity.tradeType == 3
					&& funcno == 452) {

				// 查询银行列表，功能号为452
				if (data != null) {
					BankInfoPacket query = new BankInfoPacket(data);
					int recordCount = query.getRecordCount();
					if (recordCount != 0 && query.getRawRecords() != null) {
						query.reset();
						handler.activity.bankInfos = new IndicatorConfig[recordCount];
						for (i = 0; i < recordCount; i++) {
							query.moveNext();
							handler.activity.bankInfos[i] = new IndicatorConfig();
							handler.activity.bankInfos[i].setBankName(query.getBankName());
							handler.activity.bankInfos[i].setMoneyType(query.getMoneyType());
							handler.activity.bankInfos[i].setBankNo(query.getBankNo());
							handler.activity.bankInfos[i].setBankAccount(query.getBankAccount());
							// The fund account is read with getField("fund_account"), not a
							// getter.
							handler.activity.bankInfos[i].setFundAccount(query.getField("fund_account"));

							String showpassword = query
									.getBankPasswordRequire();
							if (showpassword == null
									|| showpassword.trim().length() <= 0) {
								showpassword = query.getShowPassword();
							}
							handler.activity.bankInfos[i].setShowPassword(showpassword);
						}
						handler.activity.getWinnerApplication().getTradeCenter().getCurrentTrade().setBankInfos(handler.activity.bankInfos);
						handler.activity.refreshBankList();
					} else {
						handler.activity.WaringDialogMessage = "您没有银证转账相关银行！请确认";
						new AlertDialog.Builder(handler.activity)
								.setIcon(android.R.drawable.ic_dialog_alert)
								.setNegativeButton("关闭", new ExternalBankListEmptyListener(this))
								.setTitle(handler.activity.dialogTitle)
								.setMessage(handler.activity.WaringDialogMessage)
								.show();
					}
				}
			} else if (handler.activity.tradeType == 3
					&& funcno == 500) {

				BankTransferPacket query = new BankTransferPacket(data);
				// On failure this branch always shows the fixed failure text, not the server's
				// error info.
				if (query.getErrorNo().equals("0")) {
					new AlertDialog.Builder(handler.activity)
							.setIcon(android.R.drawable.ic_menu_agenda)
							.setNegativeButton("关闭", null)
							.setTitle(handler.activity.dialogTitle)
							.setMessage("转账委托成功，请查询流水！").show();
					handler.activity.onTradeSucceeded();
				} else {
					new AlertDialog.Builder(handler.activity)
							.setIcon(android.R.drawable.ic_menu_agenda)
							.setNegativeButton("关闭", null)
							.setTitle(handler.activity.dialogTitle)
							.setMessage("转账委托失败！").show();
				}
			} else if (handler.activity.tradeType == 2
					&& funcno == 452) {

				// 查询银行列表，功能号为452
				if (data != null) {
					DepositoryBankQuery query = new DepositoryBankQuery(data);
					int recordCount = query.getRecordCount();
					if (recordCount != 0 && query.getRawRecords() != null) {
						query.reset();
						handler.activity.bankInfos = new IndicatorConfig[recordCount];
						for (i = 0; i < recordCount; i++) {
							query.moveNext();
							handler.activity.bankInfos[i] = new IndicatorConfig();
							handler.activity.bankInfos[i].setBankName(query.getBankName());
							handler.activity.bankInfos[i].setMoneyType(query.getMoneyType());
							handler.activity.bankInfos[i].setBankNo(query.getBankNo());
							handler.activity.bankInfos[i].setBankAccount(query.getBankAccount());
							handler.activity.bankInfos[i].setFundAccount(query.getField("fund_account"));

							String showpassword = query
									.getBankPasswordRequire();
							if (showpassword == null
									|| showpassword.trim().length() <= 0) {
								// The fallback flag is read with getField("showpassword").
								showpassword = query.getField("showpassword");
							}
							handler.activity.bankInfos[i].setShowPassword(showpassword);
						}
						handler.activity.getWinnerApplication().getTradeCenter().getCurrentTrade().setBankInfos(handler.activity.bankInfos);
						handler.activity.refreshBankList();
					} else {
						handler.activity.WaringDialogMessage = "您没有银证转账相关银行！请确认";
						new AlertDialog.Builder(handler.activity)
								.setIcon(android.R.drawable.ic_dialog_alert)
								.setNegativeButton("关闭", new DepositoryBankListEmptyListener(this))
								.setTitle(handler.activity.dialogTitle)
								.setMessage(handler.activity.WaringDialogMessage)
								.show();
					}
				}
			} else if (handler.activity.tradeType == 2
					&& funcno == 1011) {
				FundTransferRequest query = new FundTransferRequest(data);
				// Success is judged by getErrorNo2() equal to "0".
				if (query.getErrorNo2().equals("0")) {
					new AlertDialog.Builder(handler.activity)
							.setIcon(android.R.drawable.ic_menu_agenda)
							.setNegativeButton("关闭", null)
							.setTitle(handler.activity.dialogTitle)
							.setMessage("转账委托成功，请查询流水！").show();
					handler.activity.onTradeSucceeded();
				} else {
					new AlertDialog.Builder(handler.activity)
							.setIcon(android.R.drawable.ic_menu_agenda)
							.setNegativeButton("关闭", null)
							.setTitle(handler.activity.dialogTitle)
							.setMessage("转账委托失败！").show();
				}
			}
		}
	}

	/**
	 * Stores the handler and message for run(); nothing is read until run() is called.
	 */
	TradeResultHandler(TradeHandler handler, Message message) {
		super();
		this.handler = handler;
		this.message = message;
	}
}
