/*
 * Forwards a tap on a group header's more icon to the list's data listener, passing the group
 * index captured when that header was built.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

/**
 * 分组标题上“更多”按钮的点击监听器
 */
final class GroupMoreClickListener implements View.OnClickListener {
	final QuoteExpandAdapter adapter;
	final int groupIndex;
	
	GroupMoreClickListener(QuoteExpandAdapter adapter, int groupIndex) {
		this.adapter = adapter;
		this.groupIndex = groupIndex;
	}
	
	@Override
	public final void onClick(View v) {
		adapter.list.dataListener.onMoreClick(groupIndex);
	}
}
