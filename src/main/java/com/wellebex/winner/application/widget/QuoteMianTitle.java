/*
 * Draws a row of equal-width title TextViews with an underline beneath the selected one. setTitles
 * must be called before buildTabs, which creates one TextView per title, tags it with its 0-based
 * index as a String, and wires it to a shared TitleClickListener. setIndicatorPosition, also
 * reached through onScrolled, turns a page index plus a fractional offset into an x position and
 * invalidates. onDraw then recolours the previous and selected titles and draws the line; it needs
 * buildTabs to have run.
 */
package com.wellebex.winner.application.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;

import java.util.List;

public class QuoteMianTitle extends LinearLayout {
	private LinearLayout tabRow;
	private List<String> titles;
	private TextView selectedView;
	/**
	 * Pixel offset of the indicator, added to the centre of the selected title when drawing.
	 */
	private int indicatorX = 0;
	private Paint indicatorPaint;
	TitleSelectListener listener;
	View.OnClickListener tabClickListener = new TitleClickListener(this);
	private Context context;
	/**
	 * The title coloured as selected in the last draw, restored to the normal colour on the next
	 * one.
	 */
	private TextView previousView;
	
	public QuoteMianTitle(Context context) {
		super(context);
		this.context = context;
	}

	public QuoteMianTitle(Context context, AttributeSet attributeset) {
		super(context, attributeset);
		this.context = context;
	}

	public final void buildTabs() {
		LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, StringUtils.dipToPx(40f));
		this.setLayoutParams(rowParams);
		this.setOrientation(VERTICAL);
		this.setBackgroundColor(getContext().getResources().getColor(R.color._f6f6f8));
		tabRow = new LinearLayout(context);
		tabRow.setOrientation(HORIZONTAL);
		tabRow.setLayoutParams(rowParams);
		tabRow.setGravity(Gravity.CENTER_VERTICAL);
		tabRow.setMinimumHeight((int)context.getResources().getDimension(R.dimen.quote_title_height));
		indicatorPaint = new Paint();
		indicatorPaint.setStrokeWidth(StringUtils.dipToPx(4f));
		indicatorPaint.setAntiAlias(true);
		indicatorPaint.setColor(Color.BLUE);
		for (int x = 0; x < titles.size(); x++) {
			TextView titleView = new TextView(context);
			titleView.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams titleViewParams = new LinearLayout.LayoutParams(
					0, LayoutParams.WRAP_CONTENT);
			titleViewParams.weight = 1;
			titleView.setLayoutParams(titleViewParams);
			titleView.setGravity(Gravity.CENTER);
			titleView.setText(titles.get(x));
			titleView.setPadding(0, 12, 0, 5);
			// Stored as a String, e.g. "2", not as an Integer.
			titleView.setTag(String.valueOf(x));
			titleView
					.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smaller));
			titleView
					.setTextColor(context.getResources().getColor(R.color.list_detail));
			titleView.setOnClickListener(tabClickListener);
			tabRow.addView(titleView);
		}

		// The first title starts selected so onDraw has a view to measure.
		selectedView = (TextView) tabRow.getChildAt(0);
		this.addView(tabRow);
		this.setMinimumHeight((int) (getResources().getDimension(R.dimen.product_detail_button)));
		// A LinearLayout skips onDraw by default; without this the indicator is never drawn.
		this.setWillNotDraw(false);
	}

	public final void setIndicatorPosition(int index, float offset) {
		// Uses the width of the view selected before the switch; e.g. index 1, offset 0.5 and
		// width 200 give 300.
		indicatorX = (int) ((index + offset) * selectedView.getMeasuredWidth());
		selectedView = (TextView) tabRow.getChildAt(index);
		invalidate();
	}

	/** The pager scrolled: the indicator follows it. */
	public final void onScrolled(int index, float offset) {
		setIndicatorPosition(index, offset);
	}

	public final void setTitleSelectListener(TitleSelectListener listener) {
		this.listener = listener;
	}

	public final void setTitles(List<String> titlesArray) {
		titles = titlesArray;
	}

	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas) {

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		String key = selectedView.getText().toString();
		if( previousView !=null )
			previousView.setTextColor(context.getResources().getColor(R.color.list_detail));
		selectedView.setTextColor(context.getResources().getColor(R.color.title_bg_red));
		indicatorPaint.setColor(context.getResources().getColor(R.color.title_bg_red));
		// Measured with a default Paint and then passed through the dip conversion, so the line
		// spans the title centre plus and minus that value, 10dp below the title's height.
		float titleWidth = paint.measureText(key);
		indicatorPaint.setStrokeWidth(StringUtils.dipToPx(2f));
		canvas.drawLine(this.indicatorX + selectedView.getWidth() / 2
				- StringUtils.dipToPx(titleWidth), selectedView.getHeight()
				+ StringUtils.dipToPx(10f), selectedView.getWidth() / 2
				+ this.indicatorX + StringUtils.dipToPx(titleWidth),
				selectedView.getHeight() + StringUtils.dipToPx(10f), indicatorPaint);
		
		// After drawing, the paint is left with a 0.5dp stroke; the next draw sets 2dp again
		// before use.
		indicatorPaint.setColor(ColorTheme.getColor2( R.color.title_bg_red ));
		indicatorPaint.setStrokeWidth(StringUtils.dipToPx(0.5f));
		previousView = selectedView;
	}

}
