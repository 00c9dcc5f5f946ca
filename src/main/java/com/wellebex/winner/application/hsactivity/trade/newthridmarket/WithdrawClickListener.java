/*
 * Row click handler for the withdraw list. It records the row index from the view's tag, moves
 * tradeData to that row and asks for confirmation in an AlertDialog.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.app.AlertDialog;
import android.view.View;

/**
 * 撤单项的点击监听器
 *
 */
final class WithdrawClickListener implements View.OnClickListener {
    final NewthridmarketWeiTuoCheDanActivity activity;

    WithdrawClickListener(NewthridmarketWeiTuoCheDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.selectedPosition = (Integer) view.getTag();
        // tradeData must point at the clicked row before the dialog opens, because the confirm
        // listener reads its fields from the current row.
        activity.tradeData.setIndex(activity.selectedPosition);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("是否进行撤单？");
        // Both buttons get the same listener object; only the which value passed to its onClick
        // tells them apart.
        builder.setPositiveButton("确定", activity.getPositiveButtonOnClickListener());
        builder.setNegativeButton("取消", activity.getPositiveButtonOnClickListener());
        builder.show();
    }
}
