package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.app.AlertDialog;
import android.view.View;

/**
 * 列表项"撤单"按钮监听器，记录选中的委托后请求二次确认
 */
final class WithdrawOperateClickListener implements View.OnClickListener {

    final NewthridmarketWeiTuoCheDanActivity activity;

    WithdrawOperateClickListener(NewthridmarketWeiTuoCheDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The view's tag is the row index set by the adapter.
        activity.selectedPosition = (Integer) view.getTag();
        activity.entrustDataset.setIndex(activity.selectedPosition);
        new AlertDialog.Builder(activity).setTitle(activity.getExtraInfo())
                .setMessage("确定要" + activity.getExtraInfo() + "吗?")
                .setPositiveButton("确定", activity.getPositiveButtonOnClickListener())
                .setNegativeButton("取消", activity.getNegativeButtonOnClickListener())
                .show();
    }
}
