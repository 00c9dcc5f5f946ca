/*
 * Runnable that refreshes the activity. It shows the progress dialog, sends the quote request and
 * loads stock information, then clears the first-resume and info-request state through static
 * helpers.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

final class ColligateRefreshTask implements Runnable {
    final ColligateActivity activity;

    ColligateRefreshTask(final ColligateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.showProgressDialog();
        this.activity.sendQuoteRequest();
        this.activity.loadStockInformation();
        ColligateActivity.clearFirstResume(this.activity);
        ColligateActivity.clearInfoRequest(this.activity);
    }
}
