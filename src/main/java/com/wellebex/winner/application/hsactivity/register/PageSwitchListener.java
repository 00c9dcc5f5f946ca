/*
 * Keeps the ViewAnimator in step with the tab bar. Selecting tab n shows child n, which works
 * because tabs and children are added in the same order.
 */
package com.wellebex.winner.application.hsactivity.register;

import com.wellebex.winner.application.widget.TabSwitchListener;

final class PageSwitchListener implements TabSwitchListener {
    final PhoneNumLoginActivity activity;

    PageSwitchListener(PhoneNumLoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onPageSelected(int index) {
        activity.viewAnimator.setDisplayedChild(index);
    }
}
