/*
 * Handles a tap on a cancellable order row. The row's Integer tag is stored in pendingCount and
 * moves the tradeData cursor to that record, so WithdrawConfirmListener later reads that row's
 * entrust_no. It then asks for confirmation and adds the order number when one is present.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.app.AlertDialog;
import android.view.View;

final class WithdrawClickListener implements View.OnClickListener {
    final RZDXWithdrawActivity activity;

    WithdrawClickListener(RZDXWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.pendingCount = (Integer) view.getTag();
        this.activity.tradeData.moveTo(this.activity.pendingCount);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("提示");
        String msg = "是否撤单?";
        String entrustNo = this.activity.tradeData.getField("entrust_no");
        if (entrustNo != null && entrustNo.trim().length() > 0) {
            msg = msg + " 委托号：" + entrustNo;
        }
        builder.setMessage(msg);
        // Both buttons share one listener, which must tell them apart by its which argument.
        builder.setPositiveButton("确定", this.activity.getPositiveButtonOnClickListener());
        builder.setNegativeButton("取消", this.activity.getPositiveButtonOnClickListener());
        builder.show();
    }
}
