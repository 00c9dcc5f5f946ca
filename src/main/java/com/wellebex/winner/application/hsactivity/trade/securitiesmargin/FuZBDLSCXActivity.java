/*
 * Queries the movement history of a margin account's debt through a credit query. The config flag
 * "margin_credit_debt_ishistory" is read both on create and on each query: when it is false, the
 * date inputs are hidden and no dates are sent; when it is true, the range typed by the user is
 * sent.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.api.comm.packet.trade.margin.DebtFlowQuery;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 融资融券交易 - 负债变动流水查询
 * 
 */
public class FuZBDLSCXActivity extends TradeWithDateActivity {

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.rr_fzbdls);
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The base create runs first, so the date input views exist before they are hidden.
		super.onWellebexCreate(savedInstanceState);
		listPosition = 728;
		// The flag is read again in queryByDate rather than cached, so both places see the current
		// config.
		boolean mIsHistory = WinnerApplication.getInstance().getConfigStore().getBoolean("margin_credit_debt_ishistory");
		if (!mIsHistory){
			ViewGroup dateInputView = (ViewGroup) findViewById(R.id.date_input);
			// 不显示日期
			dateInputView.setVisibility(View.GONE);
		}
	}

	@Override
	protected final boolean queryByDate() {
		showProgressDialog();
		String beginDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();
		// Fields are set by their string names, so they must match the server's names.
		DebtFlowQuery rp = new DebtFlowQuery();
		boolean mIsHistory = WinnerApplication.getInstance().getConfigStore().getBoolean("margin_credit_debt_ishistory");
		// Dates are sent only in history mode, which matches the visibility of the inputs set in
		// onWellebexCreate.
		if (mIsHistory){
			rp.setField("begin_date", beginDate);
			rp.setField("end_date", endDate);
		}
		TradeRequests.sendCreditQuery(rp, responseListener);
		return true;
	}
}
