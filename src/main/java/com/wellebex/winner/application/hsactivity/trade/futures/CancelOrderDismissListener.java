/*
 * On any button of its dialog, sets the static needRefresh flags of both order screens to true.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

final class CancelOrderDismissListener implements
		DialogInterface.OnClickListener {
	final FuturesChaCheWeiTuo activity;

	CancelOrderDismissListener(FuturesChaCheWeiTuo activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		FuturesChaCheWeiTuo.needRefresh = true;// 刷新委托界面
		FuturesWeiTuoActivity.needRefresh = true;
	}
}
