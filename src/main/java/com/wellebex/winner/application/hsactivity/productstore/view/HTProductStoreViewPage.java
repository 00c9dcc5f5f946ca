/*
 * Supplies the two product list pages to the base title pager and refreshes a page when it is
 * selected.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.winner.application.widget.TitleViewPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Two tabs in a fixed order: invest and multi-finance; onPageSelected relies on these indexes.
 */
public class HTProductStoreViewPage extends TitleViewPage {

	public HTProductStoreViewPage(Context context) {
		super(context);
	}

	public HTProductStoreViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final List<View> getPages() {
		List<View> views = new ArrayList<View>();
		// onPageSelected needs getPages to have run first, since these fields are only set here.
		investList = new InvestListView(getContext());
		multiFinanList = new MultiFinanListView(getContext());
		views.add(investList);
		views.add(multiFinanList);
		return views;
	}

	@Override
	protected final void onPageSelected(int position) {
		// Positions other than 0 and 1 are ignored.
		if (position == 0) {
			investList.refresh();
		} else if (position == 1) {
			multiFinanList.refresh();
		}
	}

	InvestListView investList;
	MultiFinanListView multiFinanList;
}
