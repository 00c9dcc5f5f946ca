package com.wellebex.winner.application.hsactivity.trade.etf;

import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.item;
import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;
import com.wellebex.winner.application.hsactivity.trade.items.LinkageViewGroup;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The ETF menu (1-21-13).
 * Each screen is opened as the app opens it, after a trade login on the stand-in; where the
 * stand-in does not serve a screen's query, the screen shows the stand-in's error reply.
 */
@RunWith(RobolectricTestRunner.class)
public class EtfScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity home;

	@Before
	public void logIn() {
		home = TradeScreens.loggedIn(h);
	}

	@Test
	public void codeStateAsksForTheCodes() {
		CodeStateActivity a = (CodeStateActivity) item(h, home, "1-21-13", "1-21-13-1-1");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void renGouOpens() {
		RenGouActivity a = (RenGouActivity) item(h, home, "1-21-13", "1-21-13-1-2");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("认购"));
	}

	@Test
	public void shenGouThenShuHuiChangeTheEtfPosition() {
		ShenGouActivity a = (ShenGouActivity) item(h, home, "1-21-13", "1-21-13-1-3");
		assertEquals("上证50ETF", type(a, "510050", ""));
		// no amount typed: the screen asks for one and sends nothing
		a.findViewById(R.id.trade_ok_btn).performClick();
		AppHarness.idle();
		assertEquals(a.getString(R.string.amountisnull), ShadowToast.getTextOfLatestToast());
		type(a, "510050", "1000");
		assertFalse(entrust(a).isEmpty());
		// the 1000 shares bought at the last price: the positions the screen asks for again
		String shown = TradeScreens.waitShown(h, a, "上证50ETF 1000");
		assertTrue(shown, shown.contains("上证50ETF 1000"));
		h.settle(550);
		ShuHuiActivity r = (ShuHuiActivity) item(h, home, "1-21-13", "1-21-13-1-4");
		type(r, "510050", "400");
		assertFalse(entrust(r).isEmpty());
		shown = TradeScreens.waitShown(h, r, "上证50ETF 600");
		assertTrue(shown, shown.contains("上证50ETF 600"));
	}

	/** types the code (the name the lookup finds is returned) and the amount */
	private String type(Activity a, String code, String amount) {
		LinkageViewGroup group = (LinkageViewGroup) a.findViewById(R.id.LinkedGroup);
		group.getCodeEdit().setText(code);
		h.waitFor(() -> group.getNameText().length() > 0, 10);
		((TextView) a.findViewById(R.id.price_amount)).setText(amount);
		return group.getNameText();
	}

	/** presses the order button, confirms, and returns the order number of the stand-in's answer */
	private String entrust(Activity a) {
		a.findViewById(R.id.trade_ok_btn).performClick();
		AppHarness.idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHarness.idle();
		String prefix = "委托提交成功！ 委托号：";
		// (the redeem screen asks the shares it may redeem again, whose answer may show on top)
		h.waitFor(() -> told(prefix) != null, 10);
		assertTrue(reply(h), told(prefix) != null);
		return told(prefix).substring(prefix.length());
	}

	/** the message of a dialog shown that begins with the prefix, or null */
	private static String told(String prefix) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			CharSequence m = d instanceof AlertDialog ? Shadows.shadowOf((AlertDialog) d).getMessage() : null;
			if (m != null && m.toString().startsWith(prefix)) {
				return m.toString();
			}
		}
		return null;
	}

	@Test
	public void ssccAsksForTheOrders() {
		SSCCActivity a = (SSCCActivity) item(h, home, "1-21-13", "1-21-13-1-5");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void sharesRedemptionOpens() {
		SharesRedemptionActivity a = (SharesRedemptionActivity) item(h, home, "1-21-13", "1-21-13-2-5");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("跨市股份换购"));
	}

	@Test
	public void crashRengouOpens() {
		CrashRengouActivity a = (CrashRengouActivity) item(h, home, "1-21-13", "1-21-13-2-6");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("跨市现金认购"));
	}

	@Test
	public void moneyShenGouThenShuHuiChangeTheMoneyFundPosition() {
		MoneyShenGouActivity a = (MoneyShenGouActivity) item(h, home, "1-21-13", "1-21-13-4-7");
		// 10000 buys 100 shares at the still market's 100.000
		type(a, "511880", "10000");
		assertFalse(entrust(a).isEmpty());
		String shown = TradeScreens.waitShown(h, a, "日利货币ETF 100");
		assertTrue(shown, shown.contains("日利货币ETF 100"));
		h.settle(550);
		MoneyShuHuiActivity r = (MoneyShuHuiActivity) item(h, home, "1-21-13", "1-21-13-4-8");
		type(r, "511880", "40");
		assertFalse(entrust(r).isEmpty());
		shown = TradeScreens.waitShown(h, r, "日利货币ETF 60");
		assertTrue(shown, shown.contains("日利货币ETF 60"));
	}

	@Test
	public void moneySsccAsksForTheOrders() {
		MoneySSCCActivity a = (MoneySSCCActivity) item(h, home, "1-21-13", "1-21-13-4-9");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}
}
