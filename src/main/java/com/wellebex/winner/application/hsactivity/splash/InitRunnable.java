/*
 * Calls setAllLoaded on the application and then onLoadComplete on the activity, in that order.
 */
package com.wellebex.winner.application.hsactivity.splash;

final class InitRunnable
  implements Runnable
{
  final SplashActivity activity;

  InitRunnable(SplashActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    this.activity.app.setAllLoaded();
    this.activity.onLoadComplete();
  }
}
