/*
 * Handles the text-scale dialog. The positive button saves a new scale built from the seek bar
 * level and the base scale. The negative button closes dialog 3 and moves the seek bar back to the
 * saved scale.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.SeekBar;

import com.wellebex.winner.application.base.WinnerApplication;

final class TextScaleDialogListener implements DialogInterface.OnClickListener {
    final UserSetActivity activity;
    final float baseScale;
    final SeekBar seekBar;

    TextScaleDialogListener(UserSetActivity userSetActivity, float f, SeekBar seekBar) {
        this.activity = userSetActivity;
        this.baseScale = f;
        this.seekBar = seekBar;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (i == -2) {
            this.activity.dismissDialog(3);
            // Inverse of the save formula, truncated to int: an originalDensity of 1.3 with a
            // baseScale of 1.0 gives progress 3.
            this.seekBar.setProgress((int) ((this.activity.originalDensity * 10.0f) - (this.baseScale * 10.0f)));
        } else if (i == -1) {
            // Example: textSizeLevel 5 and baseScale 1.0 give 0.5 + 1.0 = 1.5 before rounding, and
            // the result is saved as a string under "key_system_text_size".
            this.activity.originalDensity = UserSetActivity.roundToOneDecimal((this.activity.textSizeLevel / 10.0f) + this.baseScale);
            Log.d("CurrentTextScale", "currentTextScale= " + this.activity.originalDensity);
            WinnerApplication.getInstance().getUserConfig().setValue("key_system_text_size", String.valueOf(this.activity.originalDensity));
        }
    }
}
