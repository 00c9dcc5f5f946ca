/*
 * A horizontally scrolling tab bar: setItems or setItemsArray replace the tabs with radio buttons,
 * one per string, whose ids equal their positions in the buttons array. The package-visible fields
 * are shared with ButtonPreDrawListener, which sizes each tab before its first draw. They are also
 * shared with MenuCheckedListener, which on each check moves the indicator, scrolls, recolors and
 * notifies menuListener. Checking the first button at the end of setup runs that same path, so a
 * listener set beforehand also hears about the initial selection.
 */
package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.stockwinner.hazq.R;

import java.util.ArrayList;

/** 滚动tabbar */
public class ScrollMenuBar extends LinearLayout {
	HorizontalScrollView scrollView;
	ImageView indexBar;
	private RadioGroup radioGroup;
	LinearLayout indexLayout;
	private LinearLayout menuBarLayout;
	MenuSelectListener menuListener;
	/**
	 * Indexed by button id and rebuilt by each items call.
	 */
	RadioButton[] buttons;
	private RadioGroup.OnCheckedChangeListener checkedChangeListener = new MenuCheckedListener(this);
	/**
	 * Index of the checked tab; both MenuCheckedListener and setSelectedIndex write it.
	 */
	int selectedIndex;
	ViewTreeObserver viewTreeObserver;
	/**
	 * Number of tabs, read by ButtonPreDrawListener to choose between padding and equal-width
	 * sizing.
	 */
	int buttonCount;
	int screenWidth;
	Context context;
	/**
	 * Next button id and array slot; reset to 0 before each rebuild so the ids run from 0 to n-1.
	 */
	private int nextId;
	int selectedColor;
	int unselectedColor;

	public ScrollMenuBar(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public ScrollMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	/**
	 * Converts 12 dp to pixels, adding 0.5 before truncating to round to the nearest pixel:
	 * density 1.5 gives 18.5, which becomes 18.
	 */
	public static int getPaddingPx(Context context) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (12 * scale + 0.5f);
	}

	private RadioButton createButton(String text) {
		RadioButton rb = (RadioButton) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.radio_button, null);
		// The id and the slot in buttons are both nextId, which MenuCheckedListener relies on to
		// map a checked id back to a button.
		rb.setId(nextId);
		rb.setText(text);
		rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		viewTreeObserver = rb.getViewTreeObserver();
		// Each button gets its own one-shot sizing listener.
		viewTreeObserver.addOnPreDrawListener(new ButtonPreDrawListener(this, rb));
		buttons[nextId] = rb;
		nextId++;
		return rb;
	}

	private void initView() {
		final LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.scroll_menu_bar, this);

		scrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);

		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		radioGroup.setOnCheckedChangeListener(checkedChangeListener);

		indexBar = (ImageView) findViewById(R.id.indexBar);
		selectedIndex = 0;
		indexLayout = (LinearLayout) findViewById(R.id.index_layout);
		menuBarLayout = (LinearLayout) findViewById(R.id.menubar_layout);

		// The width comes from the default display, not from this view, so it holds the full
		// screen width even if the bar itself is narrower.
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		screenWidth = display.getWidth();
		
		//选中颜色为黑色
		selectedColor = R.color.black ;
		//未选中颜色为黑色
		unselectedColor = R.color.black ;
	}

	public final void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		// The buttons must already exist and the index must be in range; checking the button runs
		// MenuCheckedListener, which sets the index again and fires menuListener.
		buttons[selectedIndex].setChecked(true);
	}

	public final void setMenuListener(MenuSelectListener menuListener) {
		this.menuListener = menuListener;
	}

	public final void setItems(ArrayList<String> items) {
		// A null or empty list keeps the current tabs.
		if (items == null || items.size() <= 0) {
			return;
		}
		if (items.size() == 1) {
			// With a single tab, the menu layout fills its parent and is centered horizontally.
			android.widget.FrameLayout.LayoutParams menuLayoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			menuLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
			menuBarLayout.setLayoutParams(menuLayoutParams);
		}

		radioGroup.removeAllViews();
		nextId = 0;
		// buttonCount is set before the buttons are created, so each sizing listener sees the
		// final count.
		buttonCount = items.size();
		buttons = new RadioButton[items.size()];
		for (int i = 0; i < items.size(); i++) {
			radioGroup.addView(createButton(items.get(i)));
		}
		// Checking the first tab runs the full selection path in MenuCheckedListener, including
		// menuListener.
		buttons[0].setChecked(true);
	}

	public final void setItemsArray(String[] items) {
		// Unlike setItems there is no null check here; an empty array keeps the current tabs.
		if (items.length <= 0) {
			return;
		}
		
		if (items.length == 1) {
			FrameLayout.LayoutParams menuLayoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			menuLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
			menuBarLayout.setLayoutParams(menuLayoutParams);
		}

		radioGroup.removeAllViews();
		nextId = 0;
		buttonCount = items.length;
		buttons = new RadioButton[items.length];
		for (int i = 0; i < items.length; i++) {
			RadioButton button = createButton(items[i]);
			// A weight of 1 lets the tabs share any spare row width equally.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
			button.setLayoutParams(params);
			radioGroup.addView(button);
		}
		// Checking runs MenuCheckedListener, which recolors every tab; the red applied next comes
		// after that and so overrides the first tab's color.
		buttons[0].setChecked(true);
		//初始化按钮第一个红色显示
		buttons[0].setTextColor(this.getResources().getColor(R.color.red));
	}
	
	/**
	 * 设置按钮选中的颜色
	 * @param color
	 */
	public final void setSelectedColor(int color){
		// Takes a color resource id, not a color value; MenuCheckedListener resolves it through
		// getResources().getColor on each check. Both colors start as the same resource, so
		// without this call checked and unchecked tabs share one color.
		selectedColor = color ;
	}
}
