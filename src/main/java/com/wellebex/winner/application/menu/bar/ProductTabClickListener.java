/*
 * Switches the two product tab buttons in the title bar. The clicked button gets the highlighted
 * drawable and red text, and the other gets the plain drawable and white text. The page currently
 * shown by ViewNavigator is then told which tab was chosen, so that page must be an
 * AbstractDoubleTitleView.
 */
package com.wellebex.winner.application.menu.bar;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.viewImpl.AbstractDoubleTitleView;

final class ProductTabClickListener implements View.OnClickListener {
	final TitleBarManager titleBar;

	ProductTabClickListener(TitleBarManager titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public final void onClick(View v) {
		ViewNavigator viewNavigator = ViewNavigator.getInstance();
		BasePage basePage = viewNavigator.getCurrentView();
		// TitleBarManager attaches this listener only to the two product buttons, so any id other
		// than product_finance_btn means productInfoBtn, which calls onTabRefresh instead of
		// onTabSelected.
		if (v.getId() == R.id.product_finance_btn) {

			titleBar.productFinanceBtn
					.setBackgroundResource(R.drawable.tape_bg_left_h);
			titleBar.productFinanceBtn.setTextColor(titleBar.context
					.getResources().getColor(R.color.product_store_text_red));

			titleBar.productInfoBtn
					.setBackgroundResource(R.drawable.tape_bg_right);
			titleBar.productInfoBtn.setTextColor(titleBar.context
					.getResources().getColor(R.color.white));

			((AbstractDoubleTitleView) basePage).onTabSelected();
		} else {
			titleBar.productInfoBtn
					.setBackgroundResource(R.drawable.tape_bg_right_h);
			titleBar.productInfoBtn.setTextColor(titleBar.context
					.getResources().getColor(R.color.product_store_text_red));

			titleBar.productFinanceBtn
					.setBackgroundResource(R.drawable.tape_bg_left);
			titleBar.productFinanceBtn.setTextColor(titleBar.context
					.getResources().getColor(R.color.white));
			((AbstractDoubleTitleView) basePage).onTabRefresh();
		}
	}
}
