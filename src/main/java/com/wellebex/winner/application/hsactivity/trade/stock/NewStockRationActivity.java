/*
 * New-share subscription screen that reuses StockBuyActivity and changes only the title, the
 * layout and the request sent on resume. Each resume sends a TableRow2 built with 103 and 107. It
 * carries an empty position_str and the runtime config's quote_init_date as collect_date, and
 * replies go to the inherited responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.Logger2;

public class NewStockRationActivity extends StockBuyActivity {
   @Override
   public CharSequence getCustomeTitle() {
      return "新股申购";
   }

   @Override
   protected final void onEntrustResume() {
      TableRow2 packet;
      (packet = new TableRow2(103, 107)).setValue("position_str", "");
      String initDate = WinnerApplication.getInstance().getRuntimeConfig().getValue("quote_init_date");
      packet.setValue("collect_date", initDate);
      Logger2.debug("新股申购持仓时间--------->" + initDate);
      TradeRequests.sendRequest(packet, this.responseHandler, true);
   }

   @Override
   protected final void initLayout() {
      this.setContentView(R.layout.trade_stock_buynewstock_activity);
      // Must be set here so that the list query replies (function 107, the new-share quotas) are
      // shown in the list.
      this.queryFunctionId = 107;
   }
}
