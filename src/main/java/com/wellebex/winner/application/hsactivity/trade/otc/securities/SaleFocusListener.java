/*
 * Handles focus for the sale screen the same way the buy listener does: gaining focus hides the
 * entrust page's keyboard if there is one, and losing focus drives the system input method.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Timer;

final class SaleFocusListener implements View.OnFocusChangeListener {

	final SecuritiesIntentionSale intentionSale;

	SaleFocusListener(SecuritiesIntentionSale s) {
		this.intentionSale = s;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (intentionSale.getEntrustPage().getSoftKeyBoard() != null) intentionSale.getEntrustPage().getSoftKeyBoard()
				.hide();
		}
		else {
			InputMethodManager imm = (InputMethodManager) intentionSale.getEntrustPage()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Only an active input method is toggled and a SaleKeyboardTask queued 300 ms later;
			// the window-token hide below runs on every focus loss.
			if (imm.isActive()) {
				imm.toggleSoftInput(1,
					InputMethodManager.HIDE_NOT_ALWAYS);
				new Timer().schedule(new SaleKeyboardTask(this, v), 300);
			}
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}
}
