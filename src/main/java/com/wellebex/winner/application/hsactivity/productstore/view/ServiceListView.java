/*
 * Service product list. It builds paged requests with function id 729001 and optional product-type
 * and sort fields, then turns each reply into a ServiceItemAdapter. The adapter is shown by
 * ServiceListRefresher, or, for an empty paged reply, an EmptyListRefresher is posted instead.
 * Tapping an item opens the detail page with the product's code and short name, and setSortOrder
 * restarts from the first page.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.productstore.adapter.ServiceItemAdapter;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

public class ServiceListView extends ProductBaseListView {

	public ServiceListView(Context context) {
		super(context);
	}

	public ServiceListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * autoHeight is assigned after super(context) has already run initView, which does not read
	 * it.
	 */
	public ServiceListView(Context context, boolean autoHeight) {
		super(context);
		this.autoHeight = autoHeight;
	}

	@Override
	protected final void initView() {
		super.initView();
		// Set after super.initView, replacing the base default of -1, so ProductListHandler
		// forwards 729001 replies here.
		requestCode = 729001;
	}

	@Override
	protected final void loadPage(int offset) {
		// 防止加载完了毕还多次执行
		if (!loadFinished) {
			RecordPacket packet = new RecordPacket(115, 729001);
			// start carries a 1-based page number, not the offset: offset 40 with pageSize 20
			// sends start "3" and limit "20".
			int pageIndex = offset / pageSize + 1;
			packet.setField("start", String.valueOf(pageIndex));
			packet.setField("limit", String.valueOf(pageSize));
			if (!StringUtils.isEmpty((CharSequence) productType)) {
				packet.setField("prod_type", productType);
			}
			if (!StringUtils.isEmpty((CharSequence) orderColumn)) {
				packet.setField("order_column", orderColumn);
			}
			if (!StringUtils.isEmpty((CharSequence) orderDirection)) {
				packet.setField("order_direction", orderDirection);
			}
			packet.setField("prod_kind", "'s'");
			TradeConnection.sendOverConnection(packet, handler);
		}
	}

	/**
	 * 数据加载完毕，刷新列表
	 */
	@Override
	protected final void onResponse(RecordPacket packet) {
		onRefreshComplete();
		// A new adapter is built for every response, so only the latest page's rows are shown.
		adapter = new ServiceItemAdapter(getContext(), ServiceListItemView.class);
		// An empty reply in auto-height mode skips this branch and goes through the normal refresh
		// path with zero rows.
		if (packet.getRecordCount() == 0 && !autoHeight) {
			handler.post(new EmptyListRefresher(this));
			StringUtils.showToast("无展示内容");
			loadFinished = true;
		} else {
			String totalCountStr = packet.getField("l_total_count");
			try {
				// A missing or non-numeric l_total_count makes Integer.valueOf throw
				// NumberFormatException, so totalCount becomes 0. updatePageState then reports no
				// next page.
				totalCount = Integer.valueOf(totalCountStr);
			} catch (NumberFormatException e) {
				totalCount = 0;
			}
			updatePageState();
			// Kept so onItemClick can read fields of the tapped row.
			currentResponse = packet;
			adapter.setRecords(packet);
			handler.post(new ServiceListRefresher(this));
		}
	}

	public final void setSortOrder(String orderColumn, String orderDirection) {
		this.orderColumn = orderColumn;
		this.orderDirection = orderDirection;
		productType = null;
		// loadPage does nothing while loadFinished is true, so the flag is cleared before
		// reloading from offset 0. productType is also dropped from the next request.
		loadFinished = false;
		currentOffset = 0;
		loadPage(0);
	}

	public final void setCompactPageSize() {
		// Changes only pageSize; a currentOffset that is already set is not recomputed.
		pageSize = 3;
	}

	@Override
	protected final void onItemClick(int position) {
		Intent intent = new Intent();
		// The packet is positioned on the tapped row before prod_code and prod_abbrname are read
		// from it.
		currentResponse.setPosition(position);
		intent.putExtra("product_detail_type", "5");
		intent.putExtra("product_code", currentResponse.getField("prod_code"));
		intent.putExtra("product_name", currentResponse.getField("prod_abbrname"));
		ActivityNavigator.openPageWithIntent(getContext(), "1-50_1", intent);
	}

	/**
	 * Lets auto-height be switched on after construction, whichever constructor was used.
	 */
	public final void enableAutoHeight() {
		autoHeight = true;
	}

	ServiceItemAdapter adapter;
	String productType;
	String orderColumn;
	String orderDirection;

}
