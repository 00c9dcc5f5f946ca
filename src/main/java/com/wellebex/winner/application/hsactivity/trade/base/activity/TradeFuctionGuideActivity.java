/*
 * Builds the "more trade" nine-grid from the MenuIconMapper functions for this screen's menu type.
 * Three routes are skipped. Each tile carries the node label as text and the route as value, and
 * all tiles share one click listener. The grid is rebuilt on every new intent, and a logout button
 * is always shown.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeDialogProvider;
import com.wellebex.winner.application.widget.HsNinecaseView;
import com.wellebex.winner.application.widget.NineCaseAdapter;
import com.wellebex.winner.client.MenuNode;
import com.wellebex.winner.client.ValueHolder;
import com.wellebex.winner.crash.MenuIconMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多交易功能导航
 */
public class TradeFuctionGuideActivity extends TradeAbstractActivity implements TradeDialogProvider {
	private View.OnClickListener itemClickListener = new TradeGuideTagClickListener(this);

	/**
	 * 加载功能导航项
	 */
	void loadGuideItems() {
		HsNinecaseView ninecaseview = (HsNinecaseView) findViewById(R.id.hsninecseview);
		NineCaseAdapter adapter = new NineCaseAdapter(this);

		List<ValueHolder> items = new ArrayList<ValueHolder>();
		MenuIconMapper.getInstance();
		// The result depends on getMenuType(), so each subclass or menu type gets its own set of
		// tiles.
		List<MenuNode> nodes = MenuIconMapper.getFunctionsForModule(this.getMenuType());

		for (MenuNode node : nodes) {
			String menuRoute = node.getRoute();
			// These three routes never get a tile.
			if (menuRoute.equals("1-21-4") || menuRoute.equals("1-21-9") || menuRoute.equals("1-21-24")) {
				continue;
			}
			String label = node.label;
			ValueHolder item = new ValueHolder();
			item.text = label;
			// The route is stored as the tile value, and the shared click listener works from it.
			item.value = menuRoute;
			if (menuRoute.equals("1-7") || menuRoute.equals("2-4-1")) {
				item.index = R.drawable.home_optional;
			} else if (menuRoute.equals("1-8")) {
				item.index = R.drawable.home_marketindex;
			} else if (menuRoute.equals("1-9") || menuRoute.equals("2-11")) {
				item.index = R.drawable.home_ranking;
			} else if (menuRoute.equals("1-13")) {
				item.index = R.drawable.home_futures;
			} else if (menuRoute.equals("1-15")) {
				item.index = R.drawable.home_waipan;
			} else if (menuRoute.equals("1-16")) {
				item.index = R.drawable.home_foreignexchange;
			} else if (menuRoute.equals("1-14")) {
				item.index = R.drawable.home_hk;
			} else if (menuRoute.equals("1-17")) {
				item.index = R.drawable.home_fund;
			} else if (menuRoute.equals("1-23")) {
				item.index = R.drawable.home_dde;
			} else if (menuRoute.equals("1-10")) {
				item.index = R.drawable.home_bankuai;
			} else if (menuRoute.equals("1-27")) {
				item.index = R.drawable.home_delisting;
			} else if (menuRoute.equals("1-32")) {
				item.index = R.drawable.home_quanqiuzs48;
			} else if (menuRoute.equals("1-35")) {
				item.index = R.drawable.home_geguqiquan;
			} else if (menuRoute.equals("1-48")) {
				item.index = R.drawable.home_rank_gz;
			} else if (menuRoute.equals("1-51")) {
				item.index = R.drawable.menu_gupiaozhiya;
			} else if (menuRoute.equals("1-36")) {
				item.index = R.drawable.home_hugangtong;
			}
			item.index = node.iconRes;
			items.add(item);
		}

		adapter.setItems(items, itemClickListener);
		ninecaseview.setNinecaseAdapter(adapter);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "更多交易";
	}

	@Override
	public void onWellebexCreate(Bundle icicle) {
		setContentView(R.layout.trade_guide_activity);

		loadGuideItems();

		final View registButton = findViewById(R.id.loginout_btn);

		// 注销显示处理
		registButton.setVisibility(View.VISIBLE);
		registButton.setOnClickListener(new TradeGuideLogoutClickListener(this));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Rebuilds the grid so that a reused instance reflects the current menu functions.
		loadGuideItems();
	}

	@Override
	protected final boolean isTitleBarDisabled() {
		return super.isTitleBarDisabled();
	}
}
