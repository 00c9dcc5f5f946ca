/*
 * Protocol check callback that reacts only to the opened outcome. In that case it opens the stored
 * url page and passes the stored title as the "title" intent extra. Both skip-confirm outcomes do
 * nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.ProtocolCallback;
import com.wellebex.winner.crash.ActivityNavigator;

final class QuoteRepurchaseCloseListener
  implements ProtocolCallback
{
  final QuoteRepurchaseActivity activity;
  final String title;
  final String url;

  QuoteRepurchaseCloseListener(QuoteRepurchaseActivity activity, String title, String url)
  {
    this.activity = activity;
    this.title = title;
    this.url = url;
  }

  @Override
  public final void onOpened()
  {
    Intent intent = new Intent();
    intent.putExtra("title", this.title);
    ActivityNavigator.openPageWithIntent(this.activity, this.url, intent);
  }

  @Override
  public final void onUnopenedSkipConfirm()
  {
  }

  @Override
  public final void onOpenedSkipConfirm()
  {
  }
}
