/*
 * Click listener that calls EntrustView.submitOrder when the clicked view is the trade OK button;
 * clicks from any other view id are ignored.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class EntrustViewOkClickListener implements View.OnClickListener {

    EntrustViewOkClickListener(EntrustView entrustView) {
        this.entrustView = entrustView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.trade_ok_btn:
                entrustView.submitOrder();
                return;
        }
    }

    final EntrustView entrustView;
}
