/*
 * Handles clicks from a BjhgTradeViewItem's buttons: it dismisses any open popup, then either
 * posts the row index and an operation type to the item's handler, or builds a popup of the
 * actions the row's flags allow. If that popup would run past the bottom of the screen, it sends
 * the handler message 101 with the overflow. It also registers a TradeDismissListener that sends
 * the opposite amount when the popup closes.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.StringUtils;

final class TradeClickListener implements View.OnClickListener {
	final BjhgTradeViewItem item;

	TradeClickListener(final BjhgTradeViewItem tradeViewItem) {
		item = tradeViewItem;
	}

	@Override
	public final void onClick(View view) {
		if (item.popupWindow != null && item.popupWindow.isShowing()) {
			item.popupWindow.dismiss();
		}

		// A nonzero operationType from bind goes straight out. Otherwise popup button ids map to
		// types; for example, R.string.bjhg_chedan_btn sends 4 and R.string.bjhg_cancel_btn sends
		// 3.
		if (item.operationType != 0) {
			sendOperation(item.operationType);
		} else {
			switch (view.getId()) {
			case R.string.bjhg_cancel_btn:
				sendOperation(3);
				break;
			case R.string.bjhg_chedan_btn:
				sendOperation(4);
				break;
			case R.string.bjhg_change_btn:
				sendOperation(2);
				break;
			case R.string.bjhg_xuyue_btn:
				sendOperation(1);
				break;
			default:
				// The popup opens only while the row's cancel button is on screen, and bind
				// controls that visibility.
				if (item.cancelButton != null && item.cancelButton.isShown()) {
					showPopup(view);
				}
				break;
			}
		}
	}

	private void sendOperation(int operationType) {
		if (item.handler != null) {
			Message msg = new Message();
			Bundle b = new Bundle();
			b.putInt("index", item.rowIndex);
			b.putInt("operation_type", operationType);
			msg.setData(b);
			item.handler.sendMessage(msg);
		}
	}

	private void showPopup(View view) {
		// No popup when the postpone flag is "-1" or blank. bind has already turned blank or
		// non-numeric values into "-1".
		if ("-1".equals(item.canPostpone) || StringUtils.isEmpty(item.canPostpone.trim()))
			return;
		LinearLayout shortcutLayout = new LinearLayout(item.getContext());
		LinearLayout.LayoutParams shortcutLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.FILL_PARENT, 1.0f);
		shortcutLayoutParam.setMargins(0, 0, 0, 0);
		shortcutLayout.setLayoutParams(shortcutLayoutParam);
		shortcutLayout.setGravity(Gravity.CENTER_HORIZONTAL);

		shortcutLayout.setOrientation(LinearLayout.HORIZONTAL);
		// contains rather than equals lets one flag string offer several buttons; for example,
		// "12" adds both the xuyue and change buttons.
		if (item.canPostpone.contains("1"))
			shortcutLayout.addView(item.createButton(R.string.bjhg_xuyue_btn));
		if (item.canPostpone.contains("2"))
			shortcutLayout.addView(item.createButton(R.string.bjhg_change_btn));
		if (item.canPostpone.contains("3"))
			shortcutLayout.addView(item.createButton(R.string.bjhg_cancel_btn));
		if ("1".equals(item.cancelFlag))
			shortcutLayout.addView(item.createButton(R.string.bjhg_chedan_btn));
		item.popupWindow = new PopupWindow(shortcutLayout, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		item.popupWindow.setBackgroundDrawable(item.getResources()
				.getDrawable(R.drawable.s_background2));
		item.popupWindow.getBackground().setAlpha(245);

		int[] location = new int[2];
		view.getLocationInWindow(location);
		// negative when the popup would run past the bottom of the screen
		int offset = item.screenHeight - location[1] - view.getHeight() - StringUtils.dipToPx(70.0f);
		// Example: screenHeight 1920, view top 1800, view height 100 and 70 dp as 210 px give 1920
		// - 1800 - 100 - 210 = -190, so the handler receives 190.
		if (offset < 0) {
			Message.obtain(item.handler, 101, -offset, 0).sendToTarget();
			item.popupWindow.setOnDismissListener(new TradeDismissListener(item, offset));
		}
		// The popup opens just below the clicked view, starting at its right edge.
		item.popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
				location[0] + view.getWidth() + 0, location[1] + view.getHeight());
	}
}
