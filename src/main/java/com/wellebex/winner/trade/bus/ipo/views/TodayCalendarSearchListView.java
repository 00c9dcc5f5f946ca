/*
 * A today-calendar list that shows subscription code, issue price and subscription date columns.
 * It opens details through the search click listener and loads its rows with one trade record
 * request whose reply goes to searchHandler.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.os.Handler;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.trade.views.listview.TitleColumns;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

public class TodayCalendarSearchListView extends TodayCalendarListView {
	
	/* 申购信息用searchHandler */
	Handler searchHandler;
	
	/**
	 * 初始化列表界面的方法，设置表头
	 */
	@Override
	protected void initListView() {
		listAdapter = new TitleListAdapter(getContext());
		listAdapter.setCallback(new TodayCalendarSearchItemClickListener(this));
		listAdapter.setColumns(new TitleColumns("申购代码", null, "发行价", null, "申购日期", null,null, null));
		titleList.setAdapter(listAdapter);
	}
	
	/**
	 * 刷新代码调用的内容
	 */
    @Override
	public void loadData() {
		// With no current account, or with account type 1 or any type other than 3, the request
		// keeps 103; type 3 switches it to 112.
		int functionId = 103;
		if(WinnerApplication.getInstance().getAccountStore().getCurrentAccount()!=null){
			int accountType = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getAccountInfo().getType();
			if (accountType != 1) {
				if(accountType == 3) {
					functionId = 112;
				}
			}
		}
		
		RecordPacket recordPacket = new RecordPacket(functionId, 107);
		// searchHandler is assigned outside this class and must be set before loadData runs.
		TradeRequests.sendBusinessDefaultD(recordPacket, searchHandler);
	}

	/**
	 * Passes null to the parent constructor, so any setup the parent does with that argument gets
	 * null.
	 */
	protected TodayCalendarSearchListView() {
		super(null);
	}
}
