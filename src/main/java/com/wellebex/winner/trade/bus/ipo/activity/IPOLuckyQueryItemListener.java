/*
 * Shows a detail popup for a tapped row of the lucky-query results. One TradeDetailWindow is kept
 * on the activity: it is created and configured on the first click and reused afterwards.
 * Menu-item clicks do nothing.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeDetailWindow;
import com.wellebex.winner.trade.views.listview.ItemActionListener;

final class IPOLuckyQueryItemListener implements ItemActionListener {
  final IPOLuckyQueryActivity luckyActivity;

  IPOLuckyQueryItemListener(IPOLuckyQueryActivity activity) {
    this.luckyActivity = activity;
  }

  @Override
  public final void onItemClick(int position) {
    if (luckyActivity.detailWindow == null) {
      luckyActivity.detailWindow = new TradeDetailWindow(this.luckyActivity);
      luckyActivity.detailWindow.setFocusable(true);
      luckyActivity.detailWindow.setOutsideTouchable(false);
    }

    luckyActivity.detailWindow.setTitle("详情");
    // Each click wraps queryPacket's current body, so the popup shows the latest response.
    // queryPacket must be non-null, which means a response has already arrived.
    luckyActivity.detailWindow.showDetail(new TablePacket(luckyActivity.queryPacket.getBody()), position);
    luckyActivity.detailWindow.showAtLocation(
        luckyActivity.getWindow().getDecorView(), 17, 0, 0);
  }

  @Override
  public final void onMenuItemClick(int i, int j) {
  }
}
