/*
 * Sizes the circle layout once, on the first draw pass after the host's upper layout has a
 * measured height.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;

final class CircleLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	
	final CircleLayoutComponent component;
	
	CircleLayoutPreDrawListener(CircleLayoutComponent component) {
		this.component = component;
	}
	@Override
	public final boolean onPreDraw() {
		int titleBarHeight = component.advertiseHeight;
		
		// The height is the upper layout's measured height minus advertiseHeight, e.g. 900 - 150 =
		// 750 px; returning true lets every draw go ahead.
		if (((HsMainActivity)component.activity).getUpLayout().getMeasuredHeight() > 0 && !component.layoutAdjusted) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 
					((HsMainActivity)component.activity).getUpLayout().getMeasuredHeight() - titleBarHeight);
			component.circleLayout.setLayoutParams(params);
			
			component.layoutAdjusted = true;
		}
		return true;
	}
	
}
