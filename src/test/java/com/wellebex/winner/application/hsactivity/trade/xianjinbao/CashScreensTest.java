package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;
import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * The cash-product menu (1-21-17).
 * Each screen is opened as the app opens it, after a trade login on the stand-in; the cash products
 * are the money funds of products.txt. Where the stand-in does not serve a screen's query, the
 * screen shows the stand-in's error reply.
 */
@RunWith(RobolectricTestRunner.class)
public class CashScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity home;

	@Before
	public void logIn() {
		home = TradeScreens.loggedIn(h);
	}

	@Test
	public void earningRateListsTheMoneyFunds() {
		EarningRate a = (EarningRate) item(h, home, "1-21-17", "1-21-17-1");
		// only the money fund of products.txt (ofund_type m), at its net value
		assertFalse(shows(h, a, "现金增利货币", "1.00").contains("稳健成长混合"));
	}

	@Test
	public void positionAndBenefitListsTheMoneyFundShares() {
		ProductPositionAndBenefitInfoActivity a = (ProductPositionAndBenefitInfoActivity) item(h, home, "1-21-17", "1-21-17-2");
		// 30000 shares of the money fund at 1.0000 (products.txt); the other funds held are not cash products
		assertFalse(shows(h, a, "现金增利货币", "30000", "30000.00").contains("蓝筹精选股票"));
	}

	@Test
	public void historyBenefitAsksForIt() {
		HistoryBenefitActivity a = (HistoryBenefitActivity) item(h, home, "1-21-17", "1-21-17-3");
		assertFalse(a.isFinishing());
		TradeScreens.search(a);
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void agreementStatusShowsTheAgreementOfTheMoneyFundHeld() {
		AgreementStatusActivity a = (AgreementStatusActivity) item(h, home, "1-21-17", "1-21-17-4");
		// in force (status 0) and long term (expiry 0)
		h.waitFor(() -> a.longTermCheckBox.isChecked(), 10);
		assertTrue(a.longTermCheckBox.isChecked());
		assertEquals(0, a.statusSpinner.getSelectedItemPosition());
	}

	@Test
	public void reserveWithdrawAsksForTheReservations() {
		ReserveWithdrawActivity a = (ReserveWithdrawActivity) item(h, home, "1-21-17", "1-21-17-5");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void reservePositionSetKeepsCashBack() {
		FundsReservePositionSetActivity a = (FundsReservePositionSetActivity) item(h, home, "1-21-17", "1-21-17-6");
		h.waitFor(() -> "0.00".equals(a.balanceLabel.getText().toString()), 10);
		assertEquals("0.00", a.balanceLabel.getText().toString());
		a.longTermCheck.setChecked(true);
		a.amountView.setText("5000");
		a.findViewById(R.id.btn_sheding).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// set, the screen asks for the agreement again
		h.waitFor(() -> "5000.00".equals(a.balanceLabel.getText().toString()), 10);
		assertEquals("5000.00", a.balanceLabel.getText().toString());
	}

	@Test
	public void registerOffersTheMoneyFunds() {
		CashRegisterActivity a = (CashRegisterActivity) item(h, home, "1-21-17", "1-21-17-7");
		h.waitFor(() -> a.productSpinner.getCount() > 0, 10);
		assertEquals(1, a.productSpinner.getCount());
		assertEquals("000901", a.productSpinner.getItemAtPosition(0));
	}

	@Test
	public void queryListsTheAgreementOfTheMoneyFundHeld() {
		CashQueryActivity a = (CashQueryActivity) item(h, home, "1-21-17", "1-21-17-8");
		shows(h, a, "X100200300", "000901", "0.00");
	}

	@Test
	public void redeemAsksForTheProducts() {
		CashRedeemActivity a = (CashRedeemActivity) item(h, home, "1-21-17", "1-21-17-9");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}
}
