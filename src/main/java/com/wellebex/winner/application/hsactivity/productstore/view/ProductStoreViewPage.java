/*
 * Supplies the three tabs of the product store pager, in this order: a CalendarListView, an
 * InvestListView and a FinancingListView. It refreshes a tab's content each time that tab is
 * selected. getPages stores each view in a field, and onPageSelected uses those fields.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.winner.application.widget.TitleViewPage;

import java.util.ArrayList;
import java.util.List;

public class ProductStoreViewPage extends TitleViewPage {

	public ProductStoreViewPage(Context context) {
		super(context);
	}

	public ProductStoreViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final List<View> getPages() {
		List<View> views = new ArrayList<View>();
		calendarList = new CalendarListView(getContext());
		// Only the calendar list starts loading while the pages are built; the other two load when
		// their tab is selected.
		calendarList.reloadFirstPage();
		investList = new InvestListView(getContext());
		financingList = new FinancingListView(getContext());
		views.add(calendarList);
		views.add(investList);
		views.add(financingList);
		return views;
	}

	@Override
	protected final void onPageSelected(int position) {
		// Positions follow the order in getPages; any other position does nothing.
		if (position == 0) {
			calendarList.reloadFirstPage();
		} else if (position == 1) {
			investList.refresh();
		} else if (position == 2) {
			financingList.reloadFirstPage();
		}
	}

	CalendarListView calendarList;
	InvestListView investList;
	FinancingListView financingList;

}
