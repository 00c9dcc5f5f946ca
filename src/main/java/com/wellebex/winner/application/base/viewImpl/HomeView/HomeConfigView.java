/*
 * Builds the native home page from a comma-separated list of numeric component ids. Each id
 * becomes a HomeComponent whose view goes into the pao container (id 5) or the main linear layout,
 * and then every component loads its data. All components share messageHandler, so server
 * responses come back through HomeConfigHandler and reach all of them. onResume sends startup
 * requests once per instance, resumes the components, and subscribes to the security keys of those
 * that listen for pushes. onPause clears those keys and calls onDestroy on every component.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.components.AnnouncementComponent;
import com.wellebex.winner.application.hsactivity.home.components.CircleLayoutComponent;
import com.wellebex.winner.application.hsactivity.home.components.FunctionButtonsComponent;
import com.wellebex.winner.application.hsactivity.home.components.HomeComponent;
import com.wellebex.winner.application.hsactivity.home.components.HomeInfoSection;
import com.wellebex.winner.application.hsactivity.home.components.InfoSerialsComponent;
import com.wellebex.winner.application.hsactivity.home.components.IndexHomeComponent;
import com.wellebex.winner.application.hsactivity.home.components.IndexWidget;
import com.wellebex.winner.application.hsactivity.home.components.IpoComponent;
import com.wellebex.winner.application.hsactivity.home.components.AdvertiseComponent;
import com.wellebex.winner.application.hsactivity.home.components.MyStockComponent;
import com.wellebex.winner.application.hsactivity.home.components.NewsComponent;
import com.wellebex.winner.application.hsactivity.home.components.NineCaseComponent;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.broadcastReceiver.BaseBroadcastReceiver;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.push.PushListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeConfigView extends BasePage {

	/** 首页是否是转盘风格 */
	public static int homeStyle = 0;

	/**
	 * Static, so when show_type_home is not 2 a new instance uses whatever value an earlier
	 * instance chose from configuration.
	 */
	private static String componentIds = "1,2,3,4,5";// configStore获取首页配置

	ArrayList<HomeComponent> components = new ArrayList<HomeComponent>();
	/**
	 * Security keys to subscribe for push, rebuilt on each resume and cleared on pause.
	 */
	private ArrayList<SecurityKey> collectedItems = new ArrayList<SecurityKey>();
	

	/**
	 * Guards the one-time startup requests in onResume.
	 */
	private boolean resumed = false;
	
	LinearLayout paoLayout;

	public HomeConfigView(Context context, String pageId, Bundle bundle) {
		super(context, pageId, bundle);
		initViews();
	}
	
	@SuppressLint("HandlerLeak")
	public Handler messageHandler = new HomeConfigHandler(this);

	@Override
	public final void initViews() {
		LinearLayout mainLayout = new LinearLayout(context);
		mainLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		// With a non-null root, inflate attaches the layout to mainLayout and returns mainLayout
		// itself, so contentView is the new full-size layout.
		contentView = (LinearLayout) inflater.inflate(R.layout.home_activity,
				mainLayout);
		ConnectionManager.getInstance().setContext(WinnerApplication.getInstance());
		LinearLayout linearLayout = (LinearLayout) findView(R.id.linearLayout);

		paoLayout = (LinearLayout) findView(R.id.pao);
		// Alpha 0 makes the background fully transparent.
		paoLayout.setBackgroundColor(Color.argb(0, 255, 0, 0));

		String now = StringUtils.formatTime(System.currentTimeMillis());
		String station = WinnerApplication.getInstance()
				.getCurrentStation();

		if (station != null) {
			// The stored station is the time text of the first build, as ColligateInfoTitleView reads it.
			now = station;
		}

		// The first build stores the current time; later builds write the stored value back
		// unchanged.
		WinnerApplication.getInstance().setCurrentStation(now);
		
		// The screen size is measured here only when the splash screen has not already filled it
		// in.
		if (SplashActivity.screenWidth == 0 || SplashActivity.screenHeight == 0) {
			Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
			SplashActivity.screenWidth = display.getWidth();
			SplashActivity.screenHeight = display.getHeight();
		}
		
		//首页显示样式
		int homeType = WinnerApplication.getInstance().getConfigStore().getInt("show_type_home");
		String configModel = WinnerApplication.getInstance().getConfigStore().getString("home_model");
		
		// Both branches prefer a non-blank home_model and differ only in the default. The default
		// adds the announcement component 5 when information is enabled and page 1-18 exists.
		if(homeType == 2){
			 //是否开通咨询类别
			boolean infoEnabled =  WinnerApplication.getInstance()
					.getConfigStore().getBoolean("source_of_information");
			
			boolean hasInfoEntry =  WinnerApplication.getInstance()
					.getDataStore().getPageMap().containsKey("1-18");
			//无咨询权限或无咨询入口
			if(!infoEnabled  || !hasInfoEntry){
				
				if(!StringUtils.isBlank(configModel)){
					componentIds = configModel;
					
				}else{
					componentIds = "3,2,7,6";
				}
				
				
			}else{
				
				 if(!StringUtils.isBlank(configModel)){
					 componentIds = configModel;
				 }else{
					 componentIds = "3,2,7,6,5";//默认
				 }
				
			}
			
		}
		// Empty tokens are skipped and the others trimmed, so "3, 2,,7" yields components 3, 2 and
		// 7. A non-numeric token makes Integer.valueOf throw NumberFormatException.
		String[] split = componentIds.split(",");

		for (int i = 0; i < split.length; i++) {
			String component = split[i];
			if (!TextUtils.isEmpty(component)) {
				int intComponent = Integer.valueOf(component.trim());
				if ((intComponent == 5) && (paoLayout != null)) {
					components.add(createComponent(paoLayout, intComponent));
				} else {
					components.add(createComponent(linearLayout,
							intComponent));
				}
				// paoLayout隐藏时设为可见
				if ((paoLayout.getVisibility() == View.GONE)) {
					paoLayout.setVisibility(View.VISIBLE);
				}
			}
		}
		// Data loading starts only after every component has created its view.
		for (HomeComponent homeComponent : components) {
			homeComponent.loadData();
		}

		// 公告初始化
		messageHandler.post(new HomeConfigInitTask(this));
	

	}

	/**
	 * Maps an id to its component and attaches its view to parent; ids outside 1 to 12 return null
	 * without a view. Id 7 also receives the desktop_function configuration.
	 */
	private HomeComponent createComponent(ViewGroup parent, int intComponent) {
		HomeComponent component = null;
		switch (intComponent) {
		case 1:
			component = new FunctionButtonsComponent(
					((Activity) context), messageHandler);
			break;
		case 2:
			component = new IndexWidget(((Activity) context),
					messageHandler);
			break;
		case 3:
			component = new AdvertiseComponent(((Activity) context),
					messageHandler);
			break;
		case 4:
			component = new IndexHomeComponent(
					((Activity) context), messageHandler);
			break;
		case 5:
			component = new AnnouncementComponent(
					((Activity) context), messageHandler);
			break;
		case 6:
			component = new MyStockComponent(((Activity) context),
					messageHandler);
			break;
		case 7:
			component = new NineCaseComponent(
					((Activity) context), messageHandler);
			((NineCaseComponent) component).setConfig(WinnerApplication
					.getInstance().getConfigStore()
					.getString("desktop_function"));

			break;
		case 8:
			component = new InfoSerialsComponent(
					((Activity) context), messageHandler);
			break;
		case 9:
			component = new HomeInfoSection(((Activity) context),
					messageHandler);
			break;
		case 10:
			component = new CircleLayoutComponent(
					((Activity) context), messageHandler);
			homeStyle=1;
			break;
		case 11:
			component = new IpoComponent(((Activity) context),
					messageHandler);
			break;
		case 12:
			component = new NewsComponent(
					((Activity) context), messageHandler);
			break;
		default:
			break;
		}
		if (component != null) {
			component.createView(parent);
		}
		return component;
	}

	@Override
	public final void onResume() {
		// Only the first resume of this instance sends the default request, loads startup data and
		// loads account entries.
		if (!resumed) {
			TradeRequests.sendDefault("1");
			StringUtils.loadStartupData(context);
			WinnerApplication.getInstance().getAccountStore().loadEntries();
			resumed = true;
		}

		super.onResume();
		
		Iterator<HomeComponent> iterator = components.iterator();
		while (iterator.hasNext()) {
			HomeComponent component = iterator.next();
			component.onResume();
			if (component instanceof PushListener) {
				List<SecurityKey> keys = ((PushListener) component).getKeys();
				if (keys != null) {
					// Keys are merged without duplicates by equals: lists [A, B] and [B, C] give
					// [A, B, C]. The first list is copied as is.
					if (collectedItems.isEmpty()) {
						collectedItems.addAll(keys);
					} else {
						for (SecurityKey key : keys) {
							if (!collectedItems.contains(key)) {
								collectedItems.add(key);
							}
						}
					}

				}
			}
		}
		if (collectedItems != null && !collectedItems.isEmpty()) {
			// The subscription and the server time query both reply through messageHandler, which
			// passes responses to every component.
			TradeRequests.sendListBytes(collectedItems,
					IndexWidget.subscribeKey, messageHandler);
		}
		TradeRequests.queryServerTime(messageHandler);
		
		// When a broadcast has left pending extras, page 1-22 is opened; any failure is printed
		// and the resume goes on.
		if (BaseBroadcastReceiver.hasPendingExtras()) {
			try {
				ActivityNavigator.openPage(context, "1-22");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onPause() {
		// Clearing here means the next resume subscribes only to the keys the components report at
		// that time.
		collectedItems.clear();
		super.onPause();
		Iterator<HomeComponent> iterator = components.iterator();
		while (iterator.hasNext()) {
			HomeComponent component = iterator.next();
			// Components are torn down on every pause but stay in the list, and get onResume again
			// on the next resume.
			component.onDestroy();
		}
	}
	
	

}
