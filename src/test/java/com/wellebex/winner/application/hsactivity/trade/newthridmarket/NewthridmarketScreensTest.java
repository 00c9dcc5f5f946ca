package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.wellebex.stockwinner.hazq.R;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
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

	/** types the code and picks what the code lookup (217) offers, then price and amount, presses OK and the confirm dialog's OK; returns what the app tells */
	private String order(Activity screen, String code, String name, String price, String amount) {
		TradeScreens.type(screen, R.id.code_et, code);
		final AutoCompleteTextView codeField = (AutoCompleteTextView) screen.findViewById(R.id.code_et);
		h.waitFor(() -> codeField.getAdapter() != null && codeField.getAdapter().getCount() > 0, 15);
		ListView offered = new ListView(screen);
		offered.setAdapter(codeField.getAdapter());
		codeField.getOnItemClickListener().onItemClick(offered, null, 0, 0);
		TradeScreens.waitShown(h, screen, name);
		TradeScreens.type(screen, R.id.price_et, price);
		TradeScreens.type(screen, R.id.amount_et, amount);
		screen.findViewById(R.id.trade_ok_btn).performClick();
		h.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 15);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		String text = String.valueOf(AppHarness.texts(Shadows.shadowOf(confirm).getView()));
		assertTrue(text, text.contains(code) && text.contains(amount));
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> TradeScreens.message().contains("委托提交成功"), 15);
		return TradeScreens.message();
	}

	@Test
	public void intentBuyIsQueriedAndWithdrawn() {
		Activity buy = item(h, home, "1-21-8", "1-21-8-1");
		// OK before any code is typed: the screen asks for the code and sends nothing
		buy.findViewById(R.id.trade_ok_btn).performClick();
		h.waitFor(() -> buy.getString(R.string.codeisnull).equals(ShadowToast.getTextOfLatestToast()), 5);
		assertEquals(buy.getString(R.string.codeisnull), ShadowToast.getTextOfLatestToast());
		String done = order(buy, "430047", "诺思兰德", "12.00", "1000");
		assertTrue(done, done.contains("委托号：9"));
		Activity query = item(h, home, "1-21-8", "1-21-8-7");
		TradeScreens.waitShown(h, query, "430047", "诺思兰德", "买入", "意向", "12.000", "1000", "已报");
		NewthridmarketWeiTuoCheDanActivity withdraw = (NewthridmarketWeiTuoCheDanActivity) item(h, home, "1-21-8", "1-21-8-9");
		TradeScreens.waitShown(h, withdraw, "430047", "12.000");
		View button = new View(withdraw);
		button.setTag(0);
		withdraw.getPopupClickListener().onClick(button);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("是否进行撤单"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		String withdrawn = "撤单委托提交成功！委托号：" + done.replaceAll("(?s).*委托号：(\\d+).*", "$1");
		h.waitFor(() -> ShadowToast.showedToast(withdrawn), 15);
		assertTrue(withdrawn, ShadowToast.showedToast(withdrawn));
		h.waitFor(() -> TradeScreens.message().contains("今天没有可以撤单委托"), 15);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("今天没有可以撤单委托"));
		query = item(h, home, "1-21-8", "1-21-8-7");
		TradeScreens.waitShown(h, query, "430047", "已撤");
	}

	@Test
	public void intentSellOpens() {
		NewthridmarketIntentSellActivity a = (NewthridmarketIntentSellActivity) item(h, home, "1-21-8", "1-21-8-2");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("意向卖出"));
	}

	@Test
	public void fixPriceBuyOpens() {
		NewthridmarketFixPriceBuyActivity a = (NewthridmarketFixPriceBuyActivity) item(h, home, "1-21-8", "1-21-8-3");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("定价买入"));
	}

	@Test
	public void fixPriceSellOpens() {
		NewthridmarketFixPriceSellActivity a = (NewthridmarketFixPriceSellActivity) item(h, home, "1-21-8", "1-21-8-4");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("定价卖出"));
	}

	@Test
	public void confirmBuySellOpens() {
		NewthridmarketConfirmBuySellActivity a = (NewthridmarketConfirmBuySellActivity) item(h, home, "1-21-8", "1-21-8-5");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("确定买入"));
	}

	@Test
	public void confirmSellOpens() {
		NewthridmarketConfirmSellActivity a = (NewthridmarketConfirmSellActivity) item(h, home, "1-21-8", "1-21-8-6");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("确定卖出"));
	}

	@Test
	public void quoteQueryAsksForTheQuotes() {
		NewthridmarketQuoteQueryActivity a = (NewthridmarketQuoteQueryActivity) item(h, home, "1-21-8", "1-21-8-8");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void limitBuyOpens() {
		ShareTransferLimitBuyActivity a = (ShareTransferLimitBuyActivity) item(h, home, "1-21-30", "1-21-30-10");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("限价买入"));
	}

	@Test
	public void eachBuyOpens() {
		ShareTransferEachBuyActivity a = (ShareTransferEachBuyActivity) item(h, home, "1-21-30", "1-21-30-12");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("协议互报成交买入"));
	}

	@Test
	public void eachSellOpens() {
		ShareTransferEachSellActivity a = (ShareTransferEachSellActivity) item(h, home, "1-21-30", "1-21-30-13");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("协议互报成交卖出"));
	}

	@Test
	public void entrustBaseOpens() {
		NewthridmarketEntrustBaseActivity a = (NewthridmarketEntrustBaseActivity) TradeScreens.start(h, home, NewthridmarketEntrustBaseActivity.class, "1-21-8");
		assertFalse(a.isFinishing());
	}
}
