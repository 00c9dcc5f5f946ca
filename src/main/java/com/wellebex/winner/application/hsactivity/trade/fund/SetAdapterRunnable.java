/*
 * Puts the fund company adapter built by OpenAccountHandler on the activity's departmentSpinner;
 * it is posted with runOnUiThread so the view is changed on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.ArrayAdapter;

final class SetAdapterRunnable implements Runnable {
    final ArrayAdapter<CharSequence> adapter;
    final OpenAccountHandler owner;

    SetAdapterRunnable(OpenAccountHandler owner,
            ArrayAdapter<CharSequence> adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        owner.activity.departmentSpinner.setAdapter(adapter);
    }
}
