/*
 * Pager listener for the quote guide page. It keeps the title strip in step with swipes and
 * records the current position in the same arguments-or-currentIndex place that
 * QuoteFunctionGuideListener uses. When page 0 is selected, it reloads huShenView's quotes.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.support.v4.view.ViewPager;

/**
 * 
 * 类名称：QuoteFunctionPageListener
 * 类描述：导读页面监听器
 *
 */
final class QuoteFunctionPageListener implements ViewPager.OnPageChangeListener {
	final QuoteFunctionGuideView guideView;

	/**
	 * 将监听器与导读界面进行关联
	 * @param view 导读界面
	 */
	QuoteFunctionPageListener(QuoteFunctionGuideView view) {
		this.guideView = view;
	}

	/**
	 * 改变页面滚动后的状态，目前为空
	 */
	@Override
	public final void onPageScrollStateChanged(int state) {
		//切换状态，目前什么都不需要做
	}

	/**
	 * 页面滚动后，更新标题
	 */
	@Override
	public final void onPageScrolled(int position, float offsetX, int offset) {
		// This runs repeatedly during a drag, so the stored index tracks the scroll position and
		// can change before onPageSelected fires.
		this.guideView.mainTitle.onScrolled(position, offsetX);
		if (this.guideView.arguments!= null) {
			this.guideView.arguments.putInt("index", position);
		} else {
			this.guideView.currentIndex = position;
		}
	}

	/**
	 * 页面选中后调用函数
	 */
	@Override
	public final void onPageSelected(int position) {
		// Only page 0 triggers a reload, and only while huShenView is not paused; quotes are
		// requested before the list is redrawn.
		if (position == 0) {
			if (!this.guideView.huShenView.isPaused()) {
				this.guideView.huShenView.requestQuotes();
				this.guideView.huShenView.refreshList();
			}
		}
	}
}
