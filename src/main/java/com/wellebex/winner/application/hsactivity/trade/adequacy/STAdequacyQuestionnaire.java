/*
 * Runs the risk questionnaire served by the trade backend. On create it either requests the
 * questions with a RiskQuestionnaireRequest or, if the static questionMap is already filled,
 * renders from memory. The reply passes through QuestionnaireResponseHandler and
 * ResponseDispatcher to showQuestionnaire, which groups rows by question number and calls
 * renderQuestions. Single-choice questions become radio groups and multi-choice questions become
 * check boxes. showLevelDialog fills the static levelNames from config for a manual choice, which
 * ResponseDispatcher reads through selectedIndex.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.app.AlertDialog;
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
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeDialogProvider;
import com.wellebex.winner.application.hsactivity.trade.base.support.TradeParams;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 适当性服务-问卷调查
 */
public class STAdequacyQuestionnaire extends TradeAbstractActivity implements
		TradeDialogProvider {

	/**
	 * Level values parsed by showLevelDialog, in the order of the dialog's rows.
	 */
	static String[] levelNames;
	/**
	 * Static and non-null after the first load, so onWellebexCreate renders from memory instead of
	 * fetching again.
	 */
	static HashMap<String, ArrayList<TradeParams>> questionMap;
	/**
	 * Question numbers in first-seen order, needed because questionMap is a HashMap.
	 */
	static ArrayList<String> questionKeys = new ArrayList<String>();
	private LinearLayout container;
	/**
	 * Filled only for single-choice questions.
	 */
	ArrayList<RadioGroup> radioGroups = new ArrayList<RadioGroup>();
	/**
	 * Holds the check boxes of all multi-choice questions in one flat list; each box's tag holds
	 * its question's display position.
	 */
	private ArrayList<CheckBox> checkBoxes = new ArrayList<CheckBox>();
	ResponseHandler responseHandler = new QuestionnaireResponseHandler(this);
	/**
	 * Stays -1 until a level is chosen; when set, it indexes levelNames.
	 */
	int selectedIndex = -1;

	/**
	 * 显示风险等级设置对话框，等级与名称来自配置项（等级=名称，以分号分隔）
	 */
	static void showLevelDialog(STAdequacyQuestionnaire questionnaire) {
		// The config value is split on ";" into level=name pairs; for example, "1=A;2=B" gives
		// levels 1 and 2 with names A and B.
		String[] pairs = WinnerApplication.getInstance().getConfigStore()
				.getString("risk_level_name_relationship").split(";");
		ArrayList<String> levels = new ArrayList<String>();
		ArrayList<String> names = new ArrayList<String>();
		for (String pair : pairs) {
			int indexOf = pair.indexOf("=");
			// Pairs without "=" are skipped. The name is everything after the first "=", so
			// "1=a=b" gives the name "a=b".
			if (indexOf >= 0 && indexOf < pair.length()) {
				String level = pair.substring(0, indexOf);
				indexOf++;
				String name = pair.substring(indexOf, pair.length());
				levels.add(level);
				names.add(name);
			}
		}
		// Replaced on every call, so levelNames always matches the rows of the dialog just shown.
		levelNames = levels.toArray(new String[0]);
		new AlertDialog.Builder(questionnaire)
				.setTitle("风险等级设置")
				.setSingleChoiceItems(names.toArray(new String[0]), -1,
						new LevelSelectListener(questionnaire))
				.setPositiveButton("确定",
						new LevelConfirmListener2(questionnaire))
				.create().show();
	}

	/**
	 * 解析问卷应答并显示问题
	 */
	static void showQuestionnaire(STAdequacyQuestionnaire questionnaire,
			RiskQuestionnaireRequest request) {
		// An empty reply only shows a toast and keeps any maps from an earlier load.
		if (request.getRawRecords() != null && request.getRecordCount() > 0) {
			questionKeys = new ArrayList<String>();
			questionMap = new HashMap<String, ArrayList<TradeParams>>();
			int recordCount = request.getRecordCount();
			for (int i = 0; i < recordCount; i++) {
				request.setPosition(i);
				String questionNo = request.getQuestionNo();
				String choices = request.getQuestionText();
				String questionKind = request.getQuestionKind();
				String choicesDetail = request.getQuestionChoice();
				String score = request.getChoiceScore();
				String scoreDetailContent = request.getChoiceText();

				TradeParams com = new TradeParams();
				com.setFourthValue(choicesDetail);
				com.setFirstValue(questionNo);
				com.setSecondValue(choices);
				com.setThirdValue(questionKind);
				com.setFifthValue(scoreDetailContent);
				com.setSixthValue(score);
				// Rows that share a question number go into one list, one row per option. The
				// number's first appearance fixes the question's order.
				if (!questionKeys.contains(questionNo)) {
					questionKeys.add(questionNo);
				}
				if (questionMap.containsKey(questionNo)) {
					ArrayList<TradeParams> list = questionMap.get(questionNo);
					list.add(com);
					questionMap.put(questionNo, list);
				} else {
					ArrayList<TradeParams> list = new ArrayList<TradeParams>();
					list.add(com);
					questionMap.put(questionNo, list);
				}
			}
			questionnaire.renderQuestions();
		} else {
			Toast.makeText(questionnaire, "问卷信息不存在", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 渲染问题
	 */
	final void renderQuestions() {
		if (questionMap == null || questionMap.size() <= 0) {
			return;
		}
		radioGroups.clear();
		checkBoxes.clear();
		container.removeAllViews();
		// Questions are numbered i + 1 in display order, not by the server's question number.
		for (int i = 0; i < questionMap.size(); i++) {
			ArrayList<TradeParams> list = questionMap.get(questionKeys.get(i));
			if (list == null || list.size() <= 0) {
				continue;
			}
			TradeParams tradeParams = list.get(0);
			String type = tradeParams.getThirdValue();
			TextView textView = new TextView(this);
			textView.setTextColor(Color.BLACK);
			textView.setText(String.valueOf(i + 1) + "."
					+ tradeParams.getSecondValue());
			container.addView(textView);
			// Kind "0" builds a radio group whose button ids are option positions, and kind "1"
			// builds a check box per option. Any other kind shows only the question text.
			if (type.equals("0")) {// 单选
				RadioGroup radioGroup = new RadioGroup(this);
				for (int j = 0; j < list.size(); j++) {
					tradeParams = list.get(j);
					RadioButton rb = new RadioButton(this);
					rb.setTextColor(Color.BLACK);
					rb.setText(tradeParams.getFifthValue());
					rb.setId(j);
					radioGroup.addView(rb);
				}
				radioGroups.add(radioGroup);
				container.addView(radioGroup);
			} else if (type.equals("1")) {// 多选
				for (int j = 0; j < list.size(); j++) {
					tradeParams = list.get(j);
					CheckBox checkBox = new CheckBox(this);
					checkBox.setText(tradeParams.getFifthValue());
					checkBox.setTextColor(Color.BLACK);
					checkBox.setTag(i);
					checkBoxes.add(checkBox);
					container.addView(checkBox);
				}
			}
		}
		Button submitButton = new Button(this);
		submitButton.setText("确定");
		submitButton.setOnClickListener(new AnswerSubmitListener2(this));
		container.addView(submitButton);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.adequacy_question);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.adequacy_question_activity);
		container = (LinearLayout) findViewById(R.id.ade_question_lin);

		// Because questionMap is static, a request is sent only while it is still null; later
		// creations render the cached questions.
		if (questionMap == null) {
			showProgressDialog();
			// Cleared here and rebuilt by showQuestionnaire when a non-empty reply arrives.
			questionKeys = null;
			RiskQuestionnaireRequest riskQuestionnaireRequest = new RiskQuestionnaireRequest();
			riskQuestionnaireRequest.setOrganFlag("0");
			TradeRequests.sendBusinessDefaultD(riskQuestionnaireRequest,
					responseHandler);
		} else {
			renderQuestions();
		}
	}

}
