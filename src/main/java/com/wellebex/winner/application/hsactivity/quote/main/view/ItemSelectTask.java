/*
 * Runnable that passes a stored message to the owning ColligateLandscapeHandler's view through
 * onPushData. The message is kept as a BaseMessage and cast to IntradayMessage only when run, so
 * callers must pass an intraday message.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.IntradayMessage;

final class ItemSelectTask implements Runnable {
    final BaseMessage item;
    final ColligateLandscapeHandler owner;

    ItemSelectTask(ColligateLandscapeHandler owner, BaseMessage baseMessage) {
        this.owner = owner;
        this.item = baseMessage;
    }

    @Override
    public final void run() {
        owner.view.onPushData((IntradayMessage) this.item);
    }
}
