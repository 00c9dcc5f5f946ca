/*
 * Callback told which trade-type view was chosen and whether no account of that type was found.
 */
package com.wellebex.winner.application.base;

import android.view.View;

public abstract interface ClickCallback {
	public abstract void onTradeTypeSelected(View view, boolean noAccountFound);
}
