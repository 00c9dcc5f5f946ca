package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeCodeTipAdapter;
import com.wellebex.winner.application.hsactivity.quote.colligate.NumberFormatter;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivityTest;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;
import com.wellebex.winner.application.hsactivity.trade.newstock.StockTabActivity;
import com.wellebex.winner.trade.views.TradeAutoCompleteTextView;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The screens of trade/stock, each opened as its trade menu item opens it after a trade login of
 * account 100200300 on the trade stand-in (200000.00 cash; 2000 600036 at 30.15, 300 000858,
 * 10000 601398), showing what the stand-in computes from its state.
 */
@RunWith(RobolectricTestRunner.class)
public class StockScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity host;

	@Before
	public void login() {
		host = TradeScreens.login(h);
	}

	private String last(String code, int market) {
		return String.format(Locale.US, "%.2f", h.standIns.market.find(market, code).last / (double) MarketState.LEVEL);
	}

	/** the lowest price the stand-in takes for 600036 today (below the market: an order at it stays reported) */
	private String lowLimit() {
		return String.format(Locale.US, "%.2f", Math.ceil(h.standIns.market.find(0x1101, "600036").downLimit / 10.0) / (MarketState.LEVEL / 10));
	}

	/** types a code on an order screen and picks the stock the code lookup (217) offers, e.g. "600036-招商银行" */
	private void pick(Activity screen, String code, String name) {
		TradeScreens.type(screen, R.id.code_et, code);
		final AutoCompleteTextView edit = (AutoCompleteTextView) screen.findViewById(R.id.code_et);
		// (the market order pages take a code typed in full as the stock at once)
		h.waitFor(() -> edit.getAdapter() != null && edit.getAdapter().getCount() > 0 || TradeScreens.shown(screen).contains(name), 15);
		if (edit.getAdapter() != null && edit.getAdapter().getCount() > 0) {
			ListView offered = new ListView(screen);
			offered.setAdapter(edit.getAdapter());
			edit.getOnItemClickListener().onItemClick(offered, null, 0, 0);
		}
		String shown = TradeScreens.waitShown(h, screen, name);
		assertTrue(shown, shown.contains(name));
		TradeScreens.quoted(h, screen);
	}

	/** presses OK on an order screen, checks the confirm dialog shows the texts, confirms and returns what the app told */
	private String confirm(Activity screen, String done, String... texts) {
		String told = TradeScreens.confirm(h, screen.findViewById(R.id.trade_ok_btn), texts);
		assertTrue(told, told.contains(done));
		return told;
	}

	/** buys 100 600036 at the low limit through the buy screen's OK flow */
	private String buyThroughScreen() {
		return buyThroughScreen(lowLimit());
	}

	/** the price the buy screen filled in from the quote once the code was taken */
	private String filled;

	/** the 可买 row, caption and figure, once the figure is the lots of 100 that the 200000.00 cash buys at the typed price */
	private String buyable;

	/** buys 100 600036 at a price through the buy screen's OK flow */
	private String buyThroughScreen(String price) {
		Activity buy = TradeScreens.openRegistered(h, "1-21-4-1");
		pick(buy, "600036", "招商银行");
		filled = String.valueOf(((TextView) buy.findViewById(R.id.price_et)).getText());
		TradeScreens.type(buy, R.id.price_et, price);
		TextView enable = (TextView) buy.findViewById(R.id.enableamouunt_tv);
		String lots = String.valueOf((long) (200000 / (Double.parseDouble(price) * 100) + 1e-9) * 100);
		h.waitFor(() -> lots.equals(String.valueOf(enable.getText())), 15);
		buyable = ((TextView) buy.findViewById(R.id.enableamouunt_label)).getText() + " " + enable.getText();
		TradeScreens.type(buy, R.id.amount_et, "100");
		return confirm(buy, "委托提交成功", "600036", price, "100", "招商银行");
	}

	/** buys 100 600036 at its upper limit: the stand-in fills it at once at the last price; returns that price */
	private String buyFilled() {
		String high = String.format(Locale.US, "%.2f", Math.floor(h.standIns.market.find(0x1101, "600036").upLimit / 10.0) / (MarketState.LEVEL / 10));
		buyThroughScreen(high);
		// the order in today's orders at the limit it was placed at (the list shows no status: the deal queries show the fill)
		Activity today = TradeScreens.open(h, host, "1-21-4-9");
		String shown = TradeScreens.waitShown(h, today, "600036", high);
		assertTrue(shown, shown.contains("600036 招商银行 买入 " + high + " 100"));
		return last("600036", 0x1101);
	}

	/** opens a query screen and, when it has dates, presses its search button; waits for the texts */
	private String query(String menuId, String... texts) {
		Activity screen = TradeScreens.open(h, host, menuId);
		if (screen.findViewById(R.id.search_btn) != null && screen.findViewById(R.id.search_btn).isShown()) {
			TradeScreens.search(screen);
		}
		String shown = TradeScreens.waitShown(h, screen, texts);
		for (String t : texts) {
			assertTrue(menuId + ": " + shown, shown.contains(t));
		}
		return shown;
	}

	@Test
	public void stockBuyActivityPlacesAnOrderThatFreezesFunds() {
		String done = buyThroughScreen();
		// the code taken, the price is the quote's first above zero of lower limit (none for a stock), high, low, last: the high
		assertEquals(String.format(Locale.US, "%.2f", h.standIns.market.find(0x1101, "600036").high / (double) MarketState.LEVEL), filled);
		assertTrue(done, done.contains("委托号"));
		assertEquals("可买 " + (long) (200000 / (Double.parseDouble(lowLimit()) * 100) + 1e-9) * 100, buyable);
		Activity today = TradeScreens.open(h, host, "1-21-4-9");
		String shown = TradeScreens.waitShown(h, today, "600036", "招商银行");
		assertTrue(shown, shown.contains(lowLimit()) && shown.contains("100"));
		// 100 x the price frozen out of the 200000.00 cash
		double frozen = 100 * Double.parseDouble(lowLimit());
		String enable = String.format(Locale.US, "%.2f", 200000 - frozen);
		String frozenText = String.format(Locale.US, "%.2f", frozen);
		Activity money = TradeScreens.open(h, host, "1-21-4-7");
		shown = TradeScreens.waitShown(h, money, enable, frozenText);
		assertTrue(shown, shown.contains(enable) && shown.contains(frozenText));
	}

	@Test
	public void stockBuyActivityOrdersAgainOnceItsConfirmationIsClosedWithBack() {
		Activity buy = TradeScreens.openRegistered(h, "1-21-4-1");
		pick(buy, "600036", "招商银行");
		TradeScreens.type(buy, R.id.price_et, lowLimit());
		TradeScreens.type(buy, R.id.amount_et, "100");
		View ok = buy.findViewById(R.id.trade_ok_btn);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		ok.performClick();
		h.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before, 15);
		// the back key closes the confirmation without either of its buttons
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		AppHarness.idle();
		assertTrue(ok.isEnabled());
		confirm(buy, "委托提交成功", "600036", lowLimit(), "100");
	}

	/** whether the key shows whole within the window of the app's keyboard */
	private static boolean inside(PopupWindow window, int id) {
		View key = window.getContentView().findViewById(id);
		int[] at = new int[2];
		int[] origin = new int[2];
		key.getLocationInWindow(at);
		window.getContentView().getLocationInWindow(origin);
		return key.isShown() && key.getHeight() > 0 && at[1] >= origin[1] && at[1] + key.getHeight() <= origin[1] + window.getHeight()
				&& at[0] + key.getWidth() <= origin[0] + window.getWidth();
	}

	@Test
	public void stockSellActivityTakesACodeTypedKeyByKeyOnTheAppsKeyboard() {
		Activity sell = TradeScreens.openRegistered(h, "1-21-4-2");
		final AutoCompleteTextView code = (AutoCompleteTextView) sell.findViewById(R.id.code_et);
		// a tap on the code field shows the app's own keyboard (MySoftKeyBoard, its number board first)
		code.requestFocus();
		// (Robolectric's activity keeps its own current focus: the field the tap focuses)
		Shadows.shadowOf(sell).setCurrentFocus(code);
		long now = SystemClock.uptimeMillis();
		code.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		code.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
		AppHarness.idle();
		PopupWindow keyboard = Shadows.shadowOf(h.app).getLatestPopupWindow();
		int[] digits = { R.id.num_0, R.id.num_1, R.id.num_2, R.id.num_3, R.id.num_4, R.id.num_5, R.id.num_6, R.id.num_7, R.id.num_8, R.id.num_9 };
		for (int digit : digits) {
			assertTrue(inside(keyboard, digit));
		}
		// ABC: the letter board in place of the digits; its 123: the digits again
		keyboard.getContentView().findViewById(R.id.num_abc).performClick();
		AppHarness.idle();
		assertTrue(inside(keyboard, R.id.eng_a) && inside(keyboard, R.id.eng_123) && !keyboard.getContentView().findViewById(R.id.num_1).isShown());
		keyboard.getContentView().findViewById(R.id.eng_123).performClick();
		AppHarness.idle();
		assertTrue(inside(keyboard, R.id.num_1) && !keyboard.getContentView().findViewById(R.id.eng_a).isShown());
		for (char c : "601398".toCharArray()) {
			Button key = (Button) keyboard.getContentView().findViewById(digits[c - '0']);
			assertEquals(String.valueOf(c), key.getText().toString());
			final Object offered = code.getAdapter();
			key.performClick();
			// (the next key as a user types it: once the lookup (217) of what is typed has offered its stocks)
			if (code.length() < 6) {
				h.waitFor(() -> code.getAdapter() != null && code.getAdapter() != offered, 15);
			}
		}
		assertEquals("601398", code.getText().toString());
		// the code is taken: the stock's name, as the stand-in has it, shows on the form
		final TextView name = (TextView) sell.findViewById(R.id.name_et);
		String named = h.standIns.market.find(0x1101, "601398").name;
		h.waitFor(() -> named.equals(String.valueOf(name.getText())), 15);
		assertEquals(named, String.valueOf(name.getText()));
	}

	/** the code suggestions emptied while their drop-down shows: the list follows, with no rows */
	@Test
	public void stockBuyActivityCodeSuggestionsClearedWhileShown() {
		Activity buy = TradeScreens.openRegistered(h, "1-21-4-1");
		TradeScreens.type(buy, R.id.code_et, "60");
		AutoCompleteTextView code = (AutoCompleteTextView) buy.findViewById(R.id.code_et);
		h.waitFor(() -> code.getAdapter() != null && code.getAdapter().getCount() > 1, 15);
		code.showDropDown();
		AppHarness.idle();
		ListView offered = (ListView) Shadows.shadowOf(h.app).getLatestPopupWindow().getContentView();
		assertTrue(offered.getChildCount() > 0);
		((TradeCodeTipAdapter) code.getAdapter()).clear();
		AppHarness.idle();
		assertEquals(0, offered.getChildCount());
	}

	@Test
	public void stockBuyActivityShowsTheFiveLevelsOfTheCodeTyped() {
		// the market has moved; the panel shows the stand-in's book, five bids and five asks one tick apart from the best
		MarketState.Security s = StockDetailActivityTest.moved(h, 0x1101, "600900");
		Activity buy = TradeScreens.openRegistered(h, "1-21-4-1");
		TradeScreens.type(buy, R.id.code_et, "600900");
		TradeScreens.waitShown(h, buy, "长江电力");
		h.waitFor(() -> book(s).equals(panel(buy)), 15);
		assertEquals(book(s), panel(buy));
		// the market moves: the panel follows the pushes of the code typed
		StockDetailActivityTest.pushed(h, s);
		h.waitFor(() -> book(s).equals(panel(buy)), 10);
		assertEquals(book(s), panel(buy));
	}

	/** the five-level panel as it reads: 卖5 .. 卖1, 买1 .. 买5, each price/volume */
	public static String panel(Activity screen) {
		int[][] ids = { { R.id.sell5_price_tv, R.id.sell5_amount_tv }, { R.id.sell4_price_tv, R.id.sell4_amount_tv },
				{ R.id.sell3_price_tv, R.id.sell3_amount_tv }, { R.id.sell2_price_tv, R.id.sell2_amount_tv }, { R.id.sell1_price_tv, R.id.sell1_amount_tv },
				{ R.id.buy1_price_tv, R.id.buy1_amount_tv }, { R.id.buy2_price_tv, R.id.buy2_amount_tv }, { R.id.buy3_price_tv, R.id.buy3_amount_tv },
				{ R.id.buy4_price_tv, R.id.buy4_amount_tv }, { R.id.buy5_price_tv, R.id.buy5_amount_tv } };
		StringBuilder out = new StringBuilder();
		for (int[] level : ids) {
			out.append(((TextView) screen.findViewById(level[0])).getText()).append('/').append(((TextView) screen.findViewById(level[1])).getText()).append(' ');
		}
		return out.toString();
	}

	/** the stand-in's book of the security in the panel's order, the volumes in shares as the panel shows them */
	public static String book(MarketState.Security s) {
		int tick = Math.max(1, s.ask1() - s.last);
		StringBuilder out = new StringBuilder();
		for (int i = 4; i >= 0; i--) {
			out.append(String.format(Locale.US, "%.2f/", (s.ask1() + i * tick) / (double) MarketState.LEVEL)).append(NumberFormatter.formatAmount(s.ask1Volume)).append(' ');
		}
		for (int i = 0; i < 5; i++) {
			out.append(String.format(Locale.US, "%.2f/", (s.bid1() - i * tick) / (double) MarketState.LEVEL)).append(NumberFormatter.formatAmount(s.bid1Volume)).append(' ');
		}
		return out.toString();
	}

	@Test
	public void stMoneyActivityShowsTheFunds() {
		Activity screen = TradeScreens.open(h, host, "1-21-4-7");
		// the market value the stand-in computes from the positions at the market's last prices
		MarketState m = h.standIns.market;
		double value = (2000L * m.find(0x1101, "600036").last + 300L * m.find(0x1201, "000858").last
				+ 10000L * m.find(0x1101, "601398").last) / (double) MarketState.LEVEL;
		String marketValue = String.format(Locale.US, "%.2f", value);
		String shown = TradeScreens.waitShown(h, screen, "200000.00", marketValue);
		// each field under its title of the reply's title row, each title once, money_type and available_funds (no title) left out
		String total = String.format(Locale.US, "%.2f", 200000 + value);
		assertTrue(shown, shown.endsWith("| 资金余额 200000.00  | 可用资金 200000.00  | 可取资金 200000.00  | 冻结资金 0.00  | 证券市值 "
				+ marketValue + "  | 总资产 " + total + "  | "));
		assertFalse(shown, shown.contains("current_balance") || shown.contains("money_type"));
	}

	/** withdraws the first order the withdraw screen lists, once it shows the texts */
	private void withdrawFirst(String... texts) {
		STWithdrawActivity screen = (STWithdrawActivity) TradeScreens.openRegistered(h, "1-21-4-5");
		TradeScreens.waitShown(h, screen, texts);
		// the row's withdraw button (its tag is the row)
		View button = new View(screen);
		button.setTag(0);
		screen.getPopupClickListener().onClick(button);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("是否撤单"));
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// withdrawn: the list the screen asks for again has no order left to withdraw
		h.waitFor(() -> TradeScreens.message().contains("当前您没有可撤单"), 15);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("当前您没有可撤单"));
	}

	@Test
	public void stWithdrawActivityWithdrawsAReportedOrder() {
		buyThroughScreen();
		withdrawFirst("600036", lowLimit());
	}

	@Test
	public void withdrawTabConfirmsTheOrderTappedWithItsFields() {
		buyThroughScreen();
		// 撤单 of 普通交易: the row of the reported order tapped
		View tab = tradeTab("1-21-4-5");
		ListView list = ((TitleListView) tab.findViewById(R.id.trade_titlelist)).getListView().getRefreshableView();
		TradeScreens.waitShown(h, (Activity) tab.getContext(), "600036", lowLimit());
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.title_list_items).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// each field of the order as the stand-in lists it beside its caption (the holder account of accounts.txt);
		// 买卖方向 and 委托方式, which the withdraw leaves empty, hidden
		assertEquals(Arrays.asList("股东账号", "A100200300", "证券代码", "600036", "证券名称", "招商银行", "委托价格",
				String.format(Locale.US, "%.3f", Double.parseDouble(lowLimit())), "委托数量", "100"),
				AppHarness.texts(Shadows.shadowOf(confirm).getView()));
		String told = TradeScreens.answer(h, () -> confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		assertEquals("撤单成功", told);
		// withdrawn: the cash it froze is free again
		query("1-21-4-7", "可用资金 200000.00");
	}

	@Test
	public void stockTabWithdrawPageTellsTheAcceptedWithdrawASuccess() {
		buyThroughScreen();
		// the 撤单 page (index 2, as the navigator hands 1-21-4-5 on) of StockTabActivity, its row's 撤单 pressed
		Activity screen = h.start(new Intent(host, StockTabActivity.class).putExtra("index", 2));
		View page = ((TabPagerAdapter) ((ViewPager) screen.findViewById(R.id.viewpage)).getAdapter()).getView(2);
		h.waitFor(() -> AppHarness.texts(page).contains("600036"), 15);
		ListView list = (ListView) page.findViewById(android.R.id.list);
		list.getAdapter().getView(0, null, list).findViewById(R.id.cancelBtn).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// withdrawn: told so, and the list asked for again holds no order
		assertTrue(h.waitFor(() -> ShadowToast.showedToast("当前您没有可撤单！"), 15) && ShadowToast.showedToast("撤单委托提交成功！"));
	}

	@Test
	public void stChiCangActivityShowsThePositions() {
		Activity screen = TradeScreens.open(h, host, "1-21-4-6");
		String shown = TradeScreens.waitShown(h, screen, "招商银行", "五粮液", "工商银行");
		assertTrue(shown, shown.contains("600036") && shown.contains("000858") && shown.contains("2000") && shown.contains("30.15")
				&& shown.contains(last("600036", 0x1101)));
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi") // a phone's 480x800 px (hdpi), where the window shows at 450x660
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void stChiCangActivityShowsTheHoldingTappedInAReadableWindow() throws IOException {
		// the account's 600036 as accounts.txt gives it (+code|market|amount|cost price), priced by the stand-in's market
		Matcher held = Pattern.compile(AppHarness.ACCOUNT + "\\|.*\\n(?:[+*&].*\\n)*?\\+600036\\|\\w+\\|(\\d+)\\|([\\d.]+)")
				.matcher(new String(Files.readAllBytes(Paths.get("stubs/com/wellebex/stub/accounts.txt")), StandardCharsets.UTF_8));
		assertTrue(held.find());
		MarketState.Security s = h.standIns.market.find(0x1101, "600036");
		String amount = held.group(1);
		double cost = Double.parseDouble(held.group(2)), price = s.last / (double) MarketState.LEVEL;
		Activity screen = TradeScreens.open(h, host, "1-21-4-6");
		TradeScreens.waitShown(h, screen, s.name);
		AppHarness.tapRow(screen, s.name);
		PopupWindow window = Shadows.shadowOf(h.app).getLatestPopupWindow();
		View root = window.getContentView().getRootView();
		root.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
		root.layout(0, 0, window.getWidth(), window.getHeight());
		// the title, each field of the holding beside its caption as the stand-in computes it, and 关闭 (no 查询 or 平仓 here)
		assertEquals(Arrays.asList("查询持仓详情", "证券代码", s.code, "证券名称", s.name, "当前数量", amount, "可卖数量", amount,
				"成本价", String.format(Locale.US, "%.3f", cost), "最新价", String.format(Locale.US, "%.3f", price),
				"市值", String.format(Locale.US, "%.2f", Long.parseLong(amount) * price),
				"浮动盈亏", String.format(Locale.US, "%.2f", Long.parseLong(amount) * (price - cost)), "关闭"), AppHarness.texts(root));
		// drawn, no pixel of the window is see-through, and each text has room and stands out from its ground
		Bitmap drawn = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(drawn));
		int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
		drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
		assertTrue("a see-through pixel", Arrays.stream(pixels).allMatch(p -> p >>> 24 == 0xFF));
		for (TextView text : StockDetailActivityTest.textViews(root)) {
			int[] at = new int[2];
			text.getLocationInWindow(at);
			if (text.isShown()) {
				double contrast = StockDetailActivityTest.contrast(drawn.getPixel(at[0] + 1, at[1] + 1), text.getCurrentTextColor());
				assertTrue(text.getText() + " " + contrast, AppHarness.hasRoom(text) && contrast >= 4.5);
			}
		}
		root.findViewById(R.id.close_btn).performClick();
		assertFalse(window.isShowing());
	}

	@Test
	public void stTodayEntrustActivityShowsNoOrdersBeforeAny() {
		TradeScreens.open(h, host, "1-21-4-9");
		h.waitFor(() -> TradeScreens.message().contains("没有"), 15);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("没有"));
	}

	@Test
	public void dealAndHistoryQueriesListAFilledOrder() {
		String dealt = buyFilled();
		query("1-21-4-10", "600036", "招商银行", "买入", dealt);
		query("1-21-4-11", "600036", "招商银行", "买入", "100");
		query("1-21-4-12", "600036", "招商银行", "买入", dealt);
		query("1-21-4-22", "600036", "招商银行");
		query("1-21-4-14-6", "600036", "招商银行");
	}

	@Test
	public void fundFlowAndStatementShowTheCashABuyTook() {
		String dealt = buyFilled();
		// the 200000.00 cash less 100 x the price dealt
		String paid = String.format(Locale.US, "%.2f", 100 * Double.parseDouble(dealt));
		String left = String.format(Locale.US, "%.2f", 200000 - 100 * Double.parseDouble(dealt));
		query("1-21-4-8", "证券买入", "招商银行", "-" + paid, left);
		query("1-21-4-16", "证券买入", "招商银行", "-" + paid, left);
	}

	@Test
	public void historyQueryRefusesAStartAfterTheEnd() {
		Activity screen = TradeScreens.open(h, host, "1-21-4-11");
		TradeScreens.type(screen, R.id.begin_date, "20991231");
		TradeScreens.search(screen);
		assertEquals("起始日期不能晚于截止日期!", TradeScreens.reply(h));
	}

	@Test
	public void stZhongQianQueryActivityListsTheLotWon() {
		// the lot of accounts.txt: 1000 shares of 603059 (new_shares.txt)
		query("1-21-4-14", "603059", "范例环保", "1000");
	}

	/** an ETF order of 510050 on its screen (1-21-4-19 purchase: a sum, 1-21-4-20 redemption: shares), confirmed */
	private void etfOrder(Activity screen, String entrusted) {
		TradeScreens.type(screen, R.id.ot_loffund_purchase_stockCode_ET, "510050");
		TradeScreens.waitShown(h, screen, "上证50ETF");
		TradeScreens.type(screen, R.id.ot_loffund_purchase_purchaseBalance_ET, entrusted);
		TradeScreens.accept(h, screen.findViewById(R.id.ot_loffund_purchase_entrust_Btn));
		h.waitFor(() -> TradeScreens.message().contains("委托号"), 15);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("委托成功"));
	}

	@Test
	public void etfHisEntrustQueryActivityListsAnEtfPurchase() {
		etfOrder(TradeScreens.open(h, host, "1-21-4-19"), "5000");
		query("1-21-4-23", "510050", "上证50ETF", "申购", "5000");
	}

	/** eft赎回 (1-21-4-20) opens the screen in redemption mode: it shows the shares held and redeems them */
	@Test
	public void etfRedemptionRedeemsTheSharesHeld() {
		etfOrder(TradeScreens.open(h, host, "1-21-4-19"), "5000");
		// the stand-in fills the purchase at the last price: the shares 5000 buys
		long shares = (long) (5000 / (h.standIns.market.findByCode("510050").last / (double) MarketState.LEVEL) + 1e-6);
		ETFPurchaseRedemptActivity screen = (ETFPurchaseRedemptActivity) TradeScreens.open(h, host, "1-21-4-20");
		assertEquals("ETF赎回", String.valueOf(screen.getCustomeTitle()));
		TradeScreens.type(screen, R.id.ot_loffund_purchase_stockCode_ET, "510050");
		waitText(screen, R.id.ot_loffund_purchase_enableMoney_TV_value, String.valueOf(shares));
		// the redemption words: the shares it may redeem, the shares to redeem, the button
		assertEquals("可赎回份额 赎回份额 赎回", words(screen));
		etfOrder(screen, "1000");
		query("1-21-4-23", "510050", "上证50ETF", "赎回", "1000");
		query("1-21-4-6", "上证50ETF", String.valueOf(shares - 1000));
	}

	/** a market order of 100 600036 (五档即成剩撤) through the screen's own flow; returns what the app told */
	private String marketOrder(String menuId) {
		Activity screen = TradeScreens.open(h, host, menuId);
		pick(screen, "600036", "招商银行");
		// the stock's quote fills the price and sets the price type back to the limit: choose after it
		h.waitFor(() -> ((TextView) screen.findViewById(R.id.price_et)).length() > 0, 15);
		Spinner prop = (Spinner) screen.findViewById(R.id.entrustPropSpinner);
		prop.setSelection(1);
		AppHarness.idle();
		TradeScreens.type(screen, R.id.amount_et, "100");
		// at a phone's size 委托 shows as the screen opened, and 可买/可卖 stands before its figure
		TradeScreens.assertOrderButtonShown(screen);
		TradeScreens.assertCaptioned(screen, "可买/可卖", R.id.enable_tv);
		// the name shows in the code field, no 证券名称 caption over nothing
		assertFalse(AppHarness.texts(screen).contains("证券名称"));
		return confirm(screen, "委托", "600036", "五档即成剩撤", "100");
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi") // a phone's 480x800 px (hdpi), where the order button and captions are checked
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void stockMarketBuyActivityBuysAtTheMarketPrice() {
		String done = marketOrder("1-21-4-3");
		assertTrue(done, done.contains("委托号"));
		// dealt at once at the last price: 2000 + 100 held
		query("1-21-4-9", "600036", "买入", last("600036", 0x1101), "100");
		query("1-21-4-6", "招商银行", "2100");
	}

	@Test
	public void stockMarketSellActivitySellsAtTheMarketPrice() {
		String done = marketOrder("1-21-4-4");
		assertTrue(done, done.contains("委托成功"));
		query("1-21-4-9", "600036", "卖出", last("600036", 0x1101), "100");
		query("1-21-4-6", "招商银行", "1900");
	}

	@Test
	public void stockSellActivitySellsFromThePosition() {
		Activity sell = TradeScreens.openRegistered(h, "1-21-4-2");
		pick(sell, "601398", "工商银行");
		TradeScreens.type(sell, R.id.price_et, "5.60");
		// the 可卖 figure: what the stand-in computes (300) from the position of 10000
		final TextView sellable = (TextView) sell.findViewById(R.id.enableamouunt_tv);
		h.waitFor(() -> "10000".equals(String.valueOf(sellable.getText())), 15);
		assertEquals("10000", String.valueOf(sellable.getText()));
		TradeScreens.type(sell, R.id.amount_et, "700");
		String done = confirm(sell, "委托成功", "601398", "5.60", "700");
		assertTrue(done, done.contains("委托编号"));
		Activity today = TradeScreens.open(h, host, "1-21-4-9");
		String shown = TradeScreens.waitShown(h, today, "601398", "工商银行", "卖出");
		assertTrue(shown, shown.contains("5.60") && shown.contains("700"));
		// 700 of the 10000 held for the sell: 9300 left to sell
		Activity positions = TradeScreens.open(h, host, "1-21-4-6");
		shown = TradeScreens.waitShown(h, positions, "工商银行", "9300");
		assertTrue(shown, shown.contains("9300"));
	}

	/** the page of 普通交易 (HsTradeMainActivity) on the tab that the menu id opens (1-21-4-1 买入, 1-21-4-2 卖出) */
	private View tradeTab(String menuId) {
		TabViewPager pager = (TabViewPager) TradeScreens.open(h, host, menuId).findViewById(R.id.tab_pager);
		return ((TabPagerAdapter) pager.getAdapter()).getView(pager.getCurrentItem());
	}

	/** types 601398 on a tab's order form and waits until the quote has filled the price and 可买/可卖 shows what the stand-in computes for it */
	private TextView take601398(View tab, Function<Double, String> enable) {
		((TextView) tab.findViewById(R.id.code_et)).setText("601398");
		TextView price = (TextView) tab.findViewById(R.id.price_et);
		TextView shown = (TextView) tab.findViewById(R.id.enable_tv);
		h.waitFor(() -> price.length() > 0 && enable.apply(Double.valueOf(price.getText().toString())).equals(String.valueOf(shown.getText())), 15);
		assertEquals(enable.apply(Double.valueOf(price.getText().toString())), String.valueOf(shown.getText()));
		return shown;
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi") // the window is a phone's 480x800 px (hdpi), the size layOut checks: the position list settles at the room it gets
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void tradeMainTabsShowWhatMayBeBoughtAndSoldAndSell() {
		// 可买: the lots of 100 that the 200000.00 cash buys at the price
		View buy = tradeTab("1-21-4-1");
		Function<Double, String> canBuy = price -> String.valueOf((long) (200000 / (price * 100) + 1e-9) * 100);
		TextView enableShown = take601398(buy, canBuy);
		// 买一 tapped in the five-level table: its price, the stand-in's best bid, goes to the price field
		String bid = String.format(Locale.US, "%.2f", h.standIns.market.find(0x1101, "601398").bid1() / (double) MarketState.LEVEL);
		TextView bid1 = (TextView) buy.findViewById(R.id.buy1_price_tv);
		h.waitFor(() -> bid.equals(String.valueOf(bid1.getText())), 15);
		buy.findViewById(R.id.buy1_tr).performClick();
		TextView priceField = (TextView) buy.findViewById(R.id.price_et);
		h.waitFor(() -> bid.equals(String.valueOf(priceField.getText())), 15);
		assertEquals(bid, String.valueOf(priceField.getText()));
		((TextView) buy.findViewById(R.id.amount_et)).setText("100");
		// the stand-in's daily limits of 601398, 可买 at the bid and the account's three positions in the list below the form
		MarketState.Security stock = h.standIns.market.find(0x1101, "601398");
		String up = String.format(Locale.US, "%.2f", stock.upLimit / (double) MarketState.LEVEL);
		String low = String.format(Locale.US, "%.2f", stock.downLimit / (double) MarketState.LEVEL);
		TextView upShown = (TextView) buy.findViewById(R.id.price_up);
		TextView lowShown = (TextView) buy.findViewById(R.id.price_low);
		ListView positions = ((TitleListView) buy.findViewById(R.id.trade_titlelist)).getListView().getRefreshableView();
		h.waitFor(() -> up.equals(String.valueOf(upShown.getText())) && low.equals(String.valueOf(lowShown.getText()))
				&& canBuy.apply(Double.valueOf(bid)).equals(String.valueOf(enableShown.getText()))
				&& positions.getAdapter().getCount() - positions.getHeaderViewsCount() - positions.getFooterViewsCount() == 3, 15);
		// at a phone's 480x800 the code, price and amount fields and 买入 have room
		AppHarness.layOut((Activity) buy.getContext());
		for (int id : new int[] { R.id.code_et, R.id.price_et, R.id.amount_et, R.id.trade_ok_btn }) {
			assertTrue(buy.getResources().getResourceEntryName(id), AppHarness.hasRoom(buy.findViewById(id)));
		}
		// 买入 stands in the window as the tab opened, no scroll past the five-level table
		View ok = buy.findViewById(R.id.trade_ok_btn);
		Rect seen = new Rect();
		assertTrue(seen.toString(), ok.getGlobalVisibleRect(seen) && seen.height() == ok.getHeight());
		// 涨停, 跌停 and 可买 stand beside their figures
		for (TextView[] pair : new TextView[][] { { (TextView) buy.findViewById(R.id.price_up_label), upShown },
				{ (TextView) buy.findViewById(R.id.price_low_label), lowShown },
				{ (TextView) ((ViewGroup) enableShown.getParent()).getChildAt(0), enableShown } }) {
			int[] caption = new int[2], figure = new int[2];
			pair[0].getLocationInWindow(caption);
			pair[1].getLocationInWindow(figure);
			assertTrue(pair[0].getText() + " " + pair[1].getText(), AppHarness.hasRoom(pair[0]) && AppHarness.hasRoom(pair[1])
					&& caption[0] + pair[0].getWidth() <= figure[0] && Math.abs(caption[1] - figure[1]) < pair[1].getHeight());
		}
		// the form as it reads: each caption before its figure, the stock's name in the code field (no 证券名称 with nothing after it)
		assertEquals(Arrays.asList("股东账号", "上海-A100200300", "证券代码", "601398", "涨停", up, "跌停", low, "-", bid, "+", "委托数量",
				"100", "可买/可卖", canBuy.apply(Double.valueOf(bid))), AppHarness.texts(buy.findViewById(R.id.tradenormalentrustview)));
		assertEquals(stock.name, ((TradeAutoCompleteTextView) buy.findViewById(R.id.code_et)).getHintText());
		// the rows the position list lays out with room: code, name, amount held and amount to sell of each position
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < positions.getChildCount(); i++) {
			View row = positions.getChildAt(i);
			if (row.getHeight() > 0 && row.getBottom() <= positions.getHeight()) {
				rows.add(String.join(" ", AppHarness.texts(row).subList(0, 4)));
			}
		}
		assertEquals(Arrays.asList("600036 招商银行 2000 2000", "000858 五粮液 300 300", "601398 工商银行 10000 10000"), rows);
		String told = TradeScreens.confirm(h, buy.findViewById(R.id.trade_ok_btn), "601398", bid, "100");
		assertTrue(told, told.contains("委托号"));
		TradeScreens.opens(h, host, "1-21-4-9", "601398", bid, "100");
		// 可卖: the 10000 601398 held (300); a sell of 700 holds them back
		View sell = tradeTab("1-21-4-2");
		take601398(sell, price -> "10000");
		((TextView) sell.findViewById(R.id.amount_et)).setText("700");
		sell.findViewById(R.id.trade_ok_btn).performClick();
		AppHarness.idle();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		String text = String.valueOf(AppHarness.texts(Shadows.shadowOf(confirm).getView()));
		assertTrue(text, text.contains("601398") && text.contains("700") && text.contains("委托卖出"));
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> TradeScreens.message().contains("委托成功"), 15);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("委托编号"));
		take601398(sell, price -> "9300");
	}

	@Test
	public void etfPurchaseRedemptActivityShowsTheCashForTheCodeTyped() {
		Activity screen = TradeScreens.open(h, host, "1-21-4-19");
		TradeScreens.type(screen, R.id.ot_loffund_purchase_stockCode_ET, "600036");
		TradeScreens.type(screen, R.id.ot_loffund_purchase_purchaseBalance_ET, "5000");
		// each figure beside its caption: the most it may buy (the 200000.00 cash at the price 1 that the screen sends,
		// in lots of 100), the cash, the sum typed
		String[] figures = { "招商银行", "申购上限 | 200000 | 可用资金 | 200000.00", "申购金额 | 5000" };
		String shown = TradeScreens.waitShown(h, screen, figures);
		for (String figure : figures) {
			assertTrue(shown, shown.contains(figure));
		}
		// the purchase words: the cash it may use, the sum to buy with, the button
		assertEquals("可用资金 申购金额 申购", words(screen));
	}

	/** the captions of the ETF screen's available figure and amount, and its button's word */
	private static String words(Activity screen) {
		int[] ids = { R.id.ot_loffund_purchase_enableMoney_TV_show, R.id.ot_loffund_purchase_purchaseBalance_TV_show,
				R.id.ot_loffund_purchase_entrust_Btn };
		StringBuilder words = new StringBuilder();
		for (int id : ids) {
			words.append(words.length() == 0 ? "" : " ").append(((TextView) screen.findViewById(id)).getText());
		}
		return words.toString();
	}

	/** logs in 100200301 (李四), who holds the standard bonds, convertible bond, warrant and structured fund of accounts.txt */
	private void holder() {
		h.login(host, "100200301", "222222");
		h.waitFor(() -> "100200301".equals(String.valueOf(h.app.getAccountStore().getCurrentAccount().getFundAccount())), 15);
		// the trade screen the login goes on to
		h.follow();
		assertEquals("100200301", String.valueOf(h.app.getAccountStore().getCurrentAccount().getFundAccount()));
	}

	/** picks a code on an order screen and types the price (the screen fills in none from the quote) */
	private void pick(Activity screen, String code, String name, String price) {
		pick(screen, code, name);
		TradeScreens.type(screen, R.id.price_et, price);
	}

	/** waits until a view of the screen shows the text */
	private void waitText(Activity screen, int id, String text) {
		final TextView view = (TextView) screen.findViewById(id);
		h.waitFor(() -> text.equals(String.valueOf(view.getText())), 15);
		assertEquals(text, String.valueOf(view.getText()));
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void quanZhengActivityExercisesTheWarrantsHeld() {
		holder();
		Activity screen = TradeScreens.open(h, host, "1-21-4-15");
		TradeScreens.assertFilledInOrder(screen, R.id.quanzheng_stockAccount_SP, R.id.quanzheng_code_et, R.id.amount_et, R.id.ok_button);
		screen.findViewById(R.id.ok_button).performClick();
		assertEquals("请确认行权代码和数量", TradeScreens.reply(h));
		TradeScreens.type(screen, R.id.quanzheng_code_et, "580999");
		// the 10000 warrants held may be exercised (300 with entrust_prop P)
		waitText(screen, R.id.amount_enable_value, "10000");
		TradeScreens.type(screen, R.id.amount_et, "3000");
		screen.findViewById(R.id.ok_button).performClick();
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("示例认购权证") && TradeScreens.message().contains("3000"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> TradeScreens.message().contains("委托成功"), 15);
		query("1-21-4-9", "580999", "行权", "3000");
		query("1-21-4-6", "示例认购权证", "7000");
	}

	@Test
	public void bondActivityLendsOnTheRepoUntilWithdrawn() {
		Activity screen = TradeScreens.open(h, host, "1-21-4-26");
		pick(screen, "204001", "GC001");
		TradeScreens.type(screen, R.id.price_et, "2.150");
		// OK without an amount: the screen asks for it
		screen.findViewById(R.id.trade_ok_btn).performClick();
		assertEquals("请输入数量", TradeScreens.reply(h));
		TradeScreens.type(screen, R.id.amount_et, "100");
		String done = confirm(screen, "委托提交成功", "204001", "100");
		assertTrue(done, done.contains("委托号"));
		Activity today = TradeScreens.open(h, host, "1-21-4-9");
		String shown = TradeScreens.waitShown(h, today, "204001", "GC001");
		assertTrue(shown, shown.contains("卖出") && shown.contains("100"));
		// 100 units of 100 yuan lent out of the 200000.00 cash
		Activity money = TradeScreens.open(h, host, "1-21-4-7");
		shown = TradeScreens.waitShown(h, money, "190000.00", "10000.00");
		assertTrue(shown, shown.contains("190000.00"));
		// withdrawn, the funds lent are free again
		withdrawFirst("204001");
		query("1-21-4-7", "200000.00");
	}

	@Test
	public void bondRepurchaseActivityBorrowsOnTheStandardBondsHeld() {
		holder();
		Activity screen = TradeScreens.open(h, host, "1-21-4-28");
		pick(screen, "204001", "GC001", "2.150");
		// 可融: the 5000 standard bonds held (409)
		waitText(screen, R.id.enableamouunt_tv, "5000");
		TradeScreens.type(screen, R.id.amount_et, "1000");
		String done = confirm(screen, "委托提交成功", "204001", "1000");
		assertTrue(done, done.contains("委托号"));
		query("1-21-4-9", "204001", "GC001", "买入", "1000");
		// 1000 of them pledged by the order
		screen = TradeScreens.open(h, host, "1-21-4-28");
		pick(screen, "204001", "GC001", "2.150");
		waitText(screen, R.id.enableamouunt_tv, "4000");
	}

	@Test
	public void newStockRationActivitySubscribesTodaysIssue() {
		Activity screen = TradeScreens.open(h, host, "1-21-4-32");
		pick(screen, "732101", "示例科技");
		TradeScreens.type(screen, R.id.price_et, "18.36");
		TradeScreens.type(screen, R.id.amount_et, "1000");
		// the quota for the holdings (the issue's limit, 12000) is shown before OK
		TradeScreens.waitShown(h, screen, "12000");
		String done = confirm(screen, "委托提交成功", "732101", "1000");
		assertTrue(done, done.contains("委托号"));
		Activity today = TradeScreens.open(h, host, "1-21-4-9");
		String shown = TradeScreens.waitShown(h, today, "732101", "示例科技");
		assertTrue(shown, shown.contains("18.36") && shown.contains("1000"));
	}

	/** presses 登记指定 and confirms it; returns what the app told */
	private String assign(Activity screen, String told) {
		screen.findViewById(R.id.ok_button).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("799999"));
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> TradeScreens.message().contains(told), 15);
		return TradeScreens.message();
	}

	@Test
	public void assignTradeActivityDesignatesTheShanghaiAccount() {
		Activity screen = TradeScreens.open(h, host, "1-21-4-34");
		String done = assign(screen, "委托编号");
		assertTrue(done, done.contains("委托已提交，委托编号："));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// designated once on the stand-in: a second time is refused
		String again = assign(screen, "已指定");
		assertTrue(again, again.contains("股东账号已指定交易"));
	}

	@Test
	public void assignTradeActivityDesignatesOnceItsConfirmationIsClosedWithBack() {
		Activity screen = TradeScreens.open(h, host, "1-21-4-34");
		View ok = screen.findViewById(R.id.ok_button);
		ok.performClick();
		// the back key closes the confirmation without either of its buttons
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		AppHarness.idle();
		assertTrue(ok.isEnabled());
		String done = assign(screen, "委托编号");
		assertTrue(done, done.contains("委托已提交，委托编号："));
	}

	/** an amount pasted with letters around a digit, then the digit deleted: the screen asks for digits and empties the field */
	@Test
	public void fundSplitActivityClearsLettersLeftAfterADeletion() {
		Activity screen = TradeScreens.open(h, host, "1-21-4-24");
		TextView amount = (TextView) screen.findViewById(R.id.amount_et);
		TradeScreens.type(screen, R.id.amount_et, "a1b");
		amount.getEditableText().delete(1, 2);
		AppHarness.idle();
		assertEquals("请输入数字!", TradeScreens.told());
		assertEquals("", String.valueOf(amount.getText()));
	}

	/** a split (1-21-4-24) or merge (1-21-4-25) of shares of the structured fund held: the result the app told */
	private String splitOrMerge(String menuId, String amount) {
		Activity screen = TradeScreens.open(h, host, menuId);
		TradeScreens.assertFilledInOrder(screen, "1-21-4-24".equals(menuId) ? R.id.fund_split_shareholder_sp : R.id.fund_merge_shareholder_sp,
				R.id.fundcode_et, R.id.fundname_et, R.id.availableamount_et, R.id.amount_et, R.id.submit_button);
		TradeScreens.type(screen, R.id.fundcode_et, "160999");
		// the 20000 shares held (7610)
		waitText(screen, R.id.availableamount_et, "20000");
		TradeScreens.type(screen, R.id.amount_et, amount);
		screen.findViewById(R.id.submit_button).performClick();
		h.waitFor(() -> TradeScreens.message().contains("委托号"), 15);
		return TradeScreens.message();
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi") // a phone's 480x800 px (hdpi), where the form is laid out
	public void fundSplitActivitySplitsTheFundHeld() {
		holder();
		Activity screen = TradeScreens.open(h, host, "1-21-4-24");
		TradeScreens.type(screen, R.id.fundcode_et, "160999");
		waitText(screen, R.id.availableamount_et, "20000");
		screen.findViewById(R.id.submit_button).performClick();
		assertEquals("请输入委托数量!", TradeScreens.reply(h));
		String done = splitOrMerge("1-21-4-24", "5000");
		assertTrue(done, done.contains("委托成功"));
		query("1-21-4-9", "160999", "分拆", "5000");
		query("1-21-4-6", "示例分级基金", "15000");
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi") // a phone's 480x800 px (hdpi), where the form is laid out
	public void fundMergeActivityMergesTheFundHeld() {
		holder();
		String done = splitOrMerge("1-21-4-25", "3000");
		assertTrue(done, done.contains("委托成功"));
		query("1-21-4-9", "160999", "合并", "3000");
		query("1-21-4-6", "示例分级基金", "17000");
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi") // a phone's 480x800 px (hdpi), where the order button and captions are checked
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void debtSwapActivityConvertsTheBondsHeld() {
		holder();
		Activity screen = TradeScreens.open(h, host, "1-21-4-39");
		pick(screen, "113999", "示例转债");
		// a conversion takes no price (its row hidden); the 200 bonds held may be converted (300, entrust_prop 7)
		assertFalse(screen.findViewById(R.id.priceRow).isShown());
		waitText(screen, R.id.enable_tv, "200");
		TradeScreens.assertCaptioned(screen, "可转", R.id.enable_tv);
		TradeScreens.assertOrderButtonShown(screen);
		// the name shows in the code field, no 证券名称 caption over nothing
		assertFalse(AppHarness.texts(screen).contains("证券名称"));
		TradeScreens.type(screen, R.id.amount_et, "50");
		String done = confirm(screen, "委托成功", "113999", "50");
		assertTrue(done, done.contains("委托编号"));
		query("1-21-4-9", "113999", "转股", "50");
		query("1-21-4-6", "示例转债", "150");
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi") // a phone's 480x800 px (hdpi), where the order button and captions are checked
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void debtSwapRequrchaseActivityPutsTheBondsHeld() {
		holder();
		Activity screen = TradeScreens.open(h, host, "1-21-4-40");
		pick(screen, "113999", "示例转债");
		// a put takes no price (its row hidden); the 200 bonds held may be put (300, entrust_prop 8), beside the cash (405)
		assertFalse(screen.findViewById(R.id.priceRow).isShown());
		waitText(screen, R.id.enableamouunt_tv, "200");
		waitText(screen, R.id.money_tv, "50000.00");
		TradeScreens.assertCaptioned(screen, "可用资金", R.id.money_tv);
		TradeScreens.assertOrderButtonShown(screen);
		TradeScreens.type(screen, R.id.amount_et, "80");
		String done = confirm(screen, "委托", "113999", "80");
		assertTrue(done, done.contains("委托号"));
		query("1-21-4-9", "113999", "回售", "80");
		query("1-21-4-6", "示例转债", "120");
	}

	@Test
	public void bankSecuritiesActivityShowsTheBank() {
		TradeScreens.opens(h, host, "1-21-6-1", "工商银行");
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void bankTransferIsListedAndTakenFromTheBankBalance() {
		Activity bank = TradeScreens.open(h, host, "1-21-6-1");
		TradeScreens.waitShown(h, bank, "工商银行");
		TradeScreens.assertFilledInOrder(bank, R.id.bankTypeSpinner, R.id.balance, R.id.bankpwd, R.id.submit_ok_button);
		bank.findViewById(R.id.submit_ok_button).performClick();
		assertEquals("请输入转账金额", TradeScreens.reply(h));
		TradeScreens.type(bank, R.id.balance, "5000");
		for (int[] row : new int[][] { { R.id.bankpwdRow, R.id.bankpwd }, { R.id.securitiespwdRow, R.id.securitiespwd } }) {
			if (bank.findViewById(row[0]).getVisibility() == View.VISIBLE) {
				TradeScreens.type(bank, row[1], AppHarness.PASSWORD);
			}
		}
		bank.findViewById(R.id.submit_ok_button).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("5000"));
		String told = TradeScreens.answer(h, () -> confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		assertTrue(told, told.startsWith("转账委托已提交"));
		query("1-21-6-3", "银行转证券", "5000.00");
		query("1-21-6-5", "银行转证券", "5000.00");
		// the bank's 500000.00 less the 5000 moved to the securities account
		Activity balance = TradeScreens.open(h, host, "1-21-6-4");
		TradeScreens.waitShown(h, balance, "工商银行");
		for (int[] row : new int[][] { { R.id.bankpwdRow, R.id.bankpwd }, { R.id.securitiespwdRow, R.id.securitiespwd } }) {
			if (balance.findViewById(row[0]).getVisibility() == View.VISIBLE) {
				TradeScreens.type(balance, row[1], AppHarness.PASSWORD);
			}
		}
		balance.findViewById(R.id.submit_ok_button).performClick();
		h.waitFor(() -> TradeScreens.message().contains("银行余额为"), 15);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("银行余额为：495000.00"));
	}

	/** types the old, new and confirm passwords on the password screen and presses OK */
	private static void changePassword(Activity screen, String old, String password, String check) {
		TradeScreens.type(screen, R.id.oldpwd, old);
		TradeScreens.type(screen, R.id.newpwd, password);
		TradeScreens.type(screen, R.id.checkpwd, check);
		screen.findViewById(R.id.submit_ok_button).performClick();
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void passwordActivityChangesTheTradePassword() {
		Activity screen = TradeScreens.open(h, host, "1-21-2");
		TradeScreens.waitShown(h, screen, "交易密码");
		TradeScreens.assertFilledInOrder(screen, R.id.pwdTypeSpinner, R.id.oldpwd, R.id.newpwd, R.id.checkpwd, R.id.submit_ok_button);
		changePassword(screen, AppHarness.PASSWORD, "246810", "246811");
		assertEquals("密码输入不一致,请重试!", TradeScreens.reply(h));
		changePassword(screen, AppHarness.PASSWORD, "246810", "246810");
		h.waitFor(() -> TradeScreens.message().contains("修改成功"), 15);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("交易密码修改成功"));
		// the stand-in now holds the new password: the old one no longer passes
		changePassword(screen, AppHarness.PASSWORD, "135790", "135790");
		h.waitFor(() -> TradeScreens.message().contains("原密码错误"), 15);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("原密码错误"));
	}
}
