/*
 * Clicking the attached view moves the seek bar to 0, which is the first of the three positions
 * SeekBarColorListener highlights in red.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;
import android.widget.SeekBar;

final class SeekBarResetClickListener implements View.OnClickListener {
    final UserSetActivity activity;
    final SeekBar seekBar;

    SeekBarResetClickListener(UserSetActivity userSetActivity, SeekBar seekBar) {
        this.activity = userSetActivity;
        this.seekBar = seekBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.seekBar.setProgress(0);
    }
}
