/*
 * On any button of the cancel-result dialog, sets both order screens' static needRefresh flags,
 * then finishes the detail activity reached through the handler's activity field.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

final class CancelResultDialogListener implements
		DialogInterface.OnClickListener {
	final DetailCancelHandler handler;

	CancelResultDialogListener(DetailCancelHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		FuturesChaCheWeiTuo.needRefresh = true;// 刷新委托界面
		FuturesWeiTuoActivity.needRefresh = true;
		// 关闭撤单结果所在的Activity
		this.handler.activity.finish();
	}
}
