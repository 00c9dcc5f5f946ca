package com.wellebex.winner.application.base.viewImpl;

/**
 * Shows a page that was asked for from its first row.
 */
final class ListSelectionTask implements Runnable {
    ListSelectionTask(QuoteMessageHandler quoteMessageHandler) {
        owner = quoteMessageHandler;
    }

    @Override
    public final void run() {
        owner.owner.hListView.scrollToTop();
    }

    final QuoteMessageHandler owner;
}
