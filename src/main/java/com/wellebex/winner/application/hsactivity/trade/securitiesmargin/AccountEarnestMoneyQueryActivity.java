/*
 * Shows one query result as an info list. shouldRefreshOnResume sends a TableRow2 built from 112
 * and 705, with money_type set to "0", through sendRequestWithTag using tag "02". handleResponse
 * parses the reply from the given offset and either builds the list or clears it and shows
 * emptyMessage.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ViewFactory;

public class AccountEarnestMoneyQueryActivity extends TradeAbstractListActivity
{
  @Override
  protected final void handleResponse(byte[] data, int offset)
  {
    TableRow2 packet = new TableRow2(data);
    packet.setOffset(offset);
    // A reply with a null body changes nothing: the previous adapter stays and no toast appears.
    if (packet.getBody() != null)
      if (packet.getRowCount() > 0)
      {
        // The position is moved to 1 before ViewFactory builds the list from the packet.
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
    // 705 matches the second argument of the request packet built in shouldRefreshOnResume.
    this.listPosition = 705;
    setContentView(com.wellebex.stockwinner.hazq.R.layout.winner_detail_activity);
    this.activityTitle = "1-21-9-5-7";
    // Layout, title and listPosition are all set before super.onWellebexCreate runs.
    super.onWellebexCreate(savedInstanceState);
  }

  @Override
  protected final boolean shouldRefreshOnResume()
  {
    showProgressDialog();
    TableRow2 packet = new TableRow2(112, 705);
    packet.setField("money_type", Integer.toString(0));
    // The true flag and the "02" tag are passed through to TradeRequests unchanged.
    TradeRequests.sendRequestWithTag(packet, this.responseListener, true, "02");
    return true;
  }
}
