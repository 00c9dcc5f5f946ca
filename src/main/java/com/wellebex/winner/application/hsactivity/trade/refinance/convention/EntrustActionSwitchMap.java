package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

// Maps EntrustAction codes (index = code - 1) to the switch cases of ConventionRqActivity.onAction
final class EntrustActionSwitchMap {
    /**
     * Codes not listed stay 0, which matches no case.
     */
    static final int[] cases = new int[EntrustAction.type_changed];

    static {
        // A changed code starts the code lookup; a new type or term asks for rate and balance.
        cases[EntrustAction.CODE_CHANGED - 1] = 1;
        cases[EntrustAction.TYPE_SELECTED - 1] = 2;
        cases[EntrustAction.DATE_SELECTED - 1] = 2;
    }
}
