/*
 * A paged list of calendar products. Each constructor calls initView, which sets the request code.
 * loadPage sends a request with a 1-based page number and a limit of one more than the page size.
 * onResponse resets the list, builds a new CalendarItemAdapter, stops on an empty page, and
 * otherwise stores the packet and posts a refresher. A click maps the record's prod_kind to a
 * detail type and opens the product detail page.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.productstore.adapter.CalendarItemAdapter;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

public class CalendarListView extends ProductBaseListView {
	CalendarItemAdapter adapter;
	boolean firstLoad = true;
	
	public CalendarListView(Context context) {
		super(context);
		initView();
	}
	
	public CalendarListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	@Override
	protected final void initView() {
		super.initView();
		requestCode = 720018;
	}

	@Override
	protected final void loadPage(int toOffset) {
		if (loadFinished)
			return;
		
		RecordPacket request = new RecordPacket(115, 720018);	
		request.setField("start", String.valueOf((toOffset / pageSize) + 1));
		// The page number uses pageSize while the limit uses pageSize + 1. For example, pageSize
		// 10 and offset 10 ask for page 2 with limit 11.
		request.setField("limit", String.valueOf(pageSize + 1));
		TradeConnection.sendOverConnection(request, handler);
	}
	
	@Override
	protected final void onResponse(RecordPacket packet) {
		resetList();

		adapter = new CalendarItemAdapter(getContext(), CalendarListItemView.class);

		// There is no autoHeight check here: any empty page sets loadFinished, and the total count
		// is never read.
		if (packet.getRecordCount() == 0) {
			handler.post(new EmptyListRefresher(this));
			StringUtils.showToast("无展示内容");
			loadFinished = true;
			return;
		}
		
		updatePageState();
		
		currentResponse = packet;
		adapter.setRecords(packet);
		handler.post(new CalendarListRefresher(this));
	}

	@Override
	protected final void onItemClick(int pos) {
		currentResponse.setPosition(pos);
		String kind = currentResponse.getField("prod_kind");
		String code = currentResponse.getField("prod_code");
		
		String type = "3";
		Intent intent = new Intent();
		// The mappings are: kind "1" gives type "3" with a name, "2" gives "2" with a name, "0"
		// gives "1" without a name. Any other kind keeps the default type "3" with no name.
		if (kind.equals("1")) {
			type = "3";
			intent.putExtra("product_name", currentResponse.getField("prod_abbrname"));
		} else if (kind.equals("2")) {
			type = "2";
			intent.putExtra("product_name", currentResponse.getField("prod_abbrname"));
		} else if (kind.equals("0")) {
			type = "1";
		}
		intent.putExtra("product_detail_type", type);
		intent.putExtra("product_code", code);
		ActivityNavigator.openPageWithIntent(getContext(), "1-50_1", intent);
	}
	
}
