/*
 * Shows a fund risk questionnaire built from rows returned by the server. parseQuestions groups
 * the rows of a RiskQuestionPacket by question number into the static questionGroups.
 * renderQuestions turns each group into a question label followed by a RadioGroup of choices, and
 * ends with a submit button. Because questionGroups is static, a later instance renders the parsed
 * questions at once instead of sending the query again.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellebex.sdk.common.business.packet.trade.fund.RiskQuestionPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.connection.TradeRequests;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public class FundRiskQuestionActivity extends TradeAbstractActivity {
    
    private LinearLayout questionContainer;
    
    /**
     * Holds one group per rendered question, in display order; it is rebuilt on every render.
     */
    ArrayList<RadioGroup> radioGroups = new ArrayList<RadioGroup>();
    
    Handler responseHandler = new RiskQuestionHandler(this);
    
    /**
     * Rebuilds questionGroups from scratch, and the LinkedHashMap keeps questions in first-seen
     * order. index grows only when a new question number appears, so rows A, A, B give A's options
     * index "1" and B's option "2". A row for a question already seen takes the current counter,
     * and renderQuestions shows only the first option's index.
     */
    static void parseQuestions(FundRiskQuestionActivity activity, RiskQuestionPacket packet) {
        int rowCount = packet.getRowCount();
        questionGroups = new LinkedHashMap<String, ArrayList<RiskQuestionOption>>();
        // 同一题号的选项归入同一组，题目按出现顺序编号
        int index = 0;
        for (int row = 0; row < rowCount; row++) {
            packet.setRow(row);
            RiskQuestionOption option = new RiskQuestionOption(activity);
            String questionId = packet.getQuestionNo();
            option.questionId = packet.getQuestionNo();
            option.questionText = packet.getQuestionContent();
            option.choiceCode = packet.getAnswerNo();
            option.choiceText = packet.getAnswerContent();
            option.serialNo = packet.getSerialNo();
            option.score = packet.getAnswerScore();
            option.questionKind = packet.getQuestionKind();
            if (questionGroups.containsKey(questionId)) {
                ArrayList<RiskQuestionOption> choices = questionGroups.get(questionId);
                option.index = String.valueOf(index);
                choices.add(option);
                questionGroups.put(questionId, choices);
            } else {
                ArrayList<RiskQuestionOption> choices = new ArrayList<RiskQuestionOption>();
                index++;
                option.index = String.valueOf(index);
                choices.add(option);
                questionGroups.put(questionId, choices);
            }
        }
    }
    
    final void renderQuestions() {
        // Does nothing when no questions have been parsed. Clearing radioGroups and the container
        // first keeps a second call from duplicating views.
        if (questionGroups == null || questionGroups.size() <= 0) {
            return;
        }
        
        radioGroups.clear();
        
        questionContainer.removeAllViews();
        
        Set<String> keys = questionGroups.keySet();
        for (String key : keys) {
            ArrayList<RiskQuestionOption> choices = questionGroups.get(key);
            if (choices == null || choices.size() <= 0){
                continue;
            }
            
            RiskQuestionOption option = choices.get(0);
            TextView textView = new TextView(this);
            textView.setTextColor(Color.BLACK);
            textView.setText(option.index + "." + option.questionText);
            questionContainer.addView(textView);
            
            RadioGroup radioGroup = new RadioGroup(this);
            
            // questionKind "1" gets CheckBoxes and any other kind gets RadioButtons. A RadioGroup
            // enforces a single choice only among RadioButton children, so the CheckBoxes can be
            // ticked together. Ids are each choice's position, so they restart at 0 in every
            // group.
            if (option.questionKind.equals("1")) {
                for (int i = 0; i < choices.size(); i++) {
                    option = choices.get(i);
                    
                    CheckBox checkBox = new CheckBox(this);
                    checkBox.setTextColor(Color.BLACK);
                    checkBox.setText(option.choiceCode + "." + option.choiceText);
                    checkBox.setId(i);
                    radioGroup.addView(checkBox);
                }
            } else {
                for (int i = 0; i < choices.size(); i++) {
                    option = choices.get(i);
                    
                    RadioButton button = new RadioButton(this);
                    button.setTextColor(Color.BLACK);
                    button.setText(option.choiceCode + "." + option.choiceText);
                    button.setId(i);
                    radioGroup.addView(button);
                }
            }
            
            radioGroups.add(radioGroup);
            
            questionContainer.addView(radioGroup);
        }
        
        Button button = new Button(this);
        button.setText("确定");
        button.setOnClickListener(new RiskQuestionSubmitListener(this));
        questionContainer.addView(button);
    }
    
    static LinkedHashMap<String, ArrayList<RiskQuestionOption>> questionGroups;
    
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fund_risk_question_activity);
        questionContainer = (LinearLayout) findViewById(R.id.fund_risk_question_linear);
        // The query is sent only when no questions are cached, and its reply goes to
        // responseHandler.
        if (questionGroups == null) {
            TradeRequests.sendBondQuery("0", responseHandler);
        } else {
            renderQuestions();
        }
    }
}
