/*
 * Reuses the transfer buy screen for selling: after the buy setup it sets tradeType to ES and runs
 * initViews again, so checkAndSubmit takes the sell path.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;

public class ShareTransferEachSellActivity extends ShareTransferEachBuyActivity {
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        tradeType = TradeType.ES;
        initViews();
    }

}
