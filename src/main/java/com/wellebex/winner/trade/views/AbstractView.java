package com.wellebex.winner.trade.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the small trade form views: builds its content through initView() as soon as it is
 * created, from code or from a layout.
 */
public abstract class AbstractView extends LinearLayout {

	public AbstractView(Context context) {
		super(context);
		initView();
	}

	public AbstractView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Inflates the view's layout into this view and looks up its children.
	 */
	protected abstract void initView();
}
