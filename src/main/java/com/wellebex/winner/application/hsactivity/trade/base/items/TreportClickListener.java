package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.text.TextUtils;
import android.view.View;

final class TreportClickListener implements View.OnClickListener {

    /**
     * Reads cjListener on each click, so a listener set later still applies.
     */
    final TreportAdapter adapter;	//owner

    @Override
    public final void onClick(View v) {
        // is there a listener?
        if(this.adapter.cjListener != null) {

            // so what code is selected?
            String code = v.getTag().toString();

            // select?
            if(!TextUtils.isEmpty(code)) {

                // yes, select the code
                this.adapter.cjListener.onCodeSelected(code);
            }
        }
    }

    // constructor
    TreportClickListener(TreportAdapter treportAdapter) {
        this.adapter = treportAdapter;
    }
}
