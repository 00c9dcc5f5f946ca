/*
 * Tab listener for the simple layout's two-page animator. Tab 0 shows the first page and requests
 * a fresh quote; tab 1 only shows the second page.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.widget.TabSwitchListener;

final class ColligateSimpleFlipperListener implements TabSwitchListener {
    final ColligateActivity activity;

    ColligateSimpleFlipperListener(final ColligateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(final int index) {
        // Indexes other than 0 and 1 change nothing.
        switch(index) {
            case 0:
                this.activity.viewAnimator.setDisplayedChild(0);
                this.activity.requestQuote();
                break;
            case 1:
                this.activity.viewAnimator.setDisplayedChild(1);
                break;
        }
    }
}
