package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Click handler for views whose tag carries a link and its title separated by a semicolon.
 */
final class UrlTagClickListener
  implements View.OnClickListener
{
  final FundLinkHelper owner;

  UrlTagClickListener(FundLinkHelper paramFundLinkHelper)
  {
    this.owner = paramFundLinkHelper;
  }

  @Override
  public final void onClick(View paramView)
  {
    // the tag holds "url;title"
    String str1 = paramView.getTag().toString().split(";")[0];
    // A tag without a semicolon throws here, since index 1 does not exist.
    String str2 = paramView.getTag().toString().split(";")[1];
    // An empty link part does nothing.
    if (str1.length() > 0)
    {
      // Link mode "1" keeps the page inside the helper; any other mode hands the link to an
      // external viewer.
      if (this.owner.linkMode.equals("1"))
      {
        FundLinkHelper.openLinkInside(this.owner, str1, str2);
        return;
      }
      Intent localIntent = new Intent();
      localIntent.setAction("android.intent.action.VIEW");
      localIntent.setData(Uri.parse(str1));
      this.owner.context.startActivity(localIntent);
    }
  }
}
