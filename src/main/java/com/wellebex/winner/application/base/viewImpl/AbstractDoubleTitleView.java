/*
 * Base page that hosts embedded activities as tab content. initViews inflates the
 * product_main_activity layout, finds the title container and creates a LocalActivityManager over
 * the host Activity. getTabView uses that manager to start an activity under a tab name and
 * returns its decor view. Subclasses define what happens when a tab is selected or refreshed.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.BasePage;

public abstract class AbstractDoubleTitleView extends BasePage {

	protected LocalActivityManager localActivityManager;
	public LinearLayout titleContainer;

	public AbstractDoubleTitleView(Context context, String title, Bundle bundle) {
		super(context, title, bundle);
	}

	/**
	 * Returns null until initViews has created the manager. Starting again under the same tab name
	 * is handled by LocalActivityManager.
	 */
	public final View getTabView(String tabName, Intent intent) {
		return localActivityManager == null ? null : localActivityManager
				.startActivity(tabName, intent).getDecorView();
	}

	@Override
	public void initViews() {
		contentView = (LinearLayout) inflater.inflate(
				R.layout.product_main_activity, null);
		titleContainer = (LinearLayout) findView(R.id.finance_main_linear);
		localActivityManager = new LocalActivityManager((Activity) context,
				true);

	}

	public abstract void onTabSelected();

	public abstract void onTabRefresh();

}
