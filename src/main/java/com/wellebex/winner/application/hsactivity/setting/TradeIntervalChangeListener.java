/*
 * Validates a trade interval entered in minutes, converts it to seconds and stores it in the user
 * config under "trade_timeinterval". The new value is stored here but not applied.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;
import android.widget.Toast;

import com.wellebex.winner.application.base.WinnerApplication;

final class TradeIntervalChangeListener implements Preference.OnPreferenceChangeListener {
    final UserSetActivity activity;

    TradeIntervalChangeListener(UserSetActivity userSetActivity) {
        this.activity = userSetActivity;
    }

    @Override // android.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        int intValue;
        try {
            // minutes entered by the user, stored as seconds
            intValue = Integer.valueOf(newValue.toString()).intValue() * 60;
            // 60 to 86400 seconds is 1 to 1440 minutes, both inclusive. Out-of-range values throw,
            // so the same catch rejects them along with non-numeric input.
            if (intValue < 60 || intValue > 24 * 60 * 60) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            Toast.makeText(this.activity.getApplicationContext(), "输入限定为1-1440分钟", Toast.LENGTH_LONG).show();
            return false;
        }
        // Example: "5" is stored as "300", while "0" becomes 0 seconds and is rejected above.
        WinnerApplication.getInstance().getUserConfig().setValue("trade_timeinterval", String.valueOf(intValue));
        Toast.makeText(this.activity.getApplicationContext(), "修改成功,重启程序后生效", Toast.LENGTH_SHORT).show();
        return true;
    }
}
