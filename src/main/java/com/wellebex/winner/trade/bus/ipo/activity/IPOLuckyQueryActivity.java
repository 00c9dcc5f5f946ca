/*
 * Shows the record of allotted new shares. onWellebexCreate sets the layout, a query data source,
 * and the list view with its item callback and adapter before the base class's onWellebexCreate
 * runs; the payment and allotment labels are looked up afterwards. Every onResume sends a fresh
 * query whose reply goes to the IPOLuckyQueryHandler in responseListener, so coming back to the
 * screen always re-queries. Row clicks do nothing because onItemClick is empty.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeDetailWindow;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.ItemActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;

/**
 * 中签记录界面
 */
public class IPOLuckyQueryActivity extends TradeAbstractActivity implements
		AdapterView.OnItemClickListener {

	TitleListView titleListView;
	TitleListAdapter listAdapter;
	TableRow2 queryPacket;
	TradeQueryDataSource dataSet;
	TradeDetailWindow detailWindow;
	TextView payText;
	TextView fillPayText;
	TextView luckyText;
	TextView luckyFillText;
	private CheckBox checkBox = null; // 勾选框
	protected int functionId;
	private String noLotteryMessage;
	private String activityCode;
	private ItemActionListener listCallback = new IPOLuckyQueryItemListener(this);

	private ResponseHandler responseListener = new IPOLuckyQueryHandler(
			this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_newstock_zhongqian_activity);

		// 初始化数据源
		dataSet = TradeFactory.createQueryHandler("");
		// Set here, but onResume builds its request from its own local ids and never reads this
		// field.
		functionId = 355;
		noLotteryMessage = "没有中签记录！";
		// 初始化列表控件
		titleListView = (TitleListView) findViewById(R.id.trade_titlelist);
		titleListView.setOnCreateContextMenuListener(this);
		titleListView.requestFocus();
		titleListView.requestFocusFromTouch();
		titleListView.setCallback(listCallback);
		// 初始化列表适配器
		listAdapter = new TitleListAdapter(this);

		super.onWellebexCreate(savedInstanceState);

		activityCode = "1-21-4-14-3";
		payText = (TextView) findViewById(R.id.trade_lucky_pay);
		fillPayText = (TextView) findViewById(R.id.trade_lucky_fill_pay);
		luckyText = (TextView) findViewById(R.id.ipo_lucky);
		luckyFillText = (TextView) findViewById(R.id.ipo_lucky_fill);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first id follows the account type: 3 gives 112 and 2 gives 111. No account, or any
		// other type, gives 103 because accountType defaults to 1.
		int function = 103;
		int accountType = 1;
		if (WinnerApplication.getInstance().getTradeManager().getCurrentAccount() != null) {
			accountType = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getAccountInfo()
					.getType();
		}
		if (accountType == 3) {
			function = 112;
		} else if (accountType == 2) {
			function = 111;
		}
		int luckyFunctionId;
		// The second id is 414 when the counter_type config string is "3" and 355 otherwise. For
		// example, counter_type "3" with a type 2 account sends (111, 414).
		if (WinnerApplication.getInstance().getConfig().getString("counter_type").equals("3")) {
			luckyFunctionId = 414;
		} else {
			luckyFunctionId = 355;
		}
		TableRow2 luckyPacket = new TableRow2(function, luckyFunctionId);
		TradeRequests.sendRequest(luckyPacket, responseListener, true);
	}
}
