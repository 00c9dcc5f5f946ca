/*
 * Builds the trading home page: a scrolling menu bar over a ViewPager with one tab page per
 * distinct business type entry in the account store. initViews collects the distinct entries,
 * labels the menu bar with their names, and for each entry inflates a page filled by its type:
 * types 1 and 3 get a six-button grid plus a function section, types 2 and 4 get a
 * sales-department component, each fed with the function config's "main_function" children for its
 * key. Menu selections and page swipes go to listeners that keep the bar, the pager and the
 * current account in step.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.components.HomeNineCaseSection;
import com.wellebex.winner.application.hsactivity.home.components.SalesDepartmentComponent;
import com.wellebex.winner.application.hsactivity.info.item.ScrollMenuBar;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.client.BusinessType;
import com.wellebex.winner.trade.menu.TradeFunctionConfig;
import com.wellebex.winner.trade.menu.TradeFunctionItem;

import java.util.ArrayList;
import java.util.List;

public class TradeHomeView extends BasePage {
	

	/**
	 * Fixed business type per pager position (positions 0, 1, 2 map to types 1, 3, 4), read by
	 * TradePageChangeListener when a page is selected.
	 */
	int [] tabTypes = new int []{1,3,4};
	/**
	 * Both views are filled and wired in initViews and are read directly by the menu and page
	 * listeners.
	 */
	ScrollMenuBar scrollMenuBar;
	ViewPager viewPager ;
	/**
	 * initViews runs from the constructor right after the BasePage setup, so the inflater and
	 * context it uses must already be set by the super constructor.
	 */
	@SuppressLint("HandlerLeak")
	public TradeHomeView(Context context, String activityId, Bundle options) {
		super(context, activityId, options);
		initViews();
	}
 
	@SuppressLint({ "ResourceAsColor", "InflateParams" })
	@Override
	protected final void initViews() {
		contentView = (LinearLayout) inflater.inflate(
				R.layout.trade_home_activity, null);
		ConnectionManager.getInstance().setContext(WinnerApplication.getInstance());
		

		scrollMenuBar = (ScrollMenuBar) findView(R.id.top_bar);
		scrollMenuBar.setSelectedColor(R.color.red);
		viewPager = (ViewPager) findView(R.id.viewpage);
		// Page swipes update the menu bar selection and may switch the current account.
		viewPager.setOnPageChangeListener(new TradePageChangeListener(
				TradeHomeView.this));
		// Starts empty, so with no account entries the menu bar gets no labels and the pager no
		// pages.
		List<BusinessType> areaList = new ArrayList<BusinessType>();
		if (WinnerApplication.getInstance().getAccountStore().getEntries().size() > 0) {
			areaList = new ArrayList<BusinessType>();
			for (int i = 0; i < WinnerApplication.getInstance()
					.getAccountStore().getEntries().size(); i++) {
				com.wellebex.winner.client.BusinessType businessinfo = WinnerApplication.getInstance().getAccountStore().getEntries().get(i);
				// Skips entries equal to one already added, so duplicate entries produce a single
				// label and page.
				if (!areaList.contains(businessinfo)) {
				areaList.add(businessinfo);
				}
			}
		}
		// The function config supplies each page's function list by key; the return value of
		// getMainFunctions is not used here.
		TradeFunctionConfig mTFC =   WinnerApplication.getInstance().getQuoteManager();
		mTFC.getMainFunctions();
		
		// Labels follow the order of areaList, as do the pages built below, so label i matches
		// page i as long as every entry has a type from 1 to 4; an entry of any other type gets a
		// label but no page.
		String[] items = new String[areaList.size()];
		for (int i = 0; i < items.length; i++) {
			items[i] = ((BusinessType) areaList.get(i)).getName();
		}
		scrollMenuBar.setItemsArray(items);
		scrollMenuBar.setMenuListener(new TradeMenuSelectListener(TradeHomeView.this));
		List<View> tabViews = new ArrayList<View>();
		// Each entry adds at most one page, chosen by its type; types outside 1 to 4 add nothing.
		for (BusinessType businessinfo : areaList) {
			if (businessinfo.getType() == 1) {
				View tab_view = inflater.inflate(R.layout.trade_tab_activity,
						null);

				LinearLayout l = (LinearLayout) tab_view
						.findViewById(R.id.linearLayout);

				// The grid component is built from six fixed item configs that share the id string
				// and type 1 and differ in icon, code 0 to 5 and label (buy, sell, cancel order,
				// holdings, query, more).
				TradeNineCaseView component = new TradeNineCaseView(
						(Activity) context);

				List<TradeItemConfig> itemConfigs = new ArrayList<TradeItemConfig>();

				// i only runs from 0 to 5, so every bean gets an icon, code and label and the
				// default branch is never reached.
				for (int i = 0; i < 6; i++) {

					TradeItemConfig bean = new TradeItemConfig(
							this);
					bean.setId("1-21-4");
					bean.setType(1);
					switch (i) {
					case 0:
						bean.setIconRes(R.drawable.stock_buy);
						bean.setCode(0);
						bean.setLabel("买入");
						break;
					case 1:
						bean.setIconRes(R.drawable.stock_sell);
						bean.setCode(1);
						bean.setLabel("卖出");
						break;
					case 2:
						bean.setIconRes(R.drawable.stock_withdraw);
						bean.setCode(2);
						bean.setLabel("撤单");
						break;
					case 3:
						bean.setIconRes(R.drawable.stock_hold);
						bean.setCode(3);
						bean.setLabel("持仓");
						break;
					case 4:
						bean.setIconRes(R.drawable.stock_query);
						bean.setCode(4);
						bean.setLabel("查询");
						break;
					case 5:
						bean.setIconRes(R.drawable.stock_more);
						bean.setCode(5);
						bean.setLabel("更多");
						break;
					default:
						break;
					}
					itemConfigs.add(bean);
				}

				// setItems must come before createView, which iterates the items to build the
				// buttons.
				component.setItems(itemConfigs);
				component.createView(l);
				
				// getGridView returns a grid only after createView has run.
				component.getGridView().setBackgroundResource(R.color.white_list_bg);

				// The section gets both the "general" function items and the same six item
				// configs, and is rendered into the same layout after the grid.
				HomeNineCaseSection section = new HomeNineCaseSection(
						(Activity) context);
				
				
				ArrayList<TradeFunctionItem> functionItems = mTFC.getChildItems("general", "main_function");
				section.setQueryKey("general");
				section.setItems2(functionItems);
				
				
				section.setItems(itemConfigs);
				
				section.createView(l);
				tabViews.add(tab_view);

			}
			// Type 3 repeats the type 1 layout, with type 3 on each item and the "margin" key for
			// the section.
			if (businessinfo.getType() == 3) {
				View tab_view = inflater.inflate(
						R.layout.trade_tab_activity, null);

				LinearLayout l = (LinearLayout) tab_view
						.findViewById(R.id.linearLayout);

				TradeNineCaseView component = new TradeNineCaseView(
						(Activity) context);

				List<TradeItemConfig> itemConfigs = new ArrayList<TradeItemConfig>();
				
				for (int i = 0; i < 6; i++) {
					TradeItemConfig bean = new TradeItemConfig(
							this);
					bean.setId("1-21-4");
					bean.setType(3);
					switch (i) {
					case 0:
						bean.setIconRes(R.drawable.stock_buy);
						bean.setCode(0);
						bean.setLabel("买入");
						break;
					case 1:
						bean.setIconRes(R.drawable.stock_sell);
						bean.setCode(1);
						bean.setLabel("卖出");
						break;
					case 2:
						bean.setIconRes(R.drawable.stock_withdraw);
						bean.setCode(2);
						bean.setLabel("撤单");
						break;
					case 3:
						bean.setIconRes(R.drawable.stock_hold);
						bean.setCode(3);
						bean.setLabel("持仓");
						break;
					case 4:
						bean.setIconRes(R.drawable.stock_query);
						bean.setCode(4);
						bean.setLabel("查询");
						break;
					case 5:
						bean.setIconRes(R.drawable.stock_more);
						bean.setCode(5);
						bean.setLabel("更多");
						break;
					default:
						break;
					}
					itemConfigs.add(bean);
				}

				component.setItems(itemConfigs);
				component.createView(l);
				
				component.getGridView().setBackgroundResource(R.color.white_list_bg);

				HomeNineCaseSection section = new HomeNineCaseSection(
						(Activity) context);

				

			
				section.setItems2(mTFC.getChildItems("margin", "main_function"));
				section.setQueryKey("margin");
				section.setItems(itemConfigs);
				
				section.createView(l);
				
				tabViews.add(tab_view);
			}
			// Type 4 uses a single item config carrying only its type, and a sales-department
			// component keyed "option" in place of the grid and section.
			if (businessinfo.getType() == 4) {

				TradeHomeView homeView =  TradeHomeView.this;

				List<TradeItemConfig> itemConfigs = new ArrayList<TradeItemConfig>();
				TradeItemConfig bean = new TradeItemConfig(
						homeView);
				bean.setType(4);
				itemConfigs.add(bean);
				View tab_view = inflater.inflate(
						R.layout.trade_tab_activity, null);
				LinearLayout l = (LinearLayout) tab_view
						.findViewById(R.id.linearLayout);

				SalesDepartmentComponent component = new SalesDepartmentComponent(
						(Activity) context);
				
			
				component.setItems2(mTFC.getChildItems("option", "main_function"));
				component.setQueryKey("option");
				component.setItems(itemConfigs);
				component.createView(l);
				tabViews.add(tab_view);

			}
			// Same as type 4 but with type 2 and the "futures" key.
			if (businessinfo.getType() == 2) {

				TradeHomeView homeView =  TradeHomeView.this;

				List<TradeItemConfig> itemConfigs = new ArrayList<TradeItemConfig>();
				TradeItemConfig bean = new TradeItemConfig(
						homeView);
				bean.setType(2);
				itemConfigs.add(bean);
				View tab_view = inflater.inflate(
						R.layout.trade_tab_activity, null);
				LinearLayout l = (LinearLayout) tab_view
						.findViewById(R.id.linearLayout);

				SalesDepartmentComponent component = new SalesDepartmentComponent(
						(Activity) context);

				
			
				component.setItems2(mTFC.getChildItems("futures", "main_function"));
				component.setQueryKey("futures");
				component.setItems(itemConfigs);
				component.createView(l);
				tabViews.add(tab_view);
			}
		}
		 
		// Pages go to the pager in build order; an empty list gives a pager with no pages.
		TabPagerAdapter adapter = new TabPagerAdapter();
		adapter.setViews(tabViews);
		viewPager.setAdapter(adapter);
	}
	
	/**
	 * Delegates straight to the pager; when the page actually changes, TradePageChangeListener
	 * also moves the menu bar selection.
	 */
	public final void setCurrentTab(int i)
	{
		viewPager.setCurrentItem(i);
	}

	/**
	 * No work on resume or pause; all setup happens once in initViews.
	 */
	@Override
	public final void onResume() {
		
	}

	@Override
	public final void onPause() {
		
	}
	
}
