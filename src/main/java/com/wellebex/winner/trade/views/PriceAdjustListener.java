/*
 * Steps the price input up or down by the entrust view's price step when the plus or minus button
 * is clicked.
 */
package com.wellebex.winner.trade.views;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.StringUtils;

/**
 * 价格调整
 *
 */
final class PriceAdjustListener implements View.OnClickListener {

    final HsTradeNormalEntrustView entrustView;

    PriceAdjustListener(HsTradeNormalEntrustView entrustView) {
        this.entrustView = entrustView;
    }

    @Override
    public final void onClick(final View v) {
        // Without a selected stock there is no product to format the price with.
        if (entrustView.currentStock == null)
        {
            return;
        }
        String prevPrice = entrustView.priceInput.getText().toString();
        // A price text containing 市 is not numeric, so stepping is skipped.
        int pos = prevPrice.indexOf("市");
        if (pos != -1)
        {
            return;
        }

        double step = entrustView.getPriceStep();
        double value = 0;
        // An unparsable price counts as zero, so plus then yields exactly one step.
        try {
            value = StringUtils.parseDouble(prevPrice);
        } catch (Exception e) {
        }

        if (v.getId() == R.id.price_add)
        {
            value += step;
        }
        else if (v.getId() == R.id.price_sub)
        {
            value -= step;
        }

        // The price never goes below zero: with a step of 0.01, 0.00 minus one step is clamped
        // back to 0.
        if (value < 0)
        {
            value = 0;
        }
        // priceInput is rewritten even when the value is unchanged, for example for an id other
        // than price_add or price_sub.
        entrustView.priceInput.setText(StringUtils.formatPrice(entrustView.currentStock
                .getProduct(), value));
    }

}
