package com.wellebex.winner.application.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * A page that shows one picture over the whole view (the guide pages).
 */
public class SimplePicView extends ImageView {

	public SimplePicView(Context context, int resId) {
		super(context);
		setScaleType(ScaleType.FIT_XY);
		setImageResource(resId);
	}
}
