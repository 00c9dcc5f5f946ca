/*
 * Lists finance debit details, optionally within a date range. The config key
 * margin_moneydebit_detail decides both whether the date inputs are shown and whether queryByDate
 * puts the start and end dates on the FinanceDebitDetailRequest it sends through sendQuery.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.api.core.data.packet.margin.FinanceDebitDetailRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

public class CreditFinanceObjectDetailsActivity extends TradeWithDateActivity
{
  /**
   * Only 1 gives true; 0 and any other value give false.
   */
  private static boolean isMoneyDebitDetail()
  {
    switch (WinnerApplication.getInstance().getConfigStore().getInt("margin_moneydebit_detail"))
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
    this.activityTitle = "1-21-9-2-5";
    super.onWellebexCreate(savedInstanceState);
    // Assigned after super.onWellebexCreate, unlike the activities that set it before.
    this.listPosition = 720;
    if (!isMoneyDebitDetail())
      ((ViewGroup)findViewById(com.wellebex.stockwinner.hazq.R.id.date_input)).setVisibility(View.GONE);
  }

  @Override
  protected final boolean queryByDate()
  {
    showProgressDialog();
    String startDate = this.startDateEdit.getText().toString();
    String endDate = this.endDateEdit.getText().toString();
    FinanceDebitDetailRequest request = new FinanceDebitDetailRequest();
    // Both dates are read on every call, but they are added to the request only when the config
    // value is 1, so otherwise the request goes out without a range.
    if (isMoneyDebitDetail())
    {
      request.setStartDate(startDate);
      request.setEndDate(endDate);
    }
    TradeRequests.sendQuery(request, this.responseListener);
    return true;
  }
}
