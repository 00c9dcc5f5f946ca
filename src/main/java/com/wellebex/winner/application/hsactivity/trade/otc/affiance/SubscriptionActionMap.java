package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

/**
 * Maps 1-based EntrustAction ids to switch cases in AffianceSubscription: QUERY_ACCOUNT is case 1,
 * FILL_NAME case 2.
 */
final class SubscriptionActionMap {

	// 动作编号到分支序号的映射
	static final int[] cases = new int[EntrustAction.values().length];

	static {
		try {
			cases[EntrustAction.QUERY_ACCOUNT - 1] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			cases[EntrustAction.FILL_NAME - 1] = 2;
		} catch (NoSuchFieldError e) {
		}
	}
}
