package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;
import com.wellebex.winner.trade.views.TradeAutoCompleteTextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The third-board menus (1-21-8, 1-21-30).
 * Each screen is opened as the app opens it, after a trade login on the stand-in; where the
 * stand-in does not serve a screen's query, the screen shows the stand-in's error reply.
 */
@RunWith(RobolectricTestRunner.class)
public class NewthridmarketScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity home;

	@Before
	public void logIn() {
		home = TradeScreens.loggedIn(h);
	}

	/** types the code in full, which the code lookup (217) takes as the stock, then price and amount, presses OK and the confirm dialog's OK; returns what the app tells */
	private String order(Activity screen, String code, String name, String price, String amount) {
		TradeScreens.type(screen, R.id.code_et, code);
		// the stock's name is drawn inside the code field (its hint text)
		TradeAutoCompleteTextView field = (TradeAutoCompleteTextView) screen.findViewById(R.id.code_et);
		h.waitFor(() -> name.equals(field.getHintText()), 15);
		assertEquals(name, field.getHintText());
		TradeScreens.quoted(h, screen);
		TradeScreens.type(screen, R.id.price_et, price);
		TradeScreens.type(screen, R.id.amount_et, amount);
		return TradeScreens.confirm(h, screen.findViewById(R.id.trade_ok_btn), code, amount);
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi") // a phone's 480x800 px (hdpi), where the order button and captions are checked
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void intentBuyIsQueriedAndWithdrawn() {
		Activity buy = item(h, home, "1-21-8", "1-21-8-1");
		// at a phone's size the order button shows as the screen opened
		TradeScreens.assertOrderButtonShown(buy);
		// OK before any code is typed: the screen asks for the code and sends nothing
		buy.findViewById(R.id.trade_ok_btn).performClick();
		h.waitFor(() -> buy.getString(R.string.codeisnull).equals(ShadowToast.getTextOfLatestToast()), 5);
		assertEquals(buy.getString(R.string.codeisnull), ShadowToast.getTextOfLatestToast());
		String done = order(buy, "430047", "诺思兰德", "12.00", "1000");
		assertTrue(done, done.contains("委托号：9"));
		queryAndWithdraw(done, "买入", "意向", "12.00");
	}

	/** on a confirm or mutual-report screen: types 430047, price, amount, the seat 0001, the agreement (and the other side's holder account), presses OK and the confirm dialog's OK; returns what the app tells */
	private String confirmOrder(Activity screen, String price, String amount, String agreement) {
		// the code asks the quotes of the other side (393), whose answer clears the amount, and then the usable
		// cash; the mutual-report screens ask the cash on opening too: that answer is awaited and cleared, so
		// the wait below sees the code's own
		TextView cash = (TextView) screen.findViewById(R.id.usablemoney_tv);
		if (screen instanceof ShareTransferEachBuyActivity) {
			h.waitFor(() -> cash.getText().length() > 0, 15);
			cash.setText("");
		}
		TradeScreens.type(screen, R.id.stockcode_et, "430047");
		h.waitFor(() -> cash.getText().length() > 0, 15);
		TradeScreens.type(screen, R.id.price_et, price);
		TradeScreens.type(screen, R.id.number_et, amount);
		TradeScreens.type(screen, R.id.duifangxiwei_et, "0001");
		TradeScreens.type(screen, R.id.agreementno_et, agreement);
		if (screen.findViewById(R.id.duifangstockaccount_et) != null) {
			TradeScreens.type(screen, R.id.duifangstockaccount_et, "0099887766");
		}
		screen.findViewById(R.id.submit_button).performClick();
		h.waitFor(() -> TradeScreens.message().contains("成交约定号：" + agreement), 15);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("证券代码：430047"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> TradeScreens.message().contains("委托成功"), 15);
		return TradeScreens.message();
	}

	/** waits until the screen shows all the texts, and asserts it does */
	private void shows(Activity screen, String... texts) {
		String shown = TradeScreens.waitShown(h, screen, texts);
		for (String t : texts) {
			assertTrue(t + " not in " + shown, shown.contains(t));
		}
	}

	/** the order of reply done stands in today's orders with these texts; withdrawn through the withdrawal screen, none is left to withdraw */
	private void queryAndWithdraw(String done, String... texts) {
		String no = done.replaceAll("(?s).*委托编?号：(\\d+).*", "$1");
		Activity query = item(h, home, "1-21-8", "1-21-8-7");
		shows(query, "430047", "诺思兰德", no);
		shows(query, texts);
		NewthridmarketWeiTuoCheDanActivity withdraw = (NewthridmarketWeiTuoCheDanActivity) item(h, home, "1-21-8", "1-21-8-9");
		shows(withdraw, "430047");
		View button = new View(withdraw);
		button.setTag(0);
		withdraw.getPopupClickListener().onClick(button);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("是否进行撤单"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		String withdrawn = "撤单委托提交成功！委托号：" + no;
		h.waitFor(() -> ShadowToast.showedToast(withdrawn), 15);
		assertTrue(withdrawn, ShadowToast.showedToast(withdrawn));
		h.waitFor(() -> TradeScreens.message().contains("今天没有可以撤单委托"), 15);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("今天没有可以撤单委托"));
	}

	@Test
	public void intentSellIsQueriedAndWithdrawn() {
		Activity sell = item(h, home, "1-21-8", "1-21-8-2");
		String done = order(sell, "430047", "诺思兰德", "13.50", "3000");
		assertTrue(done, done.contains("委托号：9"));
		queryAndWithdraw(done, "卖出", "意向", "13.50");
	}

	@Test
	public void fixPriceBuyIsQueriedAndWithdrawn() {
		Activity buy = item(h, home, "1-21-8", "1-21-8-3");
		String done = order(buy, "430047", "诺思兰德", "12.50", "2000");
		assertTrue(done, done.contains("委托号：9"));
		queryAndWithdraw(done, "买入", "定价", "12.50");
	}

	@Test
	public void fixPriceSellIsQueriedAndWithdrawn() {
		Activity sell = item(h, home, "1-21-8", "1-21-8-4");
		String done = order(sell, "430047", "诺思兰德", "13.00", "1500");
		assertTrue(done, done.contains("委托号：9"));
		queryAndWithdraw(done, "卖出", "定价", "13.00");
	}

	@Test
	public void confirmBuyAndSellAreQueriedAndWithdrawn() {
		// a confirm order names the agreement made with the other side and that side's seat
		String agreement = "5001";
		String done = confirmOrder(item(h, home, "1-21-8", "1-21-8-5"), "12.60", "2000", agreement);
		assertTrue(done, done.contains("委托编号：9"));
		queryAndWithdraw(done, "买入", "成交确认", "12.60");
		done = confirmOrder(item(h, home, "1-21-8", "1-21-8-6"), "12.60", "1000", agreement);
		assertTrue(done, done.contains("委托编号：9"));
		queryAndWithdraw(done, "卖出", "成交确认", "12.60");
	}

	/** the agreement quotes (1-21-8-8) of the code typed, once the query button was pressed and the screen has the query's answer */
	private NewthridmarketQuoteQueryActivity quotes(String code, String... texts) {
		NewthridmarketQuoteQueryActivity a = (NewthridmarketQuoteQueryActivity) item(h, home, "1-21-8", "1-21-8-8");
		// the screen asks every quote on opening; that answer is awaited first, as one that came after the press would
		// fill the list the press cleared, so that the answer awaited after the press is the query's own
		assertTrue("no answer to the opening query", h.waitFor(() -> a.currentResponse != null, 15));
		TableRow2 opening = a.currentResponse;
		TradeScreens.type(a, R.id.stock_code, code);
		a.findViewById(R.id.query).performClick();
		assertTrue("no answer to the query of " + code, h.waitFor(() -> a.currentResponse != opening, 15));
		shows(a, texts);
		return a;
	}

	@Test
	public void quoteQueryListsTheFixedPriceOrdersOfTheCode() {
		String done = order(item(h, home, "1-21-8", "1-21-8-4"), "430047", "诺思兰德", "13.00", "1500");
		assertTrue(done, done.contains("委托号：9"));
		quotes("430047", "定买 430047 诺思兰德 卖出 13.00 1500 0001");
		NewthridmarketQuoteQueryActivity none = quotes("430048");
		assertEquals("没有记录!", ShadowToast.getTextOfLatestToast());
		assertFalse(TradeScreens.shown(none), TradeScreens.shown(none).contains("诺思兰德"));
	}

	@Test
	public void limitBuyIsQueriedAndWithdrawn() {
		Activity buy = item(h, home, "1-21-30", "1-21-30-10");
		String done = order(buy, "430047", "诺思兰德", "12.20", "1000");
		assertTrue(done, done.contains("委托号：9"));
		queryAndWithdraw(done, "买入", "限价", "12.20");
	}

	@Test
	public void limitSellIsQueriedAndWithdrawn() {
		Activity sell = item(h, home, "1-21-30", "1-21-30-11");
		String done = order(sell, "430047", "诺思兰德", "12.80", "1000");
		assertTrue(done, done.contains("委托号：9"));
		queryAndWithdraw(done, "卖出", "限价", "12.80");
	}

	/** 限价卖出 (1-21-30-11) ordered after 定价卖出 (1-21-8-4) was opened and left with back: the order is still a limit one */
	@Test
	public void limitSellStaysALimitOrderAfterTheFixedPriceSellWasOpened() {
		Activity sell = item(h, home, "1-21-30", "1-21-30-11");
		item(h, home, "1-21-8", "1-21-8-4").onBackPressed();
		String done = order(sell, "430047", "诺思兰德", "12.80", "1000");
		assertTrue(done, done.contains("委托号：9"));
		queryAndWithdraw(done, "卖出", "限价", "12.80");
	}

	@Test
	public void mutualReportBuyAndSellAreQueriedAndWithdrawn() {
		String done = confirmOrder(item(h, home, "1-21-30", "1-21-30-12"), "12.40", "1000", "6001");
		assertTrue(done, done.contains("委托编号：9"));
		queryAndWithdraw(done, "买入", "互报", "12.40");
		done = confirmOrder(item(h, home, "1-21-30", "1-21-30-13"), "12.90", "1000", "6002");
		assertTrue(done, done.contains("委托编号：9"));
		queryAndWithdraw(done, "卖出", "互报", "12.90");
	}

	@Test
	public void entrustBaseFillsTheConfirmBuyOfAQuoteAndOrdersIt() {
		String done = order(item(h, home, "1-21-8", "1-21-8-4"), "430047", "诺思兰德", "13.00", "1500");
		String no = done.replaceAll("(?s).*委托编?号：(\\d+).*", "$1");
		NewthridmarketQuoteQueryActivity a = quotes("430047", "定买 430047 诺思兰德 卖出 13.00 1500 0001");
		// the row's 定买 opens the confirm buy with the quote filled in, and the stock's name (200)
		// the row of this order (sells of the code that other tests placed may stand before it)
		int row = 0;
		for (a.responseData.setIndex(row); !no.equals(a.responseData.getString("confer_no")); a.responseData.setIndex(++row)) {
			assertTrue(no, row < a.responseData.getRecordCount());
		}
		View button = new View(a);
		button.setTag(row);
		a.getPopupClickListener().onClick(button);
		NewthridmarketConfirmBuySellActivity buy = (NewthridmarketConfirmBuySellActivity) h.follow();
		shows(buy, "诺思兰德");
		assertEquals("430047", ((TextView) buy.findViewById(R.id.stockcode_et)).getText().toString());
		assertEquals(no, ((TextView) buy.findViewById(R.id.agreementno_et)).getText().toString());
		buy.findViewById(R.id.submit_button).performClick();
		h.waitFor(() -> TradeScreens.message().contains("成交约定号：" + no), 15);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> TradeScreens.message().contains("委托成功"), 15);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("委托编号：9"));
		String bought = TradeScreens.message().replaceAll("(?s).*委托编号：(\\d+).*", "$1");
		shows(item(h, home, "1-21-8", "1-21-8-7"), bought, "买入", "成交确认", "13.00");
	}
}
