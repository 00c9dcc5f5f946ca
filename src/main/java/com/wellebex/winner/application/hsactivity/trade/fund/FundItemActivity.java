/*
 * Shows one fund record as a detail list. The record comes from ActivityNavigator and the title
 * from the tid extra, and both dialog buttons go to the same cancel listener.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.ViewFactory;

public class FundItemActivity extends TradeAbstractListActivity {

	Handler messageHandler =  new FundItemHandler(this);
	private int titleResId;
	TableRow2 itemPacket = null;

	@Override
	public CharSequence getCustomeTitle() {
		
		return this.getResources().getString(this.titleResId);
	}

	  @Override
	  public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
	    // Both buttons get a fresh FundCancelDialogListener, so negative and positive act the
	    // same.
	    return getPositiveButtonOnClickListener();
	  }

	  @Override
	  public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
	    return new FundCancelDialogListener( this );
	  }

	@Override
	public void onWellebexCreate(Bundle icicle) {

		setContentView(R.layout.winner_detail_activity);
		
		final Intent i = getIntent();
		autoRefresh = i.getBooleanExtra("withdrawable", false);
		// The callback must hold a TableRow2; any other type fails the cast.
		this.itemPacket=(TableRow2) ActivityNavigator.getCallback(-1);
		// Without a tid extra, the app name is used as the title.
		this.titleResId= i.getIntExtra("tid", R.string.app_name);
		this.setListAdapter(ViewFactory.buildInfoList(this.getApplicationContext(), this.itemPacket));
	}
}
