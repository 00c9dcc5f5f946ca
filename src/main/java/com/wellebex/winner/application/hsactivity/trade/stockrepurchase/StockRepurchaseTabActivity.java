/*
 * Hosts five tabs in a ViewPager under a ScrollMenuBar. The first page is a RepurchaseProductView;
 * the other four are decor views of child activities run by a LocalActivityManager under ids B, E,
 * C and D. TabMenuSelectListener and TabPageChangeListener keep the menu bar and pager in step and
 * set currentIndex. currentIndex decides which page onResume refreshes and whether activity
 * results go to the return page.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.info.item.ScrollMenuBar;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseProductView;
import com.wellebex.winner.views.tab.TabPagerAdapter;

import java.util.ArrayList;

public class StockRepurchaseTabActivity extends TradeAbstractActivity {

	ViewPager viewPager;
	/**
	 * Index of the visible tab. It starts at 0, matching the pager's first page, and is changed
	 * here only by TabPageChangeListener.
	 */
	int currentIndex;
	ScrollMenuBar menuBar;
	RepurchaseProductView productView;
	/**
	 * Created in onWellebexCreate. Every lookup by child id needs that method to have run.
	 */
	LocalActivityManager activityManager;

	@Override
	public CharSequence getCustomeTitle() {
		return WinnerApplication.getInstance().getQuoteManager()
				.getFunctionCaption("1-51");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are forwarded only while tab 1, the child started as B, is showing. It gets the
		// same request code, result code and data.
		if (1 == currentIndex) {
			((RepurchaseReturnEntrustPage) activityManager.getActivity("B"))
					.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		// Must exist and receive dispatchCreate before any child starts. Passing true puts it in
		// single mode, so only one child is resumed at a time.
		activityManager = new LocalActivityManager(this, true);
		activityManager.dispatchCreate(savedInstanceState);
		setContentView(R.layout.stock_tab_activity);
		menuBar = (ScrollMenuBar) findViewById(R.id.top_bar);
		viewPager = (ViewPager) findViewById(R.id.viewpage);
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		// Five labels, one for each page added below, in the same order.
		menuBar.setItemsArray(new String[] { "融资", "归还", "展期", "补仓", "我的质押" });
		menuBar.setMenuListener(new TabMenuSelectListener(this));
		ArrayList<View> pages = new ArrayList<View>();
		productView = new RepurchaseProductView(this);
		// Page order must match the labels and the index cases in onResume and
		// TabPageChangeListener: 0 is the product view, then B, E, C and D.
		pages.add(productView);Intent returnIntent = new Intent(this, RepurchaseReturnEntrustPage.class);
		returnIntent.putExtra("isview", "true");
		pages.add(startChildActivity("B", returnIntent));
		Intent zhanqiIntent = new Intent(this,
				RepurchaseZhanqiActivity.class);
		zhanqiIntent.putExtra("isview", "true");
		pages.add(startChildActivity("E", zhanqiIntent));
		Intent bucangIntent = new Intent(this,
				RepurchaseBucangActivity.class);
		bucangIntent.putExtra("isview", "true");
		pages.add(startChildActivity("C", bucangIntent));
		Intent myRepurchaseIntent = new Intent(this,
				MyRepurchaseActivity.class);
		myRepurchaseIntent.putExtra("isview", "true");
		pages.add(startChildActivity("D", myRepurchaseIntent));
		TabPagerAdapter pageAdapter = new TabPagerAdapter();
		pageAdapter.setViews(pages);
		viewPager.setAdapter(pageAdapter);
	}

	/**
	 * Returns the child window's decor view to embed as a page, or null if the manager has not
	 * been created yet.
	 */
	private View startChildActivity(String id, Intent intent) {
		if (activityManager != null) {
			Window w = activityManager.startActivity(id, intent);
			return w.getDecorView();
		}
		return null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes only the visible tab. Index 1 has no case here and falls through to default.
		switch (currentIndex) {
		case 0:
			productView.loadLists();
			break;
		case 2:
			((TradeAbstractListActivity) activityManager.getActivity("E"))
					.refresh2();
			break;
		case 3:
			((TradeAbstractListActivity) activityManager.getActivity("C"))
					.refresh2();
			break;
		case 4:
			((MyRepurchaseActivity) activityManager.getActivity("D"))
					.loadSummary();
			break;
		default:
			break;
		}
	}

}
