package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

/**
 * Maps 1-based EntrustAction ids to switch cases in BankSubscription: NORMAL (the OTC form's default
 * mode) is case 1, CODE_ENTERED (six characters typed into its code) case 2; the array size is the
 * number of actions, so ids must be in range.
 */
final class SubscriptionActionMap {

	// 动作编号到分支序号的映射
	static final int[] ACTION_CASES = new int[EntrustAction.values().length];

	static {
		try {
			// A NoSuchFieldError leaves that slot at 0, which the switch treats as default.
			ACTION_CASES[EntrustAction.NORMAL - 1] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ACTION_CASES[EntrustAction.CODE_ENTERED - 1] = 2;
		} catch (NoSuchFieldError e) {
		}
	}
}
