/*
 * Withdrawal list page for pending orders. requestData queries the pending orders. onDataReceived,
 * which onRawData also reaches, fills the list from query replies 401 and 13005. For cancel
 * replies 304 and 13004 it decodes the reply by account type, shows the outcome as a toast and
 * queries again so the list reflects the cancel. Every row gets a 撤单 button that shares one lazily
 * created WithdrawItemClickListener, while getItemClass hands out a new
 * WithdrawCancelConfirmListener on each call.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import com.wellebex.protocol.core.packet.business.custom.EntrustCancelResponse;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.a.c.a.a.k.trade.DeprecatedFundRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeListView;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class STWithrawView extends TradeListView<SixInfoButtonViewBsName> {

	public STWithrawView(Context context, String pageId, Bundle bundle) {
		super(context, pageId, bundle);
		initViews();
	}

	@Override
	public void initViews() {
		contentView = (ViewGroup) inflater.inflate(
				R.layout.trade_withdraw_activity, null);

		super.initViews();
		selectedIndex = 401;
		emptyText = "当前您没有可撤单！";
		sortField = "1-21-4-5";

		// Read once during setup, so a current account is required; a later account switch does
		// not update it. Types 1 and 3 select the cancel-reply decoders below.
		tradeType = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getAccountInfo().getType();
		useButtonView = true;
	}

	int tradeType;
	private View.OnClickListener clickListener;
	int withdrawStatus;

	@Override
	protected void onDataReceived(byte[] bytes, int functionId) {
		switch (functionId) {
		case 304:
		case 13004:
			// Accounts of any type other than 1 or 3 get no toast and no refresh after a cancel
			// reply.
			if (tradeType == 1) {
				DeprecatedFundRequest fundRequest = new DeprecatedFundRequest(
						bytes);
				// A normal-account reply carrying a real entrust number (not empty and not "0")
				// reports success; otherwise it shows the server's message.
				if (!(fundRequest.getEntrustNo()).equals("")
						&& !(fundRequest.getEntrustNo()).equals("0")) {
					StringUtils.showToast("撤单委托提交成功！");
				} else {
					StringUtils.showToast(fundRequest.getErrorInfo());
				}
				((STWithrawView) STWithrawView.this).requestData();
			} else if (tradeType == 3) {
				EntrustCancelResponse cancelResponse = new EntrustCancelResponse(
						bytes);
				// For margin accounts, the presence of reply records decides between the success
				// and failure messages.
				if (cancelResponse.getRawRecords() != null) {
					// The records are cleared only after their presence has decided the outcome.
					cancelResponse.clearRecords();
					StringUtils.showToast("撤单委托提交成功！");
				} else {
					StringUtils.showToast("撤单委托提交失败！");
				}
				((STWithrawView) STWithrawView.this).requestData();
			}
			break;

		case 401:
		case 13005:
			// The parsed reply is kept in queryPacket and then passed to the base handleResponse.
			queryPacket = new TableRow2(bytes);
			handleResponse(queryPacket);
			break;
		}
	}

	@Override
	protected void onRawData(byte[] bytes, int functionId) {
		onDataReceived(bytes, functionId);
	}

	@Override
	protected boolean requestData() {
		// The reply comes back through responseCallback, which is cast to Handler for this call.
		TradeRequests.queryPendingOrders((Handler) responseCallback);

		return true;
	}

	public DialogInterface.OnClickListener getItemClass() {
		return new WithdrawCancelConfirmListener(this);
	}

	@Override
	public String getButtonText() {
		return "撤单";
	}

	@Override
	public View.OnClickListener getButtonClickListener() {
		// Created on the first call and reused afterwards, so every row's button shares the same
		// listener instance.
		if (clickListener == null) {
			clickListener = new WithdrawItemClickListener(this);
		}
		return clickListener;
	}
}
