package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.NOT_SERVED;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.item;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.loggedIn;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.search;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.crash.ActivityNavigator;

import com.wellebex.winner.AppHarness;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The quoted-repurchase screens (trade menu 1-21-11), each opened as the repurchase menu
 * (QuoteRepurchaseActivity) opens it after a trade login on the stand-in. The stand-in serves none
 * of the repurchase functions: the screens show its refusal, with the function they would need.
 */
@RunWith(RobolectricTestRunner.class)
public class BaoJiaHuiGouScreensTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Before
	public void logIn() {
		loggedIn(h);
	}

	/** 预约撤销查询 (1-21-11-4): its query, which the stand-in refuses */
	@Test
	public void tiQianGouHuiYuYueCheXiaoChaXun() {
		shows(h, item(h, "1-21-11-4", "预约撤销查询"), NOT_SERVED + 28352);
	}

	/** 质押库登记明细 (1-21-11-7): its query, which the stand-in refuses */
	@Test
	public void zhiYaKuDengJiMingXiChaXun() {
		shows(h, item(h, "1-21-11-7", "质押库登记明细"), NOT_SERVED);
	}

	/** 当日委托 (1-21-11-8): its query, which the stand-in refuses */
	@Test
	public void tdEntrustQuery() {
		shows(h, item(h, "1-21-11-8", "当日委托"), NOT_SERVED + 7720);
	}

}
