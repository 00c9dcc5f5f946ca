/*
 * Shows a confirmation dialog when the preference is clicked. Its positive button is handled by
 * FlowResetClickListener, and its negative button, given a null listener, only closes the dialog.
 * Returning true marks the click as consumed.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.app.AlertDialog;
import android.preference.Preference;

import com.wellebex.stockwinner.hazq.R;

final class ResetTrafficClickListener implements Preference.OnPreferenceClickListener {
    final UserSetActivity activity;

    ResetTrafficClickListener(UserSetActivity userSetActivity) {
        this.activity = userSetActivity;
    }

    @Override // android.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        new AlertDialog.Builder(this.activity).setTitle("流量重置").setMessage("确定重置流量统计？").setPositiveButton(R.string.dialog_ok_btn_text, new FlowResetClickListener(this)).setNegativeButton(R.string.dialog_cancel_btn_text, null).show();
        return true;
    }
}
