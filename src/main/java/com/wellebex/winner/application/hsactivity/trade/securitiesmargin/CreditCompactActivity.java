/*
 * Lists credit contracts using account info fetched by TradeRequests.queryAccountInfo. It has no
 * handleResponse override, so the base class handles replies, and emptyMessage is set here.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class CreditCompactActivity extends TradeAbstractListActivity
{
  @Override
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    this.listPosition = 730;
    // Set before super.onWellebexCreate, together with layout, title and listPosition.
    this.emptyMessage = "没有信用合同！";
    setContentView(com.wellebex.stockwinner.hazq.R.layout.trade_stocklist_activity);
    this.activityTitle = "1-21-9-5-2";
    super.onWellebexCreate(savedInstanceState);
  }

  @Override
  protected final boolean shouldRefreshOnResume()
  {
    showProgressDialog();
    // Only the listener is passed, so no request fields are set here.
    TradeRequests.queryAccountInfo(this.responseListener);
    return true;
  }
}
