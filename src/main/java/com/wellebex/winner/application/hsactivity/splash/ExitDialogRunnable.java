/*
 * Calls show on the stored AlertDialog.Builder when run, so a dialog can be posted to a handler
 * and shown there.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.app.AlertDialog;

final class ExitDialogRunnable
  implements Runnable
{
  final SplashActivity activity;
  final AlertDialog.Builder builder;

  ExitDialogRunnable(SplashActivity activity, AlertDialog.Builder builder)
  {
    this.activity = activity;
    this.builder = builder;
  }

  public final void run()
  {
    this.builder.show();
  }
}
