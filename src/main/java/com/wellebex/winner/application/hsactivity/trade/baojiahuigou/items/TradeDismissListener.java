/*
 * When the trade popup closes, sends message 101 to the row's handler with the stored offset. That
 * offset is negative and undoes the positive shift sent when the popup opened.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items;

import android.os.Message;
import android.widget.PopupWindow;

final class TradeDismissListener implements PopupWindow.OnDismissListener {
	final BjhgTradeViewItem item;
	final int offset;

	TradeDismissListener(final BjhgTradeViewItem bjhgTradeViewItem, final int off) {
		item = bjhgTradeViewItem;
		offset = off;
	}

	@Override
	public final void onDismiss() {
		Message.obtain(item.handler, 101, offset, 0).sendToTarget();
	}

}
