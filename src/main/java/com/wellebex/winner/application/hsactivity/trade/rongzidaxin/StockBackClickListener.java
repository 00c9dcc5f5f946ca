/*
 * Handles a tap on a row in the stock-return list. The row's Integer tag is stored in listType and
 * moves the tradeData cursor to that record. It then asks "是否" plus the activity's actionName,
 * adding the order number when the record has one.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.app.AlertDialog;
import android.view.View;

final class StockBackClickListener implements View.OnClickListener {
    final RZDXStockBackActivity activity;

    StockBackClickListener(RZDXStockBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.listType = (Integer) view.getTag();
        this.activity.tradeData.moveTo(this.activity.listType);
        AlertDialog.Builder wrapper_builder = new AlertDialog.Builder(this.activity);
        wrapper_builder.setTitle("提示");
        String message = "是否" + this.activity.actionName + "?";
        String entrustNo = this.activity.tradeData.getField("entrust_no");
        if (entrustNo != null && entrustNo.trim().length() > 0) {
            message = message + " 委托号：" + entrustNo;
        }
        wrapper_builder.setMessage(message);
        // Both buttons share one listener, which must check its which argument;
        // StockBackConfirmListener acts only on BUTTON_POSITIVE.
        wrapper_builder.setPositiveButton("确定", this.activity.getPositiveButtonOnClickListener());
        wrapper_builder.setNegativeButton("取消", this.activity.getPositiveButtonOnClickListener());
        wrapper_builder.show();
    }
}
