package com.wellebex.winner.application.hsactivity.trade.adequacy;

import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * The adequacy menu (1-21-4-27): risk questionnaire and risk level.
 * Each screen is opened as the app opens it, after a trade login on the stand-in; where the
 * stand-in does not serve a screen's query, the screen shows the stand-in's error reply.
 */
@RunWith(RobolectricTestRunner.class)
public class STAdequacyScreensTest {
	/**
	 * Each test gets its own harness.
	 */
	@Rule
	public AppHarness h = new AppHarness();
	/**
	 * The activity left after login, from which `item` opens the trade menus; it is set again
	 * before every test.
	 */
	private Activity home;

	@Before
	public void logIn() {
		home = TradeScreens.loggedIn(h);
	}

	@Test
	public void questionnaireScoresTheAnswersAndKeepsThePickedLevelWithItsValidDate() {
		final STAdequacyQuestionnaire a = (STAdequacyQuestionnaire) item(h, home, "1-21-4-27", "1-21-4-27-1");
		final LinearLayout questions = (LinearLayout) a.findViewById(R.id.ade_question_lin);
		// The code reads child 0 as the first question's text, children 1 and 3 as answer groups
		// and child 4 as the button that scores. Waiting for all five keeps those indices valid
		// once the questions arrive.
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return questions.getChildCount() == 5;
			}
		}, 10);
		assertEquals("1.您的投资经验有多久？", ((TextView) questions.getChildAt(0)).getText().toString());
		((RadioGroup) questions.getChildAt(1)).check(1);
		// With only the first question answered, scoring stops at a toast naming question 2.
		questions.getChildAt(4).performClick();
		assertEquals("第2题没有选择", ShadowToast.getTextOfLatestToast());
		((RadioGroup) questions.getChildAt(3)).check(2);
		questions.getChildAt(4).performClick();
		// 1至5年 scores 3, 30%以上 5: 8 is the stand-in's level 5
		assertTrue(h.waitForText(a, "您的得分为8分，风险等级为高", 10));
		// 否: the level is picked by hand (相对积极型 is level 3, 积极型 4) and kept, then its valid date read
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		AppHarness.idle();
		AlertDialog levels = ShadowAlertDialog.getLatestAlertDialog();
		// Picks the fifth entry of the level list, which the query later shows as 4级.
		shadowOf(levels).clickOnItem(4);
		levels.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Waiting until the questionnaire finishes means the level is stored before the query
		// screen reads it.
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return a.isFinishing();
			}
		}, 10);
		// The kept level is expected to run one year from the test day, formatted as yyyyMMdd.
		Calendar year = Calendar.getInstance();
		year.add(Calendar.YEAR, 1);
		String validDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(year.getTime());
		Activity query = item(h, home, "1-21-4-27", "1-21-4-27-2");
		assertTrue(AppHarness.texts(query).toString(), AppHarness.texts(query).containsAll(
				Arrays.asList("4级", "中高", "风险评测到期日为" + validDate + ",请于此日期前再次参加评测！")));
		assertEquals(Arrays.asList("4", validDate), Arrays.asList(level(h)[0], level(h)[2]));
	}

	/** the client's level, its name and until when it stands, as the fund screens' query (7424) reads them */
	private static String[] level(AppHarness h) {
		// A one-element holder lets the handler pass the reply back. It stays null until
		// `onSuccess` runs, so a missing reply fails at the `getField` calls below.
		final RecordPacket[] reply = new RecordPacket[1];
		TradeRequests.sendRequest(new RecordPacket(103, 7424), new ResponseHandler() {
			public void onSuccess(Message message) {
				reply[0] = new RecordPacket(((ResponseMessage) message.obj).getBody());
			}

			public void onFinished() {
			}
		});
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return reply[0] != null;
			}
		}, 10);
		// Callers index this order: 0 is the level, 1 its name, 2 the valid date.
		return new String[] { reply[0].getField("client_risklevel"), reply[0].getField("client_risklevel_name"), reply[0].getField("valid_date") };
	}

	@Test
	public void queryShowsTheLoginsRiskLevel() {
		Activity a = item(h, home, "1-21-4-27", "1-21-4-27-2");
		assertTrue(a instanceof STAdequacyQuery);
		assertTrue(AppHarness.texts(a).containsAll(Arrays.asList("3级", "稳健型", "风险评测到期日为20991231,请于此日期前再次参加评测！")));
	}

	@Test
	public void macsQuestionnaireScoresTheAnswersAndKeepsTheLevel() {
		// what 1-21-4-27-1 opens when risk_test_questions is configured: questions and score bands from it
		h.app.getConfigStore().setValue("risk_test_questions", "{\"Question\":["
				+ "{\"QuestionContent\":\"年龄\",\"SelectionContent\":[{\"SelectionContent\":\"30岁以下\",\"mark\":\"2\"},"
				+ "{\"SelectionContent\":\"30岁以上\",\"mark\":\"1\"}]},"
				+ "{\"QuestionContent\":\"经验\",\"SelectionContent\":[{\"SelectionContent\":\"无\",\"mark\":\"\"},"
				+ "{\"SelectionContent\":\"五年\",\"mark\":\"3\"}]}],"
				+ "\"Level_Num\":[{\"Level\":\"1\",\"LevelName\":\"保守型\",\"minmark\":0,\"maxmark\":3},"
				+ "{\"Level\":\"3\",\"LevelName\":\"稳健型\",\"minmark\":4,\"maxmark\":6}]}");
		// Started directly rather than through the menu, with the same `activity_id` extra the
		// menu passes.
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
		// 是: the band's level 3 is sent (240) and kept by the stand-in under its name
		result.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Fails if the success toast has not shown within 10 s.
		assertTrue(h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "风险等级设置成功！".equals(ShadowToast.getTextOfLatestToast());
			}
		}, 10));
		// Only the level and its name are checked here; the valid date is not.
		assertEquals(Arrays.asList("3", "稳健型"), Arrays.asList(level(h)).subList(0, 2));
	}
}
