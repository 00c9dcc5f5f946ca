/*
 * Builds the new-share subscription screen and picks one of two layouts by activity id. For
 * "1-21-4-14-7" and "1-21-9-1-19" the tab strip and pager are hidden and a single list is shown
 * instead, filled from one request sent during creation whose reply goes to the
 * IPOCalendarQueryHandler in handler. Any other id gets three tab pages bound to the pager.
 * loadStockList turns reply records into PurchaseItem entries in stockList, and
 * setPurchaseAllEnabled switches the purchase-all button, which exists only after onWellebexCreate
 * has run.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEnableEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeQueryListView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.trade.bus.ipo.model.PurchaseItem;
import com.wellebex.winner.trade.bus.ipo.views.CompleteCalendarListView;
import com.wellebex.winner.trade.bus.ipo.views.FutureCalendarListView;
import com.wellebex.winner.trade.bus.ipo.views.TodayCalendarListView;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabView;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 新股申购界面
 */
public class IPOCalendarActivity extends TradeAbstractActivity {
	/**
	 * Grows with each loadStockList call; nothing in this class ever clears it.
	 */
	List<PurchaseItem> stockList = new ArrayList<PurchaseItem>();
	private TabViewPager tabViewPager;
	private TabPagerAdapter tabPagerAdapter;
	private TradeEnableEntrustView enableEntrustView;
	Button purchaseAllButton;
	TradeQueryListView newStockListView;// 新股列表
	/**
	 * Assigned only in the tabbed branch, so it stays null when the single-list layout is used.
	 */
	TodayCalendarListView todayListView;
	TableRow2 stockPacket;
	Handler handler = new IPOCalendarQueryHandler(this);

	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ipo_calendar_activity);
		enableEntrustView = (TradeEnableEntrustView) findViewById(R.id.trade_enable_entrustview);
		// The available-entrust view is shown and queried only when an account is logged in.
		if (WinnerApplication.getInstance().getTradeManager().getCurrentAccount() != null) {
			enableEntrustView.showView();
			enableEntrustView.queryEnableEntrust();
		}
		TabView tabView = (TabView) findViewById(R.id.tab_view);
		tabViewPager = (TabViewPager) findViewById(R.id.tab_pager);
		newStockListView = (TradeQueryListView) findViewById(R.id.new_stock_list);
		newStockListView.initView();
		newStockListView.setSelectListener(new IPOCalendarDetailPopupListener(
				this));

		purchaseAllButton = (Button) findViewById(R.id.purchase_all);
		List<String> tabLabelList = new ArrayList<String>();
		List<View> viewList = new ArrayList<View>();
		if (getActivityId().equals("1-21-4-14-7") || getActivityId().equals("1-21-9-1-19")) {
			tabView.setVisibility(View.GONE);
			tabViewPager.setVisibility(View.GONE);
			newStockListView.setVisibility(View.VISIBLE);
			// 103 stays the default when there is no account or the type is neither 1 nor 3. Type
			// 1 keeps 103 and type 3 switches to 112, so a type 2 account also sends 103.
			int functionId = 103;
			if(WinnerApplication.getInstance().getTradeManager().getCurrentAccount()!=null){
				if(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getAccountInfo().getType()==1){
					functionId = 103;
				}else if(WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getAccountInfo().getType()==3){
					functionId = 112;
				}
			}
			TableRow2 packet = new TableRow2(functionId, 107);
			packet.setField("position_str", "");
			packet.setField("collect_date", WinnerApplication.getInstance().getConfig().getString(
					"quote_init_date"));
			// The reply is handled asynchronously by handler, which was built with this activity.
			TradeRequests.sendRequest(packet, handler, true);
		} else {
			newStockListView.setVisibility(View.GONE);
			tabLabelList.add("申购中");
			tabLabelList.add("未发行");
			tabLabelList.add("未上市");
			tabView.setTitles(tabLabelList);

			todayListView = new TodayCalendarListView(this);
			FutureCalendarListView futureListView = new FutureCalendarListView(
				this);
			CompleteCalendarListView completeListView = new CompleteCalendarListView(this);
			viewList.add(todayListView);
			viewList.add(completeListView);
			viewList.add(futureListView);
			todayListView.setActivity(this);
		}
		// In the single-list branch viewList is still empty, so the hidden pager gets an adapter
		// with no pages. The pager, tab binding and both listeners are wired in either branch.
		tabPagerAdapter = new TabPagerAdapter(viewList);
		tabViewPager.setAdapter(tabPagerAdapter);
		tabViewPager.bindTabView(tabView);
		tabViewPager.setOnTabChangeListener(new IPOCalendarTabListener(this));
		purchaseAllButton
				.setOnClickListener(new IPOCalendarPurchaseClickListener(this));
	}

	/**
	 * 将请求的数据加入到本地缓存列表
	 * 
	 * @param packet
	 */
	public final void loadStockList(TableRow2 packet) {
		// getField is read only after setPosition(i), so each item takes its fields from record i.
		// Items are appended after any already present, so loading the same packet twice lists
		// every stock twice.
		for (int i = 0; i < packet.getRecordCount(); i++) {
			packet.setPosition(i);
			PurchaseItem stock = new PurchaseItem();
			stock.setName(packet.getField("stock_name"));
			stock.setCode(packet.getField("stock_code"));
			String price = packet.getField("last_price");
			// 格式化失败时显示 "--"
			String lastPrice = "--";
			try{
				// Any exception from formatDecimal is swallowed, which leaves "--" for this record
				// only, and the loop goes on to the next record.
				lastPrice = StringUtils.formatDecimal(price, 2);
			}catch(Exception e)
			{
			}
			stock.setAllotMax(packet.getField("high_amount"));
			stock.setIssuePrice(lastPrice);
			stock.setMarket(packet.getField("exchange_type"));
			stockList.add(stock);
		}
	}

	/**
	 * 设置全部申购按钮是否可用
	 */
	public final void setPurchaseAllEnabled(boolean isAllEnable) {
		// Both branches just mirror the flag. Calling this before onWellebexCreate has assigned
		// purchaseAllButton throws NullPointerException.
		if (isAllEnable) {
			purchaseAllButton.setEnabled(true);
		} else {
			purchaseAllButton.setEnabled(false);
		}
	}
}
