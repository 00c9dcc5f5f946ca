/*
 * Opens the page identified as "1-1" through ActivityNavigator when the preference is clicked, and
 * returns true so the framework treats the click as handled.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;

import com.wellebex.winner.crash.ActivityNavigator;

final class OpenPageClickListener implements Preference.OnPreferenceClickListener {
    final UserSetActivity activity;

    OpenPageClickListener(UserSetActivity userSetActivity) {
        this.activity = userSetActivity;
    }

    @Override // android.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        ActivityNavigator.openPage(this.activity, "1-1");
        return true;
    }
}
