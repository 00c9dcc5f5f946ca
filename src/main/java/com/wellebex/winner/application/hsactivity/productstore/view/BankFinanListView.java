/*
 * A paged list of bank finance products. loadPage turns an offset into a 1-based page number, adds
 * the optional type and sort filters, and sends the list request with the inherited handler.
 * onResponse resets the list, builds a new FinanceItemAdapter, handles an empty result, reads the
 * total count, stores the packet and posts a refresher. setFilter changes the sort and reloads
 * from the first page. A click opens the product detail page with type "4", using the code and
 * name of the tapped row.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.productstore.adapter.FinanceItemAdapter;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

public class BankFinanListView extends ProductBaseListView {
	FinanceItemAdapter adapter;
	String prodType;
	String orderColumn;
	String orderDirection;
	
	public BankFinanListView(Context context) {
		super(context);
	}
	
	public BankFinanListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * When allowEmpty is true, autoHeight is set, and onResponse will not take the empty-result
	 * branch.
	 */
	public BankFinanListView(Context context, boolean allowEmpty) {
		super(context);
		autoHeight = allowEmpty;
	}
	
	@Override
	protected final void initView() {
		super.initView();
		requestCode = 729001;
	}


	@Override
	protected final void loadPage(int toOffset) {
		if (loadFinished)
			return;
		
		RecordPacket request = new RecordPacket(115, 729001);

		// For example, with pageSize 3, offset 0 asks for page 1 and offset 6 asks for page 3.
		// Integer division drops any partial page.
		request.setField("start", String.valueOf((toOffset / pageSize) + 1));
		request.setField("limit", String.valueOf(pageSize));
		if (!StringUtils.isEmpty(prodType)) {
			request.setField("prod_type", prodType);
		}
		if (!StringUtils.isEmpty(orderColumn)) {
			request.setField("order_column", orderColumn);
		}
		if (!StringUtils.isEmpty(orderDirection)) {
			request.setField("order_direction", orderDirection);
		}
		// The kind goes out with single quotes around it.
		request.setField("prod_kind", "'6'");
		TradeConnection.sendOverConnection(request, handler);
	}

	@Override
	protected final void onResponse(RecordPacket packet) {
		resetList();

		adapter = new FinanceItemAdapter(getContext(), FinanceListItemView.class);

		// An empty page shows the empty state and a toast, and it sets loadFinished so later
		// loadPage calls send nothing until setFilter clears it.
		if (packet.getRecordCount() == 0 && !autoHeight) {
			handler.post(new EmptyListRefresher(this));
			StringUtils.showToast("无展示内容");
			loadFinished = true;
			return;
		}
		
		// A missing or non-numeric l_total_count makes Integer.valueOf throw
		// NumberFormatException, and the count becomes 0.
		String totalCountField = packet.getField("l_total_count");
		try {
			totalCount = Integer.valueOf(totalCountField);
		} catch (NumberFormatException e) {
			totalCount = 0;
		}
		updatePageState();
		
		// onItemClick reads rows from this stored packet, so a click depends on a response having
		// arrived first.
		currentResponse = packet;
		adapter.setRecords(packet);
		handler.post(new BankFinanListRefresher(this));
	}

	
	
	/**
	 * Replaces the sort, clears any type filter and clears loadFinished so the next load is not
	 * skipped. It then starts again at offset 0, which is page 1.
	 */
	public final void setFilter(String orderColumn, String orderDirection) {
		this.orderColumn = orderColumn;
		this.orderDirection = orderDirection;
		this.prodType = null;
		loadFinished = false;
		currentOffset = 0; 	
		loadPage(0);
	}
	
	/**
	 * Takes no argument; it always sets the page size to 3.
	 */
	public final void setPageSize() {
		pageSize = 3;
	}

	@Override
	protected final void onItemClick(int pos) {
		Intent intent = new Intent();
		// The tapped position selects the packet row that the code and name are read from.
		currentResponse.setPosition(pos);
		intent.putExtra("product_detail_type", "4");
		intent.putExtra("product_code", currentResponse.getField("prod_code"));
		intent.putExtra("product_name", currentResponse.getField("prod_abbrname"));
		ActivityNavigator.openPageWithIntent(getContext(), "1-50_1", intent);
	}

	public final void setAllowEmpty() {
		autoHeight = true;
	}

}
