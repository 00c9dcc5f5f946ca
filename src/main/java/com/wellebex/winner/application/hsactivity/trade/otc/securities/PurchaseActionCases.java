package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

/**
 * Maps 1-based EntrustAction ids to switch cases: QUERY_ACCOUNT is case 1, FILL_NAME case 2; all
 * other ids stay 0.
 */
final class PurchaseActionCases {

	// 动作编号到分支序号的映射
	static final int[] caseNumbers = new int[EntrustAction.values().length];

	static {
		try {
			caseNumbers[EntrustAction.QUERY_ACCOUNT - 1] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			caseNumbers[EntrustAction.FILL_NAME - 1] = 2;
		} catch (NoSuchFieldError e) {
		}
	}
}
