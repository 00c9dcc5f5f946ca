package com.wellebex.winner.application.hsactivity.trade.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

/**
 * The shareholder-meeting list (1-21-4-36) and the net vote of a meeting it opens, after a trade
 * login on the stand-in: a vote on each motion of the meeting of products.txt, which the stand-in
 * keeps for the account and the meeting list then shows as cast.
 */
@RunWith(RobolectricTestRunner.class)
public class VoteScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity home;

	@Before
	public void logIn() {
		home = TradeScreens.loggedIn(h);
	}

	/** the choice group of the motion whose text is given, once the screen shows it */
	private StockNetVoteChoiceGroup motion(final StockNetVote vote, final String text) {
		TradeScreens.waitShown(h, vote, text);
		for (StockNetVoteChoiceGroup group : vote.choiceGroups) {
			if (AppHarness.texts(group).toString().contains(text)) {
				return group;
			}
		}
		throw new AssertionError(text + " not shown");
	}

	private void choose(StockNetVoteChoiceGroup group, int id) {
		group.findViewById(id).performClick();
		AppHarness.idle();
	}

	@Test
	public void meetingVoteIsCastAndShownAsVoted() {
		StockVoteMeeting meetings = (StockVoteMeeting) h.open(home, "1-21-4-36");
		String shown = TradeScreens.waitShown(h, meetings, "2026年第一次临时股东大会", "未投票");
		assertTrue(shown, shown.contains("600000  浦发银行") && shown.contains("20261210 至 20261218"));
		meetings.meetingLayout.getChildAt(0).performClick();
		final StockNetVote vote = (StockNetVote) h.follow();
		StockNetVoteChoiceGroup charter = motion(vote, "关于修订公司章程的议案");
		StockNetVoteChoiceGroup auditor = motion(vote, "关于续聘会计师事务所的议案");
		assertEquals("投票代码:600000", vote.codeSpinner.getSelectedItem());

		// one motion left open: the screen names it and sends nothing; the button shows its word
		choose(charter, R.id.r1);
		assertEquals(vote.getString(R.string.vote_btn), ((android.widget.Button) vote.findViewById(R.id.vote_btn)).getText().toString());
		vote.findViewById(R.id.vote_btn).performClick();
		AppHarness.idle();
		assertEquals("第2项未选择!", TradeScreens.told());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		choose(auditor, R.id.r2);
		vote.findViewById(R.id.vote_btn).performClick();
		AppHarness.idle();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认提交?", String.valueOf(shadowOf(confirm).getMessage()));
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "提交成功!".equals(TradeScreens.told());
			}
		}, 10);
		assertEquals("提交成功!", TradeScreens.told());

		StockVoteMeeting again = (StockVoteMeeting) h.open(home, "1-21-4-36");
		shown = TradeScreens.waitShown(h, again, "2026年第一次临时股东大会", "已投票");
		assertTrue(shown, !shown.contains("未投票"));
	}

	@Test
	public void singleStockModeVotesTheMeetingsStockAndShowsItVoted() {
		// the config's other way of voting: meetings by stock (28557), each voted under its own stock code
		h.app.getConfigStore().setValue("trade_net_vote_type", "1");
		StockVoteMeeting meetings = (StockVoteMeeting) h.open(home, "1-21-4-36");
		String shown = TradeScreens.waitShown(h, meetings, "2026年第一次临时股东大会", "未投票");
		assertTrue(shown, shown.contains("600000  浦发银行"));
		meetings.meetingLayout.getChildAt(0).performClick();
		StockNetVote vote = (StockNetVote) h.follow();
		choose(motion(vote, "关于修订公司章程的议案"), R.id.r1);
		choose(motion(vote, "关于续聘会计师事务所的议案"), R.id.r3);
		// the holder account of the stock's exchange, from the code lookup (217)
		h.waitFor(() -> vote.stockAccount != null && vote.stockAccount.length() > 0, 10);
		vote.findViewById(R.id.vote_btn).performClick();
		AppHarness.idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> "提交成功!".equals(TradeScreens.told()), 10);
		assertEquals("提交成功!", TradeScreens.told());

		StockVoteMeeting again = (StockVoteMeeting) h.open(home, "1-21-4-36");
		TradeScreens.waitShown(h, again, "已投票");
		again.meetingLayout.getChildAt(0).performClick();
		StockNetVote voted = (StockNetVote) h.follow();
		android.widget.Button button = (android.widget.Button) voted.findViewById(R.id.vote_btn);
		assertFalse(button.isEnabled());
		assertEquals("已投票", button.getText().toString());
	}
}
