/*
 * Lists credit stocks through a margin query. The title comes from the launching intent's
 * page_title extra, falling back to a fixed value, and the base class handles the reply to the
 * CreditStocksRequest.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.api.core.data.packet.margin.CreditStocksRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class CreditStocksActivity extends TradeAbstractListActivity
{
  @Override
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    this.activityTitle = getIntent().getStringExtra("page_title");
    // When isEmpty reports the extra as empty, the fixed title is used instead.
    if (StringUtils.isEmpty((CharSequence) this.activityTitle))
      this.activityTitle = "1-21-9-3-6";
    setContentView(com.wellebex.stockwinner.hazq.R.layout.trade_stocklist_activity);
    super.onWellebexCreate(savedInstanceState);
    // Set after super.onWellebexCreate, while the title is set before it.
    this.listPosition = 722;
  }

  @Override
  protected final boolean shouldRefreshOnResume()
  {
    showProgressDialog();
    TradeRequests.sendMarginQuery(new CreditStocksRequest(), this.responseListener);
    return true;
  }
}
