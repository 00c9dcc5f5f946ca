/*
 * Runnable that ColligateLandscapeHandler queues on the UI thread for LeadingIndexIntraday
 * messages. run casts the message to IntradayMessage and passes it to the chart view's onPushData,
 * reaching the view through the handler.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.IntradayMessage;

final class ColligateSecondRunnable implements Runnable
{
    final ColligateLandscapeHandler outer;
    final BaseMessage item;
    
    ColligateSecondRunnable(ColligateLandscapeHandler handler, BaseMessage baseMessage)
    {
        this.outer = handler;
        this.item = baseMessage;
    }

    public final void run()
    {
        this.outer.view.onPushData((IntradayMessage)this.item);
    }
}
