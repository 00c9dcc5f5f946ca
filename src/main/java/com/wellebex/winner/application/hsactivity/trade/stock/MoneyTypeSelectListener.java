/*
 * Translates a currency choice from a selector widget into the money-type number the money page
 * uses: 0, 1 or 2.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.widget.OnIndexSelectedListener;

/**
 * 货币类型选择事件监听
 */
final class MoneyTypeSelectListener implements OnIndexSelectedListener {
    MoneyTypeSelectListener(STMoneyActivity hsAct) {
        super();
        this.activity = hsAct;
    }

    @Override
    public final void onIndexChanged(int index) {
        // The received index is compared against string resource ids, so the widget must report
        // the id of the chosen label rather than a list position; any other value is ignored and
        // selectMoneyType is not called.
        switch(index) {
            case R.string.mt_RenMinBi:
                activity.selectMoneyType(0);
                break;
            case R.string.mt_MeiYuan:
                activity.selectMoneyType(1);
                break;
            case R.string.mt_GangBi:
                activity.selectMoneyType(2);
                break;
            default:
                break;
        }
    }

    final STMoneyActivity activity;
}
