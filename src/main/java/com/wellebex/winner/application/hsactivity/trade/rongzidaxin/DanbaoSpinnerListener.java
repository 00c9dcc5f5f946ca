package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.view.View;
import android.widget.AdapterView;

/**
 * Runs the margin query (onAfterSubmit) for every spinner pick, including the first selection made by the system.
 * Clearing the selection does nothing.
 */
final class DanbaoSpinnerListener implements AdapterView.OnItemSelectedListener {
    final RZDXStockDanbaoActivity activity;

    DanbaoSpinnerListener(RZDXStockDanbaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.onAfterSubmit();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
