/*
 * Shows one query result as an info list. shouldRefreshOnResume sends a TableRow2 built from 112
 * and 705, with money_type "0", as a margin query tagged "04". handleResponse parses the reply
 * from the offset and either builds the list or clears it and shows emptyMessage.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ViewFactory;

public class CreditAllStocksActivity extends TradeAbstractListActivity
{
  @Override
  protected final void handleResponse(byte[] data, int offset)
  {
    TableRow2 packet = new TableRow2(data);
    packet.setOffset(offset);
    // A reply with a null body leaves the current adapter in place and shows no toast.
    if (packet.getBody() != null)
      if (packet.getRowCount() > 0)
      {
        // The position is moved to 1 before the list is built from the packet.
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
    // 705 matches the second argument of the request packet sent in shouldRefreshOnResume.
    this.listPosition = 705;
    setContentView(com.wellebex.stockwinner.hazq.R.layout.winner_detail_activity);
    this.activityTitle = "1-21-9-3-7";
    super.onWellebexCreate(savedInstanceState);
  }

  @Override
  protected final boolean shouldRefreshOnResume()
  {
    showProgressDialog();
    TableRow2 packet = new TableRow2(112, 705);
    packet.setField("money_type", "0");
    // Unlike AccountEarnestMoneyQueryActivity, this goes through sendMarginQueryWithTag with tag
    // "04" and passes no extra boolean flag.
    TradeRequests.sendMarginQueryWithTag(packet, this.responseListener, "04");
    return true;
  }
}
