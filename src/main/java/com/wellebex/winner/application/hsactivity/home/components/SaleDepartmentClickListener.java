/*
 * Opens the "1-4-2" page from the announcement component's activity when the sale-department
 * button is tapped.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;

import com.wellebex.winner.crash.ActivityNavigator;

final class SaleDepartmentClickListener implements View.OnClickListener {

	final AnnouncementComponent component;
	
	SaleDepartmentClickListener(AnnouncementComponent component) {
		this.component = component;
	}

	@Override
	public final void onClick(View v) {
		// 营业部
		ActivityNavigator.openPage(component.activity, "1-4-2");
	}
    
}
