package com.wellebex.winner.application.hsactivity.trade.etf;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;
import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.item;
import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeHistroyPage;
import com.wellebex.winner.application.hsactivity.trade.items.LinkageViewGroup;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFAbstractView;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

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
	public void codeStateListsTheEtfs() {
		CodeStateActivity a = (CodeStateActivity) item(h, home, "1-21-13", "1-21-13-1-1");
		// the exchange ETFs with their last prices and the shares held (none)
		String shown = TradeScreens.waitShown(h, a, "510050 上证50ETF", "511880 日利货币ETF");
		assertTrue(shown, shown.contains("510050 上证50ETF") && shown.contains("511880 日利货币ETF"));
	}

	@Test
	public void renGouBuysTheEtfSharesOfTheBalance() {
		RenGouActivity a = (RenGouActivity) item(h, home, "1-21-13", "1-21-13-1-2");
		assertEquals("上证50ETF", type(a, "510050", "5000"));
		String no = entrust(a);
		assertFalse(no.isEmpty());
		// the sum buys 1886 shares at the still market's 2.650; the success dialog's OK lists the positions again
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		String shown = TradeScreens.waitShown(h, a, "上证50ETF 1886");
		assertTrue(shown, shown.contains("上证50ETF 1886"));
		// the order stands among today's orders (401), as the ETF order query 1-21-4-22 lists them
		String listed = TradeScreens.waitShown(h, TradeScreens.open(h, home, "1-21-4-22"), no + " 510050 上证50ETF 申购");
		assertTrue(listed, listed.contains(no + " 510050 上证50ETF 申购"));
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
		ShuHuiActivity r = (ShuHuiActivity) item(h, home, "1-21-13", "1-21-13-1-4");
		type(r, "510050", "400");
		assertFalse(entrust(r).isEmpty());
		shown = TradeScreens.waitShown(h, r, "上证50ETF 600");
		assertTrue(shown, shown.contains("上证50ETF 600"));
	}

	/** types the code (the name the lookup finds is returned) and the amount */
	private String type(Activity a, String code, String amount) {
		LinkageViewGroup group = (LinkageViewGroup) a.findViewById(a instanceof SharesRedemptionActivity ? R.id.rengouLinkedGroup : R.id.LinkedGroup);
		group.getCodeEdit().setText(code);
		h.waitFor(() -> group.getNameText().length() > 0, 10);
		((TextView) a.findViewById(R.id.price_amount)).setText(amount);
		return group.getNameText();
	}

	/** presses the order button, confirms, and returns the order number of the stand-in's answer */
	private String entrust(Activity a) {
		// the holder account that the screen asks for in a dialog with a message loop of its own (which a
		// test on the main thread cannot answer): the first of the fund's exchange, as if picked there
		View form = a.findViewById(R.id.tradenormalentrustview);
		if (form instanceof TradeETFAbstractView && ((TradeETFAbstractView) form).getExchangeType() != null) {
			try {
				Field picked = TradeETFAbstractView.class.getDeclaredField("selectedAccount");
				picked.setAccessible(true);
				if (picked.get(form) == null) {
					picked.set(form, TradeConfigHelper.getNamesForCode(((TradeETFAbstractView) form).getExchangeType()).get(0));
				}
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}
		int before = ShadowDialog.getShownDialogs().size();
		a.findViewById(R.id.trade_ok_btn).performClick();
		AppHarness.idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHarness.idle();
		String prefix = "委托提交成功！ 委托号：";
		// (the redeem screen asks the shares it may redeem again, whose answer may show on top)
		h.waitFor(() -> told(prefix, before) != null, 10);
		assertTrue(reply(h), told(prefix, before) != null);
		return told(prefix, before).substring(prefix.length());
	}

	/** the message of a dialog shown since the first ones (before) that begins with the prefix, or null */
	private static String told(String prefix, int before) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (Dialog d : shown.subList(before, shown.size())) {
			CharSequence m = d instanceof AlertDialog ? Shadows.shadowOf((AlertDialog) d).getMessage() : null;
			if (m != null && m.toString().startsWith(prefix)) {
				return m.toString();
			}
		}
		return null;
	}

	@Test
	public void ssccListsTheDaysPurchase() {
		ShenGouActivity a = (ShenGouActivity) item(h, home, "1-21-13", "1-21-13-1-3");
		type(a, "510050", "1000");
		String no = entrust(a);
		// filled when taken: listed (7723) as filled, none to withdraw
		SSCCActivity s = (SSCCActivity) item(h, home, "1-21-13", "1-21-13-1-5");
		String shown = TradeScreens.waitShown(h, s, no + " 上证50ETF 申购 1000");
		assertTrue(shown, shown.contains("已成"));
	}

	@Test
	public void ssccWithdrawsTheCrossMarketPurchaseAndItsCostIsFreeAgain() {
		ShenGouActivity a = (ShenGouActivity) item(h, home, "1-21-13", "1-21-13-2-2");
		assertEquals("沪深300ETF", type(a, "510300", "1000"));
		String no = entrust(a);
		// confirmed the next day: until then the 1000 shares' 3900.00 at the still market's 3.900 are frozen
		shows(h, item(h, home, "1-21-5", "1-21-5-1"), "196100.00");
		// listed reported (7723) until withdrawn by its number (7711): the cost back in the cash
		withdraws(item(h, home, "1-21-13", "1-21-13-2-4"), no, "沪深300ETF 申购 1000");
		shows(h, item(h, home, "1-21-5", "1-21-5-1"), "200000.00");
	}

	@Test
	public void sharesRedemptionFreezesTheStockUntilTheSubscriptionIsWithdrawn() {
		SharesRedemptionActivity a = (SharesRedemptionActivity) item(h, home, "1-21-13", "1-21-13-2-5");
		LinkageViewGroup stock = (LinkageViewGroup) a.findViewById(R.id.stockLinkedGroup);
		stock.getCodeEdit().setText("600036");
		h.waitFor(() -> stock.getNameText().length() > 0, 10);
		// the ETF code, looked up on the trade link (9831), and the shares handed in
		assertEquals("上证50ETF", type(a, "510050", "1000"));
		String no = entrust(a);
		// the 1000 handed in frozen: 2000 held, 1000 of them free (the positions the screen asks for again)
		String shown = TradeScreens.waitShown(h, a, "招商银行 2000 1000");
		assertTrue(shown, shown.contains("招商银行 2000 1000"));
		// listed among the subscriptions by shares (9838) until withdrawn (28430): the 1000 shares free again
		withdraws(item(h, home, "1-21-13", "1-21-13-2-7"), no, "上证50ETF 招商银行 1000");
		shown = TradeScreens.waitShown(h, item(h, home, "1-21-13", "1-21-13-2-5"), "招商银行 2000 2000");
		assertTrue(shown, shown.contains("招商银行 2000 2000"));
	}

	@Test
	public void crashRengouFreezesTheSumUntilTheSubscriptionIsWithdrawn() {
		CrashRengouActivity a = (CrashRengouActivity) item(h, home, "1-21-13", "1-21-13-2-6");
		assertEquals("上证50ETF", type(a, "510050", "5000"));
		String no = entrust(a);
		// the 5000 frozen: the cash the fund screen shows
		shows(h, item(h, home, "1-21-5", "1-21-5-1"), "195000.00");
		// listed among the subscriptions by cash (9836) until withdrawn (28431): the 5000 back in the cash
		withdraws(item(h, home, "1-21-13", "1-21-13-2-8"), no, "上证50ETF 5000");
		shows(h, item(h, home, "1-21-5", "1-21-5-1"), "200000.00");
	}

	/** the offline subscription no, listed as reported with the texts given, withdrawn through the row's button and its dialog, then listed as withdrawn */
	private void withdraws(Activity list, String no, String texts) {
		SSCCActivity sscc = (SSCCActivity) list;
		String shown = TradeScreens.waitShown(h, sscc, no + " " + texts);
		assertTrue(shown, shown.contains("已报"));
		View button = new View(sscc);
		button.setTag(0);
		sscc.getPopupClickListener().onClick(button);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("委托号：" + no));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> "撤单委托提交成功！".equals(ShadowToast.getTextOfLatestToast()), 10);
		shown = TradeScreens.waitShown(h, sscc, no + " " + texts, "已撤");
		assertFalse(shown, shown.contains("已报"));
	}

	@Test
	public void moneyShenGouThenShuHuiChangeTheMoneyFundPosition() {
		MoneyShenGouActivity a = (MoneyShenGouActivity) item(h, home, "1-21-13", "1-21-13-4-7");
		// 10000 buys 100 shares at the still market's 100.000
		type(a, "511880", "10000");
		assertFalse(entrust(a).isEmpty());
		String shown = TradeScreens.waitShown(h, a, "日利货币ETF 100");
		assertTrue(shown, shown.contains("日利货币ETF 100"));
		MoneyShuHuiActivity r = (MoneyShuHuiActivity) item(h, home, "1-21-13", "1-21-13-4-8");
		type(r, "511880", "40");
		assertFalse(entrust(r).isEmpty());
		shown = TradeScreens.waitShown(h, r, "日利货币ETF 60");
		assertTrue(shown, shown.contains("日利货币ETF 60"));
	}

	@Test
	public void moneySsccListsTheDaysPurchase() {
		MoneyShenGouActivity a = (MoneyShenGouActivity) item(h, home, "1-21-13", "1-21-13-4-7");
		type(a, "511880", "10000");
		String no = entrust(a);
		// 100 shares at 100.000, filled when taken: listed (28529) as filled
		MoneySSCCActivity s = (MoneySSCCActivity) item(h, home, "1-21-13", "1-21-13-4-9");
		String shown = TradeScreens.waitShown(h, s, no + " 日利货币ETF 申购 100");
		assertTrue(shown, shown.contains("已成"));
	}

	/** an ETF order (认购 of 5000, 1-21-13-1-2) and a money ETF purchase (10000, 1-21-13-4-7) through their screens; returns their numbers */
	private String[] etfAndMoneyOrders() {
		RenGouActivity a = (RenGouActivity) item(h, home, "1-21-13", "1-21-13-1-2");
		type(a, "510050", "5000");
		String etf = entrust(a);
		MoneyShenGouActivity m = (MoneyShenGouActivity) item(h, home, "1-21-13", "1-21-13-4-7");
		type(m, "511880", "10000");
		String money = entrust(m);
		return new String[] { etf, money };
	}

	@Test
	public void todaysQueriesListTheEtfAndMoneyEtfOrders() {
		String[] no = etfAndMoneyOrders();
		// the ETF order among today's orders (401); the money ETF purchase among the day's (28529), filled at the fund's value
		lists("1-21-13-4-4", no[0] + " 510050 上证50ETF 申购");
		lists("1-21-13-4-10", no[1] + " 日利货币ETF 申购 100 99.550 已成");
	}

	@Test
	public void dealQueriesListTheSharesTheOrdersBought() {
		String[] no = etfAndMoneyOrders();
		// the 5000 bought 1886 shares at the last price 2.650, a deal of 4997.90 among today's (402): the row, and its detail when tapped
		Activity deals = lists("1-21-13-4-5", " " + no[0] + " 510050 上证50ETF 买入 2.650");
		AppHarness.tapRow(deals, "上证50ETF");
		ListView rows = (ListView) Shadows.shadowOf(h.app).getLatestPopupWindow().getContentView().findViewById(R.id.detail_list);
		List<String> detail = new ArrayList<String>();
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			detail.addAll(AppHarness.texts(rows.getAdapter().getView(i, null, rows)));
		}
		assertTrue(detail.toString(), detail.containsAll(Arrays.asList(no[0], "1886", "4997.90")));
		// the 10000, 100 money ETF shares at 99.550 (28530)
		lists("1-21-13-4-11", no[1] + " 511880 日利货币ETF 申购 100 99.550");
	}

	@Test
	public void historyQueriesListTheOrdersOfTheDatesTyped() {
		String[] no = etfAndMoneyOrders();
		Calendar c = Calendar.getInstance();
		String today = StringUtils.formatDate(c);
		c.add(Calendar.DAY_OF_MONTH, -1);
		String yesterday = StringUtils.formatDate(c);
		WinnerTradeHistroyPage q = (WinnerTradeHistroyPage) lists("1-21-13-4-6", "上证50ETF 申购", " " + no[0] + " " + today);
		// an end before the start: the screen says so and asks nothing
		search(q, today, yesterday);
		assertEquals("截止时间不能早于起始时间！", ShadowToast.getTextOfLatestToast());
		// the day before today holds none of the orders (7752 of that range)
		q.responsePacket = null;
		search(q, yesterday, yesterday);
		h.waitFor(() -> q.responsePacket != null, 10);
		assertFalse(TradeScreens.shown(q), TradeScreens.shown(q).contains("上证50ETF"));
		search(q, yesterday, today);
		String shown = TradeScreens.waitShown(h, q, "上证50ETF 申购", " " + no[0] + " " + today);
		assertTrue(shown, shown.contains(" " + no[0] + " " + today));
		// the money ETF purchase within the dates (28531)
		WinnerTradeHistroyPage m = (WinnerTradeHistroyPage) item(h, home, "1-21-13", "1-21-13-4-12");
		search(m, yesterday, today);
		shown = TradeScreens.waitShown(h, m, no[1] + " 511880 日利货币ETF 申购 100 99.550");
		assertTrue(shown, shown.contains(no[1] + " 511880 日利货币ETF 申购 100 99.550"));
	}

	/** opens the item of the ETF menu and asserts that it lists the texts; returns the screen */
	private Activity lists(String itemId, String... texts) {
		Activity q = item(h, home, "1-21-13", itemId);
		String shown = TradeScreens.waitShown(h, q, texts);
		for (String t : texts) {
			assertTrue(shown, shown.contains(t));
		}
		return q;
	}

	/** types the dates into the history screen's boxes and presses its search button */
	private static void search(WinnerTradeHistroyPage q, String start, String end) {
		TradeScreens.type(q, R.id.trade_histroy_start, start);
		TradeScreens.type(q, R.id.trade_histroy_end, end);
		q.findViewById(R.id.trade_histroy_search).performClick();
		AppHarness.idle();
	}
}
