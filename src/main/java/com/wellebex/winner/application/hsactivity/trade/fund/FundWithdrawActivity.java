/*
 * Fund order cancellation list: requestData loads entries with sendRecurringQuery and true, and a
 * 7404 reply is shown as a result dialog. A success needs both a non-null entrust number and a
 * non-zero row count. Any extra error text is appended to the success message, and its close
 * button runs WithdrawConfirmListener. The dialog buttons and the row popup listener come from
 * WithdrawSubmitListener, WithdrawEmptyListener and a lazily built WithdrawCancelClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.protocol.packet.biz.trade.fund.WithdrawResponse;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class FundWithdrawActivity extends
		TradeListActivity<SixInfoButtonViewBsName> {
	/**
	 * Static and shared with WithdrawCloseListener, which sets it so that the next resume reloads
	 * the list.
	 */
	protected static boolean needRefresh = false;
	private View.OnClickListener buttonClickListener;
	int pendingRow;

	@Override
	protected final void onResponseData(byte[] data, int fid) {
		switch (fid) {
		case 7404:
			WithdrawResponse cancelResponse = new WithdrawResponse(data);
			if (cancelResponse.getEntrustNo() != null
					&& cancelResponse.getRowCount() != 0) {
				String msg = "基金撤单成功！";
				if (cancelResponse.getErrorInfo() != null
						&& !cancelResponse.getErrorInfo().equals("")) {
					msg = msg + cancelResponse.getErrorInfo();
				}
				new AlertDialog.Builder(this)
						.setIcon(android.R.drawable.ic_menu_agenda)
						.setMessage(msg).setTitle("撤单结果")
						.setPositiveButton("关闭", new WithdrawConfirmListener(this)
						).show();
			} else {
				// Failure shows the server's error text with a confirm button that only dismisses
				// the dialog.
				new AlertDialog.Builder(this)
						.setIcon(android.R.drawable.ic_menu_agenda)
						.setMessage(cancelResponse.getErrorInfo()).setTitle("撤单结果")
						.setPositiveButton("确认",
								null).show();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return new WithdrawEmptyListener(this);
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new WithdrawSubmitListener(this);
	}
	
	@Override
	public final String getExtraInfo() {
		return "撤单";
	}

	@Override
	protected final boolean requestData() {
		showProgressDialog();
		TradeRequests.sendRecurringQuery(this.responseListener, true);
		return true;
	}

	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.trade_withdraw_activity);

		emptyMessage = "没有可撤单！";
		listPosition = 7410;
		super.onWellebexCreate(savedInstanceState);
		needRefresh = true;
		// useTradeButtons is set after super.onWellebexCreate, so the base setup sees it unset.
		useTradeButtons = true;
		activityTitle = "1-21-5-5";
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads once after creation, or after needRefresh is set elsewhere, then clears the
		// flag.
		if (needRefresh) {
			this.requestData();
			needRefresh = false;
		}
	}

	@Override
	public final View.OnClickListener getPopupClickListener() {
		// Built on first request and reused for every later popup.
		if (this.buttonClickListener == null) {
			this.buttonClickListener = new WithdrawCancelClickListener(this);
		}
		return this.buttonClickListener;
	}
}
