/*
 * Runnable for a SinglePageHandler that redraws its page's adapter and then clears the page's
 * refreshPending flag.
 */
package com.wellebex.winner.application.base.viewImpl;

final class AdapterNotifyTask implements Runnable {
    AdapterNotifyTask(SinglePageHandler singlePageHandler) {
        owner = singlePageHandler;
    }

    @Override
    public final void run() {
        owner.owner.adapter.notifyDataSetChanged();
        owner.owner.refreshPending = false;
    }

    final SinglePageHandler owner;
}
