/*
 * Switches the expandable list to the market picked in the top menu. With no service type it
 * builds a fresh cache and adapter on every selection. Otherwise it applies the branch login rule,
 * then either queries the market's children or binds an adapter from them.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.app.Activity;
import android.view.View;

import com.wellebex.info.request.NewsListRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoExpandPageAdapter;
import com.wellebex.winner.application.hsactivity.info.item.MenuSelectListener;
import com.wellebex.winner.crash.StringUtils;

import java.util.HashMap;

final class GroupSelectListener implements MenuSelectListener{
	final InfoExpandMainView mainView;
	
	GroupSelectListener(InfoExpandMainView mainView){
		this.mainView = mainView;
	}
	
	@Override
	public final void onItemSelected(int position) {
		mainView.selectedIndex = position;
		// Nothing is cached per market on this path, so picking a market again drops its loaded
		// news.
		if (StringUtils.isEmpty(mainView.serviceType)) {
			mainView.childCache = new HashMap<Integer, NewsListRequest>();
			mainView.currentAdapter = new InfoExpandPageAdapter(mainView.marketList,
					mainView.childCache,mainView.context, mainView.selectedIndex);
			((Activity)mainView.context).runOnUiThread(new ExpandAdapterSetTask(this));
		} else {

			// Markets flagged "true" need a logged-in account; without one the content is hidden,
			// the second area is shown and nothing is loaded.
			if (mainView.marketList.get(mainView.selectedIndex).getBranchFlag().equals("true") 
					&& !WinnerApplication.getInstance().getAccountStore().hasCurrentAccount()) {
				mainView.expandView.setContentVisibility(View.GONE, View.VISIBLE);
				return;
			} else {
				mainView.expandView.setContentVisibility(View.VISIBLE, View.GONE);
			}

			if (mainView.marketList.get(mainView.selectedIndex).getChildren().size() <= 0) {
				mainView.queryService(mainView.marketList.get(mainView.selectedIndex).getServiceNo());
			} else {
				mainView.bindAdapter();
			}
		}
	}
}
