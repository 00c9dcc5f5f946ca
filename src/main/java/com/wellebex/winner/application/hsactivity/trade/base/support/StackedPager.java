/*
 * Pages through a table using a stack of position strings. Each reply longer than 20 rows pushes
 * the start key for the next page and hides that extra row. Going forward reads the top key, and
 * going back drops the keys above the new page. The first entry is an empty key for page one, and
 * reset restores it.
 */
package com.wellebex.winner.application.hsactivity.trade.base.support;

import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用堆栈方式翻页的的分页控制器。
 * 
 */
public abstract class StackedPager extends PagedLoader {
	private List<String> history = new ArrayList<String>();

	public StackedPager() {
		history.add("");
	}

	@Override
	protected abstract void loadPage(int pageIndex, String pageKey,
			String pageType);

	/**
	 * 处理后续响应。
	 * 
	 */
	@Override
	public final void onResponse(TablePacket tableRow) {
		int count = tableRow.getRowCount();
		// Example: with 21 rows, if the row at 19 holds a position string, it is pushed and the
		// row count becomes 20.
		if (count > 20) {
			tableRow.moveTo(count - 2);
			if(!StringUtils.isEmpty(tableRow.getString("position_str"))) {
				//将定位串那一行去掉
				history.add(tableRow.getString("position_str"));
				count--;
				tableRow.setRowCount(count);
			}
		}
	}

	@Override
	protected final boolean hasPrevious() {
		return index > 0;
	}

	@Override
	protected final boolean hasNext() {
		// A next page exists only after onResponse has pushed a key past the current one.
		return history.size() > index+1;
	}

	@Override
	protected final void rewindPage() {
		--index;
		if (index < 0) {
			index = 0;
		}
		// Going from page 2 to page 1 trims the stack to the empty key, and the reply for page 1
		// then pushes its key again.
		while(index+1 < history.size()){
			history.remove(history.size() - 1);
		}
	}

	@Override
	protected final void advancePage() {
		++index;
	}

	@Override
	protected final String currentKey() {
		return history.get(history.size() - 1);
	}

	@Override
	protected final String currentType() {
		// The same fixed page type is sent with every request.
		return "21";
	}

	@Override
	public final void reset() {
		super.reset();
		history.clear();
		history.add("");
	}
}
