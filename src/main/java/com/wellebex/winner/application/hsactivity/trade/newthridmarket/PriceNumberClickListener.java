/*
 * Click handler for the price and amount stepper buttons, the submit button and the amount field.
 * Price steps follow the number of decimals already typed, for example "10.25" plus gives "10.26".
 * Amount steps are 1000. Decrements that would reach zero or below leave the value unchanged.
 * Submit calls confirmOrder. A tap on the amount field shows the digit-limit toast.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

import java.text.DecimalFormat;

/**
 * 价格和数量的点击监听器
 */
final class PriceNumberClickListener implements View.OnClickListener {
    final NewthridmarketEntrustBaseActivity activity;

    PriceNumberClickListener(NewthridmarketEntrustBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View buttonView) {
        switch (buttonView.getId()) {
            case R.id.price_add_bt: {//+
                String s = activity.priceEdit.getText().toString();
                // indexOf takes a plain string, so this finds a literal dot and is not a regex.
                String pricereg = ".";
                double mPrice = 0.0;

                // Unparsable text such as "1.2.3" breaks out of the switch without touching the
                // field.
                if (s.indexOf(pricereg) != -1) {
                    try {
                        mPrice = Double.parseDouble(s);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        break;
                    }

                    // Number of digits after the dot; "10.25" gives 5 - 1 - 2 = 2, so 0.01 is
                    // added and "10.26" is written.
                    final int length = s.length() - 1 - s.indexOf(pricereg);
                    switch (length) {
                        case 1:
                            mPrice += 0.1;
                            s = new DecimalFormat("0.0").format(mPrice);
                            break;
                        case 2:
                            mPrice += 0.01;
                            s = new DecimalFormat("0.00").format(mPrice);
                            break;
                        case 3:
                            mPrice += 0.001;
                            s = new DecimalFormat("0.000").format(mPrice);
                            break;
                        case 4:
                            mPrice += 0.0001;
                            s = new DecimalFormat("0.0000").format(mPrice);
                            break;
                        // With no decimals after the dot ("10.") or more than four, s is written
                        // back unchanged.
                        default:
                            break;
                    }
                    activity.priceEdit.setText(s);
                } else {
                    // Integer prices go up by one; "9" becomes "10". Empty or non-numeric text
                    // throws NumberFormatException and leaves the field as it is.
                    try {
                        Integer i = Integer.parseInt(s);
                        i = Integer.valueOf(i);
                        Integer k = i + 1;
                        activity.priceEdit.setText(String.valueOf(k));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case R.id.price_reduce_bt: {// -
                String s = activity.priceEdit.getText().toString();
                String pricereg = ".";
                double mPrice = 0.0;
                Integer i;
                Integer finali;
                // The integer branch only writes results above zero, so "1" stays "1" instead of
                // becoming "0".
                if (s.indexOf(pricereg) == -1) {
                    try {
                        i = Integer.parseInt(s);
                        i = Integer.valueOf(i);
                        finali = i - 1;
                        if (finali > 0) {
                            activity.priceEdit.setText(String.valueOf(finali));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (s.indexOf(pricereg) != -1) {

                    try {
                        mPrice = Double.parseDouble(s);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        break;
                    }

                    // Decimal count decides the step, as in the plus case; "2.50" minus 0.01 gives
                    // "2.49".
                    int length = s.length() - 1 - s.indexOf(pricereg);
                    switch (length) {
                        case 1:
                            mPrice -= 0.1;
                            // A result of zero or below keeps the original s; "0.1" minus 0.1 is
                            // 0.0, so "0.1" is written back.
                            if (mPrice > 0.0)
                                s = new DecimalFormat("0.0").format(mPrice);
                            break;
                        case 2:
                            mPrice -= 0.01;
                            if (mPrice > 0.0)
                                s = new DecimalFormat("0.00").format(mPrice);
                            break;
                        case 3:
                            mPrice -= 0.001;
                            if (mPrice > 0.0)
                                s = new DecimalFormat("0.000").format(mPrice);
                            break;
                        case 4:
                            mPrice -= 0.0001;
                            if (mPrice > 0.0)
                                s = new DecimalFormat("0.0000").format(mPrice);
                            break;
                        default:
                            break;
                    }
                    // Written back even when unchanged, which also covers more than four decimals.
                    activity.priceEdit.setText(s);
                }
                break;
            }
            case R.id.numberreduce_bt: {
                // Amounts are trimmed before parsing, unlike prices, because Integer.parseInt
                // rejects surrounding spaces.
                String s = activity.amountEdit.getText().toString().trim();
                Integer i;
                Integer finali;
                try {
                    i = Integer.parseInt(s);
                    finali = Integer.valueOf(i) - 1000;
                    // Only positive results are written; "1500" becomes "500", while "1000" would
                    // reach 0 and stays "1000".
                    if (finali > 0) {
                        activity.amountEdit
                                .setText(String.valueOf(finali));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.numberadd_bt: {
                String ss = activity.amountEdit.getText().toString().trim();
                Integer ii;
                Integer ifinal;
                try {
                    ii = Integer.parseInt(ss);
                    // No upper check here; "500" becomes "1500".
                    ifinal = Integer.valueOf(ii) + 1000;
                    activity.amountEdit
                            .setText(String.valueOf(ifinal));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.submit_button:
                activity.confirmOrder();
                break;
            case R.id.number_et:
                // Tapping the amount field shows a hint on the maximum digit count for Shenzhen
                // and Shanghai quantities.
                activity.showToast("深圳数量位数不能超过９位，上海委托数量不能超过８位");
                break;
        }
    }
}
