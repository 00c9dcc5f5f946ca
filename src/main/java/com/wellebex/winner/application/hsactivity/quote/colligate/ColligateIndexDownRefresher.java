package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.winner.crash.StringUtils;

/**
 * Push counterpart of ColligateIndexDownUpdater. It updates only the amounts and the up and down
 * values, never the titles.
 */
final class ColligateIndexDownRefresher implements Runnable {

    ColligateIndexDownRefresher(ColligateIndexDetailDownView view,
            PushDataMessage data) {
        this.view = view;
        this.data = data;
    }

    @Override
    public final void run() {
        // A push can arrive before a stock is bound to the view, so nothing is done until one is
        // set.
        if (view.stock != null) {
            if ((view.stock.getProduct().getMarket() & 0xFF00) == 0x1200) {
                if (data.selectKey(view.codeThird)) {
                    // A zero turnover in a push keeps the last shown amount.
                    if (data.getTotalTurnover() != 0) {
                        view.amountA.setText(StringUtils.formatNumber(String
                                .valueOf(data.getTotalTurnover()), 2));
                    }
                }
                if (data.selectKey(view.codeFourth)) {
                    if (data.getTotalTurnover() != 0) {
                        view.amountB.setText(StringUtils.formatNumber(String
                                .valueOf(data.getTotalTurnover()), 2));
                    }
                }
                if (data.selectKey(view.codeSeventh)) {
                    if (data.getTotalTurnover() != 0) {
                        view.amountC.setText(StringUtils.formatNumber(String
                                .valueOf(data.getTotalTurnover()), 2));
                    }
                }
                if (data.selectKey(view.codeEighth)) {
                    if (data.getTotalTurnover() != 0) {
                        view.amountD.setText(StringUtils.formatNumber(String
                                .valueOf(data.getTotalTurnover()), 2));
                    }
                }
            }
            if ((view.stock.getProduct().getMarket() & 0xFF00) == 0x1100) {
                if (data.selectKey(view.codeFirst)) {
                    if (data.getTotalTurnover() != 0) {
                        view.amountA.setText(StringUtils.formatNumber(String
                                .valueOf(data.getTotalTurnover()), 2));
                    }
                }
                if (data.selectKey(view.codeSecond)) {
                    if (data.getTotalTurnover() != 0) {
                        view.amountB.setText(StringUtils.formatNumber(String
                                .valueOf(data.getTotalTurnover()), 2));
                    }
                }
                if (data.selectKey(view.codeFifth)) {
                    if (data.getTotalTurnover() != 0) {
                        view.amountC.setText(StringUtils.formatNumber(String
                                .valueOf(data.getTotalTurnover()), 2));
                    }
                }
                if (data.selectKey(view.codeSixth)) {
                    if (data.getTotalTurnover() != 0) {
                        view.amountD.setText(StringUtils.formatNumber(String
                                .valueOf(data.getTotalTurnover()), 2));
                    }
                }
            }
            if (data.selectKey(view.stock.getProduct())) {
                // The push values are passed to formatNumber without a String conversion.
                view.upValue.setText(StringUtils.formatNumber(data.getTimestamp(), 2));
                view.upValue.setTextColor(-898729);
                view.downValue.setText(StringUtils.formatNumber(data.getExtraTimestamp(), 2));
                view.downValue.setTextColor(-16733900);
            }
        }
    }

    final ColligateIndexDetailDownView view;
    final PushDataMessage data;
}
