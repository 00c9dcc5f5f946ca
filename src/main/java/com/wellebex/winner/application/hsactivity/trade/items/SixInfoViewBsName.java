/*
 * Plain six-value row that stores in textColor the buy/sell colour from getValueColor type 0 after
 * the parent binds the row.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.a.c.a.a.request.TableRow2;

public class SixInfoViewBsName extends SixTradeView {
    public SixInfoViewBsName(Context context) {
        super(context);
    }

    @Override
    protected final void bindData(TableRow2 data) {
        super.bindData(data);
        textColor = getValueColor(data, 0);
    }
}
