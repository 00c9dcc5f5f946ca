/*
 * Runs on the UI thread with one successful reply and updates the fast transfer page from it. A
 * 9602 reply loads the account table into the list, and a 9603 reply marks one transfer as done.
 * After a table load it schedules ShowCheckStateTask to set the first checkbox state.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewAdapter;

/**
 * 一键划拨页的响应消息处理
 */
final class FastTransferMessageTask implements Runnable {
    final FastTransferCallback outer;
    final Message message;

    FastTransferMessageTask(final FastTransferCallback c, final Message m) {
        outer = c;
        message = m;

    }

    @Override
    public final void run() {
        ResponseMessage response = (ResponseMessage) message.obj;
        boolean shouldShowCheckState = false;

        switch (response.getFunctionId()) {
        case 9602:
            outer.activity.dismissProgressDialog();

            outer.activity.bankAccountData = new TableRow2(response.getBody());
            outer.activity.showTableData(outer.activity.bankAccountData);

            // Later checkbox code works through this reference, stored as transferListAdapter.
            outer.activity.transferListAdapter = (ItemViewAdapter) outer.activity.listView.getAdapter();

            shouldShowCheckState = true;
            break;

        case 9603:
            // Each success counts toward the batch, using the same counter that error replies
            // advance in FastTransferCallback.
            outer.activity.completedCount++;

            Integer reference = outer.activity.transferResults.get(response.getEventId());
            if (outer.activity.transferResults.indexOfKey(response.getEventId()) >= 0) {
                // The account is removed from failedAccountIndexes, so the next confirm sends
                // requests only for accounts that did not succeed.
                outer.activity.failedAccountIndexes.remove(reference);
            }

            MultiBankFastTransferActivity.showTransferResult(outer.activity);
            break;

        default:
            break;
        }

        if (shouldShowCheckState) {
            // The check state is applied 200 ms later through the callback's postDelayed, not
            // right away.
            outer.postDelayed(new ShowCheckStateTask(this), 200L);
        }
    }
}
