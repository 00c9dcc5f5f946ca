/*
 * Delayed step after the account table loads. On firstLoad it ticks the select-all box and checks
 * every item; otherwise it clears the select-all box.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

final class ShowCheckStateTask implements Runnable {
    final FastTransferMessageTask task;

    ShowCheckStateTask(final FastTransferMessageTask t) {
        task = t;
    }

    @Override
    public final void run() {
        if (task.outer.activity.firstLoad) {
            task.outer.activity.selectAllCheckBox.setChecked(true);
            MultiBankFastTransferActivity.checkAllItems(task.outer.activity);
        } else {
            task.outer.activity.selectAllCheckBox.setChecked(false);
        }
    }
}
