/*
 * On any button of its dialog, marks both order screens' static needRefresh flags and then
 * finishes the position activity.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

final class ClosePositionFinishListener implements
		DialogInterface.OnClickListener {
	final FuturesChiCangActivity activity;

	ClosePositionFinishListener(FuturesChiCangActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		FuturesChaCheWeiTuo.needRefresh = true;// 刷新委托界面
		FuturesWeiTuoActivity.needRefresh = true;
		this.activity.finish();
	}
}
