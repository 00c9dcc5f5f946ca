/*
 * Button click listener that hands a tap on the questionnaire's confirm button to submitAnswers on
 * the owning activity, which scores the choices and shows the result.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.view.View;

/**
 * 答题确认
 */
final class AnswerSubmitListener implements android.view.View.OnClickListener {

    final STAdequacyQuestionMacs macs;

    AnswerSubmitListener(STAdequacyQuestionMacs adequacyquestionmacs) {
        super();
        macs = adequacyquestionmacs;
    }

    @Override
    public final void onClick(View view) {
        macs.submitAnswers();
    }
}
