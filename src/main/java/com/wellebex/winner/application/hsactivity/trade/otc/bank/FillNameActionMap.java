package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

/**
 * Maps the CODE_ENTERED action (six characters typed into the OTC form's code) to case 1; all other
 * ids stay 0.
 */
final class FillNameActionMap {

	// 动作编号到分支序号的映射
	static final int[] ACTION_CASES = new int[EntrustAction.values().length];

	static {
		try {
			ACTION_CASES[EntrustAction.CODE_ENTERED - 1] = 1;
		} catch (NoSuchFieldError e) {
		}
	}
}
