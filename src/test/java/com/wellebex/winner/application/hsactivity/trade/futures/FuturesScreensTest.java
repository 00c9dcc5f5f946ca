package com.wellebex.winner.application.hsactivity.trade.futures;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeCodeTipAdapter;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Locale;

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

	/**
	 * the futures order screen as the app's trade entries ask for it (navigateTo "2-8-3"): with a
	 * stock login it goes on to the futures login, here of the futures client 200300400 of
	 * accounts.txt (F200300400, 500000.00 futures cash, no positions), then to the order screen
	 */
	private FuturesPuTongWeiTuoActivity futuresLogin() {
		// an app that trades futures too (app_type) offers the futures login (trade type 2)
		h.app.getConfigStore().setValue("app_type", "stock_future");
		h.app.getAccountStore().loadEntries();
		// it opens the login screen again
		h.awaitNavigator("1-21-1");
		ActivityNavigator.navigateTo(home, "2-8-3", null);
		Activity login = h.follow();
		((TextView) login.findViewById(R.id.accountedit)).setText("200300400");
		((TextView) login.findViewById(R.id.password)).setText("444444");
		((TextView) login.findViewById(R.id.safety_password)).setText(((ImageAffix) login.findViewById(R.id.captcha_view)).getCode());
		login.findViewById(R.id.login_btn).performClick();
		// a futures session (trade type 2)
		assertTrue(h.waitFor(() -> h.app.getAccountStore().getCurrentAccount().isBusinessType2(), 10));
		assertEquals("200300400", h.app.getAccountStore().getCurrentAccount().getFundAccount());
		return (FuturesPuTongWeiTuoActivity) h.follow();
	}

	/** the lookup (217) offers the typed contract; picking it puts its code in the field, then tells the screen */
	private void pick(FuturesPuTongWeiTuoActivity a, String code) {
		assertTrue(code, h.waitFor(() -> a.codeInput.getAdapter() != null
				&& ((TradeCodeTipAdapter) a.codeInput.getAdapter()).getCodeInfo(code) != null, 15));
		a.codeInput.setText(code);
		a.codeInput.getOnItemClickListener().onItemClick(null, null, 0, 0);
	}

	/** types the contract code, waits for its contract (1510) and funds (1508), then types price and amount and presses the order button */
	private void order(FuturesPuTongWeiTuoActivity a, String price, String amount, int button) {
		if (a.codeInput.getText().length() == 0) {
			TradeScreens.type(a, R.id.heyue_code_name_et, "IF2503");
			pick(a, "IF2503");
		}
		h.waitFor(() -> a.contractId != null && a.availableAmountView.getText().length() > 0, 15);
		assertEquals("F1", a.contractId);
		TradeScreens.type(a, R.id.price_et, price);
		TradeScreens.type(a, R.id.weituo_amount_et, amount);
		a.findViewById(button).performClick();
	}

	/** presses OK in the order's confirm dialog of the contract; returns what the app tells then */
	private String confirm(String code) {
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		String text = String.valueOf(AppHarness.texts(Shadows.shadowOf(confirm).getView()));
		assertTrue(text, text.contains("合约代码：" + code));
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> TradeScreens.message().contains("委托成功"), 15);
		return TradeScreens.message();
	}

	@Test
	public void puTongWeiTuoOrderIsListedAndWithdrawn() {
		FuturesPuTongWeiTuoActivity a = futuresLogin();
		// the amount left empty: the screen asks for it and sends nothing
		order(a, "3400.0", "", R.id.buy_open);
		h.waitFor(() -> a.getString(R.string.amountisnull).equals(ShadowToast.getTextOfLatestToast()), 5);
		assertEquals(a.getString(R.string.amountisnull), ShadowToast.getTextOfLatestToast());
		// 可用: the futures cash of products.txt (500000.00), as the screen writes it
		assertEquals("50.00万", a.availableAmountView.getText().toString());
		// the amount typed on the screen's own keyboard
		keyboard(a, R.id.weituo_amount_et).findViewById(R.id.futures_num_2).performClick();
		assertEquals("2", a.amountInput.getText().toString());
		a.findViewById(R.id.buy_open).performClick();
		String told = confirm("IF2503");
		assertTrue(told, told.contains("委托编号：8"));
		// 可用 asked again: less the margin held (3400.0 x 2 x 10 x 10%)
		h.waitFor(() -> "49.32万".equals(a.availableAmountView.getText().toString()), 15);
		assertEquals("49.32万", a.availableAmountView.getText().toString());
		// below the market it stays reported, its margin (3400.0 x 2 x 10 x 10%) kept back
		shows(h, (FuturesZiJinActivity) item(R.string.ftt_chaxunzijin), "493200.00");
		FuturesWeiTuoActivity orders = (FuturesWeiTuoActivity) item(R.string.ftt_dangriweituo);
		shows(h, orders, "IF2503", "本机指数2503", "买入", "开仓", "3400.00");
		FuturesChaCheWeiTuo withdraw = (FuturesChaCheWeiTuo) item(R.string.ftt_chacheweituo);
		shows(h, withdraw, "IF2503", "3400.00");
		View button = new View(withdraw);
		button.setTag(0);
		withdraw.getPopupClickListener().onClick(button);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> TradeScreens.message().contains("撤单成功"), 15);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("撤单成功"));
		shows(h, (FuturesZiJinActivity) item(R.string.ftt_chaxunzijin), "500000.00");
	}

	@Test
	public void puTongWeiTuoStepsPriceAndLotsOnItsWordedButtons() {
		FuturesPuTongWeiTuoActivity a = futuresLogin();
		AppHarness.layOut(a);
		// the four buttons above the fields, and the keyboard's delete and OK keys, show what they do
		assertEquals(Arrays.asList("返回", "搜索", "菜单", "减价", "加价", "减一手", "加一手", a.getString(R.string.pinjin_box), a.getString(R.string.taobao_box)),
				AppHarness.buttonWords(a.getWindow().getDecorView()));
		View keys = keyboard(a, R.id.price_et).getRootView();
		PopupWindow window = Shadows.shadowOf(h.app).getLatestPopupWindow();
		keys.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
		keys.layout(0, 0, window.getWidth(), window.getHeight());
		assertEquals(Arrays.asList("删除", "确定"), AppHarness.buttonWords(keys));
		// with no contract's tick, the price steps by its last decimal and the lots by one
		TradeScreens.type(a, R.id.price_et, "3400.0");
		a.findViewById(R.id.ImageButton02).performClick();
		assertEquals("3400.1", a.priceInput.getText().toString());
		a.findViewById(R.id.ImageButton01).performClick();
		a.findViewById(R.id.ImageButton01).performClick();
		assertEquals("3399.9", a.priceInput.getText().toString());
		// a price of the point alone is no number: both steps leave it as it is
		TradeScreens.type(a, R.id.price_et, ".");
		a.findViewById(R.id.ImageButton02).performClick();
		a.findViewById(R.id.ImageButton01).performClick();
		assertEquals(".", a.priceInput.getText().toString());
		a.findViewById(R.id.ImageButton04).performClick();
		a.findViewById(R.id.ImageButton04).performClick();
		a.findViewById(R.id.ImageButton03).performClick();
		assertEquals("1", a.amountInput.getText().toString());
	}

	/** taps a field of the order screen: the screen's own keyboard (MySoftKeyBoard, its futures keys) shows; returns its view */
	private View keyboard(FuturesPuTongWeiTuoActivity a, int field) {
		View view = a.findViewById(field);
		view.requestFocus();
		Shadows.shadowOf(a).setCurrentFocus(view);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		return Shadows.shadowOf(h.app).getLatestPopupWindow().getContentView();
	}

	@Test
	public void aContractTypedOnTheFuturesKeyboardIsOfferedAndOrdered() {
		FuturesPuTongWeiTuoActivity a = futuresLogin();
		// the code on the keyboard's keys: 中金's tab types its one contract key (IF), then the digits
		View keys = keyboard(a, R.id.heyue_code_name_et);
		keys.findViewById(R.id.futures_name_zj).performClick();
		for (int digit : new int[] { R.id.futures_num_2, R.id.futures_num_5, R.id.futures_num_0, R.id.futures_num_6 }) {
			keys.findViewById(digit).performClick();
		}
		assertEquals("IF2506", a.codeInput.getText().toString());
		pick(a, "IF2506");
		order(a, "3400.0", "1", R.id.buy_open);
		assertTrue(confirm("IF2506").contains("委托编号：8"));
		shows(h, (FuturesWeiTuoActivity) item(R.string.ftt_dangriweituo), "IF2506", "本机指数2506", "买入", "开仓", "3400.00");
	}

	@Test
	public void kuaiSuWeiTuoOrderDealsAndOpensAPosition() {
		futuresLogin();
		// the quick order screen of a futures quote (its contract handed on), its "buy at the ask" button
		StockPosition contract = new StockPosition(new SecurityKey("IF2503", (short) 0x4000));
		contract.setName("本机指数2503");
		Intent intent = new Intent(home, FuturesKuaiSuWeiTuoActivity.class).putExtra("stock_key", contract);
		Activity quick = h.start(intent);
		quick.findViewById(R.id.sellprice_buy_btn).performClick();
		FuturesPuTongWeiTuoActivity a = (FuturesPuTongWeiTuoActivity) h.follow();
		assertEquals("IF2503", a.codeInput.getText().toString());
		// above the market it deals at once at the last price
		order(a, "3700.0", "1", R.id.buy_open);
		assertTrue(confirm("IF2503").contains("委托编号：8"));
		String last = String.format(Locale.US, "%.2f", h.standIns.market.findByCode("IF2503").last / (double) MarketState.LEVEL);
		shows(h, (FuturesChiCangActivity) item(R.string.ftt_chaxunchicang), "IF2503", "本机指数2503", "买入", "1", last);
		shows(h, (FuturesChengJiaoActivity) item(R.string.ftt_dangrichengjiao), "IF2503", "买入", "开仓");
		FuturesLiShiWeiTuoActivity history = (FuturesLiShiWeiTuoActivity) item(R.string.ftt_lishiweituo);
		TradeScreens.search(history);
		shows(h, history, "IF2503", "买入", "开仓", "3700.00");
		FuturesLiShiChengjiaoActivity deals = (FuturesLiShiChengjiaoActivity) item(R.string.ftt_lishichengjiao);
		TradeScreens.search(deals);
		shows(h, deals, "IF2503", "开仓");
	}

	@Test
	public void chiCangListsThePositions() {
		FuturesChiCangActivity a = (FuturesChiCangActivity) item(R.string.ftt_chaxunchicang);
		// the position of products.txt: 2 long at 3520.0
		shows(h, a, "IF2503", "本机指数2503", "买入", "2", "3520.00");
	}

	@Test
	public void ziJinShowsTheFuturesFunds() {
		FuturesZiJinActivity a = (FuturesZiJinActivity) item(R.string.ftt_chaxunzijin);
		shows(h, a, "300000.00");
	}

	@Test
	public void detailOpens() {
		FuturesDetailActivity a = (FuturesDetailActivity) TradeScreens.start(h, home, FuturesDetailActivity.class, "2-8-5");
		assertFalse(a.isFinishing());
	}

	/** the bill the screen shows once its search button was pressed */
	private String bill(BillActivity a) {
		Object before = Shadows.shadowOf(a.contentWebView).getLastLoadDataWithBaseURL();
		a.searchButton.performClick();
		h.waitFor(() -> Shadows.shadowOf(a.contentWebView).getLastLoadDataWithBaseURL() != before, 15);
		return Shadows.shadowOf(a.contentWebView).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void billShowsTheDaysDealsAndTheMonthsFunds() {
		futuresLogin();
		StockPosition contract = new StockPosition(new SecurityKey("IF2503", (short) 0x4000));
		Activity quick = h.start(new Intent(home, FuturesKuaiSuWeiTuoActivity.class).putExtra("stock_key", contract));
		quick.findViewById(R.id.sellprice_buy_btn).performClick();
		order((FuturesPuTongWeiTuoActivity) h.follow(), "3700.0", "1", R.id.buy_open);
		confirm("IF2503");
		double last = h.standIns.market.findByCode("IF2503").last / (double) MarketState.LEVEL;
		// the bill entry of the futures menu's listener (the menu shows no such item)
		Activity menu = h.open(home, "2-6");
		View entry = new View(menu);
		entry.setId(R.string.ftt_zhangdan);
		Shadows.shadowOf((View) menu.findViewById(R.string.ftt_chaxunzijin)).getOnClickListener().onClick(entry);
		BillActivity a = (BillActivity) h.follow();
		assertFalse(a.confirmButton.isEnabled());
		// the day's bill in detail (the default): the deal and the position it opened
		String shown = bill(a);
		String dealt = String.format(Locale.US, "IF2503 本机指数2503 买入 开仓 1 %.3f", last);
		assertTrue(shown, shown.contains(dealt));
		assertTrue(shown, shown.contains(String.format(Locale.US, "持仓明细\nIF2503 本机指数2503 买入 1 %.3f", last)));
		assertTrue(a.confirmButton.isEnabled());
		// the month's summary: the funds left once the deal's margin (price x 10 x 10%) is kept back
		a.monthRadioButton.performClick();
		a.dataTypeSpinner.setSelection(1);
		shown = bill(a);
		assertTrue(shown, shown.contains(String.format(Locale.US, "可用资金 %.2f 保证金占用 %.2f", 500000 - last, last)));
		assertFalse(shown, shown.contains(dealt));
	}
}
