/*
 * Handles a dialog button press by closing the dialog, then sending the owning
 * TiQianGouHuiActivity's reserve request with code "0" and the current date input text.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class TiQianGouHuiFilterListener implements android.content.DialogInterface.OnClickListener
{

    TiQianGouHuiFilterListener(TiQianGouHuiActivity tiqiangouhuiactivity)
    {
        activity = tiqiangouhuiactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        TiQianGouHuiActivity.sendReserveBuyback(activity, "0", activity.dateInput.getText().toString());
    }

    final TiQianGouHuiActivity activity;
}
