/*
 * Extends ActivityStruct with a TradePageDelegate class, so a trade entry carries both the
 * Activity to launch and a delegate type. An icon is required because only the three-argument
 * parent constructor is called.
 */
package com.wellebex.winner.application.menu;

import android.app.Activity;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradePageDelegate;

/**
 * 交易 activity 数据结构
 */
public final class TradeActivityStruct extends ActivityStruct {

	private Class<? extends TradePageDelegate> tradeActivity;

	public TradeActivityStruct(final String name,
			final Class<? extends Activity> activityClass, final int iconRes,
			final Class<? extends TradePageDelegate> tradeActivity) {
		super(name, activityClass, iconRes);
		this.tradeActivity = tradeActivity;
	}

	public final Class<? extends TradePageDelegate> getTradeActivity() {
		return tradeActivity;
	}

}
