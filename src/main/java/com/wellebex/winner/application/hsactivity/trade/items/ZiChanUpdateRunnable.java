/*
 * Shows the asset record for one money type. It scans the view's accountInfo for the record whose
 * money type matches the code, and labels the total with a currency name. It then fills in the
 * total, market value, available and fetch balances as formatted amounts.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.text.TextUtils;

import com.wellebex.winner.crash.FormattedAmount;
import com.wellebex.winner.crash.NumberFormatter;

final class ZiChanUpdateRunnable implements Runnable {
    final String code;
    final TradeZiChanView view;

    ZiChanUpdateRunnable(TradeZiChanView v, String code) {
        this.view = v;
        this.code = code;
    }

    @Override
    public final void run() {
        String code = this.code;
        // A null or empty code is treated as "0".
        if (TextUtils.isEmpty(code)) {
            code = "0";
        }
        this.view.accountInfo.reset();
        // Advance to the record of the requested money type
        while (this.view.accountInfo.moveNext() && !code.equals(this.view.accountInfo.getMoneyType())) {
        }
        // Codes "0", "1" and "2" get their own names, and any other code is labelled 人民币 as well,
        // although the record scan above still used that other code.
        String label = code.equals("0") ? "人民币" : code.equals("1") ? "美元" : code.equals("2") ? "港币" : "人民币";
        this.view.totalLabel.setText("总资产(" + label + "):");
        FormattedAmount formatAmount = NumberFormatter.formatAmount(this.view.accountInfo.getAssetBalance());
        this.view.totalValue.setText(formatAmount.getValue());
        // The unit view is shown only when the total is formatted in the UNIT_YI unit; visibility
        // values 0 and 8 are VISIBLE and GONE.
        if (formatAmount.getUnit() == FormattedAmount.UNIT_YI) {
            this.view.unitView.setVisibility(0);
        } else {
            this.view.unitView.setVisibility(8);
        }
        this.view.marketValueView.setText(NumberFormatter.formatAmount(this.view.accountInfo.getMarketValue()).getFullText());
        this.view.availableView.setText(NumberFormatter.formatAmount(this.view.accountInfo.getEnableBalance()).getFullText());
        this.view.quotaView.setText(NumberFormatter.formatAmount(this.view.accountInfo.getFetchBalance()).getFullText());
    }
}
