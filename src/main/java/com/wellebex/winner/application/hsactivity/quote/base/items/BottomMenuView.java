/*
 * Bottom action bar of a stock quote screen. It holds a watchlist toggle, buy and sell buttons, a
 * margin-mode toggle, and a More popup with detail, related-block and F10 entries. bindStock must
 * run before any click, since it stores the stock, sets the watchlist and margin state, and hides
 * entries the product type does not support. onClick then routes buy or sell to a trade screen
 * chosen by product type. setTradeService supplies the quote view that option trades read, and the
 * margin toggle writes the default trade type back to config and switches the current account to
 * match.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.menu.bar.ViewNavigator;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

import java.util.List;

public class BottomMenuView extends LinearLayout implements OnClickListener{
	
	StockPosition stock;

	private LinearLayout addOrDelLayout; 
	private LinearLayout buyLayout;
	private LinearLayout sellLayout;
	private LinearLayout moreLayout;
	private LinearLayout marginLayout;
	
	private TextView buyText;
	private TextView sellText;
	
	private ImageView addStockIcon;
	private TextView addStockText;
	/**
	 * Mirrors whether the bound stock is in the watchlist cache; flipped on each toggle click.
	 */
	private boolean inWatchlist;
	/**
	 * When true, buy and sell go out with tradeType 3 instead of 1. It is set by bindStock and by
	 * the margin toggle.
	 */
	private boolean marginMode = false; 
	
	private LayoutInflater inflater;
	private View contentView;
	
	private QuoteView tradeService;
	int position = 0;

	PopupWindow popupWindow;
	private View bankuaiLine,zixunLine,mingxiLine;
	private TextView bankuaiText;
	private TextView detailText;
	private TextView f10Text;

	public final void setPosition(int position) {
		this.position = position;
	}
	
	public BottomMenuView(Context context) {
		super(context);
	}
	
	/**
	 * Only this constructor, the one LayoutInflater uses for XML, inflates the layout and wires
	 * clicks; the one-argument form inflates nothing.
	 */
	public BottomMenuView(Context context, AttributeSet attrs) {
		super(context,attrs);
		inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.quote_bottom_menu_layout, this, true);
		addOrDelLayout = (LinearLayout) contentView.findViewById(R.id.bmenu_addordel);
		buyLayout = (LinearLayout) contentView.findViewById(R.id.bmenu_mairu);
		sellLayout = (LinearLayout) contentView.findViewById(R.id.bmenu_maichu);
		moreLayout = (LinearLayout) contentView.findViewById(R.id.bmenu_more);
		marginLayout = (LinearLayout)contentView.findViewById(R.id.bmenu_double_margin);
		buyText = (TextView)contentView.findViewById(R.id.buy_text);
		sellText = (TextView)contentView.findViewById(R.id.sell_text);
		
		addStockIcon = (ImageView) contentView.findViewById(R.id.add_my_stock_btn);
		addStockText = (TextView) contentView.findViewById(R.id.add_my_stock_text);
		
		addOrDelLayout.setOnClickListener(BottomMenuView.this);
		buyLayout.setOnClickListener(BottomMenuView.this);
		sellLayout.setOnClickListener(BottomMenuView.this);
		moreLayout.setOnClickListener(BottomMenuView.this);
		marginLayout.setOnClickListener(BottomMenuView.this);
		
		initPopupMenu();
	}

	/**
	 * Rebuilds the popup from freshly inflated views. bindStock calls it again, so visibility set
	 * for a previous stock does not carry over.
	 */
	private void initPopupMenu() {

		//popupWindow
		View view = inflater.inflate(R.layout.quote_bottom_popmenu_layout, null);
		// The popup is 100 dp wide and as tall as its content.
		popupWindow = new PopupWindow(view, StringUtils.dipToPx(100.0f), LayoutParams.WRAP_CONTENT);

		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_black));
		
		popupWindow.getBackground().setAlpha(200);
		//选中状态
		popupWindow.setFocusable(true);
		// Focusable plus outside-touchable, with a background set, lets a tap outside or Back
		// dismiss the popup.
		popupWindow.setOutsideTouchable(true);

		//气泡窗口的监听
		BottomMenuClickListener bottomMenuClickListener = new BottomMenuClickListener(BottomMenuView.this);
		
		//每个按钮的宽度
		int widthParam = 0;
		// Each entry gets a fifth of the screen width when module 1-23-1 is enabled and a quarter
		// otherwise. On a 1080-pixel screen that is 216 or 270 pixels.
		if(WinnerApplication.getInstance().getDataStore().isEnabled("1-23-1")){
			widthParam = this.getResources().getDisplayMetrics().widthPixels/5;
		}else{
			widthParam = this.getResources().getDisplayMetrics().widthPixels/4;
		}

		detailText = (TextView) view.findViewById(R.id.widget_menu_mingxi);
		mingxiLine = view.findViewById(R.id.mingxi_line);
		detailText.setOnClickListener(bottomMenuClickListener);
		setViewWidth(detailText, widthParam);//明细的按钮宽度
		bankuaiText = (TextView) view.findViewById(R.id.widget_menu_guanlianbankuai);
		bankuaiText.setOnClickListener(bottomMenuClickListener);

		bankuaiLine = view.findViewById(R.id.bankuai_line);
		
		zixunLine = view.findViewById(R.id.zixun_line);
		setViewWidth(bankuaiText, widthParam);//板块相关的按钮宽度
		
		// When config flag source_of_information is off, the zixun separator is hidden.
		if (!WinnerApplication.getInstance().getConfigStore().getBoolean("source_of_information")) 
			zixunLine.setVisibility(View.GONE);
		
		f10Text = (TextView) view.findViewById(R.id.widget_menu_f10);
		f10Text.setOnClickListener(bottomMenuClickListener);
		setViewWidth(f10Text, widthParam);//f10
	

		
	}
	
	private static void setViewWidth(View view, int width) {
		if(view != null){
			ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
			// A width of 0 or less keeps the current width. The params are set again either way,
			// so the view lays out anew.
			if(width > 0){
				layoutParams.width = width;
			}
			view.setLayoutParams(layoutParams);
		}
	}

	private static void clearOtherTradeTypes(int onTradeType) {
		List<ClientSession> list = WinnerApplication.getInstance().getAccountStore().getAccountList();
		ClientSession session = null;
		// Does nothing when there are no accounts or the current account already has the wanted
		// trade type. Otherwise the last account in list order whose trade type matches becomes
		// current; if none matches, the current one stays. Example: with accounts A (type 1) and B
		// (type 3) and A current, onTradeType 3 makes B current. getCurrentAccount must not be
		// null when the list is non-empty.
		if(list != null && list.size() > 0 
				&& WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getBusinessInfo().getTradeType() != onTradeType){
			int len = list.size();
			for(int index = 0; index < len; index ++){
				session = list.get(index);
				boolean isMargin = (onTradeType == list.get(index).getBusinessInfo().getTradeType());
				if ( isMargin){
					WinnerApplication.getInstance().getAccountStore().setCurrentAccount(session);
				}
			}
		}
	}
	
	/**
	 * Must be set before an option buy or sell, which reads its current info for the contract
	 * code.
	 */
	public final void setTradeService(QuoteView tradeService){
		this.tradeService = tradeService;
	}
	
	public final void bindStock(StockPosition position) {
		stock = position;
		// Watchlist state is read fresh from the cache on every bind and drives the icon and
		// label.
		inWatchlist = WinnerApplication.getInstance().getCacheStore().containsMyStock(position.getProduct());
		if (inWatchlist) {
			addStockIcon.setImageResource(R.drawable.del_my_stock_btn);
			addStockText.setText("删除自选");
		} else {
			addStockIcon.setImageResource(R.drawable.add_my_stock_btn);
			addStockText.setText("添加自选");
		}
		
		// All four main buttons are shown first, and the product checks below hide what does not
		// apply.
		addOrDelLayout.setVisibility(View.VISIBLE);
		buyLayout.setVisibility(View.VISIBLE);
		sellLayout.setVisibility(View.VISIBLE);
		moreLayout.setVisibility(View.VISIBLE);

		initPopupMenu();
		
		int type = position.getProductType();
		// Options, bonds, futures and spot products never use margin mode. Other products enter it
		// when the saved default trade type is "3" or the current account trades type 3. The saved
		// config value must be non-null.
		if (StringUtils.isOptionType(type) || StringUtils.isBond(type) || StringUtils.isFuturesType(type) || StringUtils.isSpotType(type)) {
			marginLayout.setVisibility(View.GONE);
			marginMode = false;
			marginLayout.setBackgroundColor(getResources().getColor(R.color.margin_disable_bg));
			buyText.setText(getResources().getText(R.string.buy));
			sellText.setText(getResources().getText(R.string.sell));
		} else {
			//默认交易类型
			String tradetype = WinnerApplication.getInstance().getConfigStore().getValue("hs_setting_default_trade_type");
			ClientSession sessionAdvance = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
			if (tradetype.equals("3") || (sessionAdvance != null && sessionAdvance.getBusinessInfo().getTradeType() == 3)) {
				marginMode = true;
				marginLayout.setBackgroundColor(getResources().getColor(R.color.margin_enable_bg));
				buyText.setText(getResources().getText(R.string.margin_buy));
				sellText.setText(getResources().getText(R.string.margin_sell));
				
			}
			marginLayout.setVisibility(View.VISIBLE);
		}
		// Whether the margin toggle is visible is finally decided by whether module 1-21-9 exists,
		// overriding the choice made above. marginMode itself is not changed.
		if(WinnerApplication.getInstance().getDataStore().getModules().containsKey("1-21-9"))
			marginLayout.setVisibility(View.VISIBLE);
		else
			marginLayout.setVisibility(View.GONE);


		// The checks below only hide entries and can overlap. An entry hidden by any of them stays
		// hidden until the next bind rebuilds the popup.
		if (StringUtils.isOptionProduct(position.getProduct())) {
			bankuaiLine.setVisibility(View.GONE);
			bankuaiText.setVisibility(View.GONE);
			zixunLine.setVisibility(View.GONE);
			
		}
		
		// Index products lose detail, related block and F10, while HK and HK-connect types lose
		// the More button.
		if (StringUtils.isIndexType(position.getProductType())) {
			detailText.setVisibility(View.GONE);
			bankuaiText.setVisibility(View.GONE);
			f10Text.setVisibility(View.GONE);
			if (WinnerApplication.getInstance().getDataStore().isEnabled("1-23-1")) {
			}

		} else if ( StringUtils.isHkType(position.getProductType()) || StringUtils.isHkConnectType(position.getProductType())) {
			moreLayout.setVisibility(View.GONE);
		}

		if (StringUtils.isBondProduct(position.getProduct()) || StringUtils.isFundProduct(position.getProduct())) {
			bankuaiLine.setVisibility(View.GONE);
			bankuaiText.setVisibility(View.GONE);
		}
		
		if (StringUtils.isOptionType(position.getProductType()) || StringUtils.isHkProduct(position.getProduct())) {
			bankuaiLine.setVisibility(View.GONE);
			bankuaiText.setVisibility(View.GONE);
			zixunLine.setVisibility(View.GONE);
			mingxiLine.setVisibility(View.GONE);
			f10Text.setVisibility(View.GONE);
		}
		
		if (StringUtils.isHkType(position.getProductType())) {
			moreLayout.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch(v.getId()){
		case R.id.bmenu_addordel:
			// The icon, label and flag flip even when the cache call reports failure; only the
			// toast depends on the result.
			if (inWatchlist) {
				if (WinnerApplication.getInstance().getCacheStore().removeMyStock(stock.getProduct())) {
					if(stock.getProduct()!=null)
						StringUtils.showToast(stock.getName() + " 删除成功");
				}
				addStockIcon.setImageResource(R.drawable.add_my_stock_btn);
				addStockText.setText("添加自选");
				inWatchlist = false;
			} else {
				if (WinnerApplication.getInstance().getCacheStore().addMyStock(stock.getProduct())) {
					if(stock.getProduct()!=null)
						StringUtils.showToast(stock.getName() + " 添加成功");
				}
				addStockIcon.setImageResource(R.drawable.del_my_stock_btn);
				addStockText.setText("删除自选");
				inWatchlist = true;
			}
			// If the watchlist view is the one on screen, it reloads so the change shows at once.
			if(ViewNavigator.getInstance().getCurrentView().getClass() == MyStockView.class){
				((MyStockView)ViewNavigator.getInstance().getCurrentView()).reloadIfChanged();
			}
			break;
		case R.id.bmenu_maichu:
			// tradeType is 3 in margin mode and 1 otherwise; the branches below may replace it.
			if (marginMode){
				intent.putExtra("tradeType", 3);
			}else
				intent.putExtra("tradeType", 1);
			// Branch order matters: product type 9729 comes first, then HK and HK-connect,
			// futures, the 7168 code group, options, and finally the plain order screen. Each
			// special branch returns, so only the plain order reaches the break.
			if (stock.getProductType() == 9729) {
				intent.putExtra("index", 1);
				intent.putExtra("stock_key", stock);
				intent.putExtra("trade_is_buy_key", false);
				intent.putExtra("stock_key", stock);
				ActivityNavigator.navigateTo(getContext(), "1-21-39", intent);
				return;
			}
			if (StringUtils.isHkType(stock.getProductType()) || StringUtils.isHkConnectType(stock.getProductType())) {
				intent.putExtra("index", 1);
				ActivityNavigator.navigateTo(getContext(), "1-21-4", intent);
				return;
			} else if (StringUtils.isFuturesType(stock.getProductType())){
				if (WinnerApplication.getInstance().getDataStore().getProductType().equals("future")) {
					ActivityNavigator.navigateTo(getContext(), "2-8-3", null);
				} else
					StringUtils.showToast("本版本暂不支持期货交易");
				return;
			} else if (7168 == (stock.getProductType() & 0xff00)) {
				if (WinnerApplication.getInstance().getQuoteManager().getItemValue("1-21-30") == null) {
					StringUtils.showToast("本版本暂不支持股转交易");
					return;
				}				intent.putExtra("index", "1");
				intent.putExtra("stock_key", stock);
				intent.putExtra("trade_is_buy_key", false);
				
				ActivityNavigator.navigateTo(getContext(), "1-21-30-4", intent);
				return;
			}else if (StringUtils.isOptionType(stock.getProductType())) {//个股期权
				intent.putExtra("stock_key", stock);
				intent.putExtra("trade_is_buy_key", false); // 买入卖出状态
				
				intent.putExtra("code", tradeService.getCurrentInfo().getEnglishName()); //合约代码
				intent.putExtra("option_code", stock.getProductName()); //期权代码
				intent.putExtra("login_trade_type", "4");//交易类型
				intent.putExtra("tradeType", 4);//交易类型
				
				ActivityNavigator.navigateTo(getContext(), "1-21-24-1-1", intent);
				return;
			}else {
				// Plain products open the order screen with price -1.0, whereas the title menu
				// passes the current price.
				ActivityNavigator.openTradeOrder((Activity) getContext(), stock, intent, false, -1.0);
			}
			break;
		case R.id.bmenu_mairu:
			// Same routing as sell, with the buy flag, index 0 or "2", and target 1-21-30-3 for
			// the 7168 group.
			if (marginMode){
				intent.putExtra("tradeType", 3);
			}else
				intent.putExtra("tradeType", 1);
			if (stock.getProductType() == 9729) {
				intent.putExtra("index", 0);
				intent.putExtra("stock_key", stock);
				intent.putExtra("trade_is_buy_key", true);
				intent.putExtra("stock_key", stock);
				ActivityNavigator.navigateTo(getContext(), "1-21-39", intent);
				return;
			}
			if (StringUtils.isHkType(stock.getProductType()) || StringUtils.isHkConnectType(stock.getProductType())) {
				intent.putExtra("index", 0);
				ActivityNavigator.navigateTo(getContext(), "1-21-4", intent);
				return;
			} else if (StringUtils.isFuturesType(stock.getProductType())){
				if (WinnerApplication.getInstance().getDataStore().getProductType().equals("future")) {
					ActivityNavigator.navigateTo(getContext(), "2-8-3", null);
				} else
					StringUtils.showToast("本版本暂不支持期货交易");
				return;
			} else if (7168 == (stock.getProductType() & 0xff00)) {
				if (WinnerApplication.getInstance().getQuoteManager().getItemValue("1-21-30") == null) {
					StringUtils.showToast("本版本暂不支持股转交易");
					return;
				}
				intent.putExtra("index", "2");
				intent.putExtra("stock_key", stock);
				intent.putExtra("trade_is_buy_key", true);
				
				ActivityNavigator.navigateTo(getContext(), "1-21-30-3", intent);
				return;
			} else if (StringUtils.isOptionType(stock.getProductType())) {//个股期权
				intent.putExtra("stock_key", stock);
				intent.putExtra("trade_is_buy_key", true); // 买入卖出状态
				
				intent.putExtra("code", tradeService.getCurrentInfo().getEnglishName()); //合约代码
				intent.putExtra("option_code", stock.getProductName()); //期权代码
				intent.putExtra("login_trade_type", "4");//交易类型
				intent.putExtra("tradeType", 4);//交易类型
				
				ActivityNavigator.navigateTo(getContext(), "1-21-24-1-1", intent);
				return;
			}
			else {
				ActivityNavigator.openTradeOrder((Activity) getContext(), stock, intent, true, -1.0);
			}
			break;
		case R.id.bmenu_double_margin:
			// Flipping the mode also saves the default trade type to config, so the next bindStock
			// starts in the same mode. It then switches the current account to one of that type.
			if(marginMode){
				marginMode = false;
				marginLayout.setBackgroundColor(getResources().getColor(R.color.margin_disable_bg));
				buyText.setText(getResources().getText(R.string.buy));
				sellText.setText(getResources().getText(R.string.sell));
				WinnerApplication.getInstance().getConfigStore().setValue("hs_setting_default_trade_type", "1");
				//切换交易类型
				clearOtherTradeTypes(1);
			}else{
				marginMode = true;
				marginLayout.setBackgroundColor(getResources().getColor(R.color.margin_enable_bg));
				buyText.setText(getResources().getText(R.string.margin_buy));
				sellText.setText(getResources().getText(R.string.margin_sell));
				WinnerApplication.getInstance().getConfigStore().setValue("hs_setting_default_trade_type", "3");
				//切换交易类型
				clearOtherTradeTypes(3);
			}
			break;
		case R.id.bmenu_more:
			//点更多
			popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.RIGHT, 10, contentView.getHeight());
			break;
		}
			
		}
	
}
