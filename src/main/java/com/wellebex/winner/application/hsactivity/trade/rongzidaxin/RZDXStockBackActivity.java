/*
 * Shows pledge orders that can be redeemed (intent type "1") or bought back (type "2"), one list
 * screen for both. requestData sends a pledge query, and onResponseData keeps only the rows whose
 * funder_no suits the type. The row popup and dialog buttons come from helper listener classes
 * that receive this activity. When listPosition is 7798, handleResponse reads the reply as an
 * entrust result and then reloads the list.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.common.packet.biz.stock.query.ZhanqiQueryRequest;
import com.wellebex.trade.srp.ContractRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 赎回、购回订单列表，由 type 参数区分
 */
public class RZDXStockBackActivity extends TradeListActivity<SixInfoButtonViewBsName> {
	/**
	 * "1" means redeem and "2" means buy back; onWellebexCreate overwrites this from the intent.
	 */
	String withdrawType = "1";// 赎回 or 购回
	String actionName = "赎回";
	protected View.OnClickListener buttonClickListener;
	protected int listType;

	// Marks the next response as the reply to a buy-back entrust
	static int setEntrustFunction(RZDXStockBackActivity activity) {
		// handleResponse tests listPosition against this same constant.
		activity.listPosition = 7798;
		return 7798;
	}

	@Override
	protected final boolean requestData() {
		// Query flag "1" and type "1" ask for the orders; the reply arrives via responseHandler.
		this.showProgressDialog();
		ZhanqiQueryRequest message = new ZhanqiQueryRequest();
		message.setQueryFlag("1");
		message.setQueryType("1");
		TradeRequests.sendZhanqiQuery(message, responseHandler, true);
		return true;
	}

	@Override
	protected final void handleResponse(byte[] message, int functionId) {
		// 委托返回
		if (this.listPosition == 7798) {
			// An empty or "0" return code counts as success; any other code shows the server's
			// error text.
			ContractRequest msg = new ContractRequest(message);
			if (!"".equals(msg.getReturnCode()) && !"0".equals(msg.getReturnCode())) {
				showToast(msg.getErrorInfo());
			} else {
				showToast("购回委托提交成功！");
			}
			// 刷新数据
			this.requestData();
		} else {
			// Every other reply goes through the base class handling.
			super.handleResponse(message, functionId);
		}
	}

	@Override
	protected final void onResponseData(byte[] message, int functionId) {
		// Only replies with function id 7786 are handled; others are ignored.
		if (functionId == 7786) {
			// filter By Type
			tradeData = new TableRow2(message);
			tradeData.setFunctionId(functionId);
			if (tradeData != null && tradeData.getDataset() != null) {
				// A non-blank error number other than "0" shows the error info, or emptyMessage if
				// there is none, and no table is shown.
				if (!StringUtils.isBlank((CharSequence) tradeData.getErrorNo()) && !"0".equals(tradeData.getErrorNo())) {
					if (!TextUtils.isEmpty(tradeData.getErrorInfo())) {
						showToast(tradeData.getErrorInfo());
					} else {
						showToast(emptyMessage);
					}
				} else {
					// Removing a row shifts later rows down, so index-- checks the same slot
					// again; funder_no [2,1,2] with type "1" leaves [1].
					for (int index = 0; index < tradeData.getRowCount(); index++) {
						tradeData.setIndex(index);
						if (withdrawType.equals("1")) {
							// Type "1" drops funder_no "2", type "2" drops "1", and any other type
							// keeps all rows.
							if (tradeData.getFieldValue("funder_no").equals("2")) {
								tradeData.removeRow(index);
								index--;
							}
						} else if (withdrawType.equals("2")) {
							if (tradeData.getFieldValue("funder_no").equals("1")) {
								tradeData.removeRow(index);
								index--;
							}
						}
					}
					showTableData(tradeData);
					// The toast appears after the empty table has been shown.
					if (tradeData.getRowCount() == 0 && !StringUtils.isBlank((CharSequence) emptyMessage)) {
						showToast(emptyMessage);
					}
				}
			}
		}
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return new StockBackCancelListener(this);
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new StockBackConfirmListener(this);
	}

	@Override
	public final String getExtraInfo() {
		return actionName;
	}

	@Override
	public final View.OnClickListener getPopupClickListener() {
		// Created on first use, then the same instance is returned.
		if (buttonClickListener == null) {
			buttonClickListener = new StockBackClickListener(this);
		}
		return buttonClickListener;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// This buy-back text stays if the type is neither "1" nor "2".
		emptyMessage = "当前您没有可购回订单！";
		setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(savedInstanceState);
		// The type drives the row filter and the action label returned by getExtraInfo.
		withdrawType = getIntent().getStringExtra("type");// 赎回 购回
		activityTitle = getIntent().getStringExtra("fromActivity");
		useTradeButtons = true;
		if (withdrawType.equals("1")) {
			actionName = "赎回";
			emptyMessage = "当前您没有可赎回订单！";
		} else if (withdrawType.equals("2")) {
			actionName = "购回";
			emptyMessage = "当前您没有可购回订单！";
		}
	}
}
