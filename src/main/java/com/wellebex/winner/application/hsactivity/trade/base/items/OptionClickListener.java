/*
 * Passes a click on a row's option button to the adapter's optionListener, using the button's tag
 * as the row index; TradeOptionAdapter.bindRow sets that tag to the row position.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.View;

/**
 * 操作项被点击时的监听者
 */
final class OptionClickListener implements View.OnClickListener{

    final TradeOptionAdapter owner;

    // override the `onClick` method
    @Override
    public final void onClick(View v) {

        // is there a listener?
        if(this.owner.optionListener != null) {
            int rowIndex;
            // Any exception here is swallowed and the click is dropped, whether it comes from a
            // null or non-numeric tag or from onOptionSelected itself.
            try{

                //获取这个控件的标签，即被点击操作项的索引
                rowIndex = Integer.parseInt(v.getTag().toString());
                this.owner.optionListener.onOptionSelected(rowIndex);
            }
            catch (Exception e){

            }
        }
    }


    // constructor
    OptionClickListener(TradeOptionAdapter tradeOptionAdapter) {

        this.owner = tradeOptionAdapter;
    }
}
