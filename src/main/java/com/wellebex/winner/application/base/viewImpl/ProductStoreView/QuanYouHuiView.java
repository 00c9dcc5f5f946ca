/*
 * Shows one of two embedded pages in a titled container: the fund market activity when the tab is
 * selected, or a hybrid browser activity on refresh. Construction asks ShBankFundStore for an
 * update with a QuanYouHuiHandler, whose reply calls onTabSelected. The swap itself runs in
 * FundMarketRunnable, which writes back browserView and reuses layoutParams.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.winner.application.base.viewImpl.AbstractDoubleTitleView;
import com.wellebex.winner.application.hsactivity.hybird.HybridBrowserActivity;
import com.wellebex.winner.config2.ShBankFundStore;

public class QuanYouHuiView extends AbstractDoubleTitleView {
	
	private Handler handler = new QuanYouHuiHandler(this);
	View browserView;
	/**
	 * Shared with FundMarketRunnable so that both pages fill the container.
	 */
	LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
	
	public QuanYouHuiView(Context ctx, String title, Bundle args) {
		super(ctx, title, args);
		initViews();
	}
	@Override
	public final void initViews() {
		super.initViews();
		ShBankFundStore.getInstance().requestUpdate(handler);
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		 localActivityManager.dispatchResume();
	}
	
	/**
	 * Posting through runOnUiThread lets this be called from any thread; context must be an
	 * Activity.
	 */
	@Override
	public final void onTabSelected() {
		((Activity)context).runOnUiThread(new FundMarketRunnable(this));
	}
	@Override
	public final void onTabRefresh() {
		titleContainer.removeAllViews();
		Intent intent = new Intent(context, HybridBrowserActivity.class);
		intent.putExtra("isview", "true");
		intent.putExtra("activity_id", "1-18");
		browserView = getTabView("B", intent);
		titleContainer.addView(browserView,layoutParams);	
	}
}
