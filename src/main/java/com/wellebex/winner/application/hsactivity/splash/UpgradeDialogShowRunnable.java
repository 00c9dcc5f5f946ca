/*
 * Shows the forced-upgrade dialog when run; it is posted after TradeConnection.disconnect with
 * only the ForcedUpgradeListener button set.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.app.AlertDialog;

final class UpgradeDialogShowRunnable
  implements Runnable
{
  final SplashMessageHandler outer;
  final AlertDialog.Builder builder;

  UpgradeDialogShowRunnable(SplashMessageHandler outer, AlertDialog.Builder builder)
  {
    this.outer = outer;
    this.builder = builder;
  }

  public final void run()
  {
    this.builder.show();
  }
}
