package com.wellebex.winner.application.hsactivity.splash;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;

/**
 * Exit dialog: -2 quits the app, -1 restarts loading.
 */
final class ExitDialogListener implements DialogInterface.OnClickListener
{
  final SplashActivity activity;

  ExitDialogListener(SplashActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    if (which == -2)
    {
      this.activity.finish();
      WinnerApplication.shutdown();
    }
    else if (which == -1)
    {
      this.activity.startLoading();
    }
    // The flag is cleared for every button, including after finish, so a later failure can
    // show its dialog again.
    this.activity.dialogShowing = false;
  }
}
