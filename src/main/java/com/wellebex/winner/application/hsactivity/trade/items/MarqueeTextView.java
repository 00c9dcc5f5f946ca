/*
 * TextView that scrolls a single line of text sideways without end. Each constructor applies the
 * same marquee settings. isFocused always reports true because a TextView runs its marquee only
 * while focused or selected, so the text keeps moving without the view ever taking real focus.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
	public MarqueeTextView(Context context) {
		super(context);
		setupMarquee();
	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupMarquee();
	}

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupMarquee();
	}

	private void setupMarquee() {
		// A limit of -1 makes the marquee repeat without end.
		setMarqueeRepeatLimit(-1);
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// One pixel of horizontal padding on each side and none vertically.
		setPadding(1, 0, 1, 0);
	}

	// 始终视为获得焦点，使跑马灯持续滚动
	@Override
	public boolean isFocused() {
		return true;
	}
}
