package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import static com.wellebex.winner.application.hsactivity.trade.TradeMenu.item;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeMenu;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cash-product menu (1-21-17).
 * Each screen is opened as the app opens it, after a trade login on the stand-in; where the
 * stand-in does not serve a screen's query, the screen shows the stand-in's error reply.
 */
@RunWith(RobolectricTestRunner.class)
public class CashScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity home;

	@Before
	public void logIn() {
		home = TradeMenu.loggedIn(h);
	}

	@Test
	public void earningRateAsksForTheRates() {
		EarningRate a = (EarningRate) item(h, home, "1-21-17", "1-21-17-1");
		assertFalse(a.isFinishing());
		TradeMenu.assertUnserved(h);
	}

	@Test
	public void positionAndBenefitAsksForThem() {
		ProductPositionAndBenefitInfoActivity a = (ProductPositionAndBenefitInfoActivity) item(h, home, "1-21-17", "1-21-17-2");
		assertFalse(a.isFinishing());
		TradeMenu.assertUnserved(h);
	}

	@Test
	public void historyBenefitAsksForIt() {
		HistoryBenefitActivity a = (HistoryBenefitActivity) item(h, home, "1-21-17", "1-21-17-3");
		assertFalse(a.isFinishing());
		TradeMenu.search(a);
		TradeMenu.assertUnserved(h);
	}

	@Test
	public void agreementStatusAsksForIt() {
		AgreementStatusActivity a = (AgreementStatusActivity) item(h, home, "1-21-17", "1-21-17-4");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("协议状态"));
	}

	@Test
	public void reserveWithdrawAsksForTheReservations() {
		ReserveWithdrawActivity a = (ReserveWithdrawActivity) item(h, home, "1-21-17", "1-21-17-5");
		assertFalse(a.isFinishing());
		TradeMenu.assertUnserved(h);
	}

	@Test
	public void reservePositionSetAsksForTheReserve() {
		FundsReservePositionSetActivity a = (FundsReservePositionSetActivity) item(h, home, "1-21-17", "1-21-17-6");
		assertFalse(a.isFinishing());
		TradeMenu.assertUnserved(h);
	}

	@Test
	public void registerAsksForTheProducts() {
		CashRegisterActivity a = (CashRegisterActivity) item(h, home, "1-21-17", "1-21-17-7");
		assertFalse(a.isFinishing());
		TradeMenu.assertUnserved(h);
	}

	@Test
	public void queryAsksForTheProducts() {
		CashQueryActivity a = (CashQueryActivity) item(h, home, "1-21-17", "1-21-17-8");
		assertFalse(a.isFinishing());
		TradeMenu.assertUnserved(h);
	}

	@Test
	public void redeemAsksForTheProducts() {
		CashRedeemActivity a = (CashRedeemActivity) item(h, home, "1-21-17", "1-21-17-9");
		assertFalse(a.isFinishing());
		TradeMenu.assertUnserved(h);
	}
}
