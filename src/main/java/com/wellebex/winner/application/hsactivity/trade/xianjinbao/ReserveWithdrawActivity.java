/*
 * Screen for reserved withdrawals. On create it requests the reserve list and the reserve info,
 * both answered on the shared handler, and wires the withdraw button to
 * ReserveWithdrawClickListener. The listeners in this package share its fields: reserveSerial
 * chooses the reserve each request targets, while changeDayView and daySpinner hold widgets from
 * the dialog opened last.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.trade.ReserveBalanceQueryResponse;
import com.wellebex.protocol.comm.packet.trade.common.cash.ReserveInfoPacket;
import com.wellebex.a.c.a.a.k.trade.ValidDateOrderRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.connection.TradeRequests;

public class ReserveWithdrawActivity
  extends TradeAbstractActivity
{
  TextView changeDayView;
  Spinner daySpinner;
  Handler handler = new ReserveWithdrawHandler(this);
  ListView reserveList;
  protected int requestId;
  /**
   * Written by the adapter during rendering and again on every row button tap; requestValidDates
   * and the submit listeners read it as the stock code.
   */
  public String reserveSerial;
  String submitSuccessText = "提交成功";
  
  final void queryReserves()
  {
    showProgressDialog();
    this.requestId = TradeRequests.sendRequest(new ReserveBalanceQueryResponse(), this.handler, false);
  }
  
  /**
   * The method is static and takes the activity, and the request carries whatever reserveSerial
   * holds at call time.
   */
  static void requestValidDates(ReserveWithdrawActivity activity)
  {
    activity.showProgressDialog();
    ValidDateOrderRequest request = new ValidDateOrderRequest();
    request.setStockCode(activity.reserveSerial);
    activity.requestId = TradeRequests.sendRequest(request, activity.handler, false);
  }
  
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    setContentView(R.layout.trade_cash_reserve_withdraw);
    Button withdrawButton = (Button)findViewById(R.id.btn_reservew_withdraw);
    this.reserveList = ((ListView)findViewById(R.id.listView1));
    queryReserves();
    showProgressDialog();
    // This send's id is not stored, so requestId keeps the id of the list query made just above.
    TradeRequests.sendRequest(new ReserveInfoPacket(), this.handler, false);
    withdrawButton.setOnClickListener(new ReserveWithdrawClickListener(this));
  }
}
