/*
 * Handles a row's withdraw button. It reads the row index from the view tag, points tradeData at
 * that row and asks the user to confirm, showing the entrust number when the row has one.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.app.AlertDialog;
import android.view.View;

final class WithdrawButtonListener implements View.OnClickListener {
    final ConventionWithdrawActivity activity;

    WithdrawButtonListener(ConventionWithdrawActivity conventionwithdraw) {
        super();
        activity = conventionwithdraw;
    }

    @Override
    public final void onClick(View view) {
        // The tag must hold an Integer row index: a null tag fails on unboxing and any other type
        // fails the cast. The index is stored on the activity so the 9017 reply removes the same
        // row.
        activity.selectedIndex = (Integer) view.getTag();
        activity.tradeData.setIndex(activity.selectedIndex);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        String entrustNo = activity.tradeData.getString("entrust_no");
        StringBuilder msg = new StringBuilder();
        // A null or blank entrust_no gives the short prompt without a number.
        if (entrustNo == null || entrustNo.trim().length() <= 0) {
            msg.append("是否撤单?");
        } else {
            msg.append("是否撤单? 委托号：" + entrustNo);
        }
        builder.setMessage(msg.toString());
        builder.setPositiveButton("确定", activity.getPositiveButtonOnClickListener());
        builder.setNegativeButton("取消", activity.getPositiveButtonOnClickListener());
        builder.show();
    }
}
