/*
 * Handles a dialog button press by closing the dialog, then asking the owning
 * TDEntrustQueryActivity to continue its request with code "0" and no date argument.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class TdEntrustQueryAllListener implements android.content.DialogInterface.OnClickListener
{

    TdEntrustQueryAllListener(TDEntrustQueryActivity tdentrustqueryactivity)
    {
        activity = tdentrustqueryactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        TDEntrustQueryActivity.sendContinueRequest(activity, "0", null);
    }

    final TDEntrustQueryActivity activity;
}
