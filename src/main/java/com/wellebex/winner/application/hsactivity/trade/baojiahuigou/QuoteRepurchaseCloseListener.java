package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.ProtocolCallback;
import com.wellebex.winner.crash.ActivityNavigator;

/**
 * Opens the given page only when the service is already opened; the other cases do nothing.
 */
final class QuoteRepurchaseCloseListener
  implements ProtocolCallback
{
  final QuoteRepurchaseActivity activity;
  final String title;
  final String url;

  QuoteRepurchaseCloseListener(QuoteRepurchaseActivity paramQuoteRepurchaseActivity, String paramString1, String paramString2)
  {
    this.activity = paramQuoteRepurchaseActivity;
    this.title = paramString1;
    this.url = paramString2;
  }

  @Override
  public final void onOpened()
  {
    Intent localIntent = new Intent();
    localIntent.putExtra("title", this.title);
    ActivityNavigator.openPageWithIntent(this.activity, this.url, localIntent);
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
