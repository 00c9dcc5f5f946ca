/*
 * Counterpart of HideViewTask: when run, it makes the overlap button visible again and skips the
 * call if the button is null.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

final class ShowViewTask implements Runnable {
    final FenshiMainView fenshiView;

    ShowViewTask(FenshiMainView view) {
        this.fenshiView = view;
    }

    @Override
    public final void run() {
        if (this.fenshiView.overlapButton != null) {
            this.fenshiView.overlapButton.setVisibility(View.VISIBLE);
        }
    }
}
