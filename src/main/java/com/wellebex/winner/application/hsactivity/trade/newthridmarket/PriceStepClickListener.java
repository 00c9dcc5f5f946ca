/*
 * Steps the price by the activity's getPriceStep amount and formats the result with the stock's
 * own DecimalFormat. It acts only once stockInfo exists and the price text has no 市 in it. Prices
 * never go below zero.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.StringUtils;

import java.text.DecimalFormat;

/**
 * 价格辅助变化监听器，设置价格辅助按键的监听
 *
 */
final class PriceStepClickListener implements View.OnClickListener {
    final NewthridmarketEntrustBaseActivity activity;

    PriceStepClickListener(NewthridmarketEntrustBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View buttonView) {
        if (activity.stockInfo != null) {
            String priceText = activity.priceEdit.getText().toString();
            // Text containing 市 is left alone, since it cannot be stepped as a number.
            if (priceText.indexOf("市") == -1) {
                double addtionalStep = activity.getPriceStep();
                double basePrice = 0;

                try {
                    // A parse failure is swallowed and basePrice stays 0, so stepping an empty
                    // field starts from zero.
                    basePrice = StringUtils.parseDouble(priceText);
                } catch (Exception e) {
                }

                if (buttonView.getId() == R.id.price_add_bt) {//+
                    basePrice += addtionalStep;
                } else if (buttonView.getId() == R.id.price_reduce_bt) {// -
                    basePrice -= addtionalStep;
                }
                // Clamped at zero; with a step of 0.01, minus on "0.00" gives 0, not -0.01.
                basePrice = basePrice < 0 ? 0 : basePrice;
                // The stock's format decides the decimals written; a two-decimal format turns 4.99
                // into "4.99".
                DecimalFormat df = PriceTableMessage.getFormat(activity.stockInfo);
                activity.priceEdit.setText(df.format(basePrice));
            }
        }
    }
}
