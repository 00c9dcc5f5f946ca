/*
 * Extends StockQuoteAdapter so that only rows from startIndex to endIndex inclusive are drawn as
 * quote data; every other row shows a "载入中... ..." placeholder. Data rows go to the parent with
 * their position shifted to start at zero. Placeholder rows are built from empty cells whose count
 * depends on which data source the parent holds, or are rewritten in place when a view is
 * recycled. Both kinds of placeholder are tagged -1.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.crash.ShowListRunnable;

/**
 * 行情列表中数据范围之外的行显示为“载入中”的占位行
 */
public final class LoadingPlaceholderAdapter extends StockQuoteAdapter {

	//初始的位置
	protected int startIndex = 0;
	//结束的位置
	protected int endIndex = 0;
	//缓存的占位view
	private View cachedView;
	
	
	
	public LoadingPlaceholderAdapter(Context context, byte[] template, int rowCount) {
		super(context, template, rowCount);
	}

	/**
	 * 设置数据行的开始位置
	 * @param start  开始的行
	 */
	public final void initIndexes(int start) {
		startIndex = start;
	}
	
	/**
	 * 设置数据行的结束位置
	 * @param end
	 */
	public final void loadRow(int end) {
		// The end is inclusive: with start 20 and end 39, twenty rows are data rows.
		endIndex = end;
	}

	/**
	 * 加载占位行或数据行
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		QuoteCell[] cells = null;

		if (position <= endIndex && position >= startIndex) { // 加载数据行
			// The parent sees row numbers relative to startIndex, so list position 25 with
			// startIndex 20 becomes data row 5.
			position -= startIndex;
			return super.getView(position, convertView, parent);

		} else { // 加载占位行
			if (convertView == null) {
				// A new placeholder view is built for every null convertView,
				// so the same instance is never handed out more than once.
				if (cachedView == null) { // 是否已存于内存中
					// The cell count follows the parent's data source: currency columns for
					// dataSource, index columns for pagedDataSource, and otherwise one per
					// template entry.
					if (dataSource != null) {
						cells = ShowListRunnable.emptyCells(ShowListRunnable.currencyColumnCount);
					} else if (pagedDataSource != null) {
						cells = ShowListRunnable.emptyCells(ShowListRunnable.indexColumnCount);
					} else {
						cells = ShowListRunnable.emptyCells(template.length);
					}
					if (convertView == null) {
						convertView = createRowView(convertView, cells);
					}

					// The row view is a LinearLayout whose child 0 holds the fixed columns and
					// child 1 the scrolling ones; both are stored in the parent's fields.
					this.fixedColumns = (LinearLayout) ((LinearLayout) convertView)
							.getChildAt(0); // 固定列
					this.scrollColumns = (LinearLayout) ((LinearLayout) convertView)
							.getChildAt(1); // 滚动列
					// 添加行的标签统一处理
					for (int i = 0; i < fixedColumns.getChildCount(); i++) {
						TextView tv = (TextView) fixedColumns.getChildAt(i);
						if (i != 0) { // 除第一列外，其余不显示。
							tv.setVisibility(View.GONE);
						} else {
							tv.setVisibility(View.VISIBLE);
							tv.setText("载入中... ...");
							tv.setTextSize(18);
							tv.setLayoutParams(weightedParams);
						}
					}
					// 滚动列从第3个单元开始
					for (int i = 2; i < cells.length; i++) {
						// Cell i fills scroll child i - 2, so eight cells fill scroll children 0
						// to 5; a child that is a LinearLayout gets one nested cell per TextView
						// inside it.
						if (scrollColumns.getChildAt(i - 2) instanceof TextView) {
							TextView tv = (TextView) scrollColumns
									.getChildAt(i - 2);
							tv.setText(cells[i].text); // 文字描述
							tv.setTextSize(cells[i].textSize); // 文字大小
							tv.setTextColor(cells[i].color); // 颜色设置
						} else {
							// With no scroll children at all, the nested case is skipped rather
							// than cast.
							if (scrollColumns.getChildCount() == 0)
								continue;
							LinearLayout linearLayout = (LinearLayout) scrollColumns
									.getChildAt(i - 2);
							for (int j = 0; j < linearLayout.getChildCount(); j++) {
								TextView tv = (TextView) linearLayout
										.getChildAt(j);
								tv.setText(cells[i].children[j].text); // 文字描述
								tv.setTextSize(cells[i].children[j].textSize); // 文字大小
								tv.setTextColor(cells[i].children[j].color); // 颜色设置
							}
						}
					}
					// Tag -1 marks the view as a placeholder row.
					convertView.setTag(Integer.valueOf(-1));
					cachedView = convertView;
				}
				view = cachedView;
				cachedView = null;
			} else {
				view = convertView;

				QuoteCell cell = null;

				if (dataSource != null) {
					cells = ShowListRunnable.emptyCells(ShowListRunnable.currencyColumnCount);
				} else if (pagedDataSource != null) {
					cells = ShowListRunnable.emptyCells(ShowListRunnable.indexColumnCount);
				} else {
					cells = ShowListRunnable.emptyCells(template.length);
				}
				this.fixedColumns = (LinearLayout) ((LinearLayout) view)
						.getChildAt(0);
				this.scrollColumns = (LinearLayout) ((LinearLayout) view)
						.getChildAt(1);

				// On a recycled view the other fixed columns are blanked rather than hidden, and
				// only plain TextView scroll children are refreshed.
				for (int i = 0; i < fixedColumns.getChildCount(); ++i) {
					View temp = fixedColumns.getChildAt(i);
					if (temp instanceof TextView) {
						TextView tv = (TextView) temp;
						if (i == 0) {
							tv.setText("载入中... ...");
						} else {
							tv.setText("");
						}
					}
				}
				for (int i = 2; i < cells.length; i++) {
					if (scrollColumns.getChildAt(i - 2) instanceof TextView) {
						TextView tv = (TextView) scrollColumns
								.getChildAt(i - 2);
						cell = cells[i];
						tv.setText(cell.text);
						tv.setTextSize(cell.textSize);
						tv.setTextColor(cell.color); // 颜色设置
					}
				}
				view.setTag(Integer.valueOf(-1));
			}
		}

		return view;
	}
}
