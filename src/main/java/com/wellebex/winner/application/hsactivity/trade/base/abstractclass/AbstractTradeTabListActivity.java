/*
 * Lays out a RadioGroup of tabs above a list and a frame, all looked up in onWellebexCreate, which
 * must run before any tab method. Subclasses call resetTabs, then addTab for each tab, then
 * buildTabs. Checking a tab ends in onTabSelected, which passes the tab's tag to loadTabData.
 * Server replies are ignored at this level because onPacketResult is empty.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.stockwinner.hazq.R;

/**
 * Trade page with a row of tabs above a content area; the content is either the page's list or a
 * view set by the subclass for the selected tab.
 */
public abstract class AbstractTradeTabListActivity extends AbstractTradePage {

	/**
	 * 选项卡
	 */
	public RadioGroup tabGroup;

	/**
	 * 选项卡下面的列表
	 */
	protected ListView listView;

	/**
	 * 选项卡下面的内容区域
	 */
	protected FrameLayout tabContent;

	private CompoundButton.OnCheckedChangeListener tabListener = new TabCheckedListener(this);

	/**
	 * An overriding layout must still contain the ids tabs, trade_list and tabs_layout, because
	 * onWellebexCreate looks them up.
	 */
	protected int getLayoutId() {
		return R.layout.winner_trade_tablist_activity;
	}

	/**
	 * 选项卡被选中，加载它的内容
	 */
	final void onTabSelected(Object tag) {
		loadTabData(tag);
	}

	/**
	 * 加载选项卡对应的内容，子类覆盖
	 */
	protected void loadTabData(Object tag) {
	}

	/**
	 * 添加一个选项卡，返回它的视图
	 */
	public final View addTab(String caption, Object tag) {
		RadioButton tab = new RadioButton(this);
		// The transparent button drawable hides the radio circle, so only the background shows
		// which tab is selected.
		tab.setButtonDrawable(android.R.color.transparent);
		tab.setBackgroundResource(R.drawable.tabs_item_bg);
		tab.setText(caption);
		tab.setTag(tag);
		tab.setGravity(android.view.Gravity.CENTER);
		tab.setOnCheckedChangeListener(tabListener);
		// A width of 0 with weight 1 gives each tab an equal share of the row.
		tabGroup.addView(tab, new RadioGroup.LayoutParams(0,
				RadioGroup.LayoutParams.WRAP_CONTENT, 1));
		return tab;
	}

	/**
	 * 选中标记为tag的选项卡
	 */
	public final void selectTab(Object tag) {
		for (int i = 0; i < tabGroup.getChildCount(); i++) {
			View tab = tabGroup.getChildAt(i);
			// Tags are compared with equals. A null tag or an unknown tag leaves the selection
			// unchanged.
			if (tag != null && tag.equals(tab.getTag())) {
				// performClick checks the tab through the normal path, so its listener loads the
				// content.
				tab.performClick();
				return;
			}
		}
	}

	/**
	 * 选项卡添加完成后显示选项卡，只有一个时不显示
	 */
	public final void buildTabs() {
		// For example, with a single tab the row is hidden, but that tab is still selected below.
		tabGroup.setVisibility(tabGroup.getChildCount() > 1 ? View.VISIBLE : View.GONE);
		// Without a tab checked yet, the first one is selected.
		if (tabGroup.getCheckedRadioButtonId() == -1 && tabGroup.getChildCount() > 0) {
			tabGroup.getChildAt(0).performClick();
		}
	}

	/**
	 * 清除所有选项卡
	 */
	public final void resetTabs() {
		tabGroup.removeAllViews();
		// Clearing the check makes the next buildTabs see -1 and select the first new tab.
		tabGroup.clearCheck();
		tabGroup.setVisibility(View.GONE);
	}

	public final void setListAdapter(ListAdapter adapter) {
		// Showing the list always hides the tab content frame.
		tabContent.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		listView.setAdapter(adapter);
	}

	public final void setItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	@Override
	protected void onPacketResult(com.wellebex.sdk.common.net.message.ResponseMessage packet) {
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(getLayoutId());
		tabGroup = (RadioGroup) findViewById(R.id.tabs);
		listView = (ListView) findViewById(R.id.trade_list);
		tabContent = (FrameLayout) findViewById(R.id.tabs_layout);
	}
}
