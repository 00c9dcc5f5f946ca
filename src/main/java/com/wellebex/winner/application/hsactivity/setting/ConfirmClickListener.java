/*
 * Dismisses the MyDialog it was built with whenever the view it listens to is clicked.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;

/**
 * The confirm button closes the window.
 */
final class ConfirmClickListener implements View.OnClickListener {
    final MyDialog dialog;

    ConfirmClickListener(MyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
