/*
 * Protocol check callback that reacts to the skip-confirm outcomes. When the protocol is not yet
 * opened, it opens the stored url page with the title as the "title" extra. When it is already
 * opened, it only shows a toast built from the activity's custom title. A plain opened outcome
 * does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.ProtocolCallback;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

final class QuoteRepurchaseOpenListener
  implements ProtocolCallback
{
  final QuoteRepurchaseActivity activity;
  final String title;
  final String url;

  QuoteRepurchaseOpenListener(QuoteRepurchaseActivity activity, String title, String url)
  {
    this.activity = activity;
    this.title = title;
    this.url = url;
  }

  @Override
  public final void onOpened()
  {
  }

  @Override
  public final void onUnopenedSkipConfirm()
  {
    Intent intent = new Intent();
    intent.putExtra("title", this.title);
    ActivityNavigator.openPageWithIntent(this.activity, this.url, intent);
  }

  @Override
  public final void onOpenedSkipConfirm()
  {
    StringUtils.showToast(this.activity, this.activity.getCustomeTitle() + "已开通。");
  }
}
