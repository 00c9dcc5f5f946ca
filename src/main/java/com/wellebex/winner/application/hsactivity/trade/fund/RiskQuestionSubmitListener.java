/*
 * Walks the static questionGroups in iteration order and pairs each non-empty group with the next
 * RadioGroup in activity.radioGroups. It collects the options of the checked buttons and stops
 * with a toast at the first unanswered question. A 7425 request with the answer string and total
 * score goes out only when every question is answered.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import java.util.ArrayList;
import java.util.Iterator;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 确定：every question needs an answer. The answers are sent as "question,choice;" pairs with the
 * summed score of the chosen options.
 */
final class RiskQuestionSubmitListener implements View.OnClickListener {

    final FundRiskQuestionActivity activity;

    RiskQuestionSubmitListener(FundRiskQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        StringBuffer answers = new StringBuffer();
        int score = 0;
        int question = 0;
        Iterator<ArrayList<RiskQuestionOption>> groups = FundRiskQuestionActivity.questionGroups.values().iterator();
        while (groups.hasNext()) {
            ArrayList<RiskQuestionOption> choices = groups.next();
            // An empty group is skipped without using up a RadioGroup, so radioGroups needs one
            // entry per non-empty group, in the same order.
            if (choices == null || choices.size() <= 0) {
                continue;
            }
            RadioGroup group = activity.radioGroups.get(question);
            // The counter is incremented before the toast, so numbers start at 1 and the first
            // question shows as 第1题.
            question++;
            boolean answered = false;
            // Child ids are the option positions, see renderQuestions.
            for (int i = 0; i < group.getChildCount(); i++) {
                if (((CompoundButton) group.getChildAt(i)).isChecked()) {
                    // The i-th child maps to the i-th option, so the child order must match the
                    // group's option order; every checked child is counted.
                    RiskQuestionOption option = choices.get(i);
                    // For example, question 12 with choice A appends "12,A;".
                    answers.append(option.questionId).append(",").append(option.choiceCode).append(";");
                    try {
                        // For example, chosen scores "3" and " 5" sum to 8; a null or non-numeric
                        // score throws, is caught, and adds 0.
                        score += Integer.parseInt(option.score.trim());
                    } catch (Exception e) {
                        // a choice without a numeric score adds nothing
                    }
                    answered = true;
                }
            }
            if (!answered) {
                StringUtils.showToast("第" + question + "题未选择!");
                return;
            }
        }
        activity.showProgressDialog();
        RecordPacket packet = new RecordPacket(103, 7425);
        packet.setField("paper_answer", answers.toString());
        packet.setField("paper_score", String.valueOf(score));
        TradeRequests.sendRequest(packet, activity.responseHandler, false);
    }
}
