/*
 * Applies a push message to an AbstractBaseHListView on the thread that runs it.
 */
package com.wellebex.winner.application.base.viewImpl;

import com.wellebex.protocol.message.quote.PushDataMessage;

final class DataUpdateTask implements Runnable {
    DataUpdateTask(AbstractBaseHListView view, PushDataMessage resp) {
        owner = view;
        response = resp;
    }

    @Override
    public final void run() {
        // Only messages that isSubscribed accepts for this view are applied; the adapter filters
        // the data, then redraws.
        if (owner.isSubscribed(response)) {
            Integer.valueOf(owner.columnIds[owner.sortColumn]);
            owner.listAdapter.applyFilter(response);
            owner.listAdapter.notifyDataSetChanged();
        }
    }

    final AbstractBaseHListView owner;
    final PushDataMessage response;
}
