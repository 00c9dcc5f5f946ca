/*
 * Lists credit stockholder records. shouldRefreshOnResume shows a progress dialog and sends an
 * empty CreditStockHolderRequest, and the base class handles the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.api.core.data.packet.margin.CreditStockHolderRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class CreditStockHolderQueryActivity extends TradeAbstractListActivity
{
  @Override
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    setContentView(com.wellebex.stockwinner.hazq.R.layout.trade_stocklist_activity);
    this.activityTitle = "1-21-9-5-12";
    super.onWellebexCreate(savedInstanceState);
    // Assigned after super.onWellebexCreate, so it does not hold 407 while super runs.
    this.listPosition = 407;
  }

  @Override
  protected final boolean shouldRefreshOnResume()
  {
    showProgressDialog();
    // The request carries no fields set here, and true is passed through to sendRequest.
    TradeRequests.sendRequest(new CreditStockHolderRequest(), this.responseListener, true);
    return true;
  }
}
