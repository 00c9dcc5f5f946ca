package com.wellebex.winner.application.base.viewImpl;

/**
 * After a reply, marks the sort column in the header again.
 */
final class ListCompleteTask implements Runnable {
    ListCompleteTask(QuoteMessageHandler quoteMessageHandler) {
        owner = quoteMessageHandler;
    }

    @Override
    public final void run() {
        owner.owner.getSortField();
    }

    final QuoteMessageHandler owner;
}
