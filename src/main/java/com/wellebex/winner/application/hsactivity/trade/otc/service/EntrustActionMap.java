package com.wellebex.winner.application.hsactivity.trade.otc.service;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

/**
 * Maps 1-based EntrustAction ids to switch cases in ServiceEntrust: INIT is case 1, QUERY_FUNDS
 * case 2, CODE_ENTERED case 3.
 */
final class EntrustActionMap {

	// 动作编号到分支序号的映射
	static final int[] caseIndex = new int[EntrustAction.values().length];

	static {
		try {
			caseIndex[EntrustAction.INIT - 1] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			caseIndex[EntrustAction.QUERY_FUNDS - 1] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			caseIndex[EntrustAction.CODE_ENTERED - 1] = 3;
		} catch (NoSuchFieldError e) {
		}
	}
}
