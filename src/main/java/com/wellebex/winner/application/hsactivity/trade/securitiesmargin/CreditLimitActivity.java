/*
 * Shows the credit limit as an info list. shouldRefreshOnResume sends a TableRow2 built from 112
 * and 28325 with money_type_key "0", and handleResponse stores the parsed reply in responseData
 * and builds the list, or shows emptyMessage when there are no rows.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ViewFactory;

public class CreditLimitActivity extends TradeAbstractListActivity
{
  @Override
  protected final void handleResponse(byte[] data, int offset)
  {
    // The parsed reply is kept in the inherited responseData field rather than a local variable.
    this.responseData = new TableRow2(data);
    this.responseData.setOffset(offset);
    if ((this.responseData == null) || (this.responseData.getRowCount() <= 0))
    {
      showToast(this.emptyMessage);
      return;
    }
    // The position is set to 0 here, whereas the other info-list activities use 1.
    this.responseData.setPosition(0);
    setListAdapter(ViewFactory.buildInfoList(getApplicationContext(), this.responseData));
  }

  @Override
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    // 28325 matches the second argument of the request packet.
    this.listPosition = 28325;
    setContentView(com.wellebex.stockwinner.hazq.R.layout.margin_credit_linit__activity);
    this.activityTitle = "1-21-9-5-8";
    super.onWellebexCreate(savedInstanceState);
    // Sends the request right after setup, in addition to any call the base class makes to this
    // method.
    shouldRefreshOnResume();
  }

  @Override
  protected final boolean shouldRefreshOnResume()
  {
    showProgressDialog();
    TableRow2 packet = new TableRow2(112, 28325);
    packet.setField("money_type_key", "0");
    TradeRequests.sendRequest(packet, this.responseListener, true);
    return true;
  }
}
