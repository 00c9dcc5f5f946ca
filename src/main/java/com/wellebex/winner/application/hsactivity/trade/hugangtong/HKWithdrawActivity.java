/*
 * Lists withdrawable orders and lets the user cancel one. One response path serves two kinds of
 * request, and requestType records which is outstanding: requestData sets it to 7768 and queries
 * the list, while the withdraw confirm listener sets 7765 before sending a cancel. Replies arrive
 * through onResponseData, which routes them to handleResponse. A cancel reply is shown as a toast
 * and always followed by a fresh list query. Row taps go through a single cached popup listener.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.trade.request2.EntrustCancelRequest;
import com.wellebex.trade.request2.QueryKindRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class HKWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {
	private View.OnClickListener clickListener;
	
	@Override
	public final View.OnClickListener getPopupClickListener() {
		// Created on first use and then reused, so every row shares one listener instance.
		if (clickListener == null) {
			clickListener = new WithdrawClickListener(this);
		}
		return clickListener;
	}

	/**
	 * Row index taken from the tapped view's tag; the popup listener sets it before the confirm
	 * dialog opens.
	 */
	int selectedPosition;

	/**
	 * 7765 while a withdraw reply is awaited, 7768 while the list query is
	 */
	int requestType;

	// 7765 marks a withdraw submission, 7768 the withdrawable-list query
	static int markWithdrawRequest(HKWithdrawActivity activity) {
		activity.requestType = 7765;
		return 7765;
	}

	@Override
	public final String getExtraInfo() {
		return "撤单";
	}

	@Override
	protected final boolean requestData() {
		showProgressDialog();
		requestType = 7768;
		QueryKindRequest request = new QueryKindRequest();
		request.setQueryKind("1");
		request.setFunctionCode("G");
		TradeRequests.sendRequest(request, responseHandler, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		emptyMessage = "当前您没有可撤单！";
		setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(bundle);
		menuCode = "1-21-4-5";
		autoRefresh = true;
	}

	@Override
	protected final void handleResponse(byte[] data, int length) {
		if (requestType == 7765) {
			EntrustCancelRequest response = new EntrustCancelRequest(data);
			String number = response.getEntrustNo();
			// A missing, empty or "0" entrust number means the cancel was rejected, so the
			// server's error text is shown instead. A reply carrying "1024", for example, shows
			// the success toast.
			if (number == null || "".equals(number) || "0".equals(number)) {
				String message = response.getErrorInfo();
				showToast(message);
			} else {
				showToast("撤单委托提交成功！");
			}
			// Reloads the list after either outcome. This also switches requestType back to 7768,
			// so the next reply is parsed as list data.
			requestData();
		} else {
			super.handleResponse(data, length);
		}
	}

	@Override
	protected final void onResponseData(byte[] data, int length) {
		handleResponse(data, length);
	}
	
	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return new WithdrawCancelListener(this);
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new WithdrawConfirmListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
