/*
 * Builds the home row of function buttons and routes their clicks. createView reads the home
 * function map from the data store, makes one equal-width button per entry with
 * createFunctionButton and keeps each one by its key. Each button's Bundle tag carries its page id
 * plus any extras the target view reads. Clicks on those buttons come back to onClick, while
 * buttons made with createButton go through TradeTypeClickListener and FunctionButtonCallback
 * instead. Subclasses change the button look by overriding getButtonLayoutId.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.TradeTypeClickListener;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.MenuRegistry2;
import com.wellebex.winner.application.menu.bar.ViewNavigator;
import com.wellebex.winner.config.item.ConfigItem;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.crash.ActivityNavigator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FunctionButtonsComponent extends HomeComponent implements
		View.OnClickListener {

	private LinearLayout buttonContainer;
	/**
	 * Key-to-button map, created on the first createView and cleared on later calls so it holds
	 * only the current set of buttons.
	 */
	private Map<String, Button> buttonsByKey = null;
	private Context context;
	/**
	 * 为true时图标显示在文字左侧，否则显示在文字上方
	 */
	private boolean initialized = false;

	public FunctionButtonsComponent(Activity activity, Handler handler) {
		super(activity, handler);

		context = activity;
	}

	/**
	 * Shared listener for buttons from createButton; it passes selections to
	 * FunctionButtonCallback together with this component.
	 */
	TradeTypeClickListener clickHandler = new TradeTypeClickListener(
			new FunctionButtonCallback(this));

	/**
	 * The icon goes above the text, and only when drawableId is nonzero; the tag keys are the ones
	 * FunctionButtonCallback reads.
	 */
	protected final Button createButton(String text, int drawableId, String id,
			int tradeType, int index) {
		Button button = (Button) activity.getLayoutInflater().inflate(
				getButtonLayoutId(), null);

		button.setText(text);
		if (drawableId != 0) {
			button.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0);
			button.setCompoundDrawablePadding(10);
		}

		Bundle tag = new Bundle();
		tag.putString("jumpId", id);
		tag.putInt("index", index);
		tag.putInt("tradeType", tradeType);
		button.setTag(tag);

		button.setOnClickListener(clickHandler);

		return button;
	}

	/**
	 *
	 * 描述： 创建相应结点的功能按钮
	 *
	 * @param key 功能编号
	 * @param name 按钮文字
	 */
	protected final Button createFunctionButton(String key, String name) {
		// -1 means no icon. It survives only for the quote key with a name other than the two
		// listed, because every other branch, including the final else, assigns a drawable.
		int resid = -1;
		Bundle tag = new Bundle();

		if (key.equals("1-7")) {
			resid = R.drawable.icon_home_mystock;

		}
		// 行情
		else if (key.equals(MenuRegistry2.quoteMenuId)) {
			// For quotes the name picks the icon, and the second name also puts index 1 in the tag
			// for the target view.
			if (name.equals("沪深")) {
				resid = R.drawable.icon_home_hsquote;

			} else if (name.equals("沪港通")) {
				tag.putInt("index", 1);
				resid = R.drawable.icon_home_shconnection;
			}

			// 交易
		} else if (key.equals("trade")) {
			resid = R.drawable.icon_home_trade;

		} else if (key.equals(MenuRegistry2.regionMenuId)) {
			// Extras added here travel in the tag and reach ViewNavigator.showView from onClick.
			tag.putString("market_name", "行业板块");
			tag.putInt("market_type", 42244);
			resid = R.drawable.icon_home_industry_plate;
		}
		// 涨幅榜
		else if (key.equals(MenuRegistry2.quoteListMenuId)) {
			tag.putString("market_name", "沪深-涨幅榜");
			tag.putByte("upDownType", (byte) 1);
			tag.putInt("sequenceId", 10057);
			tag.putInt("market_type", 4865);
			resid = R.drawable.icon_home_uplist;
		} else if (key.equals("1-18")) {
			resid = R.drawable.icon_home_comprehensive_info;
		} else if (key.equals("1-19")) {
			resid = R.drawable.icon_home_help;
		} else if (key.equals(MenuRegistry2.dapanMenuId)) {
			resid = R.drawable.da_pan;
		} else if (key.equals(MenuRegistry2.paimingMenuId))// 排名
		{
			resid = R.drawable.icon_home_uplist;
		} else if (key.equals("1-21-52")) {
			resid = R.drawable.home_newstock_purchase;
		} else if (key.equals("1-20"))// 设置
		{
			resid = R.drawable.sys_setting;
		} else if (key.equals("1-22")) {
			resid = R.drawable.home_news_center;
		} else if (key.equals("1-13")) {
			resid = R.drawable.home_qihuo;
		}else if (key.equals("1-27")) {
			resid = R.drawable.home_delisting_i;
		}else if (key.equals("1-48")) {
			resid = R.drawable.home_rank_gz_i;
		} else
			resid = R.drawable.home_trade;

		Button button = (Button) activity.getLayoutInflater().inflate(
				getButtonLayoutId(), null);

		button.setText(name);

		if (resid != -1) {
			if (initialized) {
				button.setCompoundDrawablesWithIntrinsicBounds(resid, 0, 0, 0);
			} else
				button.setCompoundDrawablesWithIntrinsicBounds(0, resid, 0, 0);
		}

		button.setPadding(0, 0, 0, 15);

		tag.putString("jumpId", key);
		button.setTag(tag);

		// Buttons from this method are handled by onClick, not by the trade-type listener.
		button.setOnClickListener(this);
		return button;
	}

	@Override
	public final void onResponse(ResponseMessage responseMessage) {

	}

	@Override
	public void loadData() {

	}

	@Override
	public void createView(ViewGroup container) {

		LayoutInflater inflater = LayoutInflater.from(activity);
		LinearLayout rootView = (LinearLayout) inflater.inflate(
				R.layout.home_functionbuttons_layout, container);

		buttonContainer = (LinearLayout) rootView
				.findViewById(R.id.function_buttons);

		LinearLayout buttonContainer = this.buttonContainer;

		HashMap<String, ConfigItem> menuMap = WinnerApplication.getInstance()
				.getDataStore().getHomeFunctions();

		Iterator<String> iterator = menuMap.keySet().iterator();

		if (buttonsByKey == null)
			buttonsByKey = new HashMap<String, Button>();
		else
			buttonsByKey.clear();

		// Button order follows the HashMap's key iteration, which is not the order of insertion or
		// config.
		while (iterator.hasNext()) {
			String key = iterator.next();

			Button button = createFunctionButton(key, menuMap.get(key).getName());
			if (null != button) {
				buttonsByKey.put(key, button);
				// Zero width with weight 1 gives every button an equal share of the row.
				buttonContainer.addView(button, new LinearLayout.LayoutParams(0,
						ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			}

		}
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onDestroy() {

	}

	protected int getButtonLayoutId() {
		return R.layout.home_function_button_item;
	}

	@Override
	public void onClick(View v) {
		// Ids registered in MenuRegistry2 open as views with the whole tag; "1-21-52" has its own
		// flow; any other id opens as a page with no intent.
		Bundle tag = (Bundle) v.getTag();
		String id = ((Bundle) v.getTag()).getString("jumpId");
		if (MenuRegistry2.getInstance().getMenuMap().containsKey(id)) {
			ViewNavigator.getInstance().showView(id, tag);
		} else if (id.equals("1-21-52")) {
			Intent intent = new Intent();
			intent.putExtra("tradeType", 1);
			intent.putExtra("isAccountEnable", true);
			// When user info is still needed, the registration page opens first with "1-21-1" as
			// the next target. Otherwise, with no current account the "1-21-1" page opens with
			// "1-21-4-14-7" queued as next, and with an account "1-21-4-14-7" opens directly.
			if (RuntimeConfig.needsUserInfo()) {
				intent.putExtra("next_activity_id", "1-21-1");
				ActivityNavigator.openPageWithIntent(v.getContext(), "1-3",
						intent);
			} else {
				if(WinnerApplication.getInstance().getAccountStore().getCurrentAccount() == null){
					id = "1-21-1";
					intent.putExtra("next_activity_id", "1-21-4-14-7");
				}else{
					id = "1-21-4-14-7";
				}
				ActivityNavigator.openPageWithIntent(activity,
						id, intent);
			}
		} else {
			ActivityNavigator.openPageWithIntent(context, id, null);
		}
	}
}
