/*
 * Shows a horizontally scrolling strip of market indices on the home screen, three columns per
 * screen width, with one row layout for each configured index code. createView inflates the rows,
 * and onResume builds placeholder items and requests the three visible keys. onResponse and onPush
 * fill in each IndexItem's texts and colors, then refreshViews posts the updates to the UI thread.
 * The stocks list holds just the visible keys and is guarded by lock, which the scroll settle task
 * and the click listener also take.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.CombinedPacket;
import com.wellebex.protocol.message.quote.LeadingIndexIntraday;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.protocol.message.quote.TickSeriesReport;
import com.wellebex.quote.message.codec.MessageFactory;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.index2.QuotePacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateFenshiView;
import com.wellebex.winner.application.hsactivity.quote.colligate.FenshiDisplayMode;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页指数行情
 */
public final class IndexWidget extends HomeComponent implements PushListener {

	ArrayList<View> itemViews = new ArrayList<View>();
	public int pageIndex = 0;
	/**
	 * Set in createView. Its horizontal offset decides which three columns count as visible.
	 */
	HorizontalScrollView scrollView;
	// 一个分页存放3只股票行情
	List<SecurityKey> stocks;
	// 推送类型
	public static byte[] subscribeKey = new byte[] { 1, 2, 'M', '1', '3' };

	/**
	 * Codes split from the "home_indexs" config entry, read again on each resume; their order
	 * fixes the column order.
	 */
	String[] indexCodes;
	/**
	 * When true, rows use the text layout and intraday views are put into text display mode, and
	 * name and volume colors are not applied.
	 */
	boolean textMode;
	boolean initialized = false;
	/**
	 * Rebuilt by onResume with one entry for each code that converts to a SecurityKey. An entry's
	 * loaded flag turns true once a QuoteView reply has filled it.
	 */
	List<IndexItem> indexItems = new ArrayList<IndexItem>();

	/**
	 * Row layouts in indexCodes order. refreshViews and the reply handlers use entry j for
	 * indexItems entry j, so the two lists must stay aligned by position.
	 */
	private List<LinearLayout> itemLayouts = null;

	private LinearLayout itemLayout;

	/**
	 * Zero-length array used as the monitor for the stocks list, shared with the click listener
	 * and the scroll settle task.
	 */
	byte[] lock = new byte[0];

	OnClickListener itemClickListener = new IndexItemClickListener(this);

	private int flatColor = 0xFF666666; // 默认指数颜色
	private int riseColor = 0xFF0FBF7B;
	private int fallColor = 0xFFE61624;

	public IndexWidget(Activity context, Handler handler) {
		super(context, handler);
	}

	/**
	 * Turns a value from ColorTheme.changeColor into this widget's palette: 0xFF00A934 becomes
	 * riseColor, 0xFFF24957 becomes fallColor, and any other value gives flatColor.
	 */
	private int colorFor(int c) {
		if (c == 0xFF00A934)
			return riseColor;
		if (c == 0xFFF24957)
			return fallColor;
		return flatColor;
	}

	/**
	 * Reset lists.
	 */
	private void resetLists() {
		// New lists replace the old ones; onResume and the settle task need stocks to be non-null
		// before they clear and refill it.
		stocks = new ArrayList<SecurityKey>();
		indexItems = new ArrayList<IndexItem>();
	}

	@Override
	public final void loadData() {
		resetLists();
		// itemLayout is the last row created by createView, so this call needs createView to have
		// run first.
		itemLayout.setLayoutParams(new LayoutParams(
				SplashActivity.screenWidth / 3, LayoutParams.WRAP_CONTENT));
	}

	@Override
	public final void createView(ViewGroup container) {

		// dataSource must be set before onResume, which reads its primary and secondary text
		// colors.
		dataSource = dataHelper.createTheme();
		LayoutInflater inflater = (LayoutInflater) activity
				.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout content = (LinearLayout) inflater.inflate(
				R.layout.home_index_full_layout, container);
		LinearLayout vf = (LinearLayout) content
				.findViewById(R.id.home_index_vf);
		// loadData may already have created the lists, and they are kept in that case.
		if (stocks == null) {
			resetLists();
		}
		// 配置模式获取
		textMode = (WinnerApplication.getInstance().getConfigStore()
				.getInt("home_index_show_mode") == 0);
		textMode = false;
		int layout = (textMode ? R.layout.home_index_item_text
				: R.layout.home_index_item_without_fenshi);
		this.indexCodes = WinnerApplication.getInstance().getConfigStore()
				.getString("home_indexs").split(",");

		// One row is inflated for every code string, even a code that later fails to convert to a
		// SecurityKey.
		for (int i = 0; i < this.indexCodes.length; ++i) {
			LinearLayout child = (LinearLayout) inflater.inflate(layout, null);
			this.itemLayout = child;
			if (this.textMode) {
				ColligateFenshiView fenshiWidget = (ColligateFenshiView) this.itemLayout
						.findViewById(R.id.quote_colligate_fenshi_view);
				if (textMode)
					fenshiWidget
							.setDisplayMode(FenshiDisplayMode.TEXT);
				fenshiWidget.initialize();
				fenshiWidget.setOnClickListener(this.itemClickListener);
				fenshiWidget.setFocusableInTouchMode(false);
				fenshiWidget.refreshLayout();
			} else {
				// In the non-text layout, each row adds one pixel of top padding to the container.
				vf.setPadding(vf.getPaddingLeft(), vf.getPaddingTop() + 1,
						vf.getPaddingRight(), vf.getPaddingBottom());
			}
			this.itemLayout.setOnClickListener(this.itemClickListener);
			this.itemLayout.setFocusableInTouchMode(false);
			// Each row is a third of the screen wide, which is why the offset arithmetic in
			// onResume and the settle task divides by screenWidth / 3.
			this.itemLayout.setLayoutParams(new LayoutParams(
					SplashActivity.screenWidth / 3, LayoutParams.FILL_PARENT));
			vf.addView(this.itemLayout);
			if (itemLayouts == null) {
				itemLayouts = new ArrayList<LinearLayout>();
			}
			this.itemLayouts.add(this.itemLayout);
		}
		scrollView = (HorizontalScrollView) content
				.findViewById(R.id.home_index_hs);
		scrollView.setOnTouchListener(new IndexScrollListener(this));
	}

	@Override
	public final void onPush(PushDataMessage push) {
		// level starts at 1000 and is replaced by the market's FieldInfo level when one is found.
		// It is not reset between keys, so a key with no entry reuses the previous key's level.
		float level = 1000.0F;
		synchronized (this.lock) {
			// The loop works on a copy of the visible keys, and the lock is held for the whole
			// update.
			List tStocks = new ArrayList<SecurityKey>(this.stocks);
			for (int i = 0; i < tStocks.size(); ++i) {
				SecurityKey s = (SecurityKey) tStocks.get(i);
				if (push.containsSecurity(s)) {

					QuotePacket quotePacket = (QuotePacket) push
							.findEntry(s);
					FieldInfo entry = PriceTableMessage.getInstance()
							.findEntry(s.getMarket());
					if (entry != null) {
						level = entry.level;
					}
					// The raw price change value is scaled down by the level; with a level of
					// 1000, a raw 3250500 gives 3250.5.
					float price = (quotePacket.getData().getPriceChangeValue() / level);
					float money = quotePacket.getData().getTotalAmount();
					// Items are matched by code rather than by position, because stocks holds only
					// the visible keys while indexItems holds every configured index.
					for (int j = 0; j < indexItems.size(); j++) {
						if (indexItems.get(j).code.equals(s.getCode())) {
							int colorType = ColorTheme.changeColor(price,
									indexItems.get(j).lastPrice);
							indexItems.get(j).changeColor = colorFor(colorType);
							// base is 100 for keys with market index 0 and market type 4096, and 1
							// otherwise. An amount of 12345.5 then becomes the string "1234550.0"
							// before formatAmount rounds it to two places.
							int base = 1;
							if ((s.getMarketIndex() == 0)
									&& (s.getMarketType() == 4096))
								base *= 100;
							indexItems.get(j).volumeText = StringUtils
									.formatAmount(
											String.valueOf(base * money), 2);
							indexItems.get(j).priceText = PriceTableMessage
									.getFormat(s).format(price);
							indexItems.get(j).percentText = StringUtils.formatChange(
									s, price, indexItems.get(j).lastPrice);
							indexItems.get(j).changeText = StringUtils.formatChangePercent(price,
									indexItems.get(j).lastPrice);

							// The row layout is taken at the same position as the item, which
							// relies on both lists following indexCodes order.
							LinearLayout layout = itemLayouts.get(j);

							ColligateFenshiView fenshiWidget = (ColligateFenshiView) layout
									.findViewById(R.id.quote_colligate_fenshi_view);
							StockPosition position = new StockPosition();
							position.setCostPrice( indexItems.get(j).lastPrice);
							position.setCurrentPrice(price);
							position.setProduct(s);
							// Rows inflated without an intraday view skip the chart update but
							// still get their texts refreshed.
							if (fenshiWidget != null) {
								if (this.textMode) {
									fenshiWidget
											.setDisplayMode(FenshiDisplayMode.TEXT);
								}
								fenshiWidget.updateQuote(push, s);
								fenshiWidget.setStockInfo(position);
								fenshiWidget.postInvalidate();
							}
						}
					}
					// Every row is redrawn once for each visible key that the push contains.
					refreshViews();
				}
			}
		}
	}

	/**
	 * Handles function id 36862, whose body is a combined packet. MessageFactory decodes each
	 * sub-packet, and the method returns at once if the packet has no data.
	 */
	@Override
	public final void onResponse(ResponseMessage response) {
		switch (response.getFunctionId()) {
		case 36862:
			 CombinedPacket combined = new CombinedPacket(response.getBody());
			 if(combined.getData()==null)
	                return;
	            int total = combined.getCount();
				for (int i = 0; i < total; i++) {
					BaseMessage data = MessageFactory.create(combined.getPacket(i));
					if(data instanceof QuoteView)
					{
						QuoteView quoteView=(QuoteView) data;
						// QuoteView replies are applied under the lock to the visible keys that
						// the view selects. They set the name, the reference lastPrice and the
						// loaded flag that the settle task checks.
						synchronized (this.lock) {
							List tStocks = new ArrayList<SecurityKey>(this.stocks);
							for (int j = 0; j < tStocks.size(); ++j) {
								SecurityKey s = (SecurityKey) tStocks.get(j);
								if (quoteView.selectKey(s)) {
									for (int k = 0; k < indexItems.size(); k++) {
										if (indexItems.get(k).code.equals(s.getCode())) {
											indexItems.get(k).name = quoteView.getDescription();
											indexItems.get(k).lastPrice = quoteView.getLastPrice();
											indexItems.get(k).loaded = true;
											indexItems.get(k).nameColor = this.dataSource.primaryTextColor;
											// The price text, change texts and color use
											// getAveragePrice measured against getLastPrice. The
											// volume text is getOpenPrice scaled by the same base
											// rule as in onPush.
											float newPrice = quoteView.getAveragePrice();
											int colorType = ColorTheme.changeColor(newPrice,
													quoteView.getLastPrice());
											int base = 1;
											if ((s.getMarketIndex() == 0)
													&& (s.getMarketType() == 4096))
												base *= 100;
											indexItems.get(k).volumeText = StringUtils
													.formatAmount(
															String.valueOf(base
																	* quoteView.getOpenPrice()), 2);
											indexItems.get(k).volumeColor = this.dataSource.secondaryTextColor;
											indexItems.get(k).changeColor = colorFor(colorType);
											indexItems.get(k).priceText = PriceTableMessage
													.getFormat(s).format(
															quoteView.getAveragePrice());
											indexItems.get(k).percentText = StringUtils.formatChange(
													s, quoteView.getAveragePrice(),
													quoteView.getLastPrice());
											indexItems.get(k).changeText = StringUtils.formatChangePercent(
													quoteView.getAveragePrice(), quoteView.getLastPrice());
										}
									}
									refreshViews();
								}
							}
						}
					}else if(data instanceof LeadingIndexIntraday)
					{
						// Intraday snapshots are matched by code against every item, not just the
						// visible keys, and they update the texts from the current price and total
						// turnover against the stored lastPrice.
						LeadingIndexIntraday actual=(LeadingIndexIntraday) data;
						 for(int j=0;j<indexItems.size();j++)
						 {
							 if (indexItems.get(j).code.equals(actual
										.getSecurity().getCode())) {
									
									LinearLayout layout = itemLayouts.get(j);
									ColligateFenshiView fenshiWidget = (ColligateFenshiView) layout
											.findViewById(R.id.quote_colligate_fenshi_view);
									StockPosition position = new StockPosition();
									position.setCostPrice(indexItems.get(j).lastPrice);
									position.setCurrentPrice(actual
											.getCurrentPrice());
									position.setProduct(actual
											.getSecurity());
									
									float price = actual
											.getCurrentPrice();

								float money = actual.getTotalTurnover();

									int colorType = ColorTheme.changeColor(price,
											indexItems.get(j).lastPrice);
									indexItems.get(j).changeColor = colorFor(colorType);
									// Same scaling rule as above: 100 for market index 0 with
									// market type 4096, otherwise 1.
									int base = (actual.getSecurity().getMarketIndex() == 0)
											&& (actual.getSecurity()
													.getMarketType() == 4096) ? 100 : 1;
									indexItems.get(j).volumeText = StringUtils
											.formatAmount(String.valueOf(base * money),
													2);
									indexItems.get(j).priceText = PriceTableMessage
											.getFormat(actual.getSecurity())
											.format(price);
									indexItems.get(j).percentText = StringUtils.formatChange(
											actual.getSecurity(), price,
											indexItems.get(j).lastPrice);
									indexItems.get(j).changeText = StringUtils.formatChangePercent(price,
											indexItems.get(j).lastPrice);

									if (fenshiWidget != null) {
										if (this.textMode)
											fenshiWidget
													.setDisplayMode(FenshiDisplayMode.TEXT);
										fenshiWidget.updateQuote(actual, actual.getSecurity());
										fenshiWidget.setStockInfo(position);
										fenshiWidget.postInvalidate();
									}
									refreshViews();
								}
						 }
					}else if(data instanceof TickSeriesReport)
					{
						// Tick series reports follow the same steps as the intraday branch: match
						// by code, recolor from the current price against lastPrice, reformat the
						// texts and feed the chart.
						TickSeriesReport  tickSeriesReport=(TickSeriesReport) data;
						 for(int j=0;j<indexItems.size();j++)
						 {
							 if (indexItems.get(j).code.equals(tickSeriesReport
										.getSecurity().getCode())) {
							LinearLayout layout = itemLayouts.get(j);

							ColligateFenshiView fenshiWidget = (ColligateFenshiView) layout
									.findViewById(R.id.quote_colligate_fenshi_view);
							StockPosition position = new StockPosition();
							position.setCostPrice( indexItems.get(j).lastPrice);
							position.setCurrentPrice(tickSeriesReport
									.getCurrentPrice());
							position.setProduct(tickSeriesReport
									.getSecurity());
							
							float price = tickSeriesReport
									.getCurrentPrice();

						float money = tickSeriesReport.getTotalTurnover();

							int colorType = ColorTheme.changeColor(price,
									indexItems.get(j).lastPrice);
							indexItems.get(j).changeColor = colorFor(colorType);
							int base = (tickSeriesReport.getSecurity().getMarketIndex() == 0)
									&& (tickSeriesReport.getSecurity()
											.getMarketType() == 4096) ? 100 : 1;
							indexItems.get(j).volumeText = StringUtils
									.formatAmount(String.valueOf(base * money),
											2);
							indexItems.get(j).priceText = PriceTableMessage
									.getFormat(tickSeriesReport.getSecurity())
									.format(price);
							indexItems.get(j).percentText = StringUtils.formatChange(
									tickSeriesReport.getSecurity(), price,
									indexItems.get(j).lastPrice);
							indexItems.get(j).changeText = StringUtils.formatChangePercent(price,
									indexItems.get(j).lastPrice);

							if (fenshiWidget != null) {
								if (this.textMode)
									fenshiWidget
											.setDisplayMode(FenshiDisplayMode.TEXT);
								fenshiWidget.updateQuote(tickSeriesReport, tickSeriesReport.getSecurity());
								fenshiWidget.setStockInfo(position);
								fenshiWidget.postInvalidate();
							}
							refreshViews();
	                            }
						 }
					}
				}
			 break;
		}
	}

	@Override
	public final void onResume() {

		// Codes are read again on each resume, so a changed configuration takes effect here.
		// itemLayouts still holds the rows created for the codes read in createView.
		this.indexCodes = WinnerApplication.getInstance().getConfigStore()
				.getString("home_indexs").split(",");

		indexItems.clear();
		for (int i = 0; i < indexCodes.length; ++i) {
			SecurityKey s = StringUtils.toSecurityKey(indexCodes[i]);
			if (s != null) {
				IndexItem item = new IndexItem();
				// The "--" placeholders show until a reply fills them; code is overwritten a few
				// lines below with the real key code.
				item.code="--";
				item.name="--";
				item.nameColor=this.dataSource.primaryTextColor;
				item.volumeText="--";
				item.volumeColor=this.dataSource.secondaryTextColor;
				item.changeColor=flatColor;
				item.priceText="--";
				item.percentText="--";
				item.changeText="--";
				item.loaded=false;
				item.code = s.getCode();
				indexItems.add(item);
			}
		}
		// Without a scroll view the offset counts as 0, so the first three codes are requested.
		int left=0;
		if(scrollView!=null)
			left=scrollView.getScrollX();
		synchronized (lock) {
			
			// Same column arithmetic as the settle task: with a width of 1080, an offset of 360
			// selects codes 1, 2 and 3.
			if (left % (SplashActivity.screenWidth / 3) == 0) {
				int number = left/ (SplashActivity.screenWidth / 3);
				stocks.clear();
				stocks.add(StringUtils.toSecurityKey(indexCodes[number ]));
				stocks.add(StringUtils.toSecurityKey(indexCodes[number  + 1]));
				stocks.add(StringUtils.toSecurityKey(indexCodes[number  + 2]));
			} else {

				double number = left
						/ (SplashActivity.screenWidth / 3.0);
				stocks.clear();
				stocks.add(StringUtils.toSecurityKey(indexCodes[(int) number]));
				stocks.add(StringUtils.toSecurityKey(indexCodes[(int) number + 1]));
				stocks.add(StringUtils.toSecurityKey(indexCodes[(int) number + 2]));
			}
			// Requests the visible keys with subscribeKey through handler, which is how the first
			// onResponse data and names arrive.
			TradeRequests.sendListBytes(new ArrayList<SecurityKey>(stocks),
					subscribeKey, handler);
		}
			// Registered after the request so that pushes can reach the visible keys; onDestroy
			// removes the registration.
			PushManager.register(this);
			
	}

	@Override
	public final void onDestroy() {
		PushManager.unregister(this);
	}

	/**
	 * Builds one IndexItemUpdateTask for each item and posts it to the UI thread. A null layout
	 * ends the whole pass, while an exception in one row is printed and the loop moves on to the
	 * next row.
	 */
	public final void refreshViews() {
		for (int i = 0; i < indexItems.size(); i++) {
		try{
			LinearLayout layout = itemLayouts.get(i);
			IndexItem item = indexItems.get(i);
			if(layout==null)
				return;
			ColligateFenshiView fenshiWidget = (ColligateFenshiView) layout
					.findViewById(R.id.quote_colligate_fenshi_view);
			if (fenshiWidget != null) {
				if (this.textMode)
					fenshiWidget
							.setDisplayMode(FenshiDisplayMode.TEXT);
				fenshiWidget.setTag(indexItems.get(i).code);
			}
			// The tag carries the item code that IndexItemClickListener compares with the
			// subscribed keys.
			layout.setTag(indexItems.get(i).code);
			final TextView nameView = (TextView) layout
					.findViewById(R.id.TV_home_index_name);
			final TextView volumeView = (TextView) layout
					.findViewById(R.id.TV_home_index_money);
			layout.findViewById(R.id.TV_home_index_icon);
			final TextView priceView = (TextView) layout
					.findViewById(R.id.TV_home_index_price);
			final TextView changeView = (TextView) layout
					.findViewById(R.id.TV_home_index_updown);
			final TextView percentView = (TextView) layout
					.findViewById(R.id.TV_home_index_updownprecent);
			activity.runOnUiThread(new IndexItemUpdateTask(this, nameView, item, volumeView, priceView, percentView, changeView));
		}catch (Exception e) {
			e.printStackTrace();
		}
		}
	}

	/**
	 * Returns a copy taken under lock: the push manager copies the keys on its own thread while a
	 * resume or the scroll settle task clears and refills the list.
	 */
	@Override
	public final List<SecurityKey> getKeys() {
		synchronized (this.lock) {
			return new ArrayList<SecurityKey>(this.stocks);
		}
	}

}
