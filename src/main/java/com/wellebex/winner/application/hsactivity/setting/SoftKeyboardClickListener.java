/*
 * Serves both the back button and the search button by branching on the clicked view's id. Back
 * finishes the activity, search shows the soft keyboard in mode 1, and any other view is ignored.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;

final class SoftKeyboardClickListener implements View.OnClickListener {
    final UserSetActivity activity;

    SoftKeyboardClickListener(UserSetActivity userSetActivity) {
        this.activity = userSetActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_back_button:
                this.activity.finish();
                return;
            case R.id.search_button:
                // The keyboard is created lazily on the first search click and kept in the
                // activity for later clicks.
                if (this.activity.softKeyBoard == null) {
                    this.activity.softKeyBoard = new MySoftKeyBoard(this.activity, 1);
                    this.activity.softKeyBoard.showKeyboard();
                    return;
                } else if (!this.activity.softKeyBoard.isKeyboardShowing()) {
                    this.activity.softKeyBoard.setKeyboardMode(1);
                    this.activity.softKeyBoard.showKeyboard();
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
