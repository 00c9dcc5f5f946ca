/*
 * Interface through which a tab container gets its pages: their titles, the index for a given page
 * string, and the page objects built for an activity and tab context.
 */
package com.wellebex.winner.trade.tabs;

import android.app.Activity;

import com.wellebex.winner.views.tab.TabContext;
import com.wellebex.winner.views.tab.TabPage;

import java.util.List;

public interface TabPageProvider {
	/**
	 * 获取包含的页面的标题列表。
	 */
	List<String> getTabTitles();
	
	/**
	 * 查找给定的页面的索引。
	 */
	int findTabIndex(String page);
	
	/**
	 * 创建各个页面。
	 */
	List<TabPage> createTabPages(Activity activity, TabContext context);
}
