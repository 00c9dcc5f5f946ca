/*
 * Handles both replies of the assignment flow on one handler. The holder-account reply (408) makes
 * it send a one-share buy entrust back through this same handler, and any other reply is read as
 * that entrust's answer and shown in a dialog. Control runs 408 → entrust → result dialog, and the
 * progress dialog stays up between the two requests.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.a.c.a.a.k.trade.StockEntrustRequest;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * 登记指定：股东账号查询(408)应答后用上海股东账号委托买入799999一股，委托应答后提示结果
 */
final class AssignTradeHandler extends ResponseHandler {

	final AssignTradeActivity activity;

	AssignTradeHandler(AssignTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
		activity.dismissProgressDialog();
	}

	@Override
	public final void onSuccess(Message msg) {
		ResponseMessage response = (ResponseMessage) msg.obj;
		// Any function id other than 408 falls to the else branch, so the entrust reply is
		// recognised by elimination.
		if (response.getFunctionId() == 408) {
			TableRow2 holders = new TableRow2(response.getBody());
			for (int i = 0; i < holders.getRecordCount(); i++) {
				holders.setPosition(i);
				// 登记指定只在上海市场(exchange_type 1)做
				if ("1".equals(holders.getField("exchange_type"))) {
					StockEntrustRequest request = new StockEntrustRequest();
					request.setExchangeType("1");
					request.setStockAccount(holders.getField("stock_account"));
					request.setStockCode("799999");
					request.setEntrustAmount("1");
					request.setEntrustPrice("1");
					request.setEntrustBs("1");
					// Passing this handler routes the entrust reply back into onSuccess. The
					// return stops after the first Shanghai row, so at most one entrust is sent
					// even when several such rows exist.
					TradeRequests.sendStockEntrust(request, this);
					return;
				}
			}
			// Reached when no row has exchange_type 1, including a reply with no records.
			activity.dismissProgressDialog();
			showResult("没有上海股东账号，无法登记指定");
		} else {
			activity.dismissProgressDialog();
			showResult("委托已提交，委托编号：" + new StockEntrustRequest(response.getBody()).getField("entrust_no"));
		}
	}

	/**
	 * The OK button hands the activity to AssignTradeDismissListener, so every result, success or
	 * not, ends through that listener.
	 */
	private void showResult(String message) {
		new AlertDialog.Builder(activity).setTitle("登记指定").setMessage(message)
				.setPositiveButton(android.R.string.ok, new AssignTradeDismissListener(activity)).show();
	}
}
