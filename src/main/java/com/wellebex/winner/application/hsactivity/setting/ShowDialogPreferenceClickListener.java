/*
 * Shows the activity's dialog 3, the same id TextScaleDialogListener dismisses on its negative
 * button, and returns false so the click is not reported as handled.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;

final class ShowDialogPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final UserSetActivity activity;

    ShowDialogPreferenceClickListener(UserSetActivity userSetActivity) {
        this.activity = userSetActivity;
    }

    @Override // android.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        this.activity.showDialog(3);
        return false;
    }
}
