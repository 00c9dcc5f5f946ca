package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;

/**
 * Records the clicked list index as the selected level; LevelConfirmListener2 later reads it.
 */
final class LevelSelectListener implements DialogInterface.OnClickListener {

    final STAdequacyQuestionnaire questionnaire;

    LevelSelectListener(STAdequacyQuestionnaire questionnaire) {
        this.questionnaire = questionnaire;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Stores the raw click index, which is used directly as an index into levelNames.
        this.questionnaire.selectedIndex = i;
    }
}
