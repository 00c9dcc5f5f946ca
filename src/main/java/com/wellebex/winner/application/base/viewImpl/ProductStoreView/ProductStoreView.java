/*
 * Shows the product store home page as a three-tab pager, with tabs for the calendar, investment
 * and financing, built once in initViews. onTabSelected puts that same pager back into the title
 * container, and onTabRefresh swaps in a newly requested information service activity view. Each
 * swap removes all children first, so the container shows a single page.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.viewImpl.AbstractDoubleTitleView;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceMainActivity;
import com.wellebex.winner.application.hsactivity.productstore.view.ProductStoreViewPage;

import java.util.ArrayList;

/**
 * 产品商城首页容器
 */
public class ProductStoreView extends AbstractDoubleTitleView {


	private ProductStoreViewPage productPage;
	private View infoView;

	public ProductStoreView(Context ctx, String title, Bundle args) {
		super(ctx, title, args);
		initViews();
	}

	@Override
	public final void initViews() {
		super.initViews();
		productPage = new ProductStoreViewPage(context);
		ArrayList<String> tabs = new ArrayList<String>();
		tabs.add("产品日历");
		tabs.add("投资");
        tabs.add("融资");
		productPage.setTitles(tabs);
		titleContainer.addView(productPage);
	}

	@Override
	public final void onResume() {
		super.onResume();
		 localActivityManager.dispatchResume();
	}



	@Override
	public final void onTabSelected() {
		titleContainer.removeAllViews();
		titleContainer.addView(productPage);
	}

	@Override
	public final void onTabRefresh() {
		Intent intent = new Intent(context, InfoServiceMainActivity.class);
		intent.putExtra("isview", "true");
		// Each refresh asks getTabView again under tag A; the older infoView is detached from the
		// container and replaced.
		infoView = getTabView("A", intent);
		titleContainer.removeAllViews();
		titleContainer.addView(infoView);
	}
}
