/*
 * Runs a risk questionnaire locally from the risk_test_questions JSON in the config store.
 * onWellebexCreate parses the questions and score bands, renderQuestions builds one radio group
 * per question, and submitAnswers sums the chosen marks and offers the matching level. The user
 * either accepts that level or picks one in a dialog, and submitLevel sends a RiskEntrustRequest
 * whose reply MacsResponseHandler applies. selectedLevel is the state shared with the listeners:
 * it is set before each submission and read back when the reply arrives.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.a.c.a.a.k.trade.RiskEntrustRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeDialogProvider;
import com.wellebex.winner.application.hsactivity.trade.base.support.PageInfo;
import com.wellebex.winner.application.hsactivity.trade.base.support.TradeParams;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 适当性服务-Macs答卷
 */
public class STAdequacyQuestionMacs extends TradeAbstractActivity implements
		TradeDialogProvider {

	/**
	 * Static, so the parsed questions outlive this activity instance and are replaced on every
	 * successful parse in onWellebexCreate.
	 */
	private static HashMap<String, ArrayList<TradeParams>> questionMap;
	/**
	 * Holds question keys in JSON order, because questionMap is a HashMap; renderQuestions and
	 * submitAnswers walk these keys. Each key is the question's position as a string.
	 */
	private static ArrayList<String> questionKeys = new ArrayList<String>();
	private LinearLayout container;
	/**
	 * Holds one group per rendered question, in render order. submitAnswers consumes them with its
	 * own counter, so it must skip the same empty questions renderQuestions skips.
	 */
	private ArrayList<RadioGroup> radioGroups = new ArrayList<RadioGroup>();
	private ArrayList<CheckBox> checkBoxes = new ArrayList<CheckBox>();
	/**
	 * Holds the score bands. The page tag is the level sent to the server, the page key its
	 * display name, and the page index and page count the inclusive minimum and maximum mark.
	 */
	protected ArrayList<PageInfo> levels = new ArrayList<PageInfo>();
	/**
	 * Position in levels of the level being chosen or submitted; -1 means none.
	 */
	int selectedLevel = -1;
	protected ResponseHandler responseHandler = new MacsResponseHandler(this);

	/**
	 * 显示风险测评结果
	 */
	private void showScoreResult(int score) {
		selectedLevel = -1;
		for (int i = 0, size = levels.size(); i < size; i++) {
			final PageInfo pi = levels.get(i);
			// Only the first band whose inclusive range holds the score opens a dialog. For
			// example, with bands 0..20 and 21..40, a score of 25 selects the second band. If no
			// band matches, no dialog appears.
			if (pi.getPageIndex() <= score && pi.getPageCount() >= score) {
				final String logicId = pi.getPageTag();
				final int index = i;
				new AlertDialog.Builder(this)
						.setTitle("风险测评结果")
						.setMessage(
								"您的得分为: " + score + "分，风险等级为: "
										+ pi.getPageKey() + "。您是否认可？（点否直接跳转到设置界面）")
						.setPositiveButton("是",
								new LevelConfirmListener(this, index, logicId))
						.setNegativeButton("否",
								new SkipToSettingsListener(this)).create()
						.show();
				break;
			}
		}
	}

	/**
	 * 渲染问题
	 */
	private void renderQuestions() {
		// Until questions have been parsed, nothing is rendered, not even the submit button.
		if (questionMap == null || questionMap.size() <= 0) {
			return;
		}
		// Clearing the lists and views first keeps radioGroups aligned with what is on screen if
		// this runs again.
		radioGroups.clear();
		checkBoxes.clear();
		container.removeAllViews();
		for (int i = 0, size = questionMap.size(); i < size; i++) {
			ArrayList<TradeParams> list = questionMap.get(questionKeys.get(i));
			if (list == null || list.size() <= 0) {
				continue;
			}

			TradeParams tradeParams = list.get(0);

			TextView textView = new TextView(this);
			textView.setTextColor(Color.BLACK);
			textView.setText(tradeParams.getSecondValue());
			container.addView(textView);

			RadioGroup radioGroup = new RadioGroup(this);
			for (int j = 0; j < list.size(); j++) {
				tradeParams = list.get(j);
				RadioButton rb = new RadioButton(this);
				rb.setTextColor(Color.BLACK);
				rb.setText(tradeParams.getFifthValue());
				// Each button's id is its option's position, so getCheckedRadioButtonId in
				// submitAnswers returns an index into the same list.
				rb.setId(j);
				radioGroup.addView(rb);
			}
			radioGroups.add(radioGroup);
			container.addView(radioGroup);
		}
		Button submitButton = new Button(this);
		submitButton.setText("确定");
		submitButton.setOnClickListener(new AnswerSubmitListener(this));
		container.addView(submitButton);
	}

	/**
	 * 提交所选的等级
	 */
	protected final void submitLevel(String level) {
		// The progress dialog stays up until MacsResponseHandler dismisses it in onFinished or
		// onSuccess.
		showProgressDialog();
		RiskEntrustRequest request = new RiskEntrustRequest();
		request.setCorpRiskLevel(level);
		TradeRequests.sendRequest(request, responseHandler, false);
	}

	/**
	 * 提交测评答案
	 */
	protected final boolean submitAnswers() {
		int totalScore = 0;
		// i walks every question key, while rIndex advances only for questions that have a radio
		// group.
		for (int i = 0, rIndex = 0, size = questionMap.size(); i < size; i++) {
			ArrayList<TradeParams> list = questionMap.get(questionKeys.get(i));
			if (list == null || list.size() <= 0) {
				continue;
			}

			list.get(0);

			RadioGroup radioGroup = radioGroups.get(rIndex++);
			int selectI = radioGroup.getCheckedRadioButtonId();
			// A value of -1 means no button is checked; a toast names the question as i + 1 and
			// nothing is scored.
			if (selectI >= 0) {
				TradeParams tp = list.get(selectI);
				// Blank marks add nothing, and a non-numeric mark is printed and skipped while the
				// sum continues. For example, marks 3, 5 and 2 total 10.
				if (!StringUtils.isEmpty(tp.getSixthValue())) {
					try {
						totalScore += Integer.parseInt(tp.getSixthValue());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				Toast.makeText(this, "第" + (i + 1) + "题没有选择",
						Toast.LENGTH_SHORT).show();
				return false;
			}
		}

		showScoreResult(totalScore);
		return true;
	}

	/**
	 * 显示选择等级对话框
	 */
	protected final void showLevelDialog() {
		selectedLevel = -1;
		// Names and tags are built in parallel, so the row LevelChoiceListener records picks the
		// matching tag in LevelSubmitListener.
		final String[] levelNames = new String[levels.size()];
		final String[] levelTags = new String[levels.size()];
		for (int i = 0, size = levels.size(); i < size; i++) {
			levelTags[i] = levels.get(i).getPageTag();
			levelNames[i] = levels.get(i).getPageKey();
		}
		new AlertDialog.Builder(this)
				.setTitle("风险等级设置")
				.setSingleChoiceItems(levelNames, -1, new LevelChoiceListener(this))
				.setPositiveButton("确定", new LevelSubmitListener(this, levelTags))
				.create().show();
	}

	@Override
	public CharSequence getCustomeTitle() {

		return getResources().getString(R.string.adequacy_question);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {

		setContentView(R.layout.adequacy_question_activity);
		container = (LinearLayout) findViewById(R.id.ade_question_lin);
		String jsonStr = WinnerApplication.getInstance().getConfigStore()
				.getString("risk_test_questions");
		// When the config is empty, a toast is shown and the container stays empty.
		if (StringUtils.isEmpty(jsonStr)) {
			showToast("问卷信息不存在");
		} else {
			// Fresh collections are created before parsing. Any JSON error jumps to the catch and
			// skips renderQuestions, so no questions are shown.
			questionKeys = new ArrayList<String>();
			questionMap = new HashMap<String, ArrayList<TradeParams>>();

			try {
				JSONObject obj = new JSONObject(jsonStr);

				// 问题
				JSONArray questionArray = obj.getJSONArray("Question");
				for (int i = 0, size1 = questionArray.length(); i < size1; i++) {
					ArrayList<TradeParams> list = new ArrayList<TradeParams>();
					JSONObject question = questionArray.getJSONObject(i);
					JSONArray answerArray = question
							.getJSONArray("SelectionContent");
					for (int j = 0, size2 = answerArray.length(); j < size2; j++) {
						TradeParams com = new TradeParams();
						// Every option row repeats the question's index and text, so
						// renderQuestions reads the question text from the first row.
						com.setFirstValue(String.valueOf(i));
						com.setSecondValue(question.getString("QuestionContent"));
						JSONObject answer = answerArray.getJSONObject(j);
						com.setFifthValue(answer
								.getString("SelectionContent"));
						// The mark stays a string here; submitAnswers parses it when scoring.
						com.setSixthValue(answer.getString("mark"));

						list.add(com);
					}

					questionMap.put(String.valueOf(i), list);
					if (!questionKeys.contains(String.valueOf(i))) {
						questionKeys.add(String.valueOf(i));
					}
				}

				// Cleared before filling, so a repeated parse does not append the bands twice.
				levels.clear();

				// 等级
				JSONArray levelArray = obj.getJSONArray("Level_Num");
				for (int i = 0, size1 = levelArray.length(); i < size1; i++) {
					JSONObject level = levelArray.getJSONObject(i);
					PageInfo pageInfo = new PageInfo();
					pageInfo.setPageTag(level.getString("Level"));
					pageInfo.setPageKey(level.getString("LevelName"));
					pageInfo.setPageIndex(level.getInt("minmark"));
					pageInfo.setPageCount(level.getInt("maxmark"));
					levels.add(pageInfo);
				}

				renderQuestions();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The account row of the shared layout is hidden whether or not the questions loaded.
		findViewById(R.id.account_row).setVisibility(View.GONE);
	}

}
