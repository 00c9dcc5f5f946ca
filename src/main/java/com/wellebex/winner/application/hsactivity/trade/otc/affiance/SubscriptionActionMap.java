package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

/**
 * Maps 1-based EntrustAction ids to switch cases in AffianceSubscription: NORMAL (the OTC form's
 * default mode) is case 1, CODE_ENTERED (six characters typed into its code) case 2.
 */
final class SubscriptionActionMap {

	// 动作编号到分支序号的映射
	static final int[] cases = new int[EntrustAction.values().length];

	static {
		try {
			cases[EntrustAction.NORMAL - 1] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			cases[EntrustAction.CODE_ENTERED - 1] = 2;
		} catch (NoSuchFieldError e) {
		}
	}
}
