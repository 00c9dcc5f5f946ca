package com.wellebex.winner.application.hsactivity.trade.items;

import android.text.TextUtils;
import android.view.View;

/**
 * Clears the code and name fields and notifies the listener.
 */
final class LinkageClearClickListener implements View.OnClickListener {
    final LinkageViewGroup view;

    LinkageClearClickListener(LinkageViewGroup v) {
        this.view = v;
    }

    @Override
    public final void onClick(android.view.View v) {
        // An already empty code field makes the click do nothing, so no extra onClear is sent.
        if (!TextUtils.isEmpty(this.view.codeEdit.getText())) {
            this.view.codeEdit.setText("");
            this.view.nameEdit.setText("");
            if (this.view.linkageListener != null) {
                this.view.linkageListener.onClear();
            }
        }
    }
}
