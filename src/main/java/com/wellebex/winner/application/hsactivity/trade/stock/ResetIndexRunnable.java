/*
 * Receives reply messages on this Handler and keeps only those carrying a ResponseMessage. It
 * reposts them to the activity's UI thread, where onResponse dispatches them by function id. Each
 * reply first clears the progress dialog: a nonzero status shows the error text, and a null body
 * ends silently. The 403 branch uses the activity's loading flag to tell the startup position list
 * from a later single-code query.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Message;

import com.wellebex.a.c.a.a.k.trade.ConfirmEntrustRequest;
import com.wellebex.a.c.a.a.k.trade.EnableAmountQueryRequest;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.fund.request.ResponseReader;
import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * Replies for the ETF purchase and redemption screen, handled on the UI thread: code lookup (217),
 * available money (405), purchasable amount (301), positions (403) and the entrust (302).
 */
final class ResetIndexRunnable extends Handler {

	final ETFPurchaseRedemptActivity activity;

	ResetIndexRunnable(ETFPurchaseRedemptActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Messages without a ResponseMessage get only the base handling.
		if (msg.obj instanceof ResponseMessage) {
			final ResponseMessage response = (ResponseMessage) msg.obj;
			// The response is captured as final so that all view updates in onResponse run on the
			// UI thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					onResponse(response);
				}
			});
		}
	}

	/**
	 * Error status is checked before the body, so a failed reply never reaches the parsers.
	 */
	final void onResponse(ResponseMessage response) {
		activity.dismissProgressDialog();
		if (response.getStatus() != 0) {
			activity.showToast(response.getErrorInfo());
			return;
		}
		byte[] body = response.getBody();
		if (body == null) {
			return;
		}
		switch (response.getFunctionId()) {
		case 217: {
			ResponseReader reader = new ResponseReader(body);
			String code = activity.codeEdit.getText().toString();
			for (int i = 0; i < reader.getRecordCount(); i++) {
				reader.setPosition(i);
				// Matches against the code typed now; the first matching record wins, and no match
				// shows the failure toast.
				if (code.equals(reader.getStockCode())) {
					NamedSecurityKey info = new NamedSecurityKey(reader.getStockCode(), (short) reader.getCodeType());
					info.setName(reader.getStockName());
					// Set before onCodeInfoReceived runs, so that callback already sees the new
					// exchange type.
					activity.fundAccountCode = reader.getExchangeType();
					activity.onCodeInfoReceived(info);
					return;
				}
			}
			activity.showToast("查找代码失败");
			break;
		}
		case 405: {
			TableRow2 money = new TableRow2(body);
			// Only the first record is read; an empty reply leaves the view's previous text.
			if (money.getRecordCount() > 0) {
				money.setPosition(0);
				activity.enableMoneyView.setText(money.getField("enable_balance"));
			}
			break;
		}
		case 301: {
			EnableAmountQueryRequest enable = new EnableAmountQueryRequest(body);
			if (enable.getRecordCount() > 0) {
				enable.setPosition(0);
				activity.upLimitView.setText(enable.getEnableAmount());
			}
			break;
		}
		case 403: {
			TableRow2 positions = new TableRow2(body);
			// loading is cleared by the first 403 reply, so every later 403 takes the single-code
			// branch.
			if (activity.loading) {
				// The startup query lists every position; its codes back the list taps.
				activity.loading = false;
				// Sized to the record count, so no positions gives an empty array; index i holds
				// row i's stock_code, matching the list's row order.
				activity.codeList = new String[positions.getRecordCount()];
				for (int i = 0; i < activity.codeList.length; i++) {
					positions.setPosition(i);
					activity.codeList[i] = positions.getField("stock_code");
				}
				activity.onQueryResult(positions);
			} else if (positions.getRecordCount() > 0) {
				// A query for one code in redemption mode gives the redeemable amount.
				positions.setPosition(0);
				activity.enableMoneyView.setText(positions.getField("enable_amount"));
			}
			break;
		}
		case 302: {
			ConfirmEntrustRequest result = new ConfirmEntrustRequest(body);
			ETFPurchaseRedemptActivity.showTipDialog(activity, "委托成功! 委托号: " + result.getEntrustNo());
			// Inputs are cleared only on a successful entrust reply; error replies return early
			// and keep them.
			activity.clearInputs();
			break;
		}
		// Any other function id is ignored.
		default:
			break;
		}
	}
}
