/*
 * List row with a button that, after the parent binds a row, stores in textColor the buy/sell
 * colour getValueColor type 0 derives.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.a.c.a.a.request.TableRow2;

public class SixInfoButtonViewBsName extends SixTradeButtonView {
    public SixInfoButtonViewBsName(Context context) {
        super(context);
    }

    @Override
    protected final void bindData(TableRow2 data) {
        super.bindData(data);
        textColor = getValueColor(data, 0);
    }
}
