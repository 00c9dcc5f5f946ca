/*
 * Handles the positive button of the optional-upgrade dialog by starting AppUpgradeService with
 * c_update_url as mDownloadUrl. Unlike ForcedUpgradeListener, it then calls markLoadedB and
 * autoRegister, so startup continues.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.service.AppUpgradeService;

final class UpgradeConfirmListener implements DialogInterface.OnClickListener
{
  final SplashMessageHandler outer;

  UpgradeConfirmListener(SplashMessageHandler outer)
  {
    this.outer = outer;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    String url = this.outer.activity.app.getConfigStore().getString("c_update_url");
    Intent intent = new Intent(this.outer.activity, AppUpgradeService.class);
    intent.putExtra("mDownloadUrl", url);
    this.outer.activity.startService(intent);
    dialog.dismiss();
    this.outer.activity.app.markLoadedB();
    this.outer.activity.autoRegister();
  }
}
