/*
 * Pending-order withdraw list for margin accounts. It is STWithdrawActivity with rows drawn by
 * SixInfoButtonViewBsName and a refresh that queries pending orders.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Handler;

import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.STWithdrawActivity;
import com.wellebex.winner.connection.TradeRequests;

public class WithdrawActivity extends STWithdrawActivity {
	@Override
	protected final Class<SixInfoButtonViewBsName> getItemViewClass() {
		return SixInfoButtonViewBsName.class;
	}

	@Override
	protected final boolean shouldRefreshOnResume() {
		showProgressDialog();
		// responseListener is cast to Handler, so the base must hold a Handler there; otherwise
		// the cast throws ClassCastException.
		TradeRequests.queryPendingOrders((Handler) responseListener);
		return true;
	}
}
