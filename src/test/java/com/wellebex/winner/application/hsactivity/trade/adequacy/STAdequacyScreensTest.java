package com.wellebex.winner.application.hsactivity.trade.adequacy;

import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The adequacy menu (1-21-4-27): risk questionnaire and risk level.
 * Each screen is opened as the app opens it, after a trade login on the stand-in; where the
 * stand-in does not serve a screen's query, the screen shows the stand-in's error reply.
 */
@RunWith(RobolectricTestRunner.class)
public class STAdequacyScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity home;

	@Before
	public void logIn() {
		home = TradeScreens.loggedIn(h);
	}

	@Test
	public void questionnaireAsksForItsQuestions() {
		STAdequacyQuestionnaire a = (STAdequacyQuestionnaire) item(h, home, "1-21-4-27", "1-21-4-27-1");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void queryShowsTheLoginsRiskLevel() {
		Activity a = item(h, home, "1-21-4-27", "1-21-4-27-2");
		assertTrue(a instanceof STAdequacyQuery);
		assertTrue(AppHarness.texts(a).containsAll(java.util.Arrays.asList("3级", "稳健型", "风险评测到期日为20991231,请于此日期前再次参加评测！")));
	}

	@Test
	public void macsQuestionnaireScoresTheAnswers() {
		// what 1-21-4-27-1 opens when risk_test_questions is configured: questions and score bands from it
		h.app.getConfigStore().setValue("risk_test_questions", "{\"Question\":["
				+ "{\"QuestionContent\":\"年龄\",\"SelectionContent\":[{\"SelectionContent\":\"30岁以下\",\"mark\":\"2\"},"
				+ "{\"SelectionContent\":\"30岁以上\",\"mark\":\"1\"}]},"
				+ "{\"QuestionContent\":\"经验\",\"SelectionContent\":[{\"SelectionContent\":\"无\",\"mark\":\"\"},"
				+ "{\"SelectionContent\":\"五年\",\"mark\":\"3\"}]}],"
				+ "\"Level_Num\":[{\"Level\":\"1\",\"LevelName\":\"保守型\",\"minmark\":0,\"maxmark\":3},"
				+ "{\"Level\":\"3\",\"LevelName\":\"稳健型\",\"minmark\":4,\"maxmark\":6}]}");
		Intent intent = new Intent(home, STAdequacyQuestionMacs.class).putExtra("activity_id", "1-21-4-27-1");
		Activity a = h.start(intent);
		LinearLayout questions = (LinearLayout) a.findViewById(R.id.ade_question_lin);
		assertEquals("年龄", ((TextView) questions.getChildAt(0)).getText().toString());
		((RadioGroup) questions.getChildAt(1)).check(0);
		((RadioGroup) questions.getChildAt(3)).check(1);
		questions.getChildAt(4).performClick();
		AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您的得分为: 5分，风险等级为: 稳健型。您是否认可？（点否直接跳转到设置界面）",
				shadowOf(result).getMessage().toString());
	}
}
