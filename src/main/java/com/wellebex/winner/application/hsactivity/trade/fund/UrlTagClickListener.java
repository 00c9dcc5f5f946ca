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

  UrlTagClickListener(FundContractSigner paramFundContractSigner)
  {
    this.owner = paramFundContractSigner;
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
      // Link mode "1" downloads the contract into the app's folder; any other mode hands the link
      // to an external viewer.
      if ("1".equals(WinnerApplication.getInstance().getConfigStore().getConfig("fund_contract_link_mode")))
      {
        this.owner.downloadFile(str1, str2);
        return;
      }
      Intent localIntent = new Intent();
      localIntent.setAction("android.intent.action.VIEW");
      localIntent.setData(Uri.parse(str1));
      this.owner.activity.startActivity(localIntent);
    }
  }
}
