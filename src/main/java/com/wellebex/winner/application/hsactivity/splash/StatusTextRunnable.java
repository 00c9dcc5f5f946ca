/*
 * Sets the activity's statusText to the stored text when run, so text updates can be posted to a
 * handler.
 */
package com.wellebex.winner.application.hsactivity.splash;

final class StatusTextRunnable
  implements Runnable
{
  final SplashActivity activity;
  final String text;

  StatusTextRunnable(SplashActivity activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }

  public final void run()
  {
    this.activity.statusText.setText(this.text);
  }
}
