package com.wellebex.winner.application.hsactivity.trade.futures;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeMenu;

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
		home = TradeMenu.loggedIn(h);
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
	public void puTongWeiTuoOpens() {
		// the menu's item opens 2-8-3 only for a futures (type 2) login: started here as that opens it
		FuturesPuTongWeiTuoActivity a = (FuturesPuTongWeiTuoActivity) TradeMenu.start(h, home, FuturesPuTongWeiTuoActivity.class, "2-8-3");
		assertFalse(a.isFinishing());
	}

	@Test
	public void kuaiSuWeiTuoOpens() {
		FuturesKuaiSuWeiTuoActivity a = (FuturesKuaiSuWeiTuoActivity) TradeMenu.start(h, home, FuturesKuaiSuWeiTuoActivity.class, null);
		assertFalse(a.isFinishing());
	}

	@Test
	public void weiTuoAsksForTheOrders() {
		FuturesWeiTuoActivity a = (FuturesWeiTuoActivity) item(R.string.ftt_dangriweituo);
		assertFalse(a.isFinishing());
		TradeMenu.assertUnserved(h);
	}

	@Test
	public void chengJiaoAsksForTheDeals() {
		FuturesChengJiaoActivity a = (FuturesChengJiaoActivity) item(R.string.ftt_dangrichengjiao);
		assertFalse(a.isFinishing());
		TradeMenu.assertUnserved(h);
	}

	@Test
	public void chiCangAsksForThePositions() {
		FuturesChiCangActivity a = (FuturesChiCangActivity) item(R.string.ftt_chaxunchicang);
		assertFalse(a.isFinishing());
		TradeMenu.assertUnserved(h);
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
		TradeMenu.assertUnserved(h);
	}

	@Test
	public void liShiWeiTuoAsksForTheOrdersOfTheRange() {
		FuturesLiShiWeiTuoActivity a = (FuturesLiShiWeiTuoActivity) item(R.string.ftt_lishiweituo);
		assertFalse(a.isFinishing());
		TradeMenu.search(a);
		TradeMenu.assertUnserved(h);
	}

	@Test
	public void liShiChengjiaoAsksForTheDealsOfTheRange() {
		FuturesLiShiChengjiaoActivity a = (FuturesLiShiChengjiaoActivity) item(R.string.ftt_lishichengjiao);
		assertFalse(a.isFinishing());
		TradeMenu.search(a);
		TradeMenu.assertUnserved(h);
	}

	@Test
	public void detailOpens() {
		FuturesDetailActivity a = (FuturesDetailActivity) TradeMenu.start(h, home, FuturesDetailActivity.class, "2-8-5");
		assertFalse(a.isFinishing());
	}

	@Test
	public void billOpens() {
		BillActivity a = (BillActivity) TradeMenu.start(h, home, BillActivity.class, null);
		assertFalse(a.isFinishing());
	}
}
