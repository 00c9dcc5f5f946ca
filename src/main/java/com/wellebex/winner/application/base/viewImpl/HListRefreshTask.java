/*
 * Runnable that resets the selection of its SinglePageHandler's page list when run.
 */
package com.wellebex.winner.application.base.viewImpl;

final class HListRefreshTask implements Runnable {
    HListRefreshTask(SinglePageHandler singlePageHandler) {
        owner = singlePageHandler;
    }

    @Override
    public final void run() {
        owner.owner.listView.resetSelection();
    }

    final SinglePageHandler owner;
}
