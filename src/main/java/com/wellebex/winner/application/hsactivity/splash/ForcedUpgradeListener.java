/*
 * Handles the only button of the forced-upgrade dialog by starting AppUpgradeService with
 * c_update_url as mDownloadUrl.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.service.AppUpgradeService;

final class ForcedUpgradeListener implements DialogInterface.OnClickListener
{
  final SplashMessageHandler outer;

  ForcedUpgradeListener(SplashMessageHandler outer)
  {
    this.outer = outer;
  }

  /**
   * Startup is not resumed here, because the connection was already closed before this dialog was
   * posted.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    String url = this.outer.activity.app.getConfigStore().getString("c_update_url");
    Intent intent = new Intent(this.outer.activity, AppUpgradeService.class);
    intent.putExtra("mDownloadUrl", url);
    this.outer.activity.startService(intent);
    dialog.dismiss();
  }
}
