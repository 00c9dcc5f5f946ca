/*
 * Chooses which new-share subscription page to open when the IPO widget is tapped, based on which
 * page ids the quote manager's item map holds.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.ActivityNavigator;

final class IpoClickListener implements View.OnClickListener {
	
	final IpoComponent component;
	
	IpoClickListener(IpoComponent component) {
		this.component = component;
	}
	/**
	 * 根据可用的功能跳转到对应的新股申购页面
	 */
	@Override
	public final void onClick(View v) {
		// && binds before ||: "-5" opens when it is present, or when both the "-7" and "9-1-19"
		// entries are absent. For example, with only "-7" present, "-7" opens.
		if (WinnerApplication.getInstance().getQuoteManager().getItemMap().get("1-21-4-14-7") == null
				&& WinnerApplication.getInstance().getQuoteManager().getItemMap().get("1-21-9-1-19") == null
				|| WinnerApplication.getInstance().getQuoteManager().getItemMap().get("1-21-4-14-5") != null) {
			// 跳转到新股申购页面
			ActivityNavigator.openPage(component.hostActivity, "1-21-4-14-5");
		} else {
			// 跳转到新股申购页面
			ActivityNavigator.openPage(component.hostActivity, "1-21-4-14-7");
		}
	}
}
