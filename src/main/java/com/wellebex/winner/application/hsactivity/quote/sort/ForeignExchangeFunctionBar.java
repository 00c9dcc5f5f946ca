package com.wellebex.winner.application.hsactivity.quote.sort;

import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.interfaces.FunctionBarConfig;

/**
 * A market tab of the foreign exchange list shows that market; the "其他" tab keeps the current
 * list and leaves the choice to its sub-market menu.
 */
final class ForeignExchangeFunctionBar implements FunctionBarConfig {
	final ForeignExchangeSortActivity activity;

	ForeignExchangeFunctionBar(ForeignExchangeSortActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTabClick(View view) {
		String title = ((TextView) view).getText().toString();
		Integer code = activity.marketCodes.get(title);
		if (title.equals(activity.otherLabel) || code == null) {
			return false;
		}
		activity.switchCategory(code.intValue(), title);
		return true;
	}
}
