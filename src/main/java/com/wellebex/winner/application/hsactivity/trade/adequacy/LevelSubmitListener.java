/*
 * Handles the confirm button of the manual level dialog by submitting the tag at selectedLevel,
 * taken from an array built in step with the shown names.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * 等级提交监听器
 */
final class LevelSubmitListener implements DialogInterface.OnClickListener {

    final STAdequacyQuestionMacs macs;
    final String levels[];

    LevelSubmitListener(STAdequacyQuestionMacs adequacyquestionmacs, String as[]) {
        super();
        macs = adequacyquestionmacs;
        levels = as;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int which) {
        // showLevelDialog resets selectedLevel to -1, so a negative value means no row was tapped;
        // a short toast is shown and nothing is sent.
        if (macs.selectedLevel >= 0) {
            macs.submitLevel(levels[macs.selectedLevel]);
        } else {
            Toast.makeText(macs, "\u672A\u9009\u62E9\u7B49\u7EA7", Toast.LENGTH_SHORT).show();
        }
    }
}
