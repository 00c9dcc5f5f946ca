/*
 * Shows one record set as an information list. onWellebexCreate reads "dataset_index" (default 0)
 * and "tid" (default app_name) from the intent, fetches the TableRow2 stored under that index in
 * ActivityNavigator and adapts it with ViewFactory.buildInfoList. getCustomeTitle later uses the
 * saved title resource. Both dialog buttons get a new DetailCancelDialogListener.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.ViewFactory;

/**
 * 其它交易的明细类
 * 
 */
public class FuturesDetailActivity extends TradeAbstractListActivity {
	/**
	 * Built with this activity, so it can act on detailData and the list.
	 */
	Handler cancelHandler = new DetailCancelHandler(this);

	TableRow2 detailData;

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		// Delegates, so negative and positive buttons behave the same.
		return getPositiveButtonOnClickListener();
	}

	@Override
	public void onWellebexCreate(Bundle state) {
		setContentView(R.layout.winner_detail_activity);
		Intent intent = getIntent();
		datasetIndex = intent.getIntExtra("dataset_index", 0);
		titleResId = intent.getIntExtra("tid", R.string.app_name);
		// The stored callback must be a TableRow2, otherwise the cast throws.
		detailData = (TableRow2)ActivityNavigator.getCallback(datasetIndex);
		this.setListAdapter(ViewFactory.buildInfoList(getApplicationContext(), detailData));
	}

	private int datasetIndex;
	private int titleResId;

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new DetailCancelDialogListener(this);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(titleResId);
	}
}
