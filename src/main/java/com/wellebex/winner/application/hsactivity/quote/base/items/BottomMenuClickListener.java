/*
 * Handles taps on the three items of a stock's bottom-menu popup. Each item opens a page for
 * menuView's stock and then dismisses menuView's popup window. The detail item chooses its target
 * by menuView.position, the related-block item opens the block page, and the F10 item opens a page
 * with a URL built from the F10_URL config key. Any other view id does nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiActivity;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.config.keys.ConfigKeys;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

final class BottomMenuClickListener implements View.OnClickListener {

	final BottomMenuView menuView;

	BottomMenuClickListener(BottomMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 点击明细
		case R.id.widget_menu_mingxi:
			// Position 0 opens the price table. Any other position goes to ChengjiaomingxiActivity
			// as the "per_hand" extra. This branch casts the context to Activity and the stock to
			// StockPosition, so both must hold those types.
			if (menuView.position == 0) {
				// 跳转到分价表
				ActivityNavigator.openTickDetail((Activity)menuView.getContext(),(StockPosition) menuView.stock);
			} else {
				Intent intent = new Intent(menuView.getContext(), ChengjiaomingxiActivity.class);
				intent.putExtra("stock_key",menuView.stock);
				intent.putExtra("info_site", "FA");
				intent.putExtra("per_hand", menuView.position);
				ActivityNavigator.openPageWithIntent(menuView.getContext(), "1-6-4", intent);
			}

			menuView.popupWindow.dismiss();

			break;
		// 点击关联板块
		case R.id.widget_menu_guanlianbankuai:
			ActivityNavigator.openBlock((Activity)menuView.getContext(), (StockPosition)menuView.stock);

			menuView.popupWindow.dismiss();
			break;
		// 点击F10
		case R.id.widget_menu_f10:

			// The URL is built from the F10_URL config entry and the stock, then passed under
			// "key_url" to page "1-90".
			Intent intentf10 = new Intent();
			intentf10.putExtra(
					"key_url",
					StringUtils.buildUrl(menuView.getContext(), ConfigKeys.F10_URL, menuView.stock));
			ActivityNavigator.openPageWithIntent(menuView.getContext(), "1-90", intentf10);


			menuView.popupWindow.dismiss();
			break;
		default:
			break;
		}
	}
}
