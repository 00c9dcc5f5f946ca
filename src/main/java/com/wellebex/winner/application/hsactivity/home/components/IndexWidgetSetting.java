/*
 * Screen for editing the home index list. On resume it fills the parallel stocks and codes lists
 * from the home_indexs config (comma-separated type-code keys) if they are empty, then requests
 * quotes for the codes through TradeRequests with IndexMessageHandler receiving the replies. The
 * list view's drag and remove callbacks rearrange the adapter's entries. onNewIntent swaps the
 * entry at editIndex for a stock passed under stock_key. onPause writes the stocks list back to
 * home_indexs.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.widget.ItemDragListener;
import com.wellebex.winner.application.widget.ItemRemoveListener;
import com.wellebex.winner.application.widget.ListViewInterceptor;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的编辑组件
 * 
 */
public class IndexWidgetSetting extends AbstractActivity {
	/**
	 * Kept index for index with stocks, so one editIndex addresses both lists.
	 */
	private List<SecurityKey> codes;
	ListViewInterceptor listView;
	IndexWidgetAdapter adapter = null;
	List<StockPosition> stocks;
	/**
	 * Row that onNewIntent replaces. A negative value makes it ignore the incoming stock.
	 */
	int editIndex;
	public static byte defaultFlags[] = { 1 };
	/**
	 * Id returned by the latest sendOrderListB call.
	 */
	int requestId;
	private Handler handler = new IndexMessageHandler(this);

	private ItemRemoveListener removeListener = new RemoveItemListener(this);

	private ItemDragListener dragListener = new DragItemListener(this);

	@Override
	public CharSequence getCustomeTitle() {
		return "首页设置";
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.index_widget_setting);
		listView = (ListViewInterceptor) this.findViewById(R.id.edit_mystock_list);

		adapter = new IndexWidgetAdapter(this);

		stocks = new ArrayList<StockPosition>();
		codes = new ArrayList<SecurityKey>();

		listView.setRemoveListener(removeListener);
		listView.setDragListener(dragListener);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.d("onNewIntent", "onNewIntent");
		StockPosition stock = (StockPosition) intent
				.getSerializableExtra("stock_key");
		// The stock is swapped in only when editIndex is inside stocks. codes is updated only if
		// the new key parses and the index fits.
		if (stock != null && editIndex >= 0) {
			if(stocks.size()>0&&stocks.size()>editIndex){
				stocks.set(editIndex, stock);
				SecurityKey securityKey = StringUtils.toSecurityKey(stock.getProductType() + "-" + stock.getProductName());
				if (securityKey != null && codes.size() > editIndex) {
					codes.set(editIndex, securityKey);
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Example: stocks of type T1 code C1 and type T2 code C2 give "T1-C1,T2-C2,". Every
		// non-null entry is followed by a comma, and split drops the trailing empty part when the
		// value is read back.
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < stocks.size(); i++) {
			StockPosition stock = stocks.get(i);
			if (stock != null) {
				String key = stock.getProductName();
				buffer.append(stock.getProductType()).append("-").append(key);
				if (i < stocks.size()) {
					buffer.append(",");
				}
			}
		}
		// 写入存储
		getWinnerApplication().getConfigStore().setValue("home_indexs", buffer.toString());
	}

	@Override
	protected void onResume() {
		super.onResume();
		searchButton.setVisibility(View.GONE);
		// 如果没有数据，才从存储中读取
		if (stocks.size() == 0) {
			String keyString = WinnerApplication.getInstance().getConfigStore().getConfig("home_indexs");
			String keys[] = keyString.split(",");
			for (String key : keys) {
				SecurityKey securityKey = StringUtils.toSecurityKey(key);
				StockPosition stock = new StockPosition();
				stock.setProduct(securityKey);
				// Keys that toSecurityKey cannot turn into a key are skipped, so they reach
				// neither list.
				if (securityKey != null) {
					stocks.add(stock);
					codes.add(securityKey);
				}
			}
		}
		try {
			// The progress dialog shows only when there are codes, but the request is sent either
			// way. An exception while sending is printed and the screen stays as it is.
			if (codes.size() != 0)
				this.showProgressDialog();
			requestId = TradeRequests.sendOrderListB(codes, defaultFlags, handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
