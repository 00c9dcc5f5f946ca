/*
 * Lists pending orders and submits cancellations for them. handleResponse routes by flag. Flags
 * 401 and 13005 carry the order list, which is stored and shown. Flags 304 and 13004 carry a
 * cancel result, which is parsed according to the account's business type, and the pending list is
 * queried again afterwards. Dialog and popup-button listeners come from separate listener classes
 * that receive this activity.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.wellebex.protocol.core.packet.business.custom.EntrustCancelResponse;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.a.c.a.a.k.trade.DeprecatedFundRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 撤单窗口
 */
public class STWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {

	/**
	 * Account type read at create time; only 1 and 3 are handled for cancel results, so any other
	 * type gets no toast and no refresh.
	 */
	int businessType;
	int withdrawState;

	@Override
	protected final void handleResponse(byte[] result, int flag) {
		switch (flag) {
		case 401:
		case 13005:
			responseData = new TableRow2(result);
			showTableData(responseData);
			break;
		case 304:
		case 13004:
			if (businessType == 1) {

				final DeprecatedFundRequest fund = new DeprecatedFundRequest(result);

				// A blank or "0" result flag counts as success; anything else shows the error text
				// from the response.
				if (fund.getResultFlag().equals("")
						|| fund.getResultFlag().equals("0")) {
					showToast("撤单委托提交成功！");
				} else {
					showToast(fund.getErrorInfo());
				}
				shouldRefreshOnResume();
			} else if (businessType == 3) {

				EntrustCancelResponse cancel = new EntrustCancelResponse(result);
				// For type 3, success is judged only by whether raw records came back.
				if (cancel.getRawRecords() != null) {
					cancel.clearRecords();
					showToast("撤单委托提交成功！");
				} else {
					showToast("撤单委托提交失败！");
				}
				shouldRefreshOnResume();
			}
			break;
		}
	}

	@Override
	protected final void onResponseData(byte[] result, int flag) {
		// Every raw response goes through the same switch, whether it holds list data or a cancel
		// result.
		handleResponse(result, flag);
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
	protected boolean shouldRefreshOnResume() {
		showProgressDialog();
		// responseListener is cast to Handler for this request.
		TradeRequests.queryPendingOrders((Handler) responseListener);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		listPosition = 401;
		emptyMessage = "当前您没有可撤单！";

		setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(savedInstanceState);

		activityTitle = "1-21-4-5";
		businessType = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getAccountInfo().getType();
		useTradeButtons = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public final String getExtraInfo() {
		return "撤单";
	}

	private View.OnClickListener buttonClickListener;
	@Override
	public final View.OnClickListener getPopupClickListener() {
		// Created once and cached, so every popup gets the same listener instance.
		if (buttonClickListener == null) {
			buttonClickListener = new WithdrawCancelClickListener(this);
		}
		return buttonClickListener;
	}

}
