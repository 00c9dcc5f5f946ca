/*
 * Shows the upper and lower price limits on the entrust view; an empty value appears as "--" and
 * is greyed out. Each limit is handled on its own, and the colours of its value text and its label
 * depend only on whether that limit string is empty.
 */
package com.wellebex.winner.trade.views;

import android.text.TextUtils;

import com.wellebex.stockwinner.hazq.R;

/**
 * 价格颜色更新
 *
 */
final class PriceColorUpdater implements Runnable {

    final HsTradeNormalEntrustView entrustView;

    /**
     * Upper limit text; null or empty counts as absent.
     */
    final String upPrice;

    /**
     * Lower limit text, with the same emptiness rule as the upper one.
     */
    final String lowPrice;

    PriceColorUpdater(HsTradeNormalEntrustView entrustView, String upPrice,
            String lowPrice) {
        this.entrustView = entrustView;
        this.upPrice = upPrice;
        this.lowPrice = lowPrice;
    }

    @Override
    public final void run() {
        // For an absent value both the value and its label take the divider colour, so the whole
        // pair looks disabled.
        if (TextUtils.isEmpty(this.upPrice))
        {
            this.entrustView.priceUp.setText("--");
            this.entrustView.priceUp.setTextColor(this.entrustView
                    .getResources().getColor(R.color.divider_line_color));
            this.entrustView.priceUpLabel.setTextColor(this.entrustView
                    .getResources().getColor(R.color.divider_line_color));
        }
        else
        {
            // For a present value the upper limit uses the up colour and the label returns to the
            // main text colour, undoing any earlier greying.
            this.entrustView.priceUp.setText(this.upPrice);
            this.entrustView.priceUp.setTextColor(this.entrustView
                    .getResources().getColor(R.color.stock_up_color));
            this.entrustView.priceUpLabel.setTextColor(this.entrustView
                    .getResources().getColor(R.color.main_textcolor));
        }
        if (TextUtils.isEmpty(this.lowPrice))
        {
            this.entrustView.priceLow.setText("--");
            this.entrustView.priceLow.setTextColor(this.entrustView
                    .getResources().getColor(R.color.divider_line_color));
            this.entrustView.priceLowLabel.setTextColor(this.entrustView
                    .getResources().getColor(R.color.divider_line_color));
        }
        else
        {
            // The lower limit uses the down colour, mirroring the upper one.
            this.entrustView.priceLow.setText(this.lowPrice);
            this.entrustView.priceLow.setTextColor(this.entrustView
                    .getResources().getColor(R.color.stock_down_color));
            this.entrustView.priceLowLabel.setTextColor(this.entrustView
                    .getResources().getColor(R.color.main_textcolor));
        }
    }

}
