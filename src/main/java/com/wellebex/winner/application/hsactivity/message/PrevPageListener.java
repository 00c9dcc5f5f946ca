/*
 * Turns a click into onPageTurn(-1) on the window's navigator, which is read at click time; with
 * no navigator set, the click does nothing.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.view.View;

/**
 * Shows the previous message through the window's navigator.
 */
final class PrevPageListener implements View.OnClickListener {
    final MessageDetailWindow window;

    PrevPageListener(MessageDetailWindow window) {
        this.window = window;
    }

    @Override
    public final void onClick(View view) {
        if (window.navigator != null) {
            window.navigator.onPageTurn(-1);
        }
    }
}
