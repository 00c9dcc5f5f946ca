package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;
import android.widget.Toast;

import com.wellebex.a.c.a.a.k.trade.RiskEntrustRequest;
import com.wellebex.winner.connection.TradeRequests;

/**
 * Confirms the chosen risk level and submits it; selectedIndex must already hold an index into
 * levelNames.
 */
final class LevelConfirmListener2 implements DialogInterface.OnClickListener {

    final STAdequacyQuestionnaire questionnaire;

    LevelConfirmListener2(STAdequacyQuestionnaire questionnaire) {
        this.questionnaire = questionnaire;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A negative selectedIndex means no choice was made, so only a toast is shown and nothing
        // is sent.
        if (this.questionnaire.selectedIndex >= 0) {
            // The progress dialog is shown before sending, so the reply handler is expected to
            // dismiss it.
            this.questionnaire.showProgressDialog();
            RiskEntrustRequest riskEntrustRequest = new RiskEntrustRequest();
            riskEntrustRequest.setCorpRiskLevel(STAdequacyQuestionnaire.levelNames[this.questionnaire.selectedIndex]);
            TradeRequests.sendBusinessDefaultD(riskEntrustRequest, this.questionnaire.responseHandler);
        } else {
            Toast.makeText(this.questionnaire, "未选择等级", Toast.LENGTH_SHORT).show();
        }
    }
}
