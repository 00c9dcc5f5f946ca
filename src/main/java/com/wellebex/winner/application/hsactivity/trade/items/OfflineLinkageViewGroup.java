/*
 * Input group that sends a text lookup when the typed constraint is exactly six characters,
 * passing its own Handler to receive the reply. postToCallback posts an OfflineLinkageNotifier
 * built from a group and a listener onto that group's view queue. setCallback stores the listener
 * in the callback field.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.wellebex.winner.connection.TradeRequests;

public class OfflineLinkageViewGroup extends LinkageViewGroup {

    /**
     * Holds the value returned by TradeRequests.sendTextRequest for the latest lookup; it stays 0
     * until a request is sent.
     */
    int lookupResult;

    TradeDataListener callback;

    public OfflineLinkageViewGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

    }

    public OfflineLinkageViewGroup(Context context) {
        super(context);
    }

    private Handler handler = new OfflineLinkageHandler(this);

    // 通过 View.post 投递到界面线程执行
    static void postToCallback(OfflineLinkageViewGroup group, TradeDataListener listener) {
        group.post(new OfflineLinkageNotifier(group, listener));
    }

    public final void setCallback(TradeDataListener callback) {
        this.callback = callback;
    }

    @Override
    protected final void requestSuggestions(CharSequence constraint) {
        // Only exactly six characters trigger the request; for example "12345" sends nothing and
        // "123456" sends one request.
        if (constraint.length() == 6)
            lookupResult = TradeRequests.sendTextRequest(constraint, handler);
    }

}
