/*
 * Index list screen whose symbols come from a comma-separated config entry. applyIntent maps the
 * index_type extra to a cache key and a title. loadIndexCache parses the entry under that key into
 * quoteList, and requestQuoteData sends the list with requestType -1. initContent and onNewIntent
 * both call applyIntent before loadIndexCache, because the key decides which entry is read.
 */
package com.wellebex.winner.application.hsactivity.quote.indexs;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;

public class DapanStockActivity extends AbstractSinglePageHListActivity
{
	public String indexType = "page_indexs";

	private void loadIndexCache()
	{
		try
		{
			String cache = getWinnerApplication().getConfigStore().getValue(
					this.indexType);
			// If the entry is missing or empty, quoteList is left as it was, so a new intent with
			// no cached entry keeps the previous symbols.
			if ((cache != null) && (cache.length() != 0))
			{
				String[] codes = cache.split(",");
				if (this.quoteList == null)
					this.quoteList = new ArrayList();
				else
					this.quoteList.clear();
				// Codes that StringUtils cannot parse into a SecurityKey are skipped, not added.
				for (String code : codes)
				{
					SecurityKey securityKey = StringUtils.parseSecurityKey(code);
					if (securityKey != null)
						this.quoteList.add(securityKey);
				}
			}
		}
		catch (Exception e)
		{
			// Any exception during loading shows a toast; keys added before the failure stay in
			// quoteList.
			showToast("指数缓存出错！");
			e.printStackTrace();
		}
	}

	@Override
	protected final void initContent()
	{
		this.columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收",
				"成交量", "成交额", "最高", "最低", "振幅", "量比" };
		this.columnIds = new int[] { -1, 10049, 10050, 10057, -1, 10051, 10067,
				-1, -1, -1, -1 };
		this.sortParams = new byte[] { 1, 49, 72, 2, 50, 51, 47, 48, 3, 93, 72 };
		this.columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13 };
		this.requestType = -1;
		applyIntent(getIntent());
		loadIndexCache();
		// The sort is reset to index 0 and field 0 after loading, and toggling the sort is
		// enabled.
		this.sortIndex = 0;
		this.sortField = 0;
		this.toggleSortEnabled = true;
	}

	private void applyIntent(Intent intent)
	{
		Bundle extras = intent.getExtras();
		String title;
		// If there are no extras, no index_type or an unknown value, the code falls back to the
		// page_indexs key and the 大盘指数 title.
		if (extras != null)
		{
			String type = extras.getString("index_type");
			if (type != null)
			{
				if (type.equals("sz_indexs"))
				{
					title = "上证指数";
					this.indexType = "sz_indexs";
				}
				else if (type.equals("zz_indexs"))
				{
					title = "中证指数";
					this.indexType = "zz_indexs";
				}
				else
				{
					title = "大盘指数";
					this.indexType = "page_indexs";
				}
			}
			else
			{
				title = "大盘指数";
				this.indexType = "page_indexs";
			}
		}
		else
		{
			title = "大盘指数";
			this.indexType = "page_indexs";
		}
		this.title = title;
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		applyIntent(intent);
		loadIndexCache();
		setCustomeTitle(buildTitle());
	}

	@Override
	protected final void updateTotalCount()
	{
		// The total is the size of the local list. If quoteList is null, totalCount is left
		// unchanged.
		if (this.quoteList != null)
			this.totalCount = this.quoteList.size();
	}

	@Override
	protected final void requestQuoteData()
	{
		// handler6 is registered before the request is sent. requestId is kept so replies can be
		// matched against it.
		TradeConnection.registerCallback(this.handler6);
		this.requestId = TradeRequests.sendListRequest(this.requestType,
				this.startPos, this.pageSize, this.sortField, this.sortOrder,
				this.sortParams, this.quoteList, this.handler6);
	}
}
