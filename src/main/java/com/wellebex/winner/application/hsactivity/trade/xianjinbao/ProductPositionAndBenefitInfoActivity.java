/*
 * Opens a six-column list screen and requests its data at once. The request is a TableRow2 with
 * codes 103 and 7411, ofund_type m and request_num 10, sent without a tag to the base class's
 * responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Bundle;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class ProductPositionAndBenefitInfoActivity
  extends TradeListActivity<SixInfoViewIncome>
{
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    setContentView(R.layout.trade_list_six_info_activity);
    super.onWellebexCreate(savedInstanceState);
    // listPosition takes the same value as the function id in the request below.
    this.listPosition = 7411;
    showProgressDialog();
    TableRow2 request = new TableRow2(103, 7411);
    request.put("ofund_type", "m");
    request.put("request_num", "10");
    TradeRequests.sendRequest(request, this.responseHandler, true);
  }
}
