/*
 * Opens the market list for a tapped grid button, using the button's text as the title and its
 * view id, which is the field code set by the adapter, as a short.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;
import android.widget.Button;

import com.wellebex.winner.crash.ActivityNavigator;

final class NineCaseClickListener implements View.OnClickListener {
	
	final NineCaseGridAdapter adapter;
	
	NineCaseClickListener(NineCaseGridAdapter adapter) {
		this.adapter = adapter;
	}
	/**
	 * 九宫格单击事件
	 */
	@Override
	public final void onClick(View v) {
		// Buttons whose code is 0 open nothing.
		if (v.getId() == 0)
			return;
		Button btn = (Button) v;
		ActivityNavigator.openMarketList(adapter.context, btn.getText().toString(), (short) v.getId());
	}
}
