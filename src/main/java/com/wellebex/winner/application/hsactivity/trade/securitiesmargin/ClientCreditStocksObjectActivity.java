/*
 * Lists client credit stocks page by page. shouldRefreshOnResume shows a progress dialog, fills
 * paging fields into a ClientCreditStocksRequest and sends it, and the reply goes to the inherited
 * responseListener, since this class has no response handler of its own.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.api.core.data.packet.margin.ClientCreditStocksRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class ClientCreditStocksObjectActivity extends TradePagingListActivity
{
  @Override
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    setContentView(com.wellebex.stockwinner.hazq.R.layout.trade_stocklist_activity);
    this.activityTitle = "1-21-9-3-8";
    this.listPosition = 727;
    super.onWellebexCreate(savedInstanceState);
  }

  @Override
  protected final boolean shouldRefreshOnResume()
  {
    showProgressDialog();
    ClientCreditStocksRequest request = new ClientCreditStocksRequest();
    // addPagingParams from TradePagingListActivity fills the paging fields before the request is
    // sent.
    addPagingParams(request);
    TradeRequests.sendRequest(request, this.responseListener, true);
    return true;
  }
}
