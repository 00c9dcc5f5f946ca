/*
 * Opens a six-column list screen and requests its data right away. The request is a TableRow2 with
 * codes 103 and 7413, ofund_type m and request_num 10, sent with tag "01" to the base class's
 * responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Bundle;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class EarningRate
  extends TradeListActivity<SixInfoViewIncome>
{
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    // The layout is set before the base create step, so it is in place when that step runs.
    setContentView(R.layout.trade_list_six_info_activity);
    super.onWellebexCreate(savedInstanceState);
    this.listPosition = 7413;
    showProgressDialog();
    TableRow2 request = new TableRow2(103, 7413);
    request.put("ofund_type", "m");
    request.put("request_num", "10");
    TradeRequests.sendRequestWithTag(request, this.responseHandler, true, "01");
  }
}
