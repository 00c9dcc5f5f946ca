/*
 * A fund-balance screen that reuses STMoneyActivity and changes only the refresh on resume, which
 * sends a FundBalanceResponse query with listPosition 7767.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import com.wellebex.trade.request2.FundBalanceResponse;
import com.wellebex.winner.application.hsactivity.trade.stock.STMoneyActivity;
import com.wellebex.winner.connection.TradeRequests;

public class HKFundsQueryActivity extends STMoneyActivity {

	@Override
	protected final boolean shouldRefreshOnResume() {
		boolean bRet = true;
		
		// Sends the query only while no data is cached and then returns true; once responseData is
		// set, it returns false and sends nothing.
		if (null == responseData) {
			showProgressDialog();
			listPosition = 7767;
			TradeRequests.sendRequest(new FundBalanceResponse(), responseListener, true);
			
			bRet = true;
		}else{
			bRet = false;
		}
		
		return bRet;
	}


}
