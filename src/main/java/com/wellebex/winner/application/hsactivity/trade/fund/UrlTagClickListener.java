package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;

/**
 * Click handler for views whose tag carries a link and its title separated by a semicolon.
 */
final class UrlTagClickListener
  implements View.OnClickListener
{
  final FundContractSigner owner;

  UrlTagClickListener(FundContractSigner owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    // the tag holds "url;title"
    String url = view.getTag().toString().split(";")[0];
    // A tag without a semicolon throws here, since index 1 does not exist.
    String title = view.getTag().toString().split(";")[1];
    // An empty link part does nothing.
    if (url.length() > 0)
    {
      // Link mode "1" downloads the contract into the app's folder; any other mode hands the link
      // to an external viewer.
      if ("1".equals(WinnerApplication.getInstance().getConfigStore().getConfig("fund_contract_link_mode")))
      {
        this.owner.downloadFile(url, title);
        return;
      }
      Intent intent = new Intent();
      intent.setAction("android.intent.action.VIEW");
      intent.setData(Uri.parse(url));
      this.owner.activity.startActivity(intent);
    }
  }
}
