package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 融资融券 - 新股申购
 * 
 */
public class MarginNewStockRationActivity extends MarginStockBuyActivity {

	@Override
	public CharSequence getCustomeTitle() {
		return "新股申购";
	}

	@Override
	protected final void onEntrustResume() {
		// An empty position_str and the quote init date are sent with function 107. Replies go to
		// responseHandler.
		TableRow2 request = new TableRow2(112, 107);
		request.setValue("position_str", "");
		request.setValue("collect_date", WinnerApplication.getInstance()
				.getConfigStore().getString("quote_init_date"));
		TradeRequests.sendRequest(request, responseHandler, true);
	}

	/**
	 * Replaces the parent buy layout. queryFunctionId 107 shows the new-share quotas in the list.
	 */
	@Override
	protected final void setLayout() {
		setContentView(R.layout.trade_stock_buynewstock_activity);
		queryFunctionId = 107;
	}
}
