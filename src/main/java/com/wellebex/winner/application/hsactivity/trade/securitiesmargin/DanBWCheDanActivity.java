/*
 * Lists today's collateral transfers and lets the user cancel one. A query for today's date range
 * is sent on resume. Its reply is turned into a table, and rows the server marks as not
 * cancellable are dropped before the list is shown. Tapping a row opens the cancel action through
 * cancelClickListener. selectedIndex and confirmDialog are exposed to the listeners.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.api.comm.packet.trade.margin.CollateralTransferQuery;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

import java.util.Calendar;

/**
 * 担保物 - 撤单
 * 
 */
public class DanBWCheDanActivity extends TradeAbstractListActivity {
	final private View.OnClickListener cancelClickListener = new CancelClickListener(
			this);
	AlertDialog confirmDialog;
	int selectedIndex;
	ResponseHandler dataListener = new EntrustResultCallback(
			this);
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
		activityTitle = "1-21-9-4-3";
		super.onWellebexCreate(savedInstanceState);
		// Trade buttons are turned on after the base create, with listPosition 713.
		useTradeButtons = true;
		listPosition = 713;
	}

	@Override
	protected final boolean shouldRefreshOnResume() {
		CollateralTransferQuery rp = new CollateralTransferQuery();
		// Query mode "1", with the begin and end dates both set to today, limits the list to the
		// current day.
		rp.setQueryMode("1");
		rp.setBeginDate(StringUtils.formatDate(Calendar
				.getInstance()));
		rp.setEndDate(StringUtils.formatDate(Calendar
				.getInstance()));
		TradeRequests.sendRequest(rp, responseListener, true);
		return true;
	}

	@Override
	protected final void handleResponse(byte[] data, int reqNo) {
		// The table is kept in responseData so that the cancel listener can read the chosen row
		// later.
		responseData = new TableRow2(data);
		((TableRow2)responseData).setFunctionId(reqNo);
		if (((TableRow2)responseData).getRowCount() > 0) {
			// The loop runs from the last row to the first, so removing row i does not shift rows
			// not yet checked. For example, with flags 1,0,0, row 2 and then row 1 are removed and
			// row 0 remains.
			for (int i = ((TableRow2) responseData).getRowCount() - 1; i >= 0; i--) {
				((TableRow2) responseData).setPosition(i);

				String cancelFlag = ((TableRow2) responseData).getString("cancel_flag");
				// 去掉不可撤的委托
				if ("0".equals(cancelFlag)) {
					((TableRow2) responseData).removeRow(i);
				}
			}
			// The list can be empty after filtering even though the server sent rows, so the empty
			// message is checked again here.
			if (((TableRow2)responseData).getRowCount() <= 0)
				showToast(emptyMessage);
		} else {
			showToast(emptyMessage);
		}
		showResultView((TableRow2)responseData);
	}
	@Override
	public final View.OnClickListener getPopupClickListener() {
		return cancelClickListener;
	}

	@Override
	public final String getExtraInfo() {
		// The label "撤单" (cancel) for the row action.
		return "撤单";
	}
}
