package com.wellebex.winner.application.hsactivity.trade.myaccount;

import com.wellebex.winner.crash.FormattedAmount;
import com.wellebex.winner.crash.NumberFormatter;

final class RefreshAmountRunnable implements Runnable {
    final MineAccountView view;


    RefreshAmountRunnable(MineAccountView view) {
        this.view = view;
    }


    /**
     * Must run on the UI thread, because it writes to TextViews.
     */
    @Override
    public final void run() {
        // 刷新数据
        view.holder.refresh();
        // These two getter calls discard their results; only the calls below use the values.
        view.holder.getMarketValue();
        view.holder.getProfit();
        // 格式化股票市值、盈亏
        FormattedAmount marketAmount = NumberFormatter.formatAmount(view.holder.getMarketValue());
        FormattedAmount profitAmount = NumberFormatter.formatAmount(view.holder.getProfit());
        // 显示
        if (marketAmount.getUnit() == FormattedAmount.UNIT_YI) {
            // For example, a value of 1.23 with UNIT_YI is shown as "1.23亿".
            view.marketAmountView.setText(marketAmount.getValue() + "亿");
        }
        else {
            view.marketAmountView.setText(marketAmount.getValue());
        }
        if (profitAmount.getUnit() == FormattedAmount.UNIT_YI) {
            view.profitAmountView.setText(profitAmount.getValue() + "亿");
        }
        else {
            view.profitAmountView.setText(profitAmount.getValue());
        }
    }
}
