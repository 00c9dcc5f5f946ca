/*
 * Copies the holding data's market value and asset balance onto the account view's two text
 * fields. Each value is formatted through NumberFormatter, and the 亿 suffix is added when the
 * formatter reports that unit. It writes TextViews directly, so it has to run on the thread that
 * owns those views.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import com.wellebex.winner.crash.FormattedAmount;
import com.wellebex.winner.crash.NumberFormatter;

final class RefreshAmountRunnable implements Runnable {
    final MineAccountView view;


    RefreshAmountRunnable(MineAccountView view) {
        this.view = view;
    }


    @Override
    public final void run() {
        // 格式化股票市值、总资产 (405应答)
        FormattedAmount marketAmount = NumberFormatter.formatAmount(view.holdingData.getMarketValue());
        FormattedAmount profitAmount = NumberFormatter.formatAmount(view.holdingData.getAssetBalance());
        // 显示
        if (marketAmount.getUnit() == FormattedAmount.UNIT_YI) {
            view.stockNumText.setText(marketAmount.getValue() + "亿");
        }
        else {
            view.stockNumText.setText(marketAmount.getValue());
        }
        // As with the market value above, only UNIT_YI gets the suffix; any other unit shows the
        // formatted value as returned.
        if (profitAmount.getUnit() == FormattedAmount.UNIT_YI) {
            view.assetText.setText(profitAmount.getValue() + "亿");
        }
        else {
            view.assetText.setText(profitAmount.getValue());
        }
    }
}
