package com.wellebex.winner.application.hsactivity.trade.futures;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;
import com.wellebex.winner.crash.ActivityNavigator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The futures trade screens: FuturesTradeActivity (menu id "2-6") and the items of its menu, which
 * open the "2-8-*" ids (FuturesMenuClickListener); the quick order and the bill are started with
 * the intents their callers make. Each screen is opened after a trade login on the stand-in; where
 * the stand-in does not serve a screen's query, the screen shows the stand-in's error reply.
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity home;

	@Before
	public void logIn() {
		home = TradeScreens.loggedIn(h);
	}

	/** taps the item of the futures menu that the string resource names */
	private Activity item(int caption) {
		Activity menu = h.open(home, "2-6");
		menu.findViewById(caption).performClick();
		return h.follow();
	}

	@Test
	public void tradeLoadsTheFuturesAccount() {
		FuturesTradeActivity a = (FuturesTradeActivity) h.open(home, "2-6");
		assertFalse(a.isFinishing());
		h.waitFor(() -> h.app.getAccountStore().getCurrentAccount().getAccountsByCode().get("F1") != null, 10);
		assertEquals(Arrays.asList("F100200300"), h.app.getAccountStore().getCurrentAccount().getAccountsByCode().get("F1"));
	}

	@Test
	public void puTongWeiTuoAsksForAFuturesLoginFirst() {
		// an app that trades futures too (app_type) offers the futures login (trade type 2)
		h.app.getConfigStore().setValue("app_type", "stock_future");
		h.app.getAccountStore().loadEntries();
		// the app's trade entries (home function buttons, a futures quote's order button) ask for the
		// order screen through navigateTo; with a stock login it goes on to the futures login screen,
		// here for the futures client of accounts.txt
		h.settle(550);
		ActivityNavigator.navigateTo(home, "2-8-3", null);
		Activity login = h.follow();
		((TextView) login.findViewById(R.id.accountedit)).setText("200300400");
		((TextView) login.findViewById(R.id.password)).setText("444444");
		((TextView) login.findViewById(R.id.safety_password)).setText(((ImageAffix) login.findViewById(R.id.captcha_view)).getCode());
		login.findViewById(R.id.login_btn).performClick();
		h.waitFor(() -> h.app.getAccountStore().getCurrentAccount().isBusinessType2(), 10);
		assertEquals("200300400", h.app.getAccountStore().getCurrentAccount().getFundAccount());
		// then on to the order screen, for the futures session
		FuturesPuTongWeiTuoActivity a = (FuturesPuTongWeiTuoActivity) h.follow();
		assertFalse(a.isFinishing());
	}

	@Test
	public void kuaiSuWeiTuoOpens() {
		FuturesKuaiSuWeiTuoActivity a = (FuturesKuaiSuWeiTuoActivity) TradeScreens.start(h, home, FuturesKuaiSuWeiTuoActivity.class, null);
		assertFalse(a.isFinishing());
	}

	@Test
	public void weiTuoAsksForTheOrders() {
		FuturesWeiTuoActivity a = (FuturesWeiTuoActivity) item(R.string.ftt_dangriweituo);
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void chengJiaoAsksForTheDeals() {
		FuturesChengJiaoActivity a = (FuturesChengJiaoActivity) item(R.string.ftt_dangrichengjiao);
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void chiCangListsThePositions() {
		FuturesChiCangActivity a = (FuturesChiCangActivity) item(R.string.ftt_chaxunchicang);
		// the position of products.txt: 2 long at 3520.0
		shows(h, a, "FX2503", "本机指数2503", "买入", "2", "3520.00");
	}

	@Test
	public void ziJinShowsTheFuturesFunds() {
		FuturesZiJinActivity a = (FuturesZiJinActivity) item(R.string.ftt_chaxunzijin);
		shows(h, a, "300000.00");
	}

	@Test
	public void chaCheWeiTuoAsksForTheOrders() {
		FuturesChaCheWeiTuo a = (FuturesChaCheWeiTuo) item(R.string.ftt_chacheweituo);
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void liShiWeiTuoAsksForTheOrdersOfTheRange() {
		FuturesLiShiWeiTuoActivity a = (FuturesLiShiWeiTuoActivity) item(R.string.ftt_lishiweituo);
		assertFalse(a.isFinishing());
		TradeScreens.search(a);
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void liShiChengjiaoAsksForTheDealsOfTheRange() {
		FuturesLiShiChengjiaoActivity a = (FuturesLiShiChengjiaoActivity) item(R.string.ftt_lishichengjiao);
		assertFalse(a.isFinishing());
		TradeScreens.search(a);
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void detailOpens() {
		FuturesDetailActivity a = (FuturesDetailActivity) TradeScreens.start(h, home, FuturesDetailActivity.class, "2-8-5");
		assertFalse(a.isFinishing());
	}

	@Test
	public void billOpens() {
		BillActivity a = (BillActivity) TradeScreens.start(h, home, BillActivity.class, null);
		assertFalse(a.isFinishing());
	}
}
