/*
 * Dismisses the dialog on any button. Only the positive button (-1) calls markLoadedA and
 * onLoadComplete, so startup continues.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.DialogInterface;

final class ResumeDialogListener implements DialogInterface.OnClickListener
{
  final SplashActivity activity;

  ResumeDialogListener(SplashActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    if (which == -1)
    {
      this.activity.app.markLoadedA();
      this.activity.onLoadComplete();
    }
  }
}
