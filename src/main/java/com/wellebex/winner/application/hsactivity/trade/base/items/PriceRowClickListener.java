/*
 * Reports a tap on a price row to the owning view's listener, passing the text and integer tag of
 * the row's second child. It acts only on a TableRow with at least three children whose second
 * child is a TextView, and only when a listener is set and that text is non-empty.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.winner.crash.StringUtils;

/**
 * 点击价格行时的响应(回调价格点击的监听者)
 */
final class PriceRowClickListener implements View.OnClickListener {

    final FivePriceInfoView owner;

    @Override
    public final void onClick(View v) {

        if(v instanceof TableRow){

            // table row?
            if(((TableRow)v).getChildCount() >= 3 && ((TableRow)v).getChildAt(1) instanceof TextView){

                TextView tv = (TextView) ((TableRow)v).getChildAt(1);

                if(this.owner.listener != null && !StringUtils.isEmpty(tv.getText())){

                    // The tag must print as an integer; otherwise Integer.parseInt throws
                    // NumberFormatException, and nothing here catches it.
                    this.owner.listener.onPriceClick(tv.getText().toString(), Integer.parseInt(tv.getTag().toString()));
                }
            }
        }
    }

    // initializer
    PriceRowClickListener(FivePriceInfoView fivePriceInfoView){

        this.owner = fivePriceInfoView;
    }
}
