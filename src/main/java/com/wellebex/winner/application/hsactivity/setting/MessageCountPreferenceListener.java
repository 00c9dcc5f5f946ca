/*
 * Validates a text-size preference entry and, when it is accepted, writes it straight into the
 * static InfoPageSettings.textSize. The user gets a toast in every case.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;
import android.widget.Toast;

import com.wellebex.winner.application.hsactivity.info.activity.InfoPageSettings;

/**
 * Validates the information text size, which must be between 8 and 24 inclusive, and applies
 * it right away.
 */
final class MessageCountPreferenceListener implements Preference.OnPreferenceChangeListener {
    final UserSetActivity activity;

    MessageCountPreferenceListener(UserSetActivity userSetActivity) {
        this.activity = userSetActivity;
    }

    @Override // android.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean accepted;
        try {
            // Parsing goes through the string form, so "12" gives 12, while "abc" or an empty
            // entry throws NumberFormatException and ends in the catch below.
            int intValue = Integer.valueOf(newValue.toString()).intValue();
            // Both bounds are inclusive: 8 and 24 pass, while 7 and 25 are rejected.
            if (intValue <= 24 && intValue >= 8) {
                InfoPageSettings.textSize = intValue;
                Toast.makeText(this.activity.getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
                accepted = true;
            } else {
                Toast.makeText(this.activity.getApplicationContext(), "数字应该在" + (8) + "和24之间", Toast.LENGTH_LONG).show();
                accepted = false;
            }
            // Returning false tells the preference framework to discard the new value, so rejected
            // input is never stored.
            return accepted;
        } catch (NumberFormatException e) {
            Toast.makeText(this.activity.getApplicationContext(), "请输入数字", Toast.LENGTH_LONG).show();
            return false;
        }
    }
}
