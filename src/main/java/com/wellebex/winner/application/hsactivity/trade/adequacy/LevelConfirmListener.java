/*
 * Handles the 是 button of the score-result dialog. It stores the matched level's position in
 * selectedLevel before submitting that level's tag, because MacsResponseHandler later reads
 * levels.get(selectedLevel) to update the session.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;

/**
 * 等级确定监听器
 */
final class LevelConfirmListener implements DialogInterface.OnClickListener {

    final STAdequacyQuestionMacs macs;
    final int index;
    final String level;

    LevelConfirmListener(STAdequacyQuestionMacs adequacyquestionmacs, int index, String level) {
        super();
        macs = adequacyquestionmacs;
        this.index = index;
        this.level = level;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int which) {
        macs.selectedLevel = index;
        macs.submitLevel(level);
    }
}
