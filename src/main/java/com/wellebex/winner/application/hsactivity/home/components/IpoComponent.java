/*
 * Home section that shows the IPO widget layout and makes its whole ipo_ll area a single click
 * target handled by IpoClickListener. It inherits FunctionButtonsComponent but builds no function
 * buttons, and its loadData, onResume and onDestroy do nothing.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hazq.R;

public final class IpoComponent extends FunctionButtonsComponent {

	Activity hostActivity;
	
	public IpoComponent(Activity activity, Handler handler) {
		super(activity, handler);
		hostActivity = activity;
	}
	
	@Override
	public final void loadData() {
		
	}

	@Override
	public final void createView(ViewGroup container) {
		LinearLayout	rootView = (LinearLayout) LayoutInflater.from(hostActivity)
				.inflate(R.layout.ipo_layout_widget, container);

		View layout = rootView
				.findViewById(R.id.ipo_ll);
		layout.setOnClickListener(new IpoClickListener(this));
	}
	
	@Override
	public final void onResume() {
		
		
	}
	@Override
	public final void onDestroy() {
		
		
	}
}
