package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;

/**
 * The "否" button of the score dialog leads to manual level setting, whichever button index is
 * passed.
 */
final class QuestionnaireExitListener implements DialogInterface.OnClickListener {

    final ResponseDispatcher dispatcher;

    QuestionnaireExitListener(ResponseDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        STAdequacyQuestionnaire.showLevelDialog(this.dispatcher.owner.questionnaire);
    }
}
