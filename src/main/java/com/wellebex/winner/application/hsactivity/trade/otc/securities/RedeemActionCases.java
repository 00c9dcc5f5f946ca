package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

/**
 * Maps the CODE_ENTERED action (six characters typed into the OTC form's code) to case 1; all other
 * ids stay 0.
 */
final class RedeemActionCases {

	// 动作编号到分支序号的映射
	static final int[] caseNumbers = new int[EntrustAction.values().length];

	static {
		try {
			caseNumbers[EntrustAction.CODE_ENTERED - 1] = 1;
		} catch (NoSuchFieldError e) {
		}
	}
}
