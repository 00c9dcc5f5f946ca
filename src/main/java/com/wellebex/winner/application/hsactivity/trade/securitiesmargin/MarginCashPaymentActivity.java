/*
 * Queries cash repayments of margin debt. It sends the debt-flow query with business flag "31014",
 * and adds the date range only when the config's history flag is set. The title comes from
 * rr_cash_payment; the screen uses listPosition 728, like the debt-flow screen.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.api.comm.packet.trade.margin.DebtFlowQuery;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 融资融券交易 - 现金偿还查询
 */
public class MarginCashPaymentActivity extends TradeWithDateActivity {

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.rr_cash_payment);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		// listPosition is assigned after the base create, so the base setup uses its own value.
		listPosition = 728;
		boolean mIsHistory = WinnerApplication.getInstance().getConfigStore().getBoolean("margin_credit_debt_ishistory");
		if (!mIsHistory) {
			findViewById(R.id.date_input);
		}
	}

	@Override
	protected final boolean queryByDate() {
		showProgressDialog();
		String beginDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();
		DebtFlowQuery rp = new DebtFlowQuery();
		boolean mIsHistory = WinnerApplication.getInstance().getConfigStore().getBoolean("margin_credit_debt_ishistory");
		// Without the history flag, the query goes out with no dates, whatever the inputs show.
		if (mIsHistory) {
			rp.setField("begin_date", beginDate);
			rp.setField("end_date", endDate);
		}
		// This business flag is set in both modes and narrows the debt flow to cash repayments.
		rp.setField("en_business_flag", "31014");
		TradeRequests.sendCreditQuery(rp, responseListener);
		return true;
	}
}
