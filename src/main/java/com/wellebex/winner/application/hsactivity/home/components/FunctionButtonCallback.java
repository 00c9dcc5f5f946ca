/*
 * Handles a trade-type selection from a button built by createButton. It reads the target page id,
 * index and trade type from the button's Bundle tag and passes them as intent extras to
 * registration, to login or to the target page itself.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.ClickCallback;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.FzzqLoginActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.crash.ActivityNavigator;

final class FunctionButtonCallback implements ClickCallback {
	final FunctionButtonsComponent component;

	FunctionButtonCallback(FunctionButtonsComponent component) {
		this.component = component;
	}

	@Override
	public final void onTradeTypeSelected(View view, boolean noAccountFound) {
		Bundle tag = (Bundle) view.getTag();

		// These keys match the ones written in FunctionButtonsComponent.createButton; a missing
		// int key reads as 0.
		int tradeType = tag.getInt("tradeType");
		int index = tag.getInt("index");
		String id = tag.getString("jumpId");

		// Registration comes first, then login if noAccountFound is true, otherwise direct navigation.
		if (RuntimeConfig.needsUserInfo()) // 需要注册
		{
			Intent intent = new Intent();
			intent.putExtra("tradeType", tradeType);
			intent.putExtra("index", index);
			intent.putExtra("next_activity_id", id);

			// The final target travels to this page as next_activity_id.
			ActivityNavigator.openPageWithIntent(view.getContext(),
					"1-3", intent);
		}
		// 已经注册，但未登录
		else if (noAccountFound) {
			Intent intent;
			// The login screen class depends on the app_type config: "fzzq" opens
			// FzzqLoginActivity, and any other value opens LoginActivity.
			if (WinnerApplication.getInstance().getConfigStore().getConfig("app_type").equals("fzzq")) {
				intent = new Intent(view.getContext(),
						FzzqLoginActivity.class);
					} else {
						intent = new Intent(view.getContext(),
								LoginActivity.class);
					}
			intent.putExtra("tradeType", tradeType);
			intent.putExtra("activity_id", "1-21-1");
			intent.putExtra("next_activity_id", id);
			intent.putExtra("index", index);
			view.getContext().startActivity(intent);
		}
		// 已经注册并登录
		else {	
			Intent intent = new Intent();
			intent.putExtra("next_activity_id", id);
			intent.putExtra("tradeType", tradeType);
			intent.putExtra("index", index);
			// Here the target id itself is the page that opens.
			ActivityNavigator.navigateTo(view.getContext(), id, intent);
		}
	}
}
