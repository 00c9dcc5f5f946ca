/*
 * Shows one record as an info list. The record is fetched from ActivityNavigator by the intent's
 * "dataset_index" (default 0). The title comes from the "tid" resource extra or a default, and
 * rows ignore clicks.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.ViewFactory;

/**
 * 交易详细信息查看页面
 */
public class TradeDetailActivity extends TradeAbstractListActivity {
	/**
	 * 标题资源
	 */
	private int titleResId;

	@Override
	protected final void onItemClick(ListView l, View v, int position, long id) {
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(titleResId);
	}

	@Override
	public void onWellebexCreate(Bundle icicle) {
		setContentView(R.layout.winner_detail_activity);
		final Intent intent = getIntent();
		final int idx = intent.getIntExtra("dataset_index", 0);
		RecordPacket data = ActivityNavigator.getCallback(idx);
		setListAdapter(ViewFactory.buildInfoList(getApplicationContext(), data));
		// getCustomeTitle reads this field, so it must be set during creation. Without the extra,
		// the stock detail title is used.
		titleResId = intent.getIntExtra("tid", R.string.stock_detail_activity_title);
	}
}
