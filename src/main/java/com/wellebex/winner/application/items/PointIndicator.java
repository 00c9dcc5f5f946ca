/*
 * A centered row of three dots used as a position indicator: initDots builds them and selects the
 * first, and setSelectedDot moves the highlight.
 */
package com.wellebex.winner.application.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hazq.R;

public class PointIndicator extends LinearLayout
{

	private ImageView[] dots;
	private int selectedIndex = 0;

	private int dotCount = 0;

	public PointIndicator(Context context)
	{
		super(context);
	}

	public PointIndicator(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public final void initDots()
	{
		// The count is fixed at three dots, so the valid positions are 0 to 2.
		dotCount = 3;
		this.setGravity(Gravity.CENTER);
		dots = new ImageView[dotCount];
		for (int i = 0; i < dotCount; ++i)
		{
			dots[i] = new ImageView(getContext());
			dots[i].setImageResource(R.drawable.btn_radio_off_main);
			LinearLayout.LayoutParams params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The 6 set here is in pixels, not dp, and sits as a left margin before each dot.
			params.setMargins(6, 0, 0, 0);
			dots[i].setLayoutParams(params);
			addView(dots[i]);
		}
		setSelectedDot(0);
	}

	public final void setSelectedDot(int position)
	{
		// initDots must have run first; moving from position 0 to 2 turns dot 0 off and dot 2 on.
		dots[selectedIndex].setImageResource(R.drawable.btn_radio_off_main);
		dots[position].setImageResource(R.drawable.btn_radio_on_main);
		selectedIndex = position;
	}
}
