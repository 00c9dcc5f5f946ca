/*
 * Runnable that applies a pushed quote message to the intraday view. It loads the market's record
 * from the push, hands the push to whichever of the view's two reports is currently shown, copies
 * that report's count back into the view, and redraws.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.PushDataMessage;

final class ColligateFenshiUpdateTask implements Runnable {
    final ColligateFenshiView view;
    final SecurityKey market;
    final PushDataMessage quote;

    ColligateFenshiUpdateTask(final ColligateFenshiView view,  final PushDataMessage quote,  final SecurityKey market) {
        super();
        this.view = view;
        this.quote = quote;
        this.market = market;
    }

    @Override
    public final void run() {
        // A null push, a null key, or a push with no record for this key ends the task before the
        // view is touched, so no invalidate happens either.
        if ((this.quote == null) || (this.market == null) || 
                (!(this.quote.loadStockInfo(this.market))))
            return;
        if ((this.view.showPrimary) && (this.view.primaryReport != null)) {
            this.view.primaryReport.setContext(this.quote);
            this.view.primaryReport.loadStockInfo(this.market);
            this.view.reportCount = this.view.primaryReport.getCount();
        } else if ((!(this.view.showPrimary)) && (this.view.secondaryReport != null)) {
            this.view.secondaryReport.setContext(this.quote);
            this.view.secondaryReport.loadStockInfo(this.market);
            this.view.reportCount = this.view.secondaryReport.getCount();
        }
        this.view.invalidate();
    }
}
