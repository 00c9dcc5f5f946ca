/*
 * List screen driven by column tables. initContent fills parallel arrays for column titles, column
 * ids, sort parameters and column types, and sets the initial sort column. initDefaults sets the
 * market name and request type 9729; onNewIntent runs it again and then resets the sort column to
 * the same values.
 */
package com.wellebex.winner.application.hsactivity.quote.hk_sh;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.client.StockPosition;

import java.util.ArrayList;
import java.util.List;

public class HkShMainBordActivity extends AbstractSinglePageHListActivity
{
	protected List<StockPosition> quoteList2;
	private boolean showTitle;
	private String marketName;

	public HkShMainBordActivity()
	{
		this.quoteList2 = new ArrayList();
		this.showTitle = true;
	}

	private void initDefaults()
	{
		this.marketName = "港股通";
		this.requestType = 9729;
	}

	@Override
	protected final void initContent()
	{
		this.columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量",
				"成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
		this.columnIds = new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067,
				10053, 10054, 10070, -1, 10122, -1, -1 };
		this.sortParams = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14,
				12, 3, 93, 72 };
		this.columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13,
				12, 15, 16 };
		// 10057 is the column id at index 3, so sortField and sortIndex both point to the same
		// column.
		this.sortField = 10057;
		this.sortIndex = 3;
		initDefaults();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		setIntent(intent);
		initDefaults();
		setSortColumn(9729, "港股通");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Both titles are set again on every resume, so a title change made elsewhere while the
		// screen was paused does not stay.
		setCustomeTitle("沪港通");
		setTitle("港股通");
	}
}
