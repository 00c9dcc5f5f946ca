/*
 * Collects the chosen option of each single-choice question on the questionnaire screen and
 * submits them as one batch entrust request. The loop runs i from 0 up to the size of the static
 * questionMap and reads questionKeys.get(i), so questionKeys must hold at least that many keys, in
 * display order. The first option of a question decides its type. Each type "0" question is read
 * from the next RadioGroup in the questionnaire's radioGroups list. The reply goes to the
 * questionnaire's responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.wellebex.a.c.a.a.k.trade.BatchEntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.base.support.TradeParams;
import com.wellebex.winner.connection.TradeRequests;

import java.util.ArrayList;

final class AnswerSubmitListener2 implements View.OnClickListener {

    final STAdequacyQuestionnaire questionnaire;

    AnswerSubmitListener2(STAdequacyQuestionnaire questionnaire) {
        this.questionnaire = questionnaire;
    }

    @Override
    public final void onClick(View view) {
        // i walks every question key, while groupIndex counts only questions of type "0", which each own
        // one RadioGroup.
        int i = 0;
        int groupIndex = 0;
        String answers = null;
        while (i < STAdequacyQuestionnaire.questionMap.size()) {
            // The option list of the i-th question; a missing or empty list skips the question
            // without advancing groupIndex.
            ArrayList arrayList = (ArrayList) STAdequacyQuestionnaire.questionMap.get(STAdequacyQuestionnaire.questionKeys.get(i));
            if (arrayList != null && arrayList.size() > 0) {
                String thirdValue = ((TradeParams) arrayList.get(0)).getThirdValue();
                if (thirdValue.equals("0")) {
                    String prefix = "";
                    int nextGroupIndex = groupIndex + 1;
                    // radioGroups is indexed by groupIndex, so its order must match the order of type "0"
                    // questions among questionKeys.
                    int checkedRadioButtonId = this.questionnaire.radioGroups.get(groupIndex).getCheckedRadioButtonId();
                    // RadioGroup reports -1 when no button is checked, so the first unanswered
                    // question stops the submit.
                    if (checkedRadioButtonId < 0) {
                        // The number shown is i + 1, which counts every question key, not only the
                        // radio questions.
                        Toast.makeText(this.questionnaire, "第" + (i + 1) + "题没有选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The checked button id is used directly as a position in the option list, so
                    // each button's id must equal its option's index.
                    TradeParams tradeParams = (TradeParams) arrayList.get(checkedRadioButtonId);
                    // single-choice answers are joined with ';'
                    if (answers != null) {
                        prefix = answers + ";";
                    }
                    // Example: options with first/fourth/sixth values "A","1","x" and then
                    // "B","2","y" give "A,1,x;B,2,y".
                    answers = prefix + tradeParams.getFirstValue() + "," + tradeParams.getFourthValue() + "," + tradeParams.getSixthValue();
                    groupIndex = nextGroupIndex;
                } else {
                    thirdValue.equals("1");
                }
            }
            i++;
        }
        // If no type "0" question exists, answers stays null and nothing is sent.
        if (answers != null) {
            // The progress dialog is shown before sending; closing it is left to whatever handles
            // the reply.
            this.questionnaire.showProgressDialog();
            BatchEntrustRequest batchEntrustRequest = new BatchEntrustRequest();
            batchEntrustRequest.setBatchEntrustInfo(answers);
            TradeRequests.sendBusinessDefaultD(batchEntrustRequest, this.questionnaire.responseHandler);
        }
    }
}
