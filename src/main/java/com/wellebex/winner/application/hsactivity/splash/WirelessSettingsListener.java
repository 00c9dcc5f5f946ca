/*
 * On the positive button (-1) it cancels loading and opens the system wireless settings, and on
 * the negative button (-2) it dismisses the dialog. The activity is finished for every value of
 * which.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.crash.ActivityNavigator;

final class WirelessSettingsListener implements DialogInterface.OnClickListener
{
  final SplashActivity activity;

  WirelessSettingsListener(SplashActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    if (which == -1)
    {
      this.activity.cancelLoading();
      Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
      ActivityNavigator.launchIntent(this.activity, intent);
    }
    else if (which == -2)
    {
      dialog.dismiss();
    }
    this.activity.finish();
  }
}
