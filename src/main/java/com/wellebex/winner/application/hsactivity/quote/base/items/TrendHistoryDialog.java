/*
 * Shows one stock's intraday chart for a past day in a near-full-screen dialog. shiftDate sends a
 * day offset to an outside Handler as message 9996, and show() starts with offset 0. Results
 * arrive through updateTrend, which stores the date, feeds the chart and posts a TrendUpdateTask
 * to refresh the date text. setData must run before any update that has data, because updateTrend
 * writes to the copy it makes.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wellebex.protocol.message.quote.StockIntraday;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateFenshiView;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.StringUtils;

/**
 * 历史分时
 */
public final class TrendHistoryDialog extends Dialog {

	/**
	 * Stays -1 until an update with a positive date arrives. Updates without one keep the previous
	 * value.
	 */
	long selectedDate = -1;// 日期
	TextView dateText;// 日期文本view
	ColligateFenshiView chartView;// 分时图
	private StockPosition data;// 证券数据
	private Handler handler;// 异步Handler

	private boolean updating = false;


	private View.OnClickListener clickListener = new TrendClickListener(this);


	public TrendHistoryDialog(Context context) {
		super(context, R.style.menuDialog);
		View view = getLayoutInflater().inflate(R.layout.quote_histroy_trend_view, null);
		setContentView(view);

		view.findViewById(R.id.histroy_trend_prev).setOnClickListener(
				clickListener);
		view.findViewById(R.id.histroy_trend_next).setOnClickListener(
				clickListener);
		dateText = (TextView) view.findViewById(R.id.date_tv);
		chartView = (ColligateFenshiView) view.findViewById(R.id.fenshi_view);
		chartView.enableHistoryMode();

		setCanceledOnTouchOutside(true);


        // position的调整
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        int maxX = display.getWidth();
        int maxY = display.getHeight();
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // 设置x,y轴位置
        wl.x = 0;
        wl.y = 0;
        // 设置宽高
		int margin=StringUtils.dipToPx(10);
		// Landscape uses the screen height less 60dp and the margin. Portrait derives the height
		// from the width instead. For example, at 3px per dp a 1080x1920 portrait screen gives
		// 1080-180-30 = 870 high and 1050 wide.
		if(maxX>maxY){
			wl.height = maxY-StringUtils.dipToPx(60)-margin;
			wl.width = maxX-margin;
		}else{
			wl.height = maxX-StringUtils.dipToPx(60)-margin;
			wl.width = maxX-margin;
		}
        wl.gravity = Gravity.CENTER;

        window.setAttributes(wl);
	}

	/**
	 * 返回选择的日期
	 * @return 日期
	 */
	public final long getSelectedDate() {
		return selectedDate;
	}

	// 请求数据
	public final void shiftDate(int n) {
		if (handler != null) {
			// Requests still queued are dropped, so quick taps leave only the latest offset
			// pending.
			handler.removeMessages(9996);
			Message message = new Message();
			message.what = 9996;
			message.arg1 = n;
			handler.sendMessage(message);
		}
	}

	/**
	 * 设置选择的日期
	 * @param date 日期
	 */
	public final void setSelectedDate(long date) {
		this.selectedDate = date;
	}

	/**
	 * 设置异步Handler
	 * @param handler 异步handler
	 */
	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * 更新数据
	 * @param data 数据源
	 */
	public final void updateTrend(StockIntraday data) {
		final long t = data.getTotalVolume2();
		// The value from getTotalVolume2 serves as the date, and a positive value means data came
		// back for that day.
		updating = StringUtils.isSpecialSecurity(data.getSecurity()) ? true : false;
		if(t > 0) {
			selectedDate = t;
		}
		if (handler != null) {
			// Posted even when t is not positive, so the date text is always rewritten on the
			// handler's thread.
			handler.post(new TrendUpdateTask(this, t));
		}

		if(t > 0) {
			// The pre-close price becomes the cost price of the copy made in setData.
			this.data.setCostPrice(data.getPreClose());
			chartView.setIntradayData(data,this.data.getProduct(),updating);
			chartView.postInvalidate();
		}
	}

	/**
	 * 设置证券信息
	 * @param stock 证券信息
	 */
	public final void setData(StockPosition stock) {
		if(chartView != null) {
			// A fresh StockPosition takes the product, current price and cost price, so
			// updateTrend's cost-price change leaves the caller's object untouched.
			data = new StockPosition();
			data.setProduct(stock.getProduct());
			data.setCurrentPrice(stock.getCurrentPrice());
			data.setCostPrice(stock.getCostPrice());
			chartView.setStockInfo(data);
		}
	}

	@Override
	public final void show() {
		//初始偏移为0
		shiftDate(0);
		super.show();
	}
}
