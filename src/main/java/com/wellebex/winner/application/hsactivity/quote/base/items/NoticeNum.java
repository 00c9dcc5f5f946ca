/*
 * Draws a row of page dots and highlights the dot at selectedIndex. buildIndicators clears the
 * row, adds dotCount dots with the unselected background and highlights the current one. It hides
 * the whole row for one dot or none, and setCount reruns it. The select methods swap only two
 * backgrounds and wrap around at both ends.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hazq.R;

/**
 * 页码圆点指示器
 */
public class NoticeNum extends LinearLayout {

	private int dotCount = 3;	//圆点数
	/**
	 * The one-argument constructor leaves both drawables at 0 until the setters run. The attribute
	 * constructor sets defaults.
	 */
	private int selectedDrawable; // 选中ImageView背景
	private int unselectedDrawable; // 未选中ImageVIew背景
	private int selectedIndex = 0; // 当前选择的index，positon序号

	public final void setSelectedDrawable() {
		selectedDrawable = R.drawable.advertising_point_h;
	}

	public final void setUnselectedDrawable(int drawable){
		unselectedDrawable = drawable;
	}

	private Context context;

	public NoticeNum(Context context) {
		super(context);
		this.context = context;
		buildIndicators();
	}

	public NoticeNum(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// 默认的选中/未选中背景
		selectedDrawable = R.drawable.btn_radio_on;
		unselectedDrawable = R.drawable.btn_radio_off;
		buildIndicators();
	}

	private void buildIndicators() {
		// remove all indicators
		this.removeAllViews();

		setGravity(Gravity.CENTER);

		// 获取当前的选中的pageIndex，以防pageIndex丢失
		Object tag = this.getTag();
		// A String tag that holds a number sets the starting index. A tag of any other type falls
		// back to 0.
		if (tag != null) {
			try {
				selectedIndex = Integer.parseInt((String) tag);
			} catch (ClassCastException e) {
				selectedIndex = 0;
				e.printStackTrace();
			}
		}

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// Margins are raw pixels, 5 on each side of every dot.
		params.leftMargin = 5;
		params.rightMargin = 5;
		if (dotCount > 1) {
			this.setVisibility(View.VISIBLE);
			for (int i = 0; i < dotCount; i++) {
				ImageView imageView = new ImageView(context);
				imageView.setLayoutParams(params);
				imageView.setBackgroundResource(unselectedDrawable);
				this.addView(imageView);
			}
			// selectedIndex must be below dotCount here, because it indexes the dots just added.
			getChildAt(selectedIndex).setBackgroundResource(selectedDrawable);
		}else {
			this.setVisibility(View.GONE);
		}
	}

	public final void selectNext() {
		// With 3 dots, index 2 wraps to (2+1)%3 = 0.
		selectIndex((selectedIndex + 1) % dotCount);
	}

	public final void selectPrevious() {
		// Stepping back from 0 wraps to dotCount-1, which is 2 with 3 dots.
		selectIndex(selectedIndex == 0 ? dotCount - 1: selectedIndex - 1);
	}

	public final void selectIndex(int index) {
		getChildAt(selectedIndex).setBackgroundResource(unselectedDrawable);
		getChildAt(index).setBackgroundResource(selectedDrawable);
		this.selectedIndex = index;
	}

	public final void setCount(int count) {
		this.dotCount = count;
		buildIndicators();
	}
}
