/*
 * Handles taps on bottom menu buttons. It reads the tapped MenuNode, rewrites the target route in
 * a few special cases, updates selection on the owning BottomMenuBar, asks ViewNavigator to show
 * the page and records a page view. Nothing happens when the route equals the current page's
 * title.
 */
package com.wellebex.winner.application.menu.bar;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.MenuRegistry2;
import com.wellebex.winner.config.keys.ConfigKeys;
import com.wellebex.winner.client.MenuNode;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.StringUtils;

import java.util.Stack;

final class MenuClickListener implements View.OnClickListener {
	final BottomMenuBar owner;

	MenuClickListener(BottomMenuBar view) {
		owner = view;
	}

	public final void onClick(final View view) {
		final MenuNode item = (MenuNode) view.getTag();
		String pageRoute= item.getRoute();
		BasePage basePage= ViewNavigator.getInstance().getCurrentView();
		String oldPageRoute=basePage.getTitle();
		if (!pageRoute.equals(oldPageRoute)) {
			// Route 1-53 needs a current account. Without one, page 1-21-1 opens with
			// next_activity_id set to 1-53, and the selection is left unchanged.
			if (pageRoute!=null&&pageRoute.equals("1-53")){
				if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount()==null){
					Intent intent=new Intent();
					intent.putExtra("next_activity_id","1-53");
					ActivityNavigator.openPageWithIntent(owner.activity,"1-21-1", intent);
					return;
				}
			}else if (pageRoute.equals("1-7")){
				String cp = StringUtils.getSetting(owner.activity,
						ConfigKeys.defaultStockKey, (StockPosition) null);
				// When a default stock setting exists, the checked title-bar tab decides between
				// 1-7 and 1-7-1.
				if (cp!=null&&!cp.equals("")&&!cp.equals(ConfigKeys.defaultStockKey)) {
					int tabId=TitleBarManager.getInstance().getCheckedTabId();
					if (tabId==R.id.my_stock) {
						pageRoute="1-7";
					}
					else if (tabId==R.id.stock_news) {
						pageRoute="1-7-1";
					}
				}
			}
			for (int i = 0; i < owner.menuItems.size() && i < owner.buttons.length; i++) {
				owner.buttons[i].setSelected(false);
			}
			view.setSelected(true);
			
			// The quote button reopens the most recent page on the page stack. If the page being
			// left is on that stack, the stack is reset to the quote home route alone. For
			// example, with stack [1-21-31, 1-10] and a current page not on the stack, 1-10
			// reopens.
			if (pageRoute.equals(MenuRegistry2.quoteMenuId)) {
				// 先找到该id下最近进入的页面
				Stack<String> stack = ViewNavigator.getInstance()
						.getPageStack();
				if (!stack.isEmpty())
					// 获取最近进入的页面
					pageRoute = stack.peek();
				// 当前页面已在栈中时，回到行情首页
				if (stack.contains(oldPageRoute)) {
					pageRoute = MenuRegistry2.quoteMenuId;
					stack.clear();
					stack.push(pageRoute);
				}
			}
			else if (pageRoute.equals("trade")) {
				// 先找到该id下最近进入的页面
				Stack<String> stack = ViewNavigator.getInstance()
						.getTabStack();
				if (!stack.isEmpty())
					// 获取最近进入的页面
					pageRoute = stack.peek();
				// Applies the same rule to the trade button, using the tab stack.
				if (stack.contains(oldPageRoute)) {
					pageRoute = "trade";
					stack.clear();
					stack.push(pageRoute);
				}
			}
			if (pageRoute!=null) {
				// The page-view log looks up the registry entry for the final route, so that route
				// must be registered.
				ViewNavigator.getInstance().showView(pageRoute, null);
				// 统计 埋点
				Logger2.trackPageView(MenuRegistry2.getInstance().getMenuMap().get(pageRoute).getTargetClass(), pageRoute);
			}
		}
	}
}
