/*
 * Gathers the answers and submits the questionnaire. The type of each question group is read from
 * its first answer. Type "0" groups use the next RadioGroup; the checked button id is the index of
 * the chosen answer. If any such group has no selection, a toast names the question (1-based) and
 * nothing is sent.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.wellebex.a.c.a.a.k.trade.BatchEntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.base.support.TradeParams;
import com.wellebex.winner.connection.TradeRequests;

import java.util.ArrayList;

final class QuestionnaireSubmitListener implements View.OnClickListener {
    final RZDXQuestionnaireActivity activity;

    QuestionnaireSubmitListener(RZDXQuestionnaireActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        int radioIndex = 0;
        String input = null;
        // Questions are walked in groupKeys order. radioIndex is the index into radioGroups and only
        // moves forward on type "0" questions.
        for (int groupIndex = 0; groupIndex < RZDXQuestionnaireActivity.questionGroups.size(); groupIndex++) {
            ArrayList<TradeParams> answers = RZDXQuestionnaireActivity.questionGroups.get(RZDXQuestionnaireActivity.groupKeys.get(groupIndex));
            int nextRadioIndex;
            if (answers == null || answers.size() <= 0) {
                nextRadioIndex = radioIndex;
            } else {
                // i is reset to 0 on every pass, so the type always comes from the group's first
                // answer.
                String type = answers.get(i).getThirdValue();
                if (type.equals("0")) {
                    ArrayList radioGroups = this.activity.radioGroups;
                    nextRadioIndex = radioIndex + 1;
                    // radioGroups must hold one entry per type "0" group, in the same order, or
                    // the wrong group is read or the index runs out.
                    int selectedId = ((RadioGroup) radioGroups.get(radioIndex)).getCheckedRadioButtonId();
                    if (selectedId < 0) {
                        Toast.makeText(this.activity, "第" + (groupIndex + 1) + "题没有选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The checked id is used directly as a list index, so radio button ids must
                    // equal answer positions.
                    TradeParams selectedAnswer = answers.get(selectedId);
                    // Answers are joined as "first,fourth,sixth" and separated by ";". For
                    // example, two answered questions give "A,x,y;B,x,y".
                    input = (input != null ? input + ";" : "") + selectedAnswer.getFirstValue() + "," + selectedAnswer.getFourthValue() + "," + selectedAnswer.getSixthValue();
                } else {
                    type.equals("1");
                    nextRadioIndex = radioIndex;
                }
            }
            radioIndex = nextRadioIndex;
            i = 0;
        }
        // input stays null when no group has type "0", and then no request is sent.
        if (input != null) {
            this.activity.showProgressDialog();
            BatchEntrustRequest request = new BatchEntrustRequest();
            request.setBatchEntrustInfo(input);
            request.setField("paper_type", "o");
            TradeRequests.sendRequest(request, this.activity.responseCallback);
        }
    }
}
