/*
 * Home page built from a layout that holds a marquee and a HomeHybridViewPage of hybrid web pages.
 * Startup requests run when the view is built, and a posted HybridInitTask initialises and shows
 * the home notice after construction. On resume, a cache flag marking a change to the user's own
 * stock list makes every hybrid page reload. A pending broadcast opens page 1-22.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.hybrid.HybridView;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.MarqueeView;
import com.wellebex.winner.application.hsactivity.home.components.HomeHybridViewPage;
import com.wellebex.winner.broadcastReceiver.BaseBroadcastReceiver;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

import java.util.List;

public class HybridHomeView extends BasePage {
	
	
	HomeHybridViewPage hybridPage;

	public HybridHomeView(Context context, String pageId, Bundle bundle) {
		super(context, pageId, bundle);
		initViews();
	}

	@Override
	protected final void initViews() {
		contentView = (LinearLayout) inflater.inflate(
				R.layout.home_hybrid_main_activity, null);
		
		MarqueeView marqueeLayout = (MarqueeView) findView(R.id.winner_marquee_layout);
		marqueeLayout.setActivity((Activity) context);

		hybridPage = (HomeHybridViewPage) findView(R.id.product_home_page);
		
		// These are sent during construction, so each new instance repeats them, whereas
		// HomeConfigView sends them only on its first resume.
		TradeRequests.sendDefault("1");
		StringUtils.loadStartupData(context);
		WinnerApplication.getInstance().getAccountStore().loadEntries();

		// 公告初始化
		Handler handler = new Handler();
		handler.post(new HybridInitTask(this));
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		if(WinnerApplication.getInstance().getCacheStore().getBoolean("mystock_change_jug")){
			if(!StringUtils.isRefreshDisabled()){
				//自选股改变刷新主页自选股信息
				List<View> mystockList = hybridPage.getPages();
				if(mystockList!=null){
					// Every page must be a HybridView, or the cast throws ClassCastException.
					for(View v : mystockList){
						((HybridView)v).reload();
					}
				}
			}
			
			// The flag is cleared even when refresh is disabled, so that change never causes a
			// reload on a later resume.
			WinnerApplication.getInstance().getCacheStore().setValue("mystock_change_jug", "false");
		}

		if (BaseBroadcastReceiver.hasPendingExtras()) {
			try {
				ActivityNavigator.openPage(context, "1-22");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
