/*
 * Queries history benefit records between the user's start and end dates, sending a
 * HistoryBenefitRequest with ofund_type m to the base class's responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Bundle;

import com.wellebex.protocol.comm.packet.trade.common.cash.HistoryBenefitRequest;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

public class HistoryBenefitActivity
  extends TradeWithDateActivity
{
  @Override
  protected final boolean queryByDate()
  {
    // Both dates are sent exactly as typed, and the method always returns true once the request is
    // sent.
    showProgressDialog();
    String startDate = this.startDateEdit.getText().toString();
    String endDate = this.endDateEdit.getText().toString();
    HistoryBenefitRequest request = new HistoryBenefitRequest();
    request.setStartDate(startDate);
    request.setEndDate(endDate);
    request.put("ofund_type", "m");
    TradeRequests.sendRequest(request, this.responseHandler, true);
    return true;
  }
  
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    // emptyMessage and listPosition are set before super.onWellebexCreate, and menuCode is set
    // after it.
    this.emptyMessage = "没有成交记录！";
    this.listPosition = 28414;
    super.onWellebexCreate(savedInstanceState);
    this.menuCode = "1-21-17-3";
  }
}
