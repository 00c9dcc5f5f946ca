/*
 * Contract-selection list for returns. It queries contracts with query type "1" under request id
 * 7786, then fills a BuchangListAdapter with the reply. Amounts already held in the static
 * applyAmounts are pre-filled into the adapter, so earlier entries survive reopening this list.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import com.wellebex.sdk.common.packet.biz.stock.query.ZhanqiQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.BuchangListAdapter;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 正回购归还补充页
 */
public class RepurchaseReturnAddActivity extends RepurchaseNormalAddActivity{
	/**
	 * Static so RepurchaseReturnEntrustPage can turn row indices from applyAmounts into table
	 * positions through getPosition.
	 */
	public static BuchangListAdapter contractAdapter;
	@Override
	protected final void requestData() {
		showProgressDialog();
		requestId = 7786;
		ZhanqiQueryRequest request = new ZhanqiQueryRequest();
		request.setExchangeType("");
		request.setStockCode("");
		request.setQueryType("1");
		TradeRequests.sendRequest(request, getHandler(), true);
	}
	@Override
	protected final String[] getColumnTitles() {
		return new String[]{"名称","应还金额","归还金额"};
	}
	@Override
	protected final void setupList() {
		createItemView();

		contractAdapter = new BuchangListAdapter(this,"date_back");
		if (RepurchaseNormalEntrustPage.applyAmounts != null) {
			contractAdapter.setInputValues(RepurchaseNormalEntrustPage.applyAmounts);
		}
		contractAdapter.setScrollView(scrollView);
		contractAdapter.setItemClickListener(new ContractSelectListener(this));
		stockList.setAdapter(contractAdapter);
		contractAdapter.setDataListener(new ContractCheckListener(this));
		contractAdapter.setData(responsePacket, null);
		// An empty reply still builds and binds the adapter; only a toast reports that there are
		// no records.
		if (responsePacket.getRecordCount() == 0) {
			showToast("无记录");
		}
		contractAdapter.notifyDataSetChanged();
	}
	@Override
	protected final void queryKindList() {
		
	}
	@Override
	public CharSequence getCustomeTitle() {
		return "选择合同";
	}
	
}
