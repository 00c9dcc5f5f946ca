/*
 * Handles clicks from a BjhgTiQianGouHuiViewItem's buttons: it first dismisses any open popup. It
 * then either posts the row index and an operation type to the item's handler, or builds a popup
 * of action buttons below the clicked view. Popup buttons are made by createButton with this same
 * listener, so their clicks come back here and are mapped by id.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.wellebex.stockwinner.hazq.R;

final class TiQianGouHuiClickListener implements View.OnClickListener {
	final BjhgTiQianGouHuiViewItem item;

	TiQianGouHuiClickListener(final BjhgTiQianGouHuiViewItem tiViewItem) {
		item = tiViewItem;
	}

	@Override
	public final void onClick(View view) {
		if (item.popupWindow != null && item.popupWindow.isShowing()) {
			item.popupWindow.dismiss();
		}

		// A fixed operationType set by bind wins over the clicked view's id. Only when it is 0 do
		// button ids decide; for example, R.string.bjhg_yuyuegouhui_btn sends type 2.
		if (item.operationType != 0) {
			sendOperation(item.operationType);
		} else {
			switch (view.getId()) {
			case R.string.bjhg_lijigouhui_btn:
				sendOperation(1);
				break;
			case R.string.bjhg_quxiaoyuyue_btn:
				sendOperation(3);
				break;
			case R.string.bjhg_yuyuegouhui_btn:
				sendOperation(2);
				break;
			default:
				showPopup(view);
				break;
			}
		}
	}

	/**
	 * Does nothing when the item has no handler. The message data carries "index" and
	 * "operation_type".
	 */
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
		boolean hasButton = false;
		LinearLayout shortcutLayout = new LinearLayout(item.getContext());
		LinearLayout.LayoutParams shortcutLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT, 1.0f);
		shortcutLayoutParam.setMargins(0, 0, 0, 0);
		shortcutLayout.setLayoutParams(shortcutLayoutParam);
		shortcutLayout.setGravity(Gravity.CENTER_HORIZONTAL);

		shortcutLayout.setOrientation(LinearLayout.HORIZONTAL);
		// Each flag adds its own button, so up to three may appear. With none set, no popup is
		// shown.
		if ("1".equals(item.advanceBuyFlag)) {
			shortcutLayout.addView(item.createButton(R.string.bjhg_lijigouhui_btn));
			hasButton = true;
		}

		if ("1".equals(item.appTermFlag)) {
			shortcutLayout.addView(item.createButton(R.string.bjhg_yuyuegouhui_btn));
			hasButton = true;
		}

		if ("4".equals(item.prevStatus)) {
			shortcutLayout.addView(item.createButton(R.string.bjhg_quxiaoyuyue_btn));
			hasButton = true;
		}

		if (hasButton) {
			item.popupWindow = new PopupWindow(shortcutLayout, LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, true);
			item.popupWindow.setBackgroundDrawable(item.getResources().getDrawable(
					R.drawable.s_background2));
			item.popupWindow.getBackground().setAlpha(245);

			int[] location = new int[2];
			view.getLocationInWindow(location);
			// Places the popup's top-left corner at the clicked view's left edge, just below it,
			// in window coordinates.
			item.popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1]
					+ view.getHeight());
		}
	}
}
