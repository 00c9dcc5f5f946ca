/*
 * Futures order-cancel list. requestData shows progress and calls
 * TradeRequests.queryFuturesHoldings, and replies arrive in dispatchResponse. Function 1504
 * replaces entrustData, drops rows whose status is not 未报, 已报 or 部成, and shows the list. Function
 * 1005 removes the row at selectedIndex and opens a success dialog. The static needRefresh flag
 * lets other code force a reload at the next onResume. selectedIndex and entrustData are shared
 * with the popup and dialog listeners, which receive this activity.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.trade.request.EntrustCancelRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 期货撤单界面
 * 
 */
public class FuturesChaCheWeiTuo extends TradeListActivity<SixInfoButtonViewBsName> {
	// 是否需要刷新
	public static boolean needRefresh = false;
	private View.OnClickListener clickListener;

	@Override
	protected final void dispatchResponse(Message msg) {
		this.dismissProgressDialog();

		ResponseMessage message = (ResponseMessage) msg.obj;
		// A non-zero status shows the server error text and stops, so the current list stays as it
		// was.
		if (message.getStatus() != 0) {
			this.dismissProgressDialog();
			StringUtils.showError(message.getErrorInfo());
			return;
		}

		int mFunction = message.getFunctionId();

		byte[] data = message.getBody();
		// An empty body ends handling with the progress dialog already dismissed and nothing
		// redrawn.
		if (data == null) {
			return;
		}

		this.dismissProgressDialog();
		switch (mFunction) {
		case 1504:
			// Replaces any earlier list. A later 1005 reply removes rows from this object by
			// index.
			this.entrustData = new TableRow2(data);
			if (entrustData == null || entrustData.getRawRecords() == null) {
				return;
			}

			// Records are visited from the last index down to 0, and removeRow(i) is called on each
			// one.
			for (int i = entrustData.getRecordCount() - 1; i >= 0; --i) {
				entrustData.setPosition(i);
				String sellBuyName = entrustData
						.getField("status_name");

				// status_name is preferred. entrust_status is read only when status_name is null
				// or blank.
				if (sellBuyName == null || sellBuyName.trim().length() <= 0) {
					sellBuyName = entrustData
							.getField("entrust_status");
				}
				// With both fields blank, the method shows a toast and returns without showing the
				// list. Rows already removed at higher indexes stay removed in entrustData.
				if (sellBuyName == null || sellBuyName.trim().length() <= 0) {
					this.showToast("委托状态返回错误!");
					return;
				}

				// Only orders in 未报, 已报 or 部成 status skip the removeRow call.
				if (!sellBuyName.equals("未报") && !sellBuyName.equals("已报")
						&& !sellBuyName.equals("部成")) {
					entrustData.removeRow(i);
				}
			}
			operateView.setText("操作");
			this.showResultView(entrustData);
			break;
		case 1005:
			EntrustCancelRequest request = new EntrustCancelRequest(data);
			if (request.getRawRecords() != null) {
				// selectedIndex must still point at the cancelled row when the reply arrives. The
				// row is removed locally and the list redrawn without a new query.
				this.entrustData.removeRow(selectedIndex);
				this.showResultView(entrustData);

				new AlertDialog.Builder(FuturesChaCheWeiTuo.this)
						.setIcon(android.R.drawable.ic_menu_agenda)
						.setMessage("撤单成功！")
						.setTitle("撤单结果")
						.setPositiveButton("关闭",
								new CancelSuccessCloseListener(this)).show();

			}
			break;
		default:
			break;
		}
	}

	TableRow2 entrustData;
	/**
	 * Set outside this class, presumably by the popup click path. The 1005 branch uses it as the
	 * row index to remove.
	 */
	int selectedIndex;

	@Override
	public final String getExtraInfo() {
		return "撤单";
	}

	@Override
	protected final boolean requestData() {
		this.showProgressDialog();
		TradeRequests.queryFuturesHoldings(responseListener);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle state) {
		setContentView(R.layout.trade_withdraw_activity);
		activityTitle = "2-8-4";
		// activityTitle is assigned before super.onWellebexCreate so the base class can read it
		// during setup.
		super.onWellebexCreate(state);
		operateView = (TextView) findViewById(R.id.operate);
	}

	@Override
	public final View.OnClickListener getPopupClickListener() {
		if (clickListener == null) {
			// Created once and reused on later calls.
			clickListener = new CancelOrderClickListener(this);
		}
		return clickListener;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (needRefresh) {
			// The flag is cleared only after the reload request is issued, so one set triggers
			// exactly one reload.
			requestData();
			needRefresh = false;
		}
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new CancelOrderDialogListener(this);
	}

	private TextView operateView;
}
