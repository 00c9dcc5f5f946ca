/*
 * Button row whose bindData stores in textColor the profit-sign colour that getValueColor type 1
 * derives from income_balance or hold_profit.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.a.c.a.a.request.TableRow2;

public class SixInfoButtonViewIncome extends SixTradeButtonView {
    public SixInfoButtonViewIncome(Context context) {
        super(context);
    }

    @Override
    protected final void bindData(TableRow2 data) {
        super.bindData(data);
        textColor = getValueColor(data, 1);
    }
}
