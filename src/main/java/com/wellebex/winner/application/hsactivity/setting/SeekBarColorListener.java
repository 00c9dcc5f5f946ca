/*
 * Tracks a text-size seek bar. Each progress change records the level in the activity's
 * textSizeLevel, which TextScaleDialogListener later turns into a scale, and highlights the label
 * that matches one of three fixed positions.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.widget.SeekBar;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

final class SeekBarColorListener implements SeekBar.OnSeekBarChangeListener {
    final UserSetActivity activity;
    final TextView smallLabel;
    final TextView mediumLabel;
    final TextView largeLabel;

    SeekBarColorListener(UserSetActivity userSetActivity, TextView smallLabel, TextView mediumLabel, TextView largeLabel) {
        this.activity = userSetActivity;
        this.smallLabel = smallLabel;
        this.mediumLabel = mediumLabel;
        this.largeLabel = largeLabel;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // All three labels are reset to white first, so at most one label stays red after any
        // change.
        this.smallLabel.setTextColor(this.activity.getResources().getColor(R.color.white));
        this.mediumLabel.setTextColor(this.activity.getResources().getColor(R.color.white));
        this.largeLabel.setTextColor(this.activity.getResources().getColor(R.color.white));
        // Only progress 0, 5 and 10 have a matching label; a value such as 3 leaves all three
        // labels white.
        if (progress == 0) {
            this.smallLabel.setTextColor(this.activity.getResources().getColor(R.color.red));
        } else if (progress == 5) {
            this.mediumLabel.setTextColor(this.activity.getResources().getColor(R.color.red));
        } else if (progress == 10) {
            this.largeLabel.setTextColor(this.activity.getResources().getColor(R.color.red));
        }
        // Stored for every progress value, not only the highlighted ones, and whether or not the
        // change came from the user.
        this.activity.textSizeLevel = progress;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
