package com.wellebex.winner.views.tab;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One page of a TabViewPager. It is built (init) the first time it is shown, and each time it is
 * shown it is prepared and refreshed and loads its data; its arguments come from the tab screen.
 */
public abstract class TabPage extends LinearLayout {

	protected Activity activity;

	protected TabContext tabContext;

	private Bundle arguments = new Bundle();

	private boolean initialized;

	public TabPage(Context context) {
		super(context);
		setOrientation(VERTICAL);
		if (context instanceof Activity) {
			activity = (Activity) context;
		}
	}

	public TabPage(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		if (context instanceof Activity) {
			activity = (Activity) context;
		}
	}

	public TabPage(Context context, TabContext tabContext) {
		this(context);
		this.tabContext = tabContext;
	}

	public void init() {
		initPage();
	}

	public void initPage() {
		initViews();
	}

	protected void initViews() {
		initView();
	}

	protected void initView() {
	}

	/** Called by the pager when the page comes into view. */
	public final void show() {
		if (!initialized) {
			initialized = true;
			init();
		}
		onPageShow();
	}

	/** Called by the pager when another page comes into view. */
	public final void hide() {
		if (initialized) {
			onPageHide();
		}
	}

	protected void onPageShow() {
		if (prepare()) {
			refresh();
		}
		loadData();
		loadItems();
	}

	protected void onPageHide() {
	}

	protected boolean prepare() {
		return true;
	}

	protected void refresh() {
	}

	protected void loadData() {
	}

	protected void loadItems() {
	}

	public void submit() {
	}

	public final void setArguments(Bundle arguments) {
		this.arguments = arguments == null ? new Bundle() : arguments;
	}

	public final Bundle getBundle() {
		return arguments;
	}

	/** Switches the tab screen to another of its tabs. */
	protected final void openFunction(String tab, Bundle args) {
		if (tabContext != null) {
			tabContext.switchToTab(tab, args);
		}
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public final void bindActivity(Activity activity) {
		setActivity(activity);
	}
}
