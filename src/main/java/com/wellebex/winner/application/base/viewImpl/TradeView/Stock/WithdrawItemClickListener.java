package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.app.AlertDialog;
import android.view.View;

final class WithdrawItemClickListener implements View.OnClickListener {

	private final STWithrawView withdrawView;

	WithdrawItemClickListener(STWithrawView view) {
		withdrawView = view;
	}

	@Override
	public final void onClick(View view) {
		// The clicked view's tag must be an Integer row index. Moving queryPacket there lets the
		// confirm listener read the same row.
		withdrawView.withdrawStatus = (Integer)view.getTag();
		withdrawView.queryPacket.setPosition(withdrawView.withdrawStatus);
		AlertDialog.Builder builder = new AlertDialog.Builder(withdrawView.context);
		builder.setTitle("提示");
		String msg = "";
		String entrustNo = withdrawView.queryPacket.getField("entrust_no");
		if(entrustNo != null && entrustNo.trim().length()>0)
			msg = "是否撤单? 委托号：" + entrustNo;
		else
			msg = "是否撤单?";
		builder.setMessage(msg);
		// Both buttons share one listener, which tells them apart by the which argument.
		builder.setPositiveButton("确定", withdrawView.getItemClass());
		builder.setNegativeButton("取消", withdrawView.getItemClass());
		builder.show();
	}
}
