/*
 * Normal entrust view whose label can be replaced: after setPropCode with a non-null code,
 * getLabel returns that code instead of the parent's label.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;

public class TradeSpecialPropEntrustView extends HsTradeNormalEntrustView {
    private String propCode;

    public TradeSpecialPropEntrustView(Context context) {
        super(context);
    }

    public TradeSpecialPropEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TradeSpecialPropEntrustView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setPropCode(String propCode) {
        this.propCode = propCode;
    }

    @Override
    public final String getLabel() {
        // An empty string still overrides; only null falls back, so setPropCode(null) restores the
        // parent label.
        return propCode != null ? propCode: super.getLabel();
    }
}
