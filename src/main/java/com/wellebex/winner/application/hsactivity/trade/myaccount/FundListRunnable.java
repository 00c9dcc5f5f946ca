/*
 * Renders fundData into the fund list. It creates the adapter on first use, rebuilds fundList
 * through parseFunds, shows the activity's totalAmount as formatted money, and binds the items to
 * the list view. Nothing happens while fundData is null.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.hsactivity.trade.myaccount.adapter.AccountItem;
import com.wellebex.winner.application.hsactivity.trade.myaccount.adapter.FundListAdapter;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;

final class FundListRunnable implements Runnable {
    final MineAccountFundFinancingActivity activity;

    FundListRunnable(MineAccountFundFinancingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TableRow2 temp = activity.fundData;
        if (temp != null) {
            if (activity.fundList == null) {
                activity.fundList = new ArrayList<AccountItem>();
            }
            if (activity.adapter == null) {
                activity.adapter = new FundListAdapter(activity);
            }
            // parseFunds returns a new list that replaces the one created just above. parseFunds
            // also adds to totalAmount, so the total must be read after this call.
            activity.fundList = activity.parseFunds(temp);
            String t = String.valueOf(activity.totalAmount);
            activity.totalText.setText(StringUtils.formatMoney(t));
            if (activity.fundList != null) {
                activity.adapter.setItems(activity.fundList);
                activity.listView.setAdapter(activity.adapter);
            }
        }
    }
}
