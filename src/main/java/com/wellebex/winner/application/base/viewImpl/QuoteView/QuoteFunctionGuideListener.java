/*
 * Title-bar listener for the quote guide page that moves the pager to the tapped tab and remembers
 * the index: in the view's arguments Bundle when there is one, otherwise in its currentIndex
 * field.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import com.wellebex.winner.application.widget.TitleSelectListener;

/**
 * 
 * 类名称：QuoteFunctionGuideListener
 * 类描述：标题选择监听器
 *
 */
final class QuoteFunctionGuideListener implements TitleSelectListener {
	final QuoteFunctionGuideView guideView;

	/**
	 * 将监听器与导读界面关联
	 * @param view 导读界面
	 */
	QuoteFunctionGuideListener(QuoteFunctionGuideView view) {
		this.guideView = view;
	}

	/**
	 * 切换到选中的页面并记录位置
	 */
	@Override
	public final void onIndexChanged(int index) {
		this.guideView.pager.setCurrentItem(index);
		// The index is stored in only one place; when a Bundle exists, currentIndex is left
		// unchanged.
		if (this.guideView.arguments != null) {
			this.guideView.arguments.putInt("index", index);
		} else {
			this.guideView.currentIndex = index;
		}
	}
}
