/*
 * Handles taps on service toggle buttons: it sends the tapped entry to the handler and moves the
 * single selected state from the previous button to the tapped one.
 */
package com.wellebex.winner.application.hsactivity.info.item;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import com.wellebex.stockwinner.hazq.R;

/**
 * 按钮点击处理
 */
final class ServiceButtonClickListener implements View.OnClickListener {
	final InfoServiceHorizontalScrollView view;

	ServiceButtonClickListener(
			InfoServiceHorizontalScrollView infoServiceHorizontalScrollView) {
		view = infoServiceHorizontalScrollView;
	}

	public final void onClick(View v) {
		if (v instanceof Button) {
			// 点击切换到新划定的子列表
			int index = v.getId();
			// ServiceButtonsBuilder set each id to the entry's position, so the id indexes
			// services. An out-of-range id or a missing handler skips the message but still
			// updates the selection.
			if (index >= 0 && view.services != null
					&& index < view.services.size()
					&& view.messageHandler != null) {
				Message msg = new Message();
				// The receiving handler has to match on this what code.
				msg.what = 99999;
				msg.obj = view.services.get(index);
				view.messageHandler.sendMessage(msg);
			}
			Button button = (Button) v;
			if (button != null) {
				button.setBackgroundResource(R.drawable.info_first_servie_button_select);
				if(view.selectedButton != null){
					view.selectedButton.setChecked(false);
				}
				// The cast holds for buttons made by ServiceButtonsBuilder, which are
				// ToggleButtons.
				view.selectedButton = (ToggleButton) button;
				view.selectedButton.setChecked(true);
			}
		}
	}
}
