/*
 * Shows the dialog registered under the activity's resetDialogId, which DialogButtonListener
 * dismisses by the same id, and returns true to report the click as handled.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;

final class ShowDialogTrueClickListener implements Preference.OnPreferenceClickListener {
    final UserSetActivity activity;

    ShowDialogTrueClickListener(UserSetActivity userSetActivity) {
        this.activity = userSetActivity;
    }

    @Override // android.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        this.activity.showDialog(this.activity.resetDialogId);
        return true;
    }
}
