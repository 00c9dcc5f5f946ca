/*
 * List layout that forwards realtime snapshots to a posted update runnable. It does so only after
 * markLoaded has set the loaded flag, and only for snapshots whose product matches the stock given
 * to setStockInfo.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.client.StockPosition;

public class ChengjiaomingxiLayout extends LinearLayout
{

	private StockPosition stockInfo;
	ListView listView;
	boolean hasLoaded=false;
	Handler handler;
	
	public ChengjiaomingxiLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ChengjiaomingxiLayout(Context context) {
		super(context);
		init();
	}
	
	private void init(){
		setClickable(true);
		setFocusable(true);
		setFocusableInTouchMode(false);
		View parent=inflate(getContext(), R.layout.mingxi_layout_view, this);
		listView=(ListView) parent.findViewById(R.id.listview);
		listView.setOnItemClickListener(new ChengjiaomingxiItemClickListener(this));
	}

	/**
	 * Sets the flag that gates onRealtimeData; the return value is always true.
	 */
	static boolean markLoaded(ChengjiaomingxiLayout layout) {
		layout.hasLoaded = true;
		return true;
	}
	
	public final void setHandler(Handler handler){
		this.handler=handler;
	}
	
	public final void onRealtimeData(StockSnapshot data){
		// setStockInfo must be called before a snapshot arrives once loaded, because stockInfo is
		// dereferenced here. The row update is posted so it runs on the view's thread after the
		// price fields change.
		if (hasLoaded==true&&data.loadStockInfo(stockInfo.getProduct())){
			stockInfo.setPercentText(null);
			stockInfo.setCurrentPrice(data.getPriceChange());
			post(new ChengjiaomingxiUpdateRunnable(this,data));
		}
	}
	
	public final void setStockInfo(StockPosition stockPosition){
		stockInfo=stockPosition;
	}
	
}
