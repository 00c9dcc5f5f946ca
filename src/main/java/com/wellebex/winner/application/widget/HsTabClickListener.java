/*
 * Binds one tab of an HsTabView to its content view. The constructor finds the target by id, hides
 * it and moves it into contentFrame. A click on a tab whose index is not the selected one updates
 * the selected index and view. It then reports tabIndex, not index, to the listener.
 */
package com.wellebex.winner.application.widget;

import android.view.View;
import android.view.ViewGroup;

final class HsTabClickListener implements View.OnClickListener {
	final HsTabView tab;
	private final int index;
	private final View target;
	private final CharSequence title;
	private final int tabIndex;

	HsTabClickListener(HsTabView hsTabView, int index, int targetId, CharSequence title, int tabIndex) {
		this.tab = hsTabView;
		this.index = index;
		this.target = hsTabView.findViewById(targetId);
		this.title = title;
		this.tabIndex = tabIndex;

		if (this.target != null) {
			this.target.setVisibility(View.GONE);
			// A target that sits in another parent is detached first, because addView throws when
			// a child already has a parent.
			if (this.target.getParent() != null && !this.target.getParent().equals(hsTabView.contentFrame)) {
				((ViewGroup) this.target.getParent()).removeView(this.target);
			}
			if (this.target.getParent() == null) {
				hsTabView.contentFrame.addView(this.target);
			}
			if (hsTabView.selectedView != null)
				HsTabView.updateSelectedView(hsTabView, hsTabView.selectedView);
		}
	}

	/**
	 * 选择添加一个选项卡
	 * 
	 * @param view
	 * @param i
	 * @param targetId
	 *            目标视图的id
	 * @param title
	 *            当前选项卡的标题
	 * @param tabIndex
	 *            当前选项卡的索引值
	 */
	HsTabClickListener(HsTabView view, int i, int targetId, CharSequence title, int tabIndex, byte b) {
		this(view, i, targetId, title, tabIndex);
	}

	@Override
	/**
	 * 切换到该选项卡并显示目标视图
	 */
	public final void onClick(View view) {
		// Clicking the tab that is already selected does nothing, so the listener hears only real
		// changes.
		if (this.index != tab.selectedIndex) {
			HsTabView.updateSelectedIndex(tab, this.index);
			HsTabView.updateSelectedView(tab, this.target);
			if (tab.listener != null)
				tab.listener.onIndexChanged(this.tabIndex);
		}
	}
}
