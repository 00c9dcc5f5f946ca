/*
 * Runnable that redraws an AbstractBaseHListView's adapter when run.
 */
package com.wellebex.winner.application.base.viewImpl;

final class ListNotifyTask implements Runnable {
    ListNotifyTask(AbstractBaseHListView abstractBaseHListView) {
        owner = abstractBaseHListView;
    }

    @Override
    public final void run() {
        owner.listAdapter.notifyDataSetChanged();
    }

    final AbstractBaseHListView owner;
}
