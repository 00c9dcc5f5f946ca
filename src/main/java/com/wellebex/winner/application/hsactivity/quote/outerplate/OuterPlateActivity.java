package com.wellebex.winner.application.hsactivity.quote.outerplate;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.info.request.IndexQuote;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.config.item.ConfigItem;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * <p>
 * 外盘行情
 */
public class OuterPlateActivity extends
		AbstractSinglePageHListActivity {
	
	protected short pageSize5 = 30;


	@Override
	protected final void onTradeMessage(ResponseMessage message) {
		// Only replies with function id 20296 are handled; other replies are dropped without
		// checking the system id.
		if (message.getFunctionId() == 20296) {
			prevStartPos = startPos;
			final IndexQuote info = new IndexQuote(message.getBody());
			final int realCount = info.getRecordCount();

			// An empty total string keeps the total at 0; a non-numeric one throws, because this
			// parse is not guarded.
			if (totalCount == 0) {
				if (StringUtils.isEmpty(info.getTotalCount())) {
					totalCount = 0;
				} else {
					totalCount = Integer.valueOf(info.getTotalCount());
				}
			}
			firstVisible = startPos;
			lastVisible = startPos + realCount - 1;
			// The null check covers only the visible range; setPagedDataSource below still dereferences the
			// adapter.
			if (adapter != null) {
				adapter.initIndexes(firstVisible);
				adapter.loadRow(lastVisible);
			}
			// Unlike the currency list, the items are set on the message thread and only the
			// redraw is posted to the UI thread.
			adapter.setPagedDataSource(info, realCount);
			adapter.setRowCount(totalCount);
			runOnUiThread(new PlateRefreshTask(this));
		}
	}

	/**
	 * 列表信息初始化
	 * 每一列的列名
	 */
	@Override
	protected final void initContent() {
		columnTitles = new String[] { "名称", "收盘", "涨跌", "涨跌幅", "指数基点", "指数基准日",
				"成交额", "今开", "最高", "最低", "流通市值", "加权均价", "截止日期", "指数简拼", "国家与地区" };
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
				.getConfigItems().get("1-15");
		if (conItem != null) {
			return conItem.getTitle();
		} else {
			return "外盘行情";
		}

	}

	@Override
	protected final void requestQuoteData() {
		
		// Always asks for pageSize5 (30) rows starting at startPos; the request id is kept so that
		// the list handler hands the reply to onTradeMessage.
		requestId = TradeRequests.sendCodeQuery(handler6, (int)startPos, (int)pageSize5);
	}

}
