/*
 * Runnable that ColligateLandscapeHandler queues on the UI thread for IntradayMessage packets. run
 * passes the message to the chart view's onPushData, reaching the view through the handler's view
 * field.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.IntradayMessage;

final class ColligateTradeRunnable implements Runnable
{
    final ColligateLandscapeHandler outer;
    final BaseMessage item;
    
    ColligateTradeRunnable(ColligateLandscapeHandler handler, BaseMessage baseMessage)
    {
        this.outer = handler;
        this.item = baseMessage;
    }

    public final void run()
    {
        this.outer.view.onPushData((IntradayMessage)this.item);
    }
}
