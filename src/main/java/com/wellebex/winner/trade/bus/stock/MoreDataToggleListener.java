/*
 * Checkbox listener that shows the given more-data layout when checked and hides it with GONE when
 * unchecked, so the hidden section takes no space. Each getView call builds a new one, bound to
 * that row's own layout.
 */
package com.wellebex.winner.trade.bus.stock;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * 根据勾选状态切换更多数据区域的显示
 */
final class MoreDataToggleListener implements CompoundButton.OnCheckedChangeListener {
    final TradeHoldMoneyAdapter owner;
    final LinearLayout moreDataLayout;

    MoreDataToggleListener(TradeHoldMoneyAdapter owner, LinearLayout moreDataLayout) {
        this.owner = owner;
        this.moreDataLayout = moreDataLayout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
       if(!isChecked){
        moreDataLayout.setVisibility(View.GONE);
       }else{
           moreDataLayout.setVisibility(View.VISIBLE);
       }
    }
}
