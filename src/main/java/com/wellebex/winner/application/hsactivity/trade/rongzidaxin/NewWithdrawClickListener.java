/*
 * Handles a tap on a withdrawable order row. The row's Integer tag is its index: it is stored in
 * withdrawState and moves the responseData cursor to that record, so later reads such as
 * entrust_no refer to that row. It then asks for confirmation and adds the order number when one
 * is present.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.app.AlertDialog;
import android.view.View;

final class NewWithdrawClickListener implements View.OnClickListener {
    final RZDXNewWithdrawActivity activity;

    NewWithdrawClickListener(RZDXNewWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The tag must be an Integer row index, or the cast fails.
        this.activity.withdrawState = (Integer) view.getTag();
        this.activity.responseData.moveTo(this.activity.withdrawState);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("提示");
        String confirm = "是否撤单?";
        String entrustNo = this.activity.responseData.getField("entrust_no");
        if (entrustNo != null && entrustNo.trim().length() > 0) {
            confirm = confirm + " 委托号：" + entrustNo;
        }
        builder.setMessage(confirm);
        // Both buttons get the same listener, so that listener must tell them apart by its which
        // argument.
        builder.setPositiveButton("确定", this.activity.getPositiveButtonOnClickListener());
        builder.setNegativeButton("取消", this.activity.getPositiveButtonOnClickListener());
        builder.show();
    }
}
