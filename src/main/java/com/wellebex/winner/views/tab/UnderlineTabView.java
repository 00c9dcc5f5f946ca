/*
 * Replaces the base title style with the same red or gray text, and adds an underline to the
 * selected title only.
 */
package com.wellebex.winner.views.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TabView that marks the selected title by underlining it.
 */
public class UnderlineTabView extends TabView {

	public UnderlineTabView(Context context) {
		super(context);
	}

	public UnderlineTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onTabStyle(TextView tab, boolean selected) {
		tab.setTextColor(selected ? Color.RED : Color.GRAY);
		// The underline bit is set or cleared with bit operations, so the title's other paint
		// flags keep their values.
		tab.setPaintFlags(selected ? tab.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG
				: tab.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
	}
}
