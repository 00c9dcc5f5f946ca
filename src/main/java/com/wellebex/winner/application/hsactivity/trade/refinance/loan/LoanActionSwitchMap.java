package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

// Maps EntrustAction codes (index = code - 1) to the switch cases of LoanActivity.onEntrustAction
final class LoanActionSwitchMap {
    /**
     * Codes not listed stay 0, which matches no case.
     */
    static final int[] cases = new int[EntrustAction.type_changed];

    static {
        // A changed code starts the code lookup.
        cases[EntrustAction.CODE_CHANGED - 1] = 1;
    }
}
