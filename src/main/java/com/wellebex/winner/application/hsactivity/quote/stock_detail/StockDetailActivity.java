/*
 * An activity that shows one security's detail page: a head view, a StockDetailView with the
 * charts, a bottom menu, and a tab strip whose web view loads funds, news, notice or report pages.
 * onWellebexCreate and onNewIntent build the views from the current stock, and onResume sends the
 * quote field request and registers for pushes, which onPause undoes. Replies to the requests
 * arrive on detailHandler. Pushes for the current security update its price and are forwarded to
 * the head and detail views. applyStock rebinds every view when the stock changes and then
 * requests fresh data.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.index2.QuotePacket;
import com.wellebex.fund.request.FundCompanyUpdate;
import com.wellebex.fund.request.MarkerRegistry;
import com.wellebex.network.protocol.packet.trade.fund.support.MarkerEntry;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hybird.JsFunction;
import com.wellebex.winner.application.hsactivity.hybird.WinnerWebView;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.base.items.BottomMenuView;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.application.widget.MyTabView;
import com.wellebex.winner.application.widget.TabStyle;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.config.keys.ConfigKeys;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StockDetailActivity extends AbstractStockActivity implements PushListener {
	//头
	ColligateHeadView headView;

	//内容
	StockDetailView detailView;
	
	/**
	 * Handed to each request sent from requestQuoteData, so replies come back on it. initViews
	 * also uses it to post the delayed RefreshRunnable.
	 */
	public Handler detailHandler = new StockDetailMessageHandler(this);
	
	//bottom menu
	BottomMenuView bottomMenu;
	
	/**
	 * Tab ids accepted by getTabUrl's switch, from 1 to 4.
	 */
	int tabFunds = 1;
	int tabNews = 2;
	int tabNotice = 3;
	int tabReport = 4;

	//tab
	MyTabView tabView;
	//web view
	WinnerWebView webView;

	ImageView crossScreenIcon;

	ImageView landscapeView;
	//弹框
	PopupWindow crossScreenPopup; // 横屏图标PopupWindow
	PopupWindow imagePopup;


	/**
	 * Tab id 1 uses the fund URL and ids 2 to 4 share the info URL. Any other id is logged, and a
	 * null base URL is then handed to buildStockUrl together with the current stock.
	 */
	private String getTabUrl(int id) {
		String url = null;
		switch(id) {
		case 1:
			url = ConfigKeys.FUND_URL;
			break;
		case 2:
			url = ConfigKeys.INFO_URL;
			break;
		case 3:
			url = ConfigKeys.INFO_URL;
			break;
		case 4:
			url = ConfigKeys.INFO_URL;
			break;
		default:
			Logger2.log("wrong entery");
			break;
		}
		return StringUtils.buildStockUrl(this, url, stock);
	}

	/**
	 * Package-level entry point to the private getTabUrl for helper classes given this activity.
	 */
	static String getTabUrl(StockDetailActivity activity, int id) {
		return activity.getTabUrl(id);
	}
	
	/**
	 * The stock field is assigned before the head, detail and bottom views are rebound, so each of
	 * them reads the new security. refreshTabs runs after setStock because setStock fills the tab
	 * titles and content that it shows.
	 */
	private void applyStock(StockPosition stock) {

		tabView.resetTabTexts();
		//url逻辑
		this.stock = stock;
		headView.onStockChanged(stock);
		detailView.setStock(stock, headView);
		bottomMenu.bindStock(this.stock);
		detailView.refreshTabs();
		webView.loadPage(getTabUrl(tabFunds));
		// Web content and its tabs are shown only for securities that are neither an index nor a
		// bond, and are hidden for those two types.
		if (!StringUtils.isIndex(stock.getProductType()) && !StringUtils.isBond(stock.getProductType())) {
			webView.setVisibility(View.VISIBLE);
			tabView.setVisibility(View.VISIBLE);
		} else {
			webView.setVisibility(View.GONE);
			tabView.setVisibility(View.GONE);
		}
		requestQuoteData();
	}

	/**
	 * Needs stock to be set already, because it reads stock.getProductType(). onNewIntent calls it
	 * again, which replaces the whole content view and creates new child views.
	 */
	private void initViews() {
		setContentView(R.layout.quote_stockdetail_activity);
		// 图标
		crossScreenIcon = new ImageView(this);
		crossScreenIcon.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		crossScreenIcon.setBackgroundResource(R.drawable.switch_cross_screen);
		landscapeView = new ImageView(this);
		landscapeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		//bottom menu
		bottomMenu = (BottomMenuView)this.findViewById(R.id.bottomMenuView);
		bottomMenu.bindStock(stock);
		
		headView = (ColligateHeadView)this.findViewById(R.id.quote_colligate_head_view);
		headView.onStockChanged(stock);
		headView.setActivity(this);
		
		detailView = (StockDetailView)this.findViewById(R.id.stock_detail_view);
		detailView.setStock(stock, headView);
		headView.setStockDetailView(detailView);

		tabView = (MyTabView)this.findViewById(R.id.mytabview);
		// The web view is created in code and placed as the tab strip's content, and it starts on
		// the funds page.
		webView = new WinnerWebView(this);
		webView.addJavascriptInterface(new JsFunction(this), "interactObj");
		tabView.updateContentHeight();
		tabView.setContent(webView);
		webView.loadPage(getTabUrl(tabFunds));
		//tab
		tabView = (MyTabView)this.findViewById(R.id.mytabview);
		// The four labels follow the same order as tabFunds, tabNews, tabNotice and tabReport.
		tabView.setTabs(new String[]{"资金", "新闻", "公告", "研报"}, 16, 35, TabStyle.DEFAULT, 0);
		if (StringUtils.isIndex(stock.getProductType()) || StringUtils.isBond(stock.getProductType())) {
			webView.setVisibility(View.GONE);
			tabView.setVisibility(View.GONE);
		}
		tabView.setTabListener(new WebTabCallback(this));
		// show the cross screen hint only once
		if ("false".equals(WinnerApplication.getInstance().getConfigStore().getString("key_is_show_quote_cross_screen"))) {
		    WinnerApplication.getInstance().getConfigStore().setValue("key_is_show_quote_cross_screen", "true");
		    detailHandler.postDelayed(new RefreshRunnable(this), 500);
		}
	}

	/**
	 * Builds the quote field id list for the current security, then sends it together with
	 * detailHandler; funds also get a fund-company request.
	 */
	private void requestQuoteData() {
		SecurityKey securityKey = stock.getProduct();
        // quote fields to request
        List<Byte> subs = new ArrayList<Byte>();
        // These base field ids are sent for every security. The branches below append ids that
        // depend on market.
        subs.add((byte) 2);
        subs.add((byte) 3);
        subs.add((byte) 4);
        subs.add((byte) 5);
        subs.add((byte) 8);
        subs.add((byte) 41);
        subs.add((byte) 1);
        subs.add((byte) 77);
        // Futures markets get two extra ids on top of the base set.
        if (StringUtils.isFutures(securityKey.getMarket())) {
            subs.add((byte) 82);
            subs.add((byte) 83);
        }
        // Market index 2 selects one field id, and every other index selects a different one.
        if (securityKey.getMarketIndex() == 2) {
        	subs.add((byte) 12);
        } else {
        	subs.add((byte) 14);
        }
        // The whole block is skipped only when market type is 4096 and market index is 3 together.
        // Inside it, the option, index-future, market-9729 and default branches exclude one
        // another.
        if(securityKey.getMarketType() != 4096 || securityKey.getMarketIndex() != 3) {
        	if(StringUtils.isOption(securityKey.getMarket())){
        		subs.add((byte) 117);
        	}else if(StringUtils.isIndexFuture(securityKey.getMarket())){
        		byte[] bidAask = {49,50,51,47,48,46,98,84,72,52,53,62,63,78};
        		for(int i=0; i<bidAask.length; i++){
        			subs.add(bidAask[i]);
        		}
        	} else if (securityKey.getMarket() == 9729) {
        		subs.add((byte) 6);
        		subs.add((byte) 8);
        		subs.add((byte) 120);
        		subs.add((byte) 40);
        		subs.add((byte) 31);
        		subs.add((byte) 41);
        		subs.add((byte) 17);
        		subs.add((byte) 121);
        		subs.add((byte) 44);
        		subs.add((byte) 42);
        		subs.add((byte) 18);
        	} else {
        		subs.add((byte) 40);
        		subs.add((byte) 7);
        	}
        }
        // The extra id is added only when the market is a fund market and the marker map is
        // non-null and non-empty. The literal -18 is stored as a signed byte.
        Map<String, MarkerEntry> map = MarkerRegistry.getMarkerMap();
        if(StringUtils.isFundMarket(securityKey.getMarket()) && map != null && map.size() > 0){
        	subs.add((byte) -18);
        }
        
        
		TradeRequests.sendOrderList(securityKey, subs,detailHandler);
		
		// Funds also get a company update request, keyed by the product name under "fund_code",
		// and its reply returns to the same handler.
		if(StringUtils.isFund(stock.getProduct())){
			FundCompanyUpdate fundCompanyUpdate = new FundCompanyUpdate();
			fundCompanyUpdate.setField("fund_code", stock.getProductName());
			TradeConnection.sendOverConnection(fundCompanyUpdate, detailHandler);
		}
		
	}

	@Override
	public final void onPush(PushDataMessage push) {
		// Pushes that do not contain the current security are ignored entirely.
		if (push.containsSecurity(stock.getProduct())) {
			
			QuotePacket entry = push.findEntry(stock.getProduct());
			PriceTableMessage priceTable = PriceTableMessage.getInstance();
			FieldInfo cfi = PriceTableMessage.findEntry(stock.getProduct()
					.getMarket());
			// The raw value is divided by the market's price level, or by 1000 when none is
			// registered. For example, a raw value of 12345 with a level of 1000 gives 12.345.
			float priceLevel;
			if (cfi != null) {
				priceLevel = cfi.level;
			} else {
				priceLevel = 1000;
			}
			stock.setCurrentPrice(((float) entry.getData().getPriceChangeValue()) / priceLevel);
			// Clears the stored percent text after the price changes.
			stock.setPercentText(null);
			// The head view refreshes only while it reports refresh as enabled.
			if (headView != null && headView.isRefreshEnabled()) {
				headView.postRefresh(push);
			}
			
			detailView.onTradeUpdate((StockSnapshot)push);
			detailView.onHistoryUpdate(push);
		}
	}
	
	@Override
	protected final void onPrevStock(StockPosition stock) {
		applyStock(stock);
		
	}


	/**
	 * Returns false here, while onPrevStock and onNextStock still rebind through applyStock when
	 * they are called.
	 */
	@Override
	protected final boolean canSwitchStock() {
		return false;
	}
	
	@Override
	protected final void onNextStock(StockPosition stock) {
		applyStock(stock);
	}

	/**
	 * Returns a one-element list that holds only the current product's key.
	 */
	@Override
	public final List<SecurityKey> getKeys() {
		ArrayList<SecurityKey> all = new ArrayList<SecurityKey>();
		all.add(stock.getProduct());
		return all;
	}

	/**
	 * 显示横屏的图
	 */
	public final void showCrossScreenPopup() {

		crossScreenPopup = new PopupWindow(landscapeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		crossScreenPopup.setBackgroundDrawable(new ColorDrawable(0x66000000));

		crossScreenPopup.setTouchable(true);
		crossScreenPopup.setFocusable(true);
		crossScreenPopup.setOutsideTouchable(true);
		crossScreenPopup.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

		View anchorView = detailView.getContentView();

		LayoutInflater inflater = getLayoutInflater();
		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.show_pic_layer, null);
		imagePopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		imagePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		imagePopup.setTouchable(true);
		imagePopup.setFocusable(true);
		imagePopup.setOutsideTouchable(true);

		//设置layout在PopupWindow中显示的位置
		imagePopup.showAsDropDown(anchorView, 0, - anchorView.getHeight() + 2);

		TouchDismissListener listener = new TouchDismissListener(this);
		crossScreenPopup.setTouchInterceptor(listener);
		imagePopup.setTouchInterceptor(listener);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	
	/**
	 * Finishes the activity directly instead of calling the superclass handler.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		Intent intent = this.getIntent();
		initViews();
	}
	
	/**
	 * Rebuilds all views, refreshes the head view and re-requests data for the stock field as it
	 * currently stands.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		initViews();
		if(headView != null){
			headView.onRefresh();
		}
		requestQuoteData();
	}
	@Override
	protected void onPause() {
		// Unregisters before super.onPause, which pairs with the registration in onResume, so
		// pushes arrive only while the activity is resumed.
		PushManager.unregister(this);
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Data is requested before registering, so the full snapshot is asked for before pushes
		// start arriving.
		requestQuoteData();
		PushManager.register(this);
	}
	
	/**
	 * The null check covers calls made before initViews has set up the bottom menu.
	 */
	public final void refreshBottomMenu() {
		if (bottomMenu != null) {
			bottomMenu.bindStock(stock);
		}
	}
}
