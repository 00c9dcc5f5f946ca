/*
 * Handles the search button in an IndexWidgetAdapter row: it records which row is being edited on
 * the setting screen and opens the soft keyboard in mode 1.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;

final class SearchClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View v) {

		int i = v.getId();
		if (i == R.id.stock_search) {
			// Reads the row position that getView stored under key R.id.stock_name.
			this.adapter.owner.editIndex = (Integer) v
					.getTag(R.id.stock_name);
			// The keyboard is created once and reused afterwards; a press while it is already
			// showing changes nothing.
			if (this.adapter.owner.softKeyBoard == null) {
				this.adapter.owner.softKeyBoard = new MySoftKeyBoard(
						this.adapter.owner, 1);
				this.adapter.owner.softKeyBoard.showKeyboard();
			} else {
				if (!this.adapter.owner.softKeyBoard.isKeyboardShowing()) {
					this.adapter.owner.softKeyBoard.setKeyboardMode(1);
					this.adapter.owner.softKeyBoard.showKeyboard();
				}
			}
		}
	}

	SearchClickListener(IndexWidgetAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	final IndexWidgetAdapter adapter;
}
