/*
 * Handles a dialog button press by closing the dialog and asking the owning TiQianGouHuiActivity
 * to send its immediate request with an empty string argument.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class TiQianGouHuiResetListener implements android.content.DialogInterface.OnClickListener
{

    TiQianGouHuiResetListener(TiQianGouHuiActivity tiqiangouhuiactivity)
    {
        activity = tiqiangouhuiactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        TiQianGouHuiActivity.sendImmediateBuyback(activity, "");
    }

    final TiQianGouHuiActivity activity;
}
