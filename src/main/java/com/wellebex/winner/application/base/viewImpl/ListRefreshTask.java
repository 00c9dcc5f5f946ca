package com.wellebex.winner.application.base.viewImpl;

/**
 * Redraws the list with the rows of a reply, on the UI thread.
 */
final class ListRefreshTask implements Runnable {
    ListRefreshTask(QuoteMessageHandler quoteMessageHandler) {
        owner = quoteMessageHandler;
    }

    @Override
    public final void run() {
        owner.owner.listAdapter.notifyDataSetChanged();
    }

    final QuoteMessageHandler owner;
}
