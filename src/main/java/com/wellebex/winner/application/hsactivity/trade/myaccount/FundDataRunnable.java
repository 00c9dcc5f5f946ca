/*
 * Parses a fund response payload into the activity's fundData table and shows a tip when the table
 * has no rows. It then posts FundListRunnable to render the list. A payload with any function id
 * other than 7411 is ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.crash.StringUtils;

final class FundDataRunnable implements Runnable {
    final MineAccountFundFinancingActivity activity;
    final int code;
    final byte[] data;

    FundDataRunnable(MineAccountFundFinancingActivity activity, int code, byte[] data) {
        this.activity = activity;
        this.code = code;
        this.data = data;
    }

    @Override
    public final void run() {
        if (code == 7411) {
            activity.fundData = new TableRow2(data);
            activity.fundData.removeRow(code);

            if (activity.fundData.getRowCount() == 0) {
                StringUtils.showTip("您没有基金份额！");
            }
            activity.runOnUiThread(new FundListRunnable(activity));
        }
    }
}
