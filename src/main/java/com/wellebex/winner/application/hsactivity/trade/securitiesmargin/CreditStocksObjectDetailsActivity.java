/*
 * Lists stock debit details, optionally within a date range. The config key
 * margin_stockdebit_detail decides both whether the date inputs are shown and whether queryByDate
 * puts dates on the StockDebitDetailRequest, which is sent as a margin query.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.api.core.data.packet.margin.StockDebitDetailRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

public class CreditStocksObjectDetailsActivity extends TradeWithDateActivity
{
  /**
   * Only 1 gives true; 0 and any other value give false.
   */
  private static boolean isStockDebitDetail()
  {
    switch (WinnerApplication.getInstance().getConfigStore().getInt("margin_stockdebit_detail"))
    {
    case 1:
      return true;
    case 0:
      return false;
    default:
      return false;
    }
  }

  @Override
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    setContentView(com.wellebex.stockwinner.hazq.R.layout.trade_stocklist_activity);
    this.activityTitle = "1-21-9-3-5";
    super.onWellebexCreate(savedInstanceState);
    // Assigned after super.onWellebexCreate returns.
    this.listPosition = 706;
    if (!isStockDebitDetail())
      ((ViewGroup)findViewById(com.wellebex.stockwinner.hazq.R.id.date_input)).setVisibility(View.GONE);
  }

  @Override
  protected final boolean queryByDate()
  {
    showProgressDialog();
    String startDate = this.startDateEdit.getText().toString();
    String endDate = this.endDateEdit.getText().toString();
    StockDebitDetailRequest request = new StockDebitDetailRequest();
    // When the flag is 1, the start date is sent twice, once through setStartDate and once as
    // begin_date; otherwise neither date is sent.
    if (isStockDebitDetail())
    {
      request.setStartDate(startDate);
      request.setField("begin_date", startDate);
      request.setEndDate(endDate);
    }
    // Sent through sendMarginQuery, while the finance counterpart uses sendQuery.
    TradeRequests.sendMarginQuery(request, this.responseListener);
    return true;
  }
}
