/*
 * Shows a query result table under four header cells, each combining two field titles as
 * "first/second". initView must run before showData, since it inflates the layout and finds the
 * header cells and the list. showData fills the headers from the table's non-empty field indexes
 * and installs a new adapter over the same table each time. Row clicks go to a listener created in
 * initView, which receives this view; the two callback fields only hold what their setters pass.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewAdapter;
import com.wellebex.winner.crash.StringUtils;

public class TradeQueryListView extends LinearLayout {

	private TextView[] columnViews;
	StockSelectedCallback rowClickListener;
	PositionCallback selectListener;
	ListView listView;


	public TradeQueryListView(Context context) {
		super(context);
	}

	public TradeQueryListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 初始化组件
	 */
	public final void initView() {
		View.inflate(getContext(), R.layout.trade_query_list_view, this);
		columnViews = new TextView[4];
		columnViews[0] = (TextView) findViewById(R.id.first_column_view);
		columnViews[1] = (TextView) findViewById(R.id.second_column_view);
		columnViews[2] = (TextView) findViewById(R.id.third_column_view);
		columnViews[3] = (TextView) findViewById(R.id.forth_column_view);
		columnViews[0].setText(""); 
		columnViews[1].setText("");
		columnViews[2].setText("");
		columnViews[3].setText("");
		
		listView = (ListView) findViewById(R.id.chicang_lie_biao);
		listView.setOnItemClickListener(new TradeQueryItemClickListener(this));
	}


	/**
	 * 刷新数据
	 */
	public final void showData(TableRow2 data) {
		if (data != null && columnViews != null) {
			// Up to nine titles are copied and unmatched slots stay empty; only the first eight
			// feed the headers.
			String[] titles = new String[]{"", "", "", "", "", "", "", "", ""};
			int[] ids = data.getNonEmptyIndexes1();
			if (ids == null) {
				StringUtils.showToast("标题信息返回异常");
			} else {

				for (int i = 0; i < ids.length && i < 9; i++) {
					titles[i] = data.getFieldByIndex(ids[i]);
				}

				// Titles pair up in order, e.g. "Name" and "Code" give "Name/Code".
				columnViews[0].setText(titles[0] + "/" + titles[1]);
				columnViews[1].setText(titles[2] + "/" + titles[3]);
				columnViews[2].setText(titles[4] + "/" + titles[5]);
				columnViews[3].setText(titles[6] + "/" + titles[7]);


				//遍历 每个 textview 设置text ，去除右边多余的 “/”
				for (TextView textview : columnViews) {
					String stockName = textview.getText().toString();
					int index = stockName.indexOf("/");
					// A pair whose second title is empty ends in "/", which is cut off: "Name/"
					// becomes "Name" and "/" alone becomes empty, while "/Code" is left as it is.
					if (stockName.length() - 1 == index) {
						textview.setText(stockName.substring(0, stockName.indexOf("/")));
					}

				}
			}
		}


		// The adapter is rebuilt on every call, even when the data is null or the header indexes
		// were missing.
		if (listView != null) {
			ItemViewAdapter adapter = new ItemViewAdapter<>(getContext(), EightInfoViewIncome.class);
			adapter.setDataSet(data);
			listView.setAdapter(adapter);
		}
	}



	public final void setRowClickListener(StockSelectedCallback rowClickListener) {
		this.rowClickListener = rowClickListener;
	}

	public final void setSelectListener(PositionCallback selectListener) {
		this.selectListener = selectListener;
	}

}
