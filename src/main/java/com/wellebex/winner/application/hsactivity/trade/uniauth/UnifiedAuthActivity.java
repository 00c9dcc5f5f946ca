/*
 * Unified-authentication menu screen built on TradeMainActivity. It opens each chosen item's page
 * with the item's title passed as the intent extra "title". It also drops the security-level item
 * from the loaded list for clients whose entrust_safety is not 6.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.trade.menu.TradeFunctionItem;

import java.util.ArrayList;

/**
 * 统一认证
 */
public class UnifiedAuthActivity extends TradeMainActivity {

	@Override
	protected final void openActivityWithTitle(String activityName, String title) {
		Intent intent = new Intent();
		intent.putExtra("title", title);
		// A null activity name opens nothing.
		if(activityName != null) {
			ActivityNavigator.openPageWithIntent(this, activityName, intent);
		}
	}

	//修改安全等级专用,如果安全等级不为6则不显示修改安全等级
	@Override
	protected final void onListLoaded(ArrayList<TradeFunctionItem> list) {
		// The item named 1-21-20-3 is removed unless the client's entrust_safety is exactly "6",
		// and a null list is left alone. Only the first match is removed. The break stops the
		// for-each loop right after the removal, so the iterator is never advanced over the
		// changed list.
		if (list != null && !"6".equals(WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getClientInfo().get("entrust_safety"))) {
			for (TradeFunctionItem tradeFunctionItem : list) {
				if(tradeFunctionItem.getName().equals("1-21-20-3")){
					list.remove(tradeFunctionItem);
					break;
				}
			}
		}

	}
}
