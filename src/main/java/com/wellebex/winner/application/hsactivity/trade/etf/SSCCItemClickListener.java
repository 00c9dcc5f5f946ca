/*
 * Handles a tap on a row of SSCCActivity's list. It selects that row in the activity's tradeData,
 * and then asks for confirmation in an AlertDialog before any cancel is sent.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.app.AlertDialog;
import android.view.View;

final class SSCCItemClickListener implements View.OnClickListener {
    final SSCCActivity activity;

    SSCCItemClickListener(SSCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The row view's tag holds its index. Moving tradeData's cursor there makes the dialog and
        // the positive listener read that row.
        activity.selectedIndex = ((Integer) v.getTag()).intValue();
        activity.tradeData.setPosition(activity.selectedIndex);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        String entrustNo = activity.tradeData.getField("entrust_no");
        // The entrust number is added to the prompt only when it is non-blank; otherwise the bare
        // question is shown.
        String message = "是否撤单?";
        if (entrustNo != null && entrustNo.trim().length() > 0) {
            message = "是否撤单? 委托号：" + entrustNo;
        }
        builder.setMessage(message);
        // The listener reads tradeData when it is clicked, so the cursor set above must still
        // point at this row when the dialog is answered.
        builder.setPositiveButton("确定", activity.getPositiveButtonOnClickListener());
        builder.setNegativeButton("取消", activity.getPositiveButtonOnClickListener());

        builder.show();
    }


}
