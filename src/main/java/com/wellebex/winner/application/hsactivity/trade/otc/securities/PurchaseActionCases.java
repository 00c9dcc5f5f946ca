package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

/**
 * Maps 1-based EntrustAction ids to switch cases: NORMAL (the OTC form's default mode) is case 1,
 * CODE_ENTERED (six characters typed into its code) case 2; all other ids stay 0.
 */
final class PurchaseActionCases {

	// 动作编号到分支序号的映射
	static final int[] caseNumbers = new int[EntrustAction.values().length];

	static {
		try {
			caseNumbers[EntrustAction.NORMAL - 1] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			caseNumbers[EntrustAction.CODE_ENTERED - 1] = 2;
		} catch (NoSuchFieldError e) {
		}
	}
}
