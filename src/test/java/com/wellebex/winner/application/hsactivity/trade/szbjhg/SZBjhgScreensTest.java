package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.rowButton;
import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.loggedIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The quoted-repurchase screens of the product list (trade menu 1-21-23), after a trade login on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SZBjhgScreensTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Before
	public void logIn() {
		loggedIn(h);
	}

	/**
	 * 产品购买 (1-21-23-1): the 28-day product's buy button opens its buy page (1-21-23-1-1); 5000
	 * typed and confirmed: the order's number and end date, the cash it took, 委托查询 (1-21-23-3)
	 * lists the buy and 撤单 (1-21-23-2) withdraws it
	 */
	@Test
	public void productBoughtListedAndWithdrawn() {
		Activity list = TradeScreens.item(h, h.host(), "1-21-23", "1-21-23-1");
		TradeScreens.waitShown(h, list, "报价回购28天");
		rowButton(list, "报价回购28天").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHarness.idle();
		Activity buy = h.follow();
		String shown = TradeScreens.waitShown(h, buy, "205028", "报价回购28天", "3.800%", "200000.00");
		assertTrue(shown, shown.contains("205028") && shown.contains("3.800%"));
		TradeScreens.type(buy, R.id.bjhg_amouunt_money_tv, "5000");
		buy.findViewById(R.id.trade_submit).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> String.valueOf(TradeScreens.told()).contains("委托编号"), 15);
		String told = TradeScreens.told();
		assertTrue(told, told.startsWith("委托成功，委托编号：") && told.endsWith("。到期日期:" + day(28)));
		String no = told.substring("委托成功，委托编号：".length(), told.indexOf('。'));
		// the cash it took
		assertTrue(TradeScreens.waitShown(h, buy, "195000.00").contains("195000.00"));
		String listed = TradeScreens.waitShown(h, TradeScreens.item(h, h.host(), "1-21-23", "1-21-23-3"), "5000.00");
		assertTrue(listed, listed.contains(no + " 205028 报价回购28天 5000.00 " + day(28)));
		final Activity withdraw = TradeScreens.item(h, h.host(), "1-21-23", "1-21-23-2");
		final String row = no + " 205028 报价回购28天 5000.00";
		TradeScreens.waitShown(h, withdraw, row);
		rowButton(withdraw, no).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> ShadowToast.showedToast("撤单委托成功！") && !TradeScreens.shown(withdraw).contains(row), 15);
		assertTrue(ShadowToast.showedToast("撤单委托成功！"));
		assertFalse(TradeScreens.shown(withdraw).contains(row));
	}

	private static String day(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
	}
}
