/*
 * Handles a withdraw button on a list row: it selects that row's order and asks for confirmation,
 * showing the order number when one exists.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.view.View;

/**
 * 撤单按钮事件，弹出撤单确认框
 */
final class WithdrawCancelClickListener implements View.OnClickListener {
     WithdrawCancelClickListener(STWithdrawActivity hsAct) {
         super();
         this.activity = hsAct;
     }

    @Override
    public final void onClick(View v) {
        // The view's tag must be an Integer row index; it is kept in withdrawState and moves
        // responseData's cursor, which the confirm step then reads.
        activity.withdrawState = (Integer) v.getTag();
        activity.responseData.setIndex(activity.withdrawState);
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle("提示");
        String entrustNo = activity.responseData.getValue("entrust_no");
        String labelContent;
        if (entrustNo != null && entrustNo.trim().length() > 0) {
            labelContent = "是否撤单? 委托号：" + entrustNo;
        } else {
            labelContent = "是否撤单?";
        }
        dialog.setMessage(labelContent);
        // Both buttons get the same listener, so that listener must tell them apart by its which
        // argument.
        dialog.setPositiveButton("确定", activity.getPositiveButtonOnClickListener());
        dialog.setNegativeButton("取消", activity.getPositiveButtonOnClickListener());
        dialog.show();
    }

    final STWithdrawActivity activity;
}
