/*
 * Lays out home function buttons on a circular layout instead of the parent's row. createView
 * inflates the layout and registers a pre-draw listener on the host's upper layout, so the
 * circle's height can be fitted once that layout is measured. It then builds buttons from the
 * "desktop_function" config with the inherited createFunctionButton, which uses this class's
 * button layout. The host activity must be an HsMainActivity for the casts here and in the
 * listener.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.widget.CircleLayout;

import java.util.ArrayList;

public final class CircleLayoutComponent extends FunctionButtonsComponent {
	
	CircleLayout circleLayout;
	private ImageView logonImage;
	
	/**
	 * Set by CircleLayoutPreDrawListener after the first resize, so later draw passes leave the
	 * height alone.
	 */
	boolean layoutAdjusted = false;
	/**
	 * Pixel height subtracted from the upper layout's height when the circle is sized.
	 */
	int advertiseHeight;
	private ViewTreeObserver treeObserver;
    private Context hostContext;
	private ArrayList<Button> buttons;
	
	public CircleLayoutComponent(Activity activity, Handler handler) {
		super(activity, handler);
		
		this.hostContext = activity;
		
		advertiseHeight = hostContext.getResources().getDimensionPixelSize(R.dimen.advertise_height);
	}
	
	@Override
	public final void createView(ViewGroup container) {
		
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		ViewGroup childView = (ViewGroup) inflater.inflate(R.layout.home_circle_layout, container);

		circleLayout = (CircleLayout)childView.findViewById(R.id.circle_layout);
		
		treeObserver= ((HsMainActivity)activity).getUpLayout().getViewTreeObserver(); 
		treeObserver.addOnPreDrawListener(new CircleLayoutPreDrawListener(this));
		
		logonImage = (ImageView)childView.findViewById(R.id.logon_image);
		// Right padding of half the screen width pushes the image content into the left part of
		// its bounds.
		logonImage.setPadding(0, 0, SplashActivity.screenWidth/2, 0);
        buttons = new ArrayList<Button>();
        
        // Entries are "key:name" pairs separated by commas; for example, "1-7:A,trade:B" gives two
        // buttons. Empty entries and entries without a colon are skipped.
        String functionStr = WinnerApplication.getInstance().getConfigStore().getConfig("desktop_function");
        
        String[] functionData = functionStr.split(","); 
        
        for (int i = 0; i < functionData.length; i++) {
			String string = functionData[i];
			
			if (string == null || string.length() <= 0)
				continue;
			
			String[] secStr = string.split(":");
			
			if (secStr.length < 2) {
				continue;
			}
			
			Button btn = createFunctionButton(secStr[0], secStr[1]);
			
			if (btn != null) {
				btn.setCompoundDrawablePadding(10);
				circleLayout.addView(btn);
			}
		}
	}

	@Override
	protected final int getButtonLayoutId() {
    	return R.layout.home_ninecase_button_item;
    }
}
