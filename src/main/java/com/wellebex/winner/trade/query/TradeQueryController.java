/*
 * Runs one paged trade query shown in a TitleListView. buildRequest chooses the request,
 * addPagingParams adds the row count and position anchor, and onResponse turns the returned table
 * into coloured rows and column titles. Asking for one row more than pageSize shows whether
 * another page exists, and pages already viewed wait on pageStack for QueryRefreshListener.
 * bindListView must run first, because it sets the list view and the stack that onResponse uses.
 */
package com.wellebex.winner.trade.query;

import android.text.TextUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.dataset.memory.MemoryDataset;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.trade.menu.TradeFunctionItem;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.trade.views.listview.CellText;
import com.wellebex.winner.trade.views.listview.ItemActionListener;
import com.wellebex.winner.trade.views.listview.TitleColumns;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListItem;
import com.wellebex.winner.trade.views.listview.TitleListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class TradeQueryController implements TradeQueryDataSource {
	/**
	 * Shared monitor. QueryRefreshListener holds it while it reads and changes the page stack, the
	 * current page and the anchor.
	 */
	byte[] lock = new byte[0];
	/**
	 * Rows per page. Requests ask for pageSize + 1 rows (21 by default), so a 21st row shows that
	 * another page exists.
	 */
	protected short pageSize = 20;
	PullToRefreshBase.OnRefreshListener2 refreshListener = new QueryRefreshListener(this);
	TitleListView listView;
	protected Stack<TableRow2> pageStack;
	protected TableRow2 currentResponse;
	/**
	 * True when the last response held more than pageSize rows.
	 */
	protected boolean hasMore;
	PagingCallback pagingCallback;
	private CellText stockCodeCell;
	private CellText amountCell;
	private CellText bsCell;
	private TitleColumns columnTitles;
	private boolean showEntrustDate;
	private String extraParamsStr;
	private String positionKey;
	private String requestKey;
	protected String positionStr;

	
	public TradeQueryController(){
	   
	}
	public TradeQueryController(String key){
	    this.requestKey=key;
	}
	
	/**
	 * Besides returning the number, it stores the item's date flag, extra params and sub function
	 * number. A null action, or one whose first part is not an integer, gives 0: for example,
	 * "401-x" gives 401 and "abc" gives 0.
	 */
	private int parsePageIndex(TradeFunctionItem tradeFunctionItem) {
		int pageIndex = 0;
		showEntrustDate = tradeFunctionItem.isDateCheck();
		String action = tradeFunctionItem.getAction();
		extraParamsStr = tradeFunctionItem.getParams();
		positionKey = tradeFunctionItem.getSubFunctionNo();

		// the number before the first '-' of the action
		if (action != null) {
			String[] subs = action.split("-");
			try {
				pageIndex = Integer.valueOf(subs[0]);
			} catch (Exception e) {
			}
		}
		return pageIndex;
	}

	/**
	 * Returns null when error_no is set and is not "0", or when no column is non-empty, and
	 * onResponse then disables pull-to-refresh. An empty record set gives an empty list plus a
	 * toast. The method also replaces columnTitles.
	 */
	private List<TitleListItem> buildRows(TableRow2 response) {
		if (!TextUtils.isEmpty(response.getField("error_no"))&&!response.getField("error_no").equals("0")) {
			return null;
		}
		int[] indexes = response.getNonEmptyIndexes1();
		if (indexes.length == 0)
			return null;
		MemoryDataset records = response.getRecords();
		String[] columnStrings = new String[indexes.length];
		for (int i = 0; i < indexes.length; i++) {

			// Only the first eight non-empty columns become titles and cells.
			if (i >= 8) {
				break;
			}
			columnStrings[i] = response.getFieldOne(indexes[i]);
			response.getFieldByIndex(indexes[i]).trim();
		}
		columnTitles = new TitleColumns(columnStrings);
		List<TitleListItem> listItems = new ArrayList<TitleListItem>();
		response.reset();
		if(response.getRecordCount()<=0){
			StringUtils.showToast("没有委托数据!");
			return listItems;
		}
		while (response.moveNext()) {
			TitleListItem item = null;

			item = new TitleListItem();

			for (int i = 0; i < indexes.length; i++) {

				if (i >= 8) {
					break;
				}
				if (showEntrustDate) {
					item.setDate(response.getField("entrust_date"));
				}
				int foregroundColorId = -1;
				String columnName = records.getColumnName(indexes[i]);
				String valueText = response.getFieldByIndex(indexes[i])
						.trim();
				// income_balance gets the down colour when its text starts with '-' and the up
				// colour otherwise; empty text keeps the default colour.
				if (columnName.equals("income_balance")) {
					if (!TextUtils.isEmpty(valueText)) {
						if (valueText.charAt(0) == '-') {
							foregroundColorId = R.color.stock_down_color;
						} else {
							foregroundColorId = R.color.stock_up_color;
						}
					}
				} else if (columnName.equals("stock_code")) {
					// These three columns keep a reference to their cell and skip the colour step;
					// continue moves on to the next column.
					stockCodeCell = new CellText(valueText);
					item.addCell(stockCodeCell);
					continue;
				} else if (columnName.equals("bs_name")
						|| columnName.equals("entrust_bs")) {
					bsCell = new CellText(valueText);
					item.addCell(bsCell);
					continue;
				} else if (columnName.equals("entrust_amount")) {
					amountCell = new CellText(valueText);
					item.addCell(amountCell);
					continue;
				}
				if (foregroundColorId == -1) {
					item.addCell(new CellText(valueText));
				} else {
					int foregroundColor = WinnerApplication.getInstance()
							.getResources().getColor(foregroundColorId);
					item.addCell(new CellText(valueText,foregroundColor));
				}

			}
			// The buy/sell text comes from the bs cell when that column is shown, otherwise from
			// the entrust_bs field. Text containing 卖 paints the stock code cell with the down
			// colour, and text containing 买 paints it with the up colour.
			String bs = null;
			if (bsCell != null) {
				bs = bsCell.getText();
			} else {
				bs = records.getString("entrust_bs");
			}
			if (!TextUtils.isEmpty(bs)) {
				if (bs.contains("卖")) {
					if (stockCodeCell != null) {
						stockCodeCell
								.setColor(WinnerApplication.getInstance().getResources()
										.getColor(R.color.stock_down_color));
					}

				} else {
					if (bs.contains("买")) {
						if (stockCodeCell != null) {
							stockCodeCell
									.setColor(WinnerApplication.getInstance().getResources()
											.getColor(R.color.stock_up_color));
						}

					}
				}
			}
			listItems.add(item);
		}
		return listItems;
	}

	/**
	 * Without a request key it returns TableRow2(103, 401) directly. Otherwise it returns null
	 * when the item's action gives 0 or there is no current account. Account type 3 selects 112,
	 * type 4 selects 18, and type 1 or any other type keeps 103.
	 */
	@Override
	public RecordPacket buildRequest() {
	    if(TextUtils.isEmpty(requestKey)){
	        return new TableRow2(103,401);
	    }
		TradeFunctionItem tradeFunctionItem=(TradeFunctionItem)WinnerApplication.getInstance().getQuoteManager().getItemMap().get(requestKey);
		int pageIndex = parsePageIndex(tradeFunctionItem);
		if (pageIndex == 0 || WinnerApplication.getInstance().getAccountStore().getCurrentAccount() == null)
			return null;
		int functionNo = 103;
		switch (WinnerApplication.getInstance().getAccountStore().getCurrentAccount()
				.getAccountInfo().getType()) {
		case 1:
			functionNo = 103;
			break;
		case 3:
			functionNo = 112;
			break;
		case 4:
			functionNo = 18;
			break;
		}
		return new TableRow2(functionNo, pageIndex);
	}

	public final  List<TitleListItem> getRows(TableRow2 response) {
		return buildRows(response);
	}

	public final void addPagingParams(RecordPacket params) {
		params.setField("request_num", String.valueOf(pageSize + 1));
		if (positionStr != null) {
			params.setField("position_str", positionStr);
		}else{
			params.setField("position_str", "");
		}

	}

	public final void onResponse(ResponseMessage packet) {
		byte[] b = packet.getBody();
		currentResponse = new TableRow2(b);
		// 分页判断
		if (currentResponse.getRecordCount() > pageSize) {
			// Drops the extra row: 21 records with a pageSize of 20 keep 20 and set hasMore, while
			// 20 or fewer records mark this as the last page.
			currentResponse.removeRow(currentResponse.getRecordCount() - 1);
			hasMore = true;
		} else {
			hasMore = false;
		}
		TitleListAdapter adapter = new TitleListAdapter(WinnerApplication.getInstance());
		List<TitleListItem> rows = buildRows(currentResponse);
		if (rows == null) {
			listView.disablePullToRefresh();
		} else {
			adapter.setItems(rows);
			adapter.setColumns(columnTitles);
			this.listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			listView.getListView().onRefreshComplete();
			// Every earlier page was pushed before this one was requested, so the stack depth plus
			// one is this page's number.
			StringUtils.showToast("第" + (pageStack.size() + 1) + "页");
		}
	}

	/**
	 * Starts the first load at once, so bindListView must already have run.
	 */
	public final void setPagingCallback(PagingCallback callback) {
		this.pagingCallback = callback;
		pagingCallback.loadPage();
	}

	public final void bindListView(TitleListView listView, ItemActionListener callback) {
		this.listView = listView;
		this.pageStack = new Stack<TableRow2>();
		listView.setRefreshListener(refreshListener);
		if (callback != null) {
			listView.setCallback(callback);
		}
	}

    @Override
    public final TitleColumns getColumnTitles() {
        return columnTitles;
    }
    @Override
    public final List<TitleListItem> getRowsFromPacket(ResponseMessage packet) {
       return buildRows(new TableRow2(packet.getBody()));
    }
	
    public final boolean isShowEntrustDate() {
        return showEntrustDate;
    }
    
	/**
	 * Splits the stored params on ';' and each part at its first '='; parts with no '=' or a
	 * leading '=' are skipped. For example, "a=1;b;c=x=y" gives {a=1, c=x=y}. It returns null
	 * until an item with params has been parsed.
	 */
	public final Map<String, String> parseExtraParams() {
		if (this.extraParamsStr == null || "".equals(this.extraParamsStr))
			return null;
		Map<String, String> result = new HashMap<String, String>();
		String[] subStrings = this.extraParamsStr.split(";");
		for (int i = 0; i < subStrings.length; i++) {
			int si = subStrings[i].indexOf('=');
			int ei = subStrings[i].length();
			if (si > 0) {
				String key = subStrings[i].substring(0, si);
				String value = subStrings[i].substring(si + 1, ei);
				result.put(key, value);
			}
		}
		return result;
	}
	public final String getPositionKey() {
		return positionKey;
	}

	public final void onError() {
		StringUtils.showToast("数据有误或超时");
		listView.getListView().onRefreshComplete();
	}
}
