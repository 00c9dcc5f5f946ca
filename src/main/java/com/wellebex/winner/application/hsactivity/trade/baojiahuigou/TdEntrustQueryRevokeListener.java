/*
 * Handles a dialog button press by closing the dialog, then continuing the owning
 * TDEntrustQueryActivity's request with code "1" and a null date, the same shape as the query-all
 * listener.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class TdEntrustQueryRevokeListener implements android.content.DialogInterface.OnClickListener
{

    TdEntrustQueryRevokeListener(TDEntrustQueryActivity tdentrustqueryactivity)
    {
        activity = tdentrustqueryactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        TDEntrustQueryActivity.sendContinueRequest(activity, "1", null);
    }

    final TDEntrustQueryActivity activity;
}
