/*
 * Withdraw page that keeps the base TradeWithdrawPage behavior and only swaps in the handler
 * TradeFactory creates for "1-21-39-3", the code HKEntrustCancelHandler also uses.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.winner.crash.TradeFactory;
import com.wellebex.winner.trade.query.withdraw.TradeWithdrawPage;
import com.wellebex.winner.views.tab.TabContext;

public class HKTradeWithdrawPage extends TradeWithdrawPage {

	public HKTradeWithdrawPage(Context context, TabContext tabContext) {
		super(context, tabContext);
	}
	
	public HKTradeWithdrawPage(Context context, AttributeSet attr) {
		super(context, attr);
	}	

	@Override
	protected void initService() {
		service = TradeFactory.createWithdrawHandler("1-21-39-3");
	}
}
