/*
 * Opens a screen for the quote shown in the inner fenshiView, chosen by the tapped view's id. Id 0
 * calls ActivityNavigator.openBlock, id 1 calls openDdeDetail, and any other id does nothing. Ids
 * 0 and 1 need the inner fenshiView to be set.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

import com.wellebex.winner.crash.ActivityNavigator;

final class ShareClickListener implements View.OnClickListener {
    final FenshiMainView fenshiView;

    ShareClickListener(FenshiMainView view) {
        this.fenshiView = view;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case 0:
                ActivityNavigator.openBlock(this.fenshiView.getContext(), this.fenshiView.fenshiView.getQuote());
                break;
            case 1:
                ActivityNavigator.openDdeDetail(this.fenshiView.getContext(), this.fenshiView.fenshiView.getQuote());
                break;
            default:
        }
    }
}
