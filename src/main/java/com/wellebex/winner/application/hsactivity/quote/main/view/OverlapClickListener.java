/*
 * Click listener that opens the FenshiMainView's overlap popup and passes it the tapped view.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

final class OverlapClickListener implements View.OnClickListener {
    final FenshiMainView fenshiView;

    OverlapClickListener(FenshiMainView view) {
        this.fenshiView = view;
    }

    @Override
    public final void onClick(View view) {
        this.fenshiView.showOverlapPopup(view);
    }
}
