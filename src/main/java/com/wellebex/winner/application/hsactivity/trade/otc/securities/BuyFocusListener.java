/*
 * Hands input between the entrust page's own soft keyboard and the system input method as a
 * buy-screen view gains or loses focus.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Timer;

final class BuyFocusListener implements View.OnFocusChangeListener {

	final SecuritiesIntentionBuy intentionBuy;

	BuyFocusListener(SecuritiesIntentionBuy b) {
		this.intentionBuy = b;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (intentionBuy.getEntrustPage().getSoftKeyBoard() != null) intentionBuy.getEntrustPage().getSoftKeyBoard()
				.hide();
		}
		else {
			InputMethodManager imm = (InputMethodManager) intentionBuy.getEntrustPage()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Only when the input method is active is it toggled and a ShowKeyboardTask queued 300
			// ms later; the window-token hide below runs on every focus loss.
			if (imm.isActive()) {
				imm.toggleSoftInput(1,
					InputMethodManager.HIDE_NOT_ALWAYS);
				new Timer().schedule(new ShowKeyboardTask(this, v),
					300);
			}
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}
}
