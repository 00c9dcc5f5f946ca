/*
 * Handles a dialog button press by closing the dialog, then continuing the owning
 * TDEntrustQueryActivity's request with code "2" and the activity's date input text.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class TdEntrustQueryFilterListener implements android.content.DialogInterface.OnClickListener
{

    TdEntrustQueryFilterListener(TDEntrustQueryActivity tdentrustqueryactivity)
    {
        activity = tdentrustqueryactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        // The date text is read at click time, so it reflects the field as it stands when the
        // button is pressed.
        TDEntrustQueryActivity.sendContinueRequest(activity, "2", activity.dateInput.getText().toString());
    }

    final TDEntrustQueryActivity activity;
}
