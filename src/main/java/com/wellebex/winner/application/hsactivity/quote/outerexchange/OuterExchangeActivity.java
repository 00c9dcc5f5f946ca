package com.wellebex.winner.application.hsactivity.quote.outerexchange;

import android.os.Bundle;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.info.request.CurrencyInfo;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.config.item.ConfigItem;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 外汇行情
 */
public class OuterExchangeActivity extends
		AbstractSinglePageHListActivity {

	private int marketType;

	@Override
	protected final void onTradeMessage(ResponseMessage message) {
		// Only replies to the request last sent, or with system id 0, are handled, so a late reply
		// cannot overwrite the list.
		if (marketType == message.getRequestId() || message.getSystemId() == 0) {
			prevStartPos = startPos;
			switch (message.getFunctionId()) {
			case 20298:
				CurrencyInfo info = new CurrencyInfo(message.getBody());
				final int realCount = info.getRecordCount();
				// The total is read only while still 0; a total that fails to parse leaves it at
				// 0, and the next reply tries again.
				if (totalCount == 0) {
					try {
						totalCount = Integer.valueOf(info.getTotalCount());
					} catch (Exception e) {
						// ignore total count info
					}
				}
				firstVisible = startPos;
				// The last visible row is inclusive, so with startPos 20 and 5 records it is 24;
				// with 0 records it falls one below firstVisible.
				lastVisible = startPos + realCount - 1;
				if (adapter != null) {
					adapter.initIndexes(firstVisible);
					adapter.loadRow(lastVisible);					
				}
				
				// The adapter's items are replaced on the UI thread inside the task, not here on
				// the message thread.
				runOnUiThread(new ExchangeRefreshTask(this, info, realCount));
				break;
			}
		}
	}

	@Override
	protected final void initContent() {
		columnTitles = new String[] { "当前货币/代码", "最新比例", "基准货币/代码" };
		columnCount = 3;
		contextMenuEnabled = false;
		scrollEnabled = false;
		sortField = 0;
		// its list is not a market page: the market lists' refresh timer (5009) would bind its
		// empty answer over it
		resumeRefresh = false;
	}

	@Override
	public CharSequence getCustomeTitle() {
		ConfigItem conItem = (ConfigItem) WinnerApplication.getInstance().getDataStore()
				.getConfigItems().get("1-16");
		if (conItem != null) {
			return conItem.getTitle();
		} else {
			return "外汇行情";
		}
	}

	@Override
	protected final void requestQuoteData() {
		// The returned request id is kept so that the list handler and onTradeMessage can match
		// replies to this request.
		requestId = marketType = TradeRequests.queryByCode(handler6, startPos);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		listView.setTextSize2(StringUtils.pxToSp(StringUtils.getDimension(R.dimen.font_smaller)));
	}
}
