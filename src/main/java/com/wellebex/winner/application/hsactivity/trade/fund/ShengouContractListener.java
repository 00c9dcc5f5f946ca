package com.wellebex.winner.application.hsactivity.trade.fund;

/**
 * Run when the contract signing flow lets the order continue: the order is sent.
 */
final class ShengouContractListener implements LoadCallback {

    final FundShengouActivity activity;

    ShengouContractListener(FundShengouActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        activity.submitOrder("");
    }
}
