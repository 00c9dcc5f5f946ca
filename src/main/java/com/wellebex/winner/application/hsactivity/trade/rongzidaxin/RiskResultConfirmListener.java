package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

/**
 * Closes the result dialog and the questionnaire, going back to the agreement form, which now has
 * a score.
 */
final class RiskResultConfirmListener implements DialogInterface.OnClickListener {
    final QuestionnaireResultRunnable runnable;

    RiskResultConfirmListener(QuestionnaireResultRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.runnable.handler.activity.finish();
    }
}
