/*
 * Handles a dialog button press by closing the dialog and asking the owning TiQianGouHuiActivity
 * to send its reserve request with code "0" and no date.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class TiQianGouHuiAllListener implements android.content.DialogInterface.OnClickListener
{

    TiQianGouHuiAllListener(TiQianGouHuiActivity tiqiangouhuiactivity)
    {
        activity = tiqiangouhuiactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        TiQianGouHuiActivity.sendReserveBuyback(activity, "0", null);
    }

    final TiQianGouHuiActivity activity;
}
