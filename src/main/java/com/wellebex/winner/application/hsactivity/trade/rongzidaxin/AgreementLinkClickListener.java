/*
 * Opens an agreement page and records that it has been read. Each link view's id is its index into
 * agreementItems, and each item is a {title, url} pair. Clicking marks agreeStates at that index
 * as true, which AgreementCheckListener later checks, then opens page "1-21-33-0-1" with the url
 * and title as extras.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.crash.ActivityNavigator;

final class AgreementLinkClickListener implements View.OnClickListener {
    final XYRAgreementSignEntrustView view;

    AgreementLinkClickListener(XYRAgreementSignEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View link) {
        if (this.view.agreementItems != null && this.view.agreementItems.size() > 0) {
            String[] array = (String[]) this.view.agreementItems.get(link.getId());
            // Items with fewer than two entries have no url, so they are neither marked read nor
            // opened.
            if (array != null && array.length >= 2) {
                this.view.agreeStates.set(link.getId(), Boolean.valueOf(true));
                Intent intent = new Intent();
                intent.putExtra("key_url", array[1]);
                intent.putExtra("activity_title_key", array[0]);
                ActivityNavigator.openPageWithIntent(this.view.getContext(), "1-21-33-0-1", intent);
            }
        }
    }
}
