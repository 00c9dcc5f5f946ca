/*
 * Builds a bottom menu of up to six buttons inside the host activity's main_down_layout container.
 * attach must run first: it reads mainItems for the current menu mode, creates the buttons, binds
 * each one to a MenuNode through its tag and selects the first. After that, selectMenu and the
 * Observer update recompute the selected button from a page route. MenuClickListener reads the
 * package-visible activity, buttons and menuItems fields when a button is tapped.
 */
package com.wellebex.winner.application.menu.bar;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.HomeView.HomeConfigView;
import com.wellebex.winner.application.menu.MenuConfig;
import com.wellebex.winner.application.menu.MenuItems;
import com.wellebex.winner.application.menu.MenuRegistry2;
import com.wellebex.winner.client.MenuNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.xmlpull.v1.XmlPullParserException;

public final class BottomMenuBar implements Observer {
	private static BottomMenuBar instance = null;
	Activity activity = null;
	private LinearLayout container;
	/**
	 * Created once per instance and shared by all buttons; it finds the MenuNode through the
	 * tapped button's tag.
	 */
	private View.OnClickListener clickListener = new MenuClickListener(this);
	protected Button[] buttons;
	List<MenuNode> menuItems;

	private BottomMenuBar() {
	}

	public static BottomMenuBar getInstance() {
		if (instance == null) {
			instance = new BottomMenuBar();
		}

		return instance;
	}

	public final void attach(Activity activity) {
		this.activity = activity;

		container = (LinearLayout) activity.findViewById(R.id.main_down_layout);
		container.setVisibility(View.VISIBLE);

		// A null mainItems, as in mode 3, leaves the list empty, and the container is then hidden
		// below.
		MenuNode[] items = MenuConfig.getInstance().getMenuLayout(MenuConfig.menuMode).mainItems;
		List<MenuNode> list = new ArrayList<MenuNode>();
		if (items != null) {
			for (int i = 0; i < items.length; i++)
				list.add(items[i]);
		}
		menuItems = list;
		
		// Before labelling, the shared MenuItems.news node is retitled. Three app_type values pick
		// a string resource; any other value takes the title of registry entry 1-18.
		String type=WinnerApplication.getInstance().getConfigStore().
				getValue("app_type");
		if (type!=null&&type.equals("fzzq")) {
			MenuItems.news.titleRes = R.string.mt_ZiXun_fzzq;
		}
		else if (type!=null&&type.equals("xnzq")) {
			MenuItems.news.titleRes = R.string.mt_ZiXun_xnzq;
		}
		else if (type!=null&&type.equals("gdzq")) {
			MenuItems.news.titleRes = R.string.mt_ZiXun_gdzq;
		}
		else {
			MenuItems.news.label=MenuRegistry2.getInstance().getMenuMap().get("1-18").getTitle();
		}
		
		if (menuItems.size() == 0) {
			container.setVisibility(View.GONE);
		} else {
			// Six buttons are always created and added, and extras are hidden afterwards. For
			// example, with 4 items, buttons 4 and 5 are set to gone.
			buttons = new Button[6];
			LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutparams.setMargins(1, 1, 1, 1);
			layoutparams.weight = 1F;
	
			for (int i = 0; i < 6; i++) {
				buttons[i] = new Button(activity);
				buttons[i].setLayoutParams(layoutparams);
				buttons[i].setPadding(4, 4, 4, 4);
				buttons[i].setTextSize(1, 12);
				try {
					// A failure while loading the colour selector is only logged, and the button
					// keeps its default text colour.
					buttons[i].setTextColor(ColorStateList.createFromXml(activity.getResources(),activity.getResources().getXml(R.drawable.menu_color_selector)));
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				buttons[i].setBackgroundResource(R.drawable.munu_background_states);
				buttons[i].setOnClickListener(clickListener);
				container.addView(buttons[i]);
			}
	
			int count = 6;
			int size = menuItems.size();
			count = size > count ? count : size;
	
			for (int i = 0; i < count; i++) {
				final MenuNode item = menuItems.get(i);
	
				if (item != null) {
					// A non-blank label wins over the title resource. The resource id also becomes
					// the button's view id.
					if ((item.label != null) && (item.label.trim().length() > 0)) {
						buttons[i].setText(item.label.trim());
					} else {
						buttons[i].setText(item.titleRes);
					}
					buttons[i].setId(item.titleRes);
					buttons[i].setCompoundDrawablesWithIntrinsicBounds(0,
							item.iconRes, 0, 0);
					buttons[i].setTag(item);
				}
			}
	
			if (size < 6) {
				for (int i = size; i < 6; i++) {
					buttons[i].setVisibility(View.GONE);
				}
			}
			
			// 默认选中第一个菜单
			buttons[0].setSelected(true);
			// This runs only when at least one item exists, right after its button is selected.
			menuItems.get(0).hide();
		}
	}

	/**
	 * Throws if pageTag has no registry entry. The loop expects every button below
	 * menuItems.size() to have a MenuNode tag; items beyond 6 have no button and are skipped.
	 */
	public final void selectMenu(String pageTag) {
		// A route mapped to HomeConfigView hides the bar when show_type_home is 0; nothing here
		// shows the bar again.
		if (MenuRegistry2.getInstance().getMenuMap().get(
				pageTag).getTargetClass() == HomeConfigView.class) {
			if(WinnerApplication.getInstance().getConfigStore().getTimeout("show_type_home")==0){
				container.setVisibility(View.GONE);
			}
		}
		for (int i = 0; i < menuItems.size() && i < buttons.length; i++) {
			buttons[i].setSelected(false);
			MenuNode node = (MenuNode) buttons[i].getTag();
			// Every button whose tag route equals pageTag ends up selected.
			if (node.getRoute().equals(pageTag)) {
				buttons[i].setSelected(true);
			}
		}
	}

	public final int getHeight() {
		return container.getHeight();
	}

	@Override
	public void update(Observable observable, Object data) {
		// A null route is treated like the home page, so the bar may be hidden before the loop
		// runs.
		if (data == null
				|| MenuRegistry2.getInstance().getMenuMap().get(data).getTargetClass() == HomeConfigView.class) {
			if(WinnerApplication.getInstance().getConfigStore().getTimeout("show_type_home")==0){
				container.setVisibility(View.GONE);
			}
		}
		for (int i = 0; i < menuItems.size() && i < buttons.length; i++) {
			buttons[i].setSelected(false);
			MenuNode node = (MenuNode) buttons[i].getTag();
			// The loop stops at the first button without a node or route, and the buttons after it
			// keep their previous selection.
			if (node==null||node.getRoute()==null) {
				break;
			}
			// The quote and trade buttons stay selected for any page on their navigator stacks, so
			// a page pushed beneath them still highlights that tab. Other buttons need an exact
			// route match.
			if (node.getRoute().equals(MenuRegistry2.quoteMenuId)) {
				if (ViewNavigator.getInstance().getPushPageIds().contains(data)
						|| data.equals(MenuRegistry2.quoteMenuId)) {
					buttons[i].setSelected(true);
				}
			} else if (node.getRoute().equals("trade")) {
				if (ViewNavigator.getInstance().getTabPageIds().contains(data)
						|| data.equals("trade")) {
					buttons[i].setSelected(true);
				}
			} else if (node.getRoute().equals(data)) {
				buttons[i].setSelected(true);
			}
			if (data=="1-7-1"&&node.getRoute().equals("1-7")) {
				buttons[i].setSelected(true);
			}
		}
	}
}
