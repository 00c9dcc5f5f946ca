/*
 * Handles a dialog button press by closing the dialog and asking the owning TiQianGouHuiActivity
 * to send its reserve request with code "1" and no date.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class TiQianGouHuiRevokeListener implements android.content.DialogInterface.OnClickListener
{

    TiQianGouHuiRevokeListener(TiQianGouHuiActivity tiqiangouhuiactivity)
    {
        activity = tiqiangouhuiactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        TiQianGouHuiActivity.sendReserveBuyback(activity, "1", null);
    }

    final TiQianGouHuiActivity activity;
}
