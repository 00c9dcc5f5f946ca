/*
 * Opens the page whose id is the window intent's "search_id" extra, forwarding that whole intent,
 * and only then closes the window; an empty or missing id leaves the window open and opens
 * nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.text.TextUtils;
import android.view.View;

import com.wellebex.winner.crash.ActivityNavigator;

final class SearchResultClickListener implements View.OnClickListener {
	final TradeDetailWindow dialog;
	
	SearchResultClickListener(TradeDetailWindow dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		String pageId = dialog.intent.getStringExtra("search_id");
		if (!TextUtils.isEmpty(pageId)) {
			ActivityNavigator.openPageWithIntent(dialog.context, pageId, dialog.intent);
			dialog.dismiss();
		}
	}
}
