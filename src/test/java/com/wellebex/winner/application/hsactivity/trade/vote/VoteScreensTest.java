package com.wellebex.winner.application.hsactivity.trade.vote;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shareholder-meeting and net-vote screens of the trade menu (1-21-4-36, 1-21-4-37).
 * Each screen is opened as the app opens it, after a trade login on the stand-in; where the
 * stand-in does not serve a screen's query, the screen shows the stand-in's error reply.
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

	@Test
	public void meetingAsksForTheMeetings() {
		StockVoteMeeting a = (StockVoteMeeting) h.open(home, "1-21-4-36");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void netVoteAsksForTheMotions() {
		StockNetVote a = (StockNetVote) h.open(home, "1-21-4-37");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}
}
