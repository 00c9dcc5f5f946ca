/*
 * Advances the splash progress bar one step and reposts retryTask after 100 ms while loadingActive
 * stays true.
 */
package com.wellebex.winner.application.hsactivity.splash;

final class ProgressRunnable implements Runnable
{
  final SplashActivity activity;

  ProgressRunnable(SplashActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    // The bar wraps at 99: 99 is reset to 1 and then becomes 2.
    if (this.activity.progressBar.getProgress() >= 99)
      this.activity.progressBar.setProgress(1);
    this.activity.progressBar.incrementProgressBy(1);
    if (this.activity.loadingActive)
      this.activity.handler.postDelayed(this.activity.retryTask, 100L);
  }
}
