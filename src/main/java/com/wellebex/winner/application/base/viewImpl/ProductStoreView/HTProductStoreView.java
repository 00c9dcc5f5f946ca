/*
 * Shows the product store home page as a two-tab pager built once in initViews, swapped back and
 * forth with an embedded information service activity view. onTabSelected puts the same pager back
 * into the title container, and onTabRefresh replaces it with a newly obtained info view. Every
 * swap clears the container first, so it holds one child at a time.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.viewImpl.AbstractDoubleTitleView;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceMainActivity;
import com.wellebex.winner.application.hsactivity.productstore.view.HTProductStoreViewPage;

import java.util.ArrayList;

/**
 * 产品商城首页容器
 */
public class HTProductStoreView extends AbstractDoubleTitleView {


	private HTProductStoreViewPage productPage;
	private View infoView;

	public HTProductStoreView(Context ctx, String title, Bundle args) {
		super(ctx, title, args);
		initViews();
	}

	@Override
	public final void initViews() {
		super.initViews();
		productPage = new HTProductStoreViewPage(context);
		ArrayList<String> tabs = new ArrayList<String>();
		tabs.add("投资");
		tabs.add("多金融");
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
		// A new tab view is requested on every refresh; the previous infoView is only removed from
		// the container and then dropped.
		infoView = getTabView("A", intent);
		titleContainer.removeAllViews();
		titleContainer.addView(infoView);
	}
}
