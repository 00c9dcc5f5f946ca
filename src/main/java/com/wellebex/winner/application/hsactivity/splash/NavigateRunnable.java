/*
 * Chooses the screen that follows the splash and finishes the activity after opening it. A
 * show_type_home of 3 opens page 1-4, and the static firstTimeSetup flag opens page 1. An
 * unregistered user, when registration is not forbidden, gets page 1-3. Any other case registers
 * message push and opens the home page or page 1-4, depending on trade mode.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.message.MessageBindHelper;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

final class NavigateRunnable implements Runnable
{
  final SplashActivity activity;

  NavigateRunnable(SplashActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    if (3 == this.activity.app.getConfigStore().getInt("show_type_home"))
    {
      this.activity.postMessage("启动主页...");
      ActivityNavigator.openPage(this.activity, "1-4");
      this.activity.finish();
    }
    else if (SplashActivity.firstTimeSetup)
    {
      ActivityNavigator.openPage(this.activity, "1");
      this.activity.finish();
      // The condition reduces to a bound user or forbidden registration; either one registers
      // message push.
      if ((!this.activity.app.getCacheStore().isUserBound() && this.activity.app.getConfigStore().getBoolean("is_forbidden_reg")) || this.activity.app.getCacheStore().isUserBound())
        MessageBindHelper.registerMessagePush(this.activity, this.activity.handler);
    }
    else if ((!this.activity.app.getConfigStore().getBoolean("is_forbidden_reg")) && (!"true".equals(this.activity.app.getCacheStore().get("is_registed"))))
    {
      this.activity.postMessage("启动注册页面...");
      Intent intent = new Intent();
      // The extra is 1-21-1 in trade mode and 1-4 otherwise.
      if (this.activity.app.getDataStore().isTradeMode())
        intent.putExtra("next_activity_id", "1-21-1");
      else
        intent.putExtra("next_activity_id", "1-4");
      ActivityNavigator.openPageWithIntent(this.activity, "1-3", intent);
      this.activity.finish();
    }
    else
    {
      // A blank cached user_telephone is filled from getUserTelephone before message push is
      // registered.
      if (StringUtils.isBlank((CharSequence) this.activity.app.getCacheStore().get("user_telephone")))
      {
        this.activity.app.getCacheStore().put("user_telephone", this.activity.app.getCacheStore().getUserTelephone());
      }

      MessageBindHelper.registerMessagePush(this.activity, this.activity.handler);
      if (this.activity.app.getDataStore().isTradeMode())
      {
        this.activity.postMessage("启动交易...");
        ActivityNavigator.openHome(this.activity);
      }
      else
      {
        this.activity.postMessage("启动主页...");
        ActivityNavigator.openPage(this.activity, "1-4");
      }
      this.activity.finish();
    }
  }
}
