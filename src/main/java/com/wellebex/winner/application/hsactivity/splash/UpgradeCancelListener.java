/*
 * Handles the negative button of the optional-upgrade dialog: it dismisses the dialog, marks stage
 * B loaded and resumes startup through autoRegister.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.DialogInterface;

final class UpgradeCancelListener implements DialogInterface.OnClickListener
{
  final SplashMessageHandler outer;

  UpgradeCancelListener(SplashMessageHandler outer)
  {
    this.outer = outer;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    this.outer.activity.app.markLoadedB();
    this.outer.activity.autoRegister();
  }
}
