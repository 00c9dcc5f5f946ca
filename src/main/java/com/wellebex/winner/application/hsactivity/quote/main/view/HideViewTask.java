/*
 * Runnable that hides the FenshiMainView's overlap button while keeping its layout space
 * (INVISIBLE, not GONE); it does nothing if the button is null.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

final class HideViewTask implements Runnable {
    final FenshiMainView fenshiView;

    HideViewTask(FenshiMainView view) {
        this.fenshiView = view;
    }

    @Override
    public final void run() {
        if (this.fenshiView.overlapButton != null) {
            this.fenshiView.overlapButton.setVisibility(View.INVISIBLE);
        }
    }
}
