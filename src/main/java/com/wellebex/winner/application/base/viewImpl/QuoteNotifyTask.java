/*
 * Runnable that redraws the list adapter of the view behind a QuoteMessageHandler.
 */
package com.wellebex.winner.application.base.viewImpl;

final class QuoteNotifyTask implements Runnable {
    QuoteNotifyTask(QuoteMessageHandler quoteMessageHandler) {
        owner = quoteMessageHandler;
    }

    @Override
    public final void run() {
        owner.owner.listAdapter.notifyDataSetChanged();
    }

    final QuoteMessageHandler owner;
}
