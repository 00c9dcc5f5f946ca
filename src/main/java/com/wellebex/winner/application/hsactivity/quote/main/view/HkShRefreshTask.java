package com.wellebex.winner.application.hsactivity.quote.main.view;

/**
 * Refreshes the owner view, and refreshes the list only once every data type has a stored query.
 */
final class HkShRefreshTask extends HkShTimerTask {
    final HkShMessageHandler owner2;

    HkShRefreshTask(HkShMessageHandler messageHandler) {
        super(messageHandler.owner);
        this.owner2=messageHandler;
    }

    @Override
    public final void run() {
        owner2.owner.refresh();
        if (owner2.owner.quoteMap.size() == owner2.owner.dataTypes.size()){
            owner2.owner.quoteList.refreshAdapter();
        }
    }
}
