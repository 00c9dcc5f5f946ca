/*
 * Popup that lists all fields of one table row, with a close button, an optional search button and
 * a button whose visibility callers toggle. The constructor inflates the layout and attaches
 * listeners, each built with this window. showDetail positions the packet on the chosen row, keeps
 * it in detailPacket and passes it to ViewFactory to build the list adapter. setSearchIntent
 * stores the intent and shows the search button.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.widget.ViewListAdapter;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.ViewFactory;

public final class TradeDetailWindow extends PopupWindow {
	private ListView detailList;
	private Button closeButton;
	private Button pingCangButton;//平仓按钮
	private TextView titleView;
	/**
	 * Packet of the row shown last, left positioned on that row; package-private, so classes in
	 * this package can read it.
	 */
	TablePacket detailPacket;
	Context context;
	Intent intent;

	private Button searchButton;// 查询按钮

	public TradeDetailWindow(Context context) {
		super(context);
		this.context = context;
		// Fixed size of 300 by 440 dp, converted to pixels for the device.
		setHeight(StringUtils.dpToPx(440.0F));
		setWidth(StringUtils.dpToPx(300.0F));
		// A solid ground in place of the theme's see-through popup background.
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		View detailPopView = View.inflate(context, R.layout.trade_list_item_detail_window, null);
		setContentView(detailPopView);
		
		pingCangButton= (Button) detailPopView.findViewById(R.id.ping_cang_btn);
		pingCangButton.setOnClickListener(new OptionHoldClickListener(this));
		
		titleView = (TextView) detailPopView.findViewById(R.id.title_tv);
		// Default title; showDefaultTitle and setTitle replace it.
		titleView.setText("详情");
		detailList = (ListView) detailPopView.findViewById(R.id.detail_list);
		
		closeButton = (Button) detailPopView.findViewById(R.id.close_btn);
		searchButton = (Button) detailPopView.findViewById(R.id.search_btn);

		closeButton.setOnClickListener(new CancelClickListener(this));
		setTouchable(true);
	}

	public final void showDefaultTitle() {
		titleView.setText(R.string.trade_query_detail_title);
	}

	/**
	 * Needs a non-null intent. The button keeps its layout text when the search_fuction_name extra
	 * is empty or missing.
	 */
	public final void setSearchIntent(Intent intent) {
		this.intent = intent;
		if (!TextUtils.isEmpty(this.intent.getStringExtra("search_fuction_name"))) {
			searchButton
			.setText(this.intent.getStringExtra("search_fuction_name"));
		}
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setOnClickListener(new SearchResultClickListener(this));
	}

	public final void showDetail(TablePacket row, int position) {
		// A null packet, a negative position or one past the last row leaves the current list
		// unchanged.
		if (row == null || row.getRowCount() <= position || position < 0) {
			return;
		}
		// The index is set first, so the packet passed to ViewFactory already points at the chosen
		// row.
		row.setIndex(position);
		detailPacket = row;
		ViewListAdapter adapter;
		adapter = ViewFactory.buildInfoList(context, row);
		detailList.setAdapter(adapter);
	}

	public final void setTitle(String title) {
		titleView.setText(title);
	}
	
	
	/**
	 * 控制平仓按钮的显示和隐藏
	 */
	public final void setPingCangVisible(boolean flag){
		// GONE rather than INVISIBLE, so the hidden button takes up no space in the layout.
		if(flag)
		{
		pingCangButton.setVisibility(View.VISIBLE);
		}else
		{
		pingCangButton.setVisibility(View.GONE);
		}
	}
}
