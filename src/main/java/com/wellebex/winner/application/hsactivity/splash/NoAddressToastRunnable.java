/*
 * Shows a long toast saying the quote server address could not be obtained; it is posted when the
 * site config fails to parse.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.widget.Toast;

final class NoAddressToastRunnable implements Runnable
{
  final SplashMessageHandler outer;

  NoAddressToastRunnable(SplashMessageHandler outer)
  {
    this.outer = outer;
  }

  public final void run()
  {
    Toast.makeText(this.outer.activity, "无法获取行情服务器地址！", Toast.LENGTH_LONG).show();
  }
}
