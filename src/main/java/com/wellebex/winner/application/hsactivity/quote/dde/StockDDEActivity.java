/*
 * Detail screen for one stock's DDE money flow. It shows four rows of inflow, outflow and net
 * values with bar views, summary totals, a pie chart, and DDX values for today, 3 and 10 days.
 * requestData installs QuotePushListener for pushes and sends DDX report requests; when the stock
 * has changed it also sends a combined quote-and-snapshot request. DdeResponseHandler receives the
 * replies. Results reach the views on the UI thread through static helpers that scale values by
 * unitDivisor and colour them by sign. The first request goes out on window attach, and later ones
 * on each resume.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TextView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.trade.market.MarketCodes;
import com.wellebex.net.connection2.Request;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.message.quote.CombinedPacket;
import com.wellebex.protocol.message.impl.body.quote.DdeFlowData;
import com.wellebex.protocol.message.quote.DdxReport;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.sdk.comm.impl.packet.Packet;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StockDDEActivity extends AbstractStockActivity {
	TextView superIn, superOut, superNetView, largeInView,
			largeOutView, largeNetView, middleInView, middleOutView,
			middleNetView, smallInView, smallOutView, smallNetView;
	TextView ddxToday, ddxThree, ddxTen;
	InFlowView superNetFlow, largeNetFlow,
			middleNetFlow, smallNetFlow;
	List<StockPosition> stockList;
	TextView summaryIn, summaryOut, summaryNet;
	PieChartView pieChart;
	ColligateHeadView colligateHead;
	ImageButton leftButton2;
	ImageButton rightButton2;
	private TextView summaryInTitle,summaryOutTitle,summaryNetTitle, ddxUnit;
	private TableLayout ddxTable;
	private ArrayList<Byte> fieldIds;
	private boolean isAttachedToWindow;
	int[] ddeLevels = {2, 3, 4, 5};
	/**
	 * Stays 1 until onWellebexCreate picks 100000000 or 10000 from the stock's market;
	 * setValueText scales every displayed value by it.
	 */
	private int unitDivisor = 1;

	/**
	 * Installed as the connection's push callback in requestData.
	 */
	Request pushListener = new QuotePushListener(this);

	Handler responseHandler = new DdeResponseHandler(this);

	/**
	 * Picks between two sets of getters according to the app_type config; selectOutflow and
	 * selectNetInflow follow the same rule.
	 */
	static float selectInflow(DdeFlowData data) {
		return isAlternateAppType() ? data.getAltInflow() : data.getInflow();
	}

	private int pickColor(float f) {
		// The 0.00001 band treats near-zero as zero: -0.5 is green, 0.5 is red, 0.000001 is white.
		return f < -0.00001 ? getResources().getColor(R.color.green) : f > 0.00001 ? 
				getResources().getColor(R.color.red) : getResources().getColor(R.color.white);
	}
	
	/**
	 * 使值在界面上显示以万或亿为单位，根据股票市场不同
	 */
	private void setValueText(TextView textView, float value) {
		textView.setText(StringUtils.formatNumber(value, 2, unitDivisor));
	}

	/**
	 * Static bridges that let the separate task and handler classes reach these private members.
	 */
	static void applyValueText(StockDDEActivity activity, TextView textView, float value) {
		activity.setValueText(textView, value);
	}

	static void postDdxReport(StockDDEActivity activity, DdxReport report) {
		// The report is applied through runOnUiThread because the task updates views.
		activity.runOnUiThread(new DdxUpdateTask(activity, report));
	}

	static void postFlowData(StockDDEActivity activity, DdeFlowData data) {
		activity.runOnUiThread(new DdeFlowUpdateTask(activity, data));
	}

	static void updateInFlowView(StockDDEActivity activity, InFlowView view, float value, float max) {
		view.setColor(activity.pickColor(value));
		// The ratio keeps its sign here, but InFlowView drops it. So a value of -30 against a max
		// of 60 draws a half-width green bar.
		view.setRatio(value / max);
		view.invalidate();
	}

	static float selectOutflow(DdeFlowData data) {
		return isAlternateAppType() ? data.getAltOutflow() : data.getOutflow();
	}

	static void showColoredValue(StockDDEActivity activity, TextView textView, float value) {
		activity.setValueText(textView, value);
		textView.setTextColor(activity.pickColor(value));
	}

	static float selectNetInflow(DdeFlowData data) {
		return isAlternateAppType() ? data.getAltNetInflow() : data.getNetInflow();
	}

	// 接近0显示白色，否则红色
	static void showInflowValue(StockDDEActivity activity, TextView textView, float value) {
		activity.setValueText(textView, value);
		// Same near-zero band as pickColor, but any value outside it is red, whatever its sign.
		if (value > -0.00001 && value < 0.00001) {
			textView.setTextColor(activity.getResources().getColor(R.color.white));
		} else {
			textView.setTextColor(activity.getResources().getColor(R.color.red));
		}
	}

	// 接近0显示白色，否则绿色
	static void showOutflowValue(StockDDEActivity activity, TextView textView, float value) {
		activity.setValueText(textView, value);
		// Any value outside the near-zero band is green, whatever its sign.
		if (value > -0.00001 && value < 0.00001) {
			textView.setTextColor(activity.getResources().getColor(R.color.white));
		} else {
			textView.setTextColor(activity.getResources().getColor(R.color.green));
		}
	}

	/**
	 * 请求数据
	 */
	private void requestData() {
		// Nothing is sent until a stock is set.
		if (stock == null) {
			return;
		}
		ResponseMessage packet = new Packet();
		packet.setFilter("105", MarketCodes.formatSecurity(stock.getProduct()));
		// The filter packet subscribes to pushes for this stock, and pushListener is installed as
		// the callback that receives them.
		TradeConnection.replaceCallback(pushListener);
		TradeConnection.send(packet, null);
		
	    showProgressDialog();
	    SecurityKey stockCode = stock.getProduct();

		// If the stock is unchanged, only the title is refreshed and the DDX report requested
		// again. Otherwise the header quote and snapshot also go out, in one combined packet.
		if (!isStockChanged()) {
	    	refreshTitle();
				
			DdxReport ddx = new DdxReport();
			ddx.setPacket(stockCode);
			ddx.prepare();
			ResponseMessage ddxPacket = new Packet();
			ddxPacket.setPeer(ddx);
			TradeConnection.send(ddxPacket, responseHandler);
	    } else {
			CombinedPacket cp = new CombinedPacket();
			QuoteView qv = new QuoteView();
			
			qv.appendKey(stockCode);
			// fieldIds is built in onResume, so this branch depends on onResume having run first.
			byte[] fields = new byte[fieldIds.size()];
			for (int i = 0; i < fields.length; ++i) {
				fields[i] = fieldIds.get(i);
			}

			qv.appendKeyBytes(fields);
			qv.appendKeyByte((byte) 0x01);
			cp.addPacket(qv);

			StockSnapshot ss = new StockSnapshot();
			ss.setStockInfo(stockCode);
			cp.addPacket(ss);

			ResponseMessage combinedPacket = new Packet();
			combinedPacket.setPeer(cp);
			TradeConnection.send(combinedPacket, responseHandler);

			DdxReport ddx = new DdxReport();
			ddx.setPacket(stockCode);
			ddx.prepare();
			ResponseMessage ddxPacket = new Packet();
			ddxPacket.setPeer(ddx);
			TradeConnection.send(ddxPacket, responseHandler);
	    }
	}

	/**
	 * 判断 app_type 配置是否为特定分支版本
	 */
	static boolean isAlternateAppType() {
		String appId = WinnerApplication.getInstance().getConfigStore().getConfig("app_type");
		// A missing app_type config yields false.
		if(appId != null && appId.equals("fzzq")) {
			return true;
		}
		
		return false;
	}

	@Override
	protected final void onPrevStock(StockPosition p) {
		ActivityNavigator.openDdeDetail((Context) this, p);
	}

	@Override
	protected final boolean canSwitchStock() {
		return false;
	}

	@Override
	public final void refreshTitle() {
		runOnUiThread(new TitleRefreshTask(this));
	}

	@Override
	protected final void onNextStock(StockPosition p) {
		ActivityNavigator.openDdeDetail((Context) this, p);
	}

	@Override
	protected final void goToPrevStock() {
		// The current stock is found by matching products; if none matches, index 0 is used. Going
		// back from index 0 in a list of 5 gives (0+5-1)%5 = 4, the last entry.
		if (stockList != null) {// 划动切换; 当前stock及自选 stockList;
			int curIndex = 0;
			if (stock != null) {
				for (int i = 0; i < stockList.size(); i++) {
					StockPosition sp = stockList.get(i);
					if (sp.getProduct().matches(stock.getProduct())) {
						curIndex = i;
						break;
					}
				}
			}
			StockPosition prevStock = stockList.get((curIndex+stockList.size()-1)%stockList.size());
			ActivityNavigator.openDdeDetail((Context) this, prevStock);
		}
	}

	@Override
	protected final void goToNextStock() {
		if (stockList != null) {// 划动切换; 当前stock及自选 stockList;
			int curIndex = 0;
			if (stock != null) {
				for (int i = 0; i < stockList.size(); i++) {
					StockPosition sp = stockList.get(i);
					if (sp.getProduct().matches(stock.getProduct())) {
						curIndex = i;
						break;
					}
				}
			}
			if (stockList != null) {
				// Wraps around: from index 4 in a list of 5, this opens index 0.
				StockPosition nextStock = stockList.get((curIndex + 1) % stockList.size());
				ActivityNavigator.openDdeDetail((Context) this, nextStock);
			}
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The first request waits for window attach, and setting the flag afterwards lets onResume
		// request again on later resumes.
		requestData();
		Log.d("ChengjiaomingxiActivity", "onAttachedToWindow  requestData()");
		isAttachedToWindow = true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.quote_stock_dde_activity);

		colligateHead = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
		
		pieChart = (PieChartView) findViewById(R.id.piechart);
		summaryInTitle = (TextView) findViewById(R.id.summary_in_title);
		summaryOutTitle = (TextView) findViewById(R.id.summary_out_title);
		summaryNetTitle = (TextView) findViewById(R.id.summary_net_title);
		ddxUnit = (TextView) findViewById(R.id.ddx_unit);
		summaryIn = (TextView) findViewById(R.id.summary_in);
		summaryOut = (TextView) findViewById(R.id.summary_out);
		summaryNet = (TextView) findViewById(R.id.summary_net);
		superIn = (TextView) findViewById(R.id.super_in);
		superOut = (TextView) findViewById(R.id.super_out);
		superNetView = (TextView) findViewById(R.id.super_net);
		largeInView = (TextView) findViewById(R.id.large_in);
		largeOutView = (TextView) findViewById(R.id.large_out);
		largeNetView = (TextView) findViewById(R.id.large_net);
		middleInView = (TextView) findViewById(R.id.middle_in);
		middleOutView = (TextView) findViewById(R.id.middle_out);
		middleNetView = (TextView) findViewById(R.id.middle_net);
		smallInView = (TextView) findViewById(R.id.small_in);
		smallOutView = (TextView) findViewById(R.id.small_out);
		smallNetView = (TextView) findViewById(R.id.small_net);
		superNetFlow = (InFlowView) findViewById(R.id.super_net_inflow);
		largeNetFlow = (InFlowView) findViewById(R.id.large_net_inflow);
		middleNetFlow = (InFlowView) findViewById(R.id.middle_net_inflow);
		smallNetFlow = (InFlowView) findViewById(R.id.small_net_inflow);
		
		ddxTable = (TableLayout) findViewById(R.id.ddx_table);
		ddxToday = (TextView) findViewById(R.id.ddx_today);
		ddxThree = (TextView) findViewById(R.id.ddx_three);
		ddxTen = (TextView) findViewById(R.id.ddx_ten);
		
		// A data-store switch shows or hides the whole DDX table.
		if (!WinnerApplication.getInstance().getDataStore().isDisabled("1-23")) {
			ddxTable.setVisibility(View.VISIBLE);
		} else {
			ddxTable.setVisibility(View.GONE);
		}
 
		initGestureDetector();
		
		String summaryInStr = getResources().getString(R.string.dde_summary_in);
		String summaryOutStr = getResources().getString(R.string.dde_summary_out);
		String summaryNetStr = getResources().getString(R.string.dde_summary_net);
		String ddxUnitStr;
		// Needs stock to be set already. Market index 0 shows values in 亿 with divisor 100000000;
		// every other market uses 万 with 10000. The unit text is appended to the three summary
		// titles.
		if(stock.getProduct().getMarketIndex() == 0) {
			ddxUnitStr = getResources().getString(R.string.dde_unit_yi);
			unitDivisor = 100000000;
		} else {
			ddxUnitStr = getResources().getString(R.string.dde_unit_wan);
			unitDivisor = 10000;
		}
		summaryInTitle.setText(summaryInStr + ddxUnitStr);
		summaryOutTitle.setText(summaryOutStr + ddxUnitStr);
		summaryNetTitle.setText(summaryNetStr + ddxUnitStr);
		ddxUnit.setText(ddxUnitStr);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Refreshes the header when this activity is reused for a new intent.
		colligateHead.onRefresh();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilt on every resume so that requestData sends the header's current fields. Without
		// colligateHead the list stays empty.
		fieldIds = new ArrayList<Byte>();
		if(colligateHead != null) {
			ColligateHeadView.fillRequestFields(stock, fieldIds);
		}
		
		if (isAttachedToWindow) {
			requestData();
		}
	}
}
