/*
 * Builds a vertical layout holding a horizontal strip of equal-width tab TextViews and a
 * single-view content area, in that order, or reversed when layoutOrder is 1. setTabs creates one
 * tab per title, chooses backgrounds by style, colours the default tab, and attaches a
 * TabClickListener that holds this view; selectTab performs a tab's click as if it were tapped.
 * The content area shows one view at a time: setContent replaces it, updateContentHeight swaps in
 * a loading view sized to the old content, and clearContent empties it.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义tab
 * 
 */
public class MyTabView extends LinearLayout {
	/**
	 * Package-visible so code outside this class can reach the listener given to setTabListener.
	 */
	ChangeListener tabListener;
	/**
	 * Must be set before initViews runs, which is why the two-argument constructor assigns it
	 * first; the other constructors leave 0, placing the tabs on top.
	 */
	private int layoutOrder = 0;
	private LinearLayout tabContainer;
	private LinearLayout contentContainer;
	private String[] tabTitles;
	private int backgroundStyle;
	private int textSize;
	private int tabHeight;
	private int currentIndex;
	/**
	 * The default index is 0-based like the tab positions, while the tags set in setTabs are
	 * 1-based.
	 */
	int defaultSelection = 1;
	/**
	 * Kept in the same order as tabContainer's children; resetTabTexts pairs each entry with
	 * tabTitles by position.
	 */
	private List<TextView> tabViews = new ArrayList<TextView>();
	TextView selectedTab;
	boolean enabled = true;
	private LoadingView loadingView;

	public MyTabView(Context context, int layoutOrder) {
		super(context);
		this.layoutOrder = layoutOrder;
		initViews();
	}

	public MyTabView(Context context) {
		super(context);
		initViews();
	}

	public MyTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		this.setOrientation(LinearLayout.VERTICAL);
		// Created once and reused by updateContentHeight as the placeholder content.
		loadingView = new LoadingView(getContext());

		tabContainer = new LinearLayout(getContext());
		tabContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabContainer.setBackgroundColor(getResources().getColor(R.color._f6f6f7) );
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		contentContainer = new LinearLayout(getContext());
		contentContainer.setOrientation(LinearLayout.HORIZONTAL);
		params.setMargins(0, 0, 0, 0);
		tabContainer.setLayoutParams(params);
		contentContainer.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		if (layoutOrder == 1) {
			this.addView(contentContainer);
			this.addView(tabContainer);
		} else {
			this.addView(tabContainer);
			this.addView(contentContainer);
		}
	}

	public final List<TextView> getTabViews() {
		return tabViews;
	}

	/**
	 * id is a child position in the tab strip starting at 0; performClick runs that tab's
	 * TabClickListener.
	 */
	public final void selectTab(int id) {
		((TextView) tabContainer.getChildAt(id)).performClick();
	}

	public final void setContent(View view) {
		this.contentContainer.removeAllViews();
		this.contentContainer.addView(view);
	}

	public final void setTabListener(ChangeListener tabListener) {
		this.tabListener = tabListener;
	}

	public final void setTabs(String[] tabArray, int textSize, int height,
			int backgroundStyle, int defaultSelectedIndex) {
		tabTitles = tabArray;
		this.textSize = textSize;
		this.tabHeight = height;
		defaultSelection = defaultSelectedIndex;
		this.backgroundStyle = backgroundStyle;
		this.currentIndex = defaultSelectedIndex;
		
		
		// Width 0 with weight 1 gives every tab an equal share of the row; the height is converted
		// from dip to pixels.
		for (int i = 0; i < tabArray.length; i++) {
			TextView tab = new TextView(getContext());
			tab.setLayoutParams(new LinearLayout.LayoutParams(0,
					StringUtils.dipToPx((float) height), 1f));
			tab.setText(tabArray[i]);
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize );
			// Tags start at 1, so the first tab carries 1, not its 0-based position.
			tab.setTag(i + 1);
			// In SEGMENTED style the last tab gets the right-edge drawable and all others the left
			// one; every other style uses the indicator drawable.
			if (( i == (tabArray.length-1) )) {
				if (backgroundStyle == TabStyle.SEGMENTED)
					tab.setBackgroundResource(R.drawable.stockdetail_tab_right);
				else
					tab.setBackgroundResource(R.drawable.stock_detail_tab_indicater);
			} else {
				if (backgroundStyle == TabStyle.SEGMENTED)
					tab.setBackgroundResource(R.drawable.stockdetail_tab_left);
				else
					tab.setBackgroundResource(R.drawable.stock_detail_tab_indicater);
			}
			tab.setOnClickListener(new TabClickListener( this ));
			if (i == defaultSelectedIndex) {
				selectedTab = tab;
				tab.setSelected(true);
				tab.setTextColor(ColorTheme.getColor2( R.color.title_bg_red ) );
			} else
				tab.setTextColor(getResources().getColor(
						R.color._676769));
			tabViews.add(tab);
			tabContainer.addView(tab);
		}
	}

	/**
	 * 更新内容区的高度
	 */
	public final void updateContentHeight() {
		// The loading view is resized only when heights differ by more than 5px; e.g. content 400
		// and loading 398 leave it alone, while 410 sets it to 410.
		int h = contentContainer.getHeight();
		if (Math.abs(h - loadingView.getHeight()) > 5)
			loadingView.setContentHeight(h);
		contentContainer.removeAllViews();
		contentContainer.addView(loadingView);
	}

	public final void setTabTopMargin(int margin) {
		((LinearLayout.LayoutParams) tabContainer.getLayoutParams()).setMargins(
				0, margin, 0, 0);
	}

	/**
	 * Height 0 with weight 1 makes the content fill the vertical space left after the tabs.
	 */
	public final void expandContent() {
		contentContainer.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, 0, 1.0f));
	}

	public final void setContentBackground() {
		contentContainer.setBackgroundResource(R.color._f6f6f8);
	}

	public final void resetContentMargin() {
		// 设置margin
		((LinearLayout.LayoutParams) contentContainer.getLayoutParams())
				.setMargins(0, 0, 0, 0);
	}

	/**
	 * Restores the titles and forces the first tab to be selected with the reset colours;
	 * currentIndex and the listener are left untouched.
	 */
	public final void resetTabTexts() {
		for (int i = 0; i < tabViews.size(); i++) {
			TextView view = tabViews.get(i);
			view.setText(tabTitles[i]);
			if (i == 0) {
				selectedTab = view;
				view.setSelected(true);
				view.setTextColor(getResources().getColor(R.color._b4a46b));
			}
			else {
				view.setSelected(false);
				view.setTextColor(getResources().getColor(R.color._333333));
			}
		}
		
	}

	public final void removeContent() {
		clearContent();
	}

	public final void clearContent(){
		contentContainer.removeAllViews();
	}
}
