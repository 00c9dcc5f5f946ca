/*
 * Runnable that sends a fresh request for an AbstractBaseHListView when run.
 */
package com.wellebex.winner.application.base.viewImpl;

final class ListReloadTask implements Runnable {
    ListReloadTask(AbstractBaseHListView abstractBaseHListView) {
        view = abstractBaseHListView;
    }

    @Override
    public final void run() {
        view.sendRequest();
    }

    final AbstractBaseHListView view;
}
