/*
 * Shows a cash-balance query tagged "01" as an info list. handleResponse parses the reply from the
 * offset and either lists its rows or clears the list and shows emptyMessage.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ViewFactory;

public class CreditDebtActivity extends TradeAbstractListActivity
{
  @Override
  protected final void handleResponse(byte[] data, int offset)
  {
    TableRow2 packet = new TableRow2(data);
    packet.setOffset(offset);
    // A null body leaves the current adapter in place and shows no toast.
    if (packet.getBody() != null)
      if (packet.getRowCount() > 0)
      {
        // The position is moved to 1 before the list is built.
        packet.setPosition(1);
        setListAdapter(ViewFactory.buildInfoList(getApplicationContext(), packet));
      }
      else
      {
        setListAdapter((ListAdapter) null);
        showToast(this.emptyMessage);
      }
  }

  @Override
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    // Set before super.onWellebexCreate, along with layout and title.
    this.listPosition = 705;
    setContentView(com.wellebex.stockwinner.hazq.R.layout.winner_detail_activity);
    this.activityTitle = "1-21-9-5-6";
    super.onWellebexCreate(savedInstanceState);
  }

  @Override
  protected final boolean shouldRefreshOnResume()
  {
    // Unlike its sibling activities, this refresh shows no progress dialog before sending the
    // query.
    TradeRequests.queryCashBalanceWithTag(this.responseListener, "01");
    return true;
  }
}
