package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;
import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.item;
import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
	public void historyBenefitListsTheIncomeOfEachDayOfTheRange() {
		HistoryBenefitActivity a = (HistoryBenefitActivity) item(h, home, "1-21-17", "1-21-17-3");
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
		Calendar c = Calendar.getInstance();
		String today = day.format(c.getTime());
		c.add(Calendar.DATE, -1);
		String yesterday = day.format(c.getTime());
		c.add(Calendar.DATE, -1);
		String before = day.format(c.getTime());
		TextView begin = (TextView) a.findViewById(R.id.begin_date);
		TextView end = (TextView) a.findViewById(R.id.end_date);
		// a range that ends before it begins: the screen says so and asks nothing
		begin.setText(today);
		end.setText(yesterday);
		TradeScreens.search(a);
		AppHarness.idle();
		assertEquals("起始日期不能晚于截止日期!", ShadowToast.getTextOfLatestToast());
		begin.setText(yesterday);
		end.setText(today);
		TradeScreens.search(a);
		// the 30000 shares of the money fund at 0.6500 per 10000 shares a day (products.txt, the list shows two decimals): 1.95 each day
		String shown = TradeScreens.waitShown(h, a, yesterday, today, "现金增利货币", "30000", "0.65", "1.95");
		assertTrue(shown, shown.contains(yesterday + " 000901 现金增利货币 30000 0.65 1.95") && shown.contains(today + " 000901 现金增利货币 30000 0.65 1.95"));
		assertFalse(shown, shown.contains(before));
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
	public void reserveWithdrawBooksAWithdrawal() {
		ReserveWithdrawActivity a = (ReserveWithdrawActivity) item(h, home, "1-21-17", "1-21-17-5");
		h.waitFor(() -> a.reserveList.getAdapter() != null && "000901".equals(a.reserveSerial), 10);
		assertEquals(0, a.reserveList.getAdapter().getCount());
		// a withdrawal of 2000 booked for the first day offered
		a.findViewById(R.id.btn_reservew_withdraw).performClick();
		AlertDialog booking = ShadowAlertDialog.getLatestAlertDialog();
		h.waitFor(() -> a.daySpinner.getCount() == 3, 10);
		String day = (String) a.daySpinner.getSelectedItem();
		((TextView) booking.findViewById(R.id.et_reserve_withdraw_money_amount)).setText("2000");
		booking.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> a.reserveList.getAdapter().getCount() == 1, 10);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, a.reserveList.getAdapter().getCount());
		View row = a.reserveList.getAdapter().getView(0, null, a.reserveList);
		assertEquals(day, ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
		assertEquals("2000.00", ((TextView) row.findViewById(R.id.tv_balance)).getText().toString());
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
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void queryChangesAndCancelsTheAgreementAndRegisterOpensItAgain() {
		CashQueryActivity q = (CashQueryActivity) item(h, home, "1-21-17", "1-21-17-8");
		shows(h, q, "X100200300", "000901", "0.00");
		// the row's button, then the change in the popup: 3000 kept back
		operation(q, R.string.xjb_cash_query_opera_modify);
		AlertDialog change = ShadowAlertDialog.getLatestAlertDialog();
		((TextView) change.findViewById(R.id.cash_register_money)).setText("3000");
		change.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> "修改成功".equals(reply(h)), 10);
		assertEquals("修改成功", reply(h));
		shows(h, q, "X100200300", "3000.00");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// cancelled: the list the screen asks for again is empty
		operation(q, R.string.xjb_cash_query_opera_cancel);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> "注销成功".equals(reply(h)), 10);
		assertEquals("注销成功", reply(h));
		h.waitFor(() -> !TradeScreens.shown(q).contains("X100200300"), 10);
		assertFalse(TradeScreens.shown(q).contains("X100200300"));
		// registered again, 8000 kept back; no amount typed first: the screen asks for one
		CashRegisterActivity r = (CashRegisterActivity) item(h, home, "1-21-17", "1-21-17-7");
		h.waitFor(() -> r.productSpinner.getCount() > 0, 10);
		assertEquals("000901", r.productSpinner.getSelectedItem());
		TradeScreens.assertFilledInOrder(r, R.id.cash_register_code, R.id.cash_register_name, R.id.cash_register_money, R.id.cash_register_status, R.id.ok_btn);
		r.findViewById(R.id.ok_btn).performClick();
		AppHarness.idle();
		assertEquals("预留金额不能为空", ShadowToast.getTextOfLatestToast());
		r.amountEdit.setText("8000");
		TradeScreens.accept(h, r.findViewById(R.id.ok_btn));
		h.waitFor(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()), 10);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		shows(h, item(h, home, "1-21-17", "1-21-17-8"), "X100200300", "000901", "8000.00");
	}

	/** presses the first row's button and, in the popup it opens, the operation */
	private void operation(CashQueryActivity q, int operation) {
		ListView list = q.getListView();
		View row = list.getAdapter().getView(0, null, list);
		button(row).performClick();
		assertTrue(q.popupWindow.isShowing());
		q.popupWindow.getContentView().findViewById(operation).performClick();
		AppHarness.idle();
	}

	private static View button(View view) {
		if (view instanceof Button && view.hasOnClickListeners()) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = button(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void redeemPaysTheSharesIntoTheCash() {
		CashRedeemActivity a = (CashRedeemActivity) item(h, home, "1-21-17", "1-21-17-9");
		// the 30000 shares of the money fund held (products.txt) may be redeemed
		h.waitFor(() -> "30000".equals(a.enableAmountText.getText().toString()), 10);
		assertEquals("30000", a.enableAmountText.getText().toString());
		TradeScreens.assertFilledInOrder(a, R.id.cash_register_code, R.id.cash_register_name, R.id.cash_register_status, R.id.cash_redeem_enable_amount, R.id.cash_redeem_amount, R.id.ok_btn);
		a.amountEdit.setText("5000");
		a.findViewById(R.id.ok_btn).performClick();
		h.waitFor(() -> "赎回成功".equals(ShadowToast.getTextOfLatestToast()), 10);
		assertEquals("赎回成功", ShadowToast.getTextOfLatestToast());
		// 25000 left; 5000 x 1.0000 paid into the cash
		shows(h, item(h, home, "1-21-17", "1-21-17-2"), "现金增利货币", "25000");
		shows(h, item(h, home, "1-21-5", "1-21-5-1"), "205000.00");
	}
}
