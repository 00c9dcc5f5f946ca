/*
 * Shows the optional-upgrade dialog when run; SplashMessageHandler posts it with both the confirm
 * and cancel buttons already set.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.app.AlertDialog;

final class UpgradeDialogRunnable
  implements Runnable
{
  final SplashMessageHandler outer;
  final AlertDialog.Builder builder;

  UpgradeDialogRunnable(SplashMessageHandler outer, AlertDialog.Builder builder)
  {
    this.outer = outer;
    this.builder = builder;
  }

  public final void run()
  {
    this.builder.show();
  }
}
