/*
 * Overrides the timer task's run, so it does not request index quotes. It calls the owner's
 * refresh, then refreshes the quote list adapter only when quoteMap and dataTypes have equal
 * sizes.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

final class HkShRefreshTask extends HkShTimerTask {
    final HkShMessageHandler messageHandler;

    HkShRefreshTask(HkShMessageHandler messageHandler) {
        super(messageHandler.owner);
        this.messageHandler=messageHandler;
    }

    @Override
    public final void run() {
        messageHandler.owner.refresh();
        if (messageHandler.owner.quoteMap.size() == messageHandler.owner.dataTypes.size()){
            messageHandler.owner.quoteList.refreshAdapter();
        }
    }
}
