/*
 * Handles a dialog button press by closing the dialog, then continuing the owning
 * TDEntrustQueryActivity's request with code "0" and the activity's date input text.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class TdEntrustQueryFilterZeroListener implements android.content.DialogInterface.OnClickListener
{

    TdEntrustQueryFilterZeroListener(TDEntrustQueryActivity tdentrustqueryactivity)
    {
        activity = tdentrustqueryactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        // This is the filter listener's call with code "0" instead of "2"; the date text is read
        // at click time.
        TDEntrustQueryActivity.sendContinueRequest(activity, "0", activity.dateInput.getText().toString());
    }

    final TDEntrustQueryActivity activity;
}
