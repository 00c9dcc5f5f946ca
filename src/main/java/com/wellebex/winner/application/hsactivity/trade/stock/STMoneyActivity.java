/*
 * Shows the account's fund information for one currency at a time. When nothing is cached,
 * shouldRefreshOnResume sends a fund-asset query. handleResponse stores the reply and adds one tab
 * for each currency code (0, 1 or 2) found in the records. It drops all tabs when fewer than two
 * records came back, then calls selectMoneyType with the current currency. selectMoneyType scans
 * the stored records for the first one of that currency and shows the list built from the
 * response.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.widget.HsTabView;
import com.wellebex.winner.application.widget.OnIndexSelectedListener;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ViewFactory;

/**
 * 资金信息
 * 
 * ClassName: STMoneyActivity.java
 */
public class STMoneyActivity extends TradeAbstractListActivity {
	/**
	 * Built in the field initializer, so it already exists when onWellebexCreate attaches it to
	 * the tab view.
	 */
	private OnIndexSelectedListener tabListener = new MoneyTypeSelectListener(this);

	/**
	 * Currency code being displayed; starts from the "money_type_key" intent extra, which defaults
	 * to 0, and is replaced on each selectMoneyType call.
	 */
	protected int moneyType;

	@Override
	protected final void onItemClick(ListView l, View v, int position, long id) { /* 资金界面不响应 */
	}

	void selectMoneyType(int moneyType) {
		// 将之前显示的列表清除
		try {
			// Clearing first means the screen stays empty when no record matches the new currency,
			// with no toast unless there are zero records.
			setListAdapter(null);
		} catch (Exception e) {
		}

		this.moneyType = moneyType;

		if (responseData != null) {
			for (int i = 0; i < responseData.getRecordCount(); i++) {
				responseData.setPosition(i);
				String type = responseData.getField("money_type"); // 0 人民币 1 美元 2
																	// 港币
				int recordType = -1;
				// A blank or non-numeric code throws, and the record keeps -1.
				try {
					recordType = Integer.parseInt(type);
				} catch (Exception e) {}
				// 最后一条记录没有币种时，按当前币种显示
				if (recordType == -1 && i == responseData.getRecordCount() -1) {
					recordType = this.moneyType;
				}
				if (recordType == this.moneyType) {
					// 显示行哦
					ListAdapter adapter = ViewFactory.buildInfoList(
							getApplicationContext(), responseData);
					setListAdapter(adapter);
					break;
				}
			}
			if (responseData.getRecordCount() == 0) {
				showToast("没有该种资金信息");
				setListAdapter(null);
			}
		} else {
			// With no data yet, a query is sent instead; its reply comes back through
			// handleResponse, which calls this method again.
			shouldRefreshOnResume();
			return;
		}
	}

	/**
	 * Set only to true, so each currency tab is added at most once per activity instance, even
	 * across repeated responses.
	 */
	boolean shownRenMinBiTab = false;
	boolean shownMeiYuanTab = false;
	boolean shownGangBiTab = false;

	@Override
	protected final void handleResponse(byte[] result, int flag) {
		responseData = new TableRow2(result);
		responseData.setFunctionId(flag);
		if (responseData != null && responseData.getRawRecords() != null) {

			for (int i = 0; i < responseData.getRecordCount(); i++) {
				responseData.setPosition(i);
				String type = responseData.getField("money_type");
				int moneyType;
				// A code that fails to parse adds no tab; codes other than 0, 1 and 2 are ignored.
				try {
					moneyType = Integer.parseInt(type);
					if (moneyType == 0 && !shownRenMinBiTab) {
						shownRenMinBiTab = true;
						tabView.addTab(R.string.mt_RenMinBi, android.R.id.list);
					} else if (1 == moneyType && !shownMeiYuanTab) {
						shownMeiYuanTab = true;
						tabView.addTab(R.string.mt_MeiYuan, android.R.id.list);
					} else if (2 == moneyType && !shownGangBiTab) {
						shownGangBiTab = true;
						tabView.addTab(R.string.mt_GangBi, android.R.id.list);
					}
				} catch (Exception e) {
				}
			}

			// 当记录数少于 2 时，清除所有 Tab
			if (responseData.getRecordCount() < 2) {
				tabView.clearTabs();
			}

			// moneyType here is the field, because the local declared inside the loop is out of
			// scope, so the currency already chosen is kept.
			selectMoneyType(moneyType);
		}
	} 

	private HsTabView tabView;

	@Override
	protected boolean shouldRefreshOnResume() {
		// Cached data short-circuits the query and returns false; a request is sent only while
		// responseData is null.
		if (responseData != null) {
			return false;
		} else {
			showProgressDialog();
			TradeRequests.queryFundAssetAll(responseListener);
			
			return true;
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		listPosition = 405;

		setContentView(R.layout.trade_stock_money_activity);

		moneyType = getIntent().getIntExtra("money_type_key", 0);

		tabView = (HsTabView) findViewById(R.id.tabview);
		tabView.setOnTabSelectedListener(tabListener);

		activityTitle = "1-21-4-7";
	}
}
