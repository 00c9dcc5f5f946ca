/*
 * Loads a risk-assessment questionnaire and builds one on-screen question per question number:
 * radio buttons for single-choice questions and check boxes for multi-choice ones.
 * onWellebexCreate sends the questionnaire request only while the static questionGroups is still
 * null. loadQuestions rebuilds the static groupKeys/questionGroups pair from the reply rows and
 * then calls renderQuestions. Because that cache is static, later instances redraw from memory.
 * renderQuestions fills radioGroups and checkBoxes, which QuestionnaireSubmitListener receives
 * along with this activity.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.a.c.a.a.k.trade.RiskQuestionnaireRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.support.TradeParams;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 融资大新风险评估问卷调查
 */
public class RZDXQuestionnaireActivity extends TradeAbstractActivity {
	public static String paperTitle = "";
	/**
	 * Question number to its answer rows, one TradeParams per row: first=number, second=question
	 * text, third=kind, fourth=answer id, fifth=answer text, sixth=answer value; static, so it
	 * outlives this activity instance.
	 */
	static HashMap<String, ArrayList<TradeParams>> questionGroups;
	/**
	 * Question numbers in first-seen order; renderQuestions walks this list because the HashMap
	 * has no order.
	 */
	static ArrayList<String> groupKeys = new ArrayList<String>();
	/**
	 * One RadioGroup per single-choice question, in display order; cleared and refilled by
	 * renderQuestions.
	 */
	ArrayList<RadioGroup> radioGroups = new ArrayList<RadioGroup>();
	/**
	 * Check boxes of all multi-choice questions in one flat list; each is tagged with its
	 * question's display index.
	 */
	private ArrayList<CheckBox> checkBoxes = new ArrayList<CheckBox>();
	private LinearLayout container;
	ResponseHandler responseCallback = new QuestionnaireHandler(this);
	int selectedIndex = -1;
	static String[] levelTypes = { "1", "2", "3", "5", "6" };

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.adequacy_question_activity);
		container = (LinearLayout) findViewById(R.id.ade_question_lin);
		// After one successful load, the cache is reused and no request is sent again.
		if (questionGroups == null) {
			showProgressDialog();
			groupKeys = null;
			RiskQuestionnaireRequest requestMessage = new RiskQuestionnaireRequest();
			requestMessage.setOrganFlag("0");
			requestMessage.setField("paper_type", "o");
			TradeRequests.sendRiskQuestionnaire(requestMessage, responseCallback);
		} else {
			renderQuestions();
		}
	}

	// 按题号分组保存问卷数据，然后显示题目
	static void loadQuestions(RZDXQuestionnaireActivity activity, RiskQuestionnaireRequest packet) {
		// A missing or empty dataset leaves the static cache as it was and shows a toast, so a
		// null cache makes the next create request again.
		if (packet.getDataset() != null && packet.getRowCount() > 0) {
			// Fresh collections replace the old ones; e.g. rows numbered 3,3,1,3 give groupKeys
			// [3,1], with 3 holding three answers and 1 holding one.
			groupKeys = new ArrayList<String>();
			questionGroups = new HashMap<String, ArrayList<TradeParams>>();
			int rowCount = packet.getRowCount();
			for (int index = 0; index < rowCount; index++) {
				packet.setIndex(index);
				String questionNo = packet.getQuestionNo();
				String questionContent = packet.getQuestionContent();
				String questionKind = packet.getQuestionKind();
				String answerId = packet.getAnswerId();
				String answerValue = packet.getAnswerValue();
				String answerContent = packet.getAnswerContent();
				TradeParams params = new TradeParams();
				params.setFourthValue(answerId);
				params.setFirstValue(questionNo);
				params.setSecondValue(questionContent);
				params.setThirdValue(questionKind);
				params.setFifthValue(answerContent);
				params.setSixthValue(answerValue);
				// Keeps each number once, at the position where it first appears.
				if (!groupKeys.contains(questionNo)) {
					groupKeys.add(questionNo);
				}
				if (questionGroups.containsKey(questionNo)) {
					ArrayList<TradeParams> list = questionGroups.get(questionNo);
					list.add(params);
					questionGroups.put(questionNo, list);
				} else {
					ArrayList<TradeParams> list = new ArrayList<TradeParams>();
					list.add(params);
					questionGroups.put(questionNo, list);
				}
			}
			activity.renderQuestions();
		} else {
			Toast.makeText(activity, "问卷信息不存在", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Clears the old widgets first, so calling it again redraws the questions instead of adding
	 * copies of them.
	 */
	final void renderQuestions() {
		if (questionGroups == null || questionGroups.size() <= 0) {
			return;
		}
		radioGroups.clear();
		checkBoxes.clear();
		container.removeAllViews();

		// Bounded by map size but indexed through groupKeys; loadQuestions fills both with the
		// same set of numbers.
		for (int index = 0; index < questionGroups.size(); index++) {
			ArrayList<TradeParams> q = questionGroups.get(groupKeys.get(index));
			if (q == null || q.size() <= 0) {
				continue;
			}
			TradeParams firstQuestion = q.get(0);
			// The first answer row supplies the kind and the question text; kinds other than "0"
			// or "1" show only the title.
			String questionType = firstQuestion.getThirdValue();
			TextView textView = new TextView(this);
			textView.setTextColor(Color.BLACK);
			// Numbering is by display position, not by the question number; the third group shows
			// "3.".
			textView.setText(String.valueOf(index + 1) + "." + firstQuestion.getSecondValue());
			container.addView(textView);
			if (questionType.equals("0")) {
				// 单选题
				RadioGroup radioGroup = new RadioGroup(this);

				for (int aIndex = 0; aIndex < q.size(); aIndex++) {
					TradeParams answer = q.get(aIndex);
					RadioButton radioButton = new RadioButton(this);
					radioButton.setTextColor(Color.BLACK);
					radioButton.setText(answer.getFifthValue());
					// Ids are answer positions 0..n-1, so a group's checked id is an index into
					// its answer list; ids repeat across groups.
					radioButton.setId(aIndex);
					radioGroup.addView(radioButton);
				}
				radioGroups.add(radioGroup);
				container.addView(radioGroup);
			}
			else if (questionType.equals("1")) {
				// 多选题
				for (int j = 0; j < q.size(); j++) {
					TradeParams question = q.get(j);
					CheckBox ckebox = new CheckBox(this);
					ckebox.setText(question.getFifthValue());
					ckebox.setTextColor(Color.BLACK);
					// The tag maps a box back to its question group during submission.
					ckebox.setTag(index);
					checkBoxes.add(ckebox);
					container.addView(ckebox);
				}
			}
			
		}
		// The confirm button always comes last, after every question.
		Button button = new Button(this);
		button.setText("确定");
		button.setOnClickListener(new QuestionnaireSubmitListener(this));
		container.addView(button);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "风险评估答题";
	}

}
