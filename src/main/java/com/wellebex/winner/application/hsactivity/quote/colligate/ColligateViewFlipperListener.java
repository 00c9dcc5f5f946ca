/*
 * Tab listener for the two-page animator. Tab 0 shows the first page and requests a quote; tab 1
 * shows the second page and requests tick detail, so each page fetches its data when it is shown.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.widget.TabSwitchListener;

final class ColligateViewFlipperListener implements TabSwitchListener {
    final ColligateActivity activity;

    ColligateViewFlipperListener(final ColligateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(final int index) {
        switch(index) {
            case 0:
                this.activity.viewAnimator.setDisplayedChild(0);
                this.activity.requestQuote();
                break;
            case 1:
                this.activity.viewAnimator.setDisplayedChild(1);
                // Unlike the simple listener, tab 1 here also sends a request.
                ColligateActivity.requestTickDetail(this.activity);
                break;
            default:
                break;
        }
    }
}
