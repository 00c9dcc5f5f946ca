package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;

/**
 * Dialog button listener that ends the questionnaire through the dispatcher's owner, whichever
 * button index is passed.
 */
final class QuestionnaireExitListener implements DialogInterface.OnClickListener {

    final ResponseDispatcher dispatcher;

    QuestionnaireExitListener(ResponseDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        STAdequacyQuestionnaire.finishQuestionnaire(this.dispatcher.owner.questionnaire);
    }
}
