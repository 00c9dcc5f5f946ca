/*
 * On each code change of a LinkageViewGroup, clears the saved lastText, requests suggestions for
 * non-empty text and recomputes pending.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

final class LinkageTextWatcher implements ValidationListener {
    final LinkageViewGroup view;

    LinkageTextWatcher(LinkageViewGroup v) {
        this.view = v;
    }

    @Override
    public final void onValidate(CharSequence s) {
        LinkageViewGroup.lastText = null;
        if (s.length() > 0) {
            this.view.requestSuggestions(s);
        }
        // pending is reset first, so only a full-length code leaves it true.
        this.view.pending = false;
        // At exactly maxLength the dropdown collapses and the name and listener are left alone;
        // any other length restores a quarter-screen dropdown, empties the name and calls onClear.
        if (s.length() == this.view.maxLength) {
            this.view.pending = true;
            this.view.codeEdit.setDropDownHeight(0);
            return;
        }
        this.view.codeEdit.setDropDownHeight(SplashActivity.screenHeight / 4);
        this.view.nameEdit.setText("");
        if (this.view.linkageListener != null) {
            this.view.linkageListener.onClear();
        }
    }
}
