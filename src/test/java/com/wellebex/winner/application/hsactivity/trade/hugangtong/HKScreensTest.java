package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;
import com.wellebex.winner.application.hsactivity.trade.stock.StockScreensTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The Shanghai-Hong Kong connect screens (1-21-39-*, by their MenuRegistry ids; 1-21-39 is itself the
 * tabbed trade screen), after a trade login of account 100200300 on the stand-in (200000.00 cash,
 * 800 00005 held; 00700 closed at 380.00, 00005 at 62.50, both within +-10% today).
 */
@RunWith(RobolectricTestRunner.class)
public class HKScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity home;

	@Before
	public void logIn() {
		home = TradeScreens.loggedIn(h);
	}

	/**
	 * types code, price and amount as a user would, presses the screen's OK button and the confirm
	 * dialog's if one asks; returns what the app tells
	 */
	private String order(Activity screen, String code, String name, String price, String amount) {
		take(screen, code, name);
		return place(screen, code, price, amount);
	}

	/** types the code as a user would and waits for its name and quote */
	private void take(Activity screen, String code, String name) {
		TradeScreens.type(screen, R.id.code_et, code);
		TradeScreens.waitShown(h, screen, name);
		// (the quote of the code fills the price and clears the amount: typed after it)
		TradeScreens.quoted(h, screen);
	}

	/** types price and amount into a form whose code is taken, presses OK and the confirm dialog's if one asks; what the app tells */
	private String place(Activity screen, String code, String price, String amount) {
		TradeScreens.type(screen, R.id.price_et, price);
		TradeScreens.type(screen, R.id.amount_et, amount);
		String told = TradeScreens.answer(h, () -> screen.findViewById(R.id.trade_ok_btn).performClick());
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		if (confirm != null && confirm.isShowing() && String.valueOf(AppHarness.texts(confirm.getWindow().getDecorView())).contains(code)) {
			told = TradeScreens.answer(h, () -> confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		}
		return told;
	}

	/** the lots of the code that the 200000.00 cash buys at the price, the stand-in's 可买 */
	private int buyable(String code, double price) {
		int lot = h.standIns.market.findByCode(code).lotSize;
		return (int) (200000 / (price * lot)) * lot;
	}

	/** waits until the form's 可买 (or 可卖) figure is the amount; its caption and the text the form shows next to it */
	private String enable(Activity screen, int amount) {
		TextView enable = (TextView) screen.findViewById(R.id.enable_tv);
		h.waitFor(() -> String.valueOf(amount).equals(String.valueOf(enable.getText())), 15);
		List<String> shown = AppHarness.texts(screen.findViewById(R.id.tradenormalentrustview));
		int caption = shown.indexOf(String.valueOf(((TextView) screen.findViewById(R.id.enable_label)).getText()));
		return String.join(" ", shown.subList(caption, Math.min(caption + 2, shown.size())));
	}

	/** the rows of the Hong Kong positions (7766) as the positions screen shows them */
	private String positions() {
		HKChiCangActivity positions = (HKChiCangActivity) TradeScreens.start(h, home, HKChiCangActivity.class, "1-21-39");
		return TradeScreens.waitShown(h, positions, "00005", "汇丰控股", "00700");
	}

	/**
	 * the captions and amounts that the Hong Kong funds view (7767) should show, as the stand-in computes them from the
	 * 200000.00 cash, the sum frozen by orders and the Hong Kong positions (800 00005, 250 00700) at its last prices
	 */
	private List<String> assets(double frozen) {
		double value = (800L * h.standIns.market.findByCode("00005").last + 250L * h.standIns.market.findByCode("00700").last)
				/ (double) MarketState.LEVEL;
		return Arrays.asList("总资产(人民币):", amount(200000 + value), "资金余额", amount(200000), "港股通市值", amount(value),
				"港股通可用", amount(200000 - frozen), "委托冻结", amount(frozen), "可取资金", amount(200000 - frozen), "可用资金",
				amount(200000 - frozen));
	}

	private static String amount(double value) {
		return String.format(Locale.US, "%,.3f", value);
	}

	/** waits until the screen's Hong Kong funds view shows the texts, and returns what it shows */
	private List<String> assetsShown(Activity screen, List<String> texts) {
		View view = screen.findViewById(R.id.trade_zichan_view);
		h.waitFor(() -> AppHarness.texts(view).equals(texts), 15);
		return AppHarness.texts(view);
	}

	/** the row's withdraw button of a withdraw list (its tag is the row), then the dialog's OK */
	private void withdrawFirstRow(HKWithdrawActivity screen) {
		View button = new View(screen);
		button.setTag(0);
		screen.getPopupClickListener().onClick(button);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("是否撤单"));
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> ShadowToast.showedToast("撤单委托提交成功！"), 15);
		assertTrue(TradeScreens.message(), ShadowToast.showedToast("撤单委托提交成功！"));
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi") // a phone's 480x800 px (hdpi), where the order button and captions are checked
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void buyFreezesTheFundsAndIsWithdrawn() {
		HKStockBuyActivity buy = (HKStockBuyActivity) h.open(home, "1-21-39-1");
		// the amount left empty: the screen asks for it and sends nothing
		TradeScreens.type(buy, R.id.code_et, "00700");
		TradeScreens.waitShown(h, buy, "腾讯控股");
		// the code is taken: the five-level panel shows the prices of the stand-in's book of 00700
		MarketState.Security s = h.standIns.market.findByCode("00700");
		h.waitFor(() -> StockScreensTest.book(s).replaceAll("/\\S*", "").equals(StockScreensTest.panel(buy).replaceAll("/\\S*", "")), 15);
		assertEquals(StockScreensTest.book(s).replaceAll("/\\S*", ""), StockScreensTest.panel(buy).replaceAll("/\\S*", ""));
		TradeScreens.type(buy, R.id.price_et, "345.00");
		// 可买: the lots that the 200000.00 cash buys at 345.00 (500)
		assertEquals("可买: " + buyable("00700", 345.00), enable(buy, buyable("00700", 345.00)));
		// at a phone's 480x800 px the form's code, price and amount fields and its OK button have room
		AppHarness.layOut(buy);
		for (int id : new int[] {R.id.code_et, R.id.price_et, R.id.amount_et, R.id.trade_ok_btn}) {
			assertTrue(buy.getResources().getResourceEntryName(id), AppHarness.hasRoom(buy.findViewById(id)));
		}
		// 买入 shows as the screen opened, and the lot size stands after its caption
		TradeScreens.assertOrderButtonShown(buy);
		TradeScreens.assertCaptioned(buy, "每手股数:", R.id.meishougushu);
		// the name shows in the code field, no 证券名称 caption over nothing
		assertFalse(AppHarness.texts(buy).contains("证券名称"));
		String told = TradeScreens.answer(h, () -> buy.findViewById(R.id.trade_ok_btn).performClick());
		assertTrue(told, told.contains("数量"));
		String done = order(buy, "00700", "腾讯控股", "345.00", "200");
		assertTrue(done, done.contains("委托提交成功") && done.contains("委托号：7"));
		// 200 x 345.00 = 69000.00 frozen out of the 200000.00 cash
		HKFundsQueryActivity funds = (HKFundsQueryActivity) h.open(home, "1-21-39-8");
		TradeScreens.waitShown(h, funds, "131000.00", "69000.00");
		// the positions screen's funds, each amount beside its caption; 总资产 the cash and the Hong Kong positions' value
		HKChiCangActivity positions = (HKChiCangActivity) TradeScreens.start(h, home, HKChiCangActivity.class, "1-21-39");
		assertEquals(assets(69000), assetsShown(positions, assets(69000)));
		HKWithdrawActivity withdraw = (HKWithdrawActivity) h.open(home, "1-21-39-3");
		String shown = TradeScreens.waitShown(h, withdraw, "00700", "腾讯控股", "345.00", "200");
		assertTrue(shown, shown.contains("00700 腾讯控股 买入 345.00 200"));
		withdrawFirstRow(withdraw);
		h.waitFor(() -> TradeScreens.message().contains("当前您没有可撤单"), 15);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("当前您没有可撤单"));
		funds = (HKFundsQueryActivity) h.open(home, "1-21-39-8");
		shown = TradeScreens.waitShown(h, funds, "200000.00");
		assertFalse(shown, shown.contains("69000.00"));
	}

	@Test
	public void sellHoldsTheSharesAndIsWithdrawn() {
		HKStockSellActivity sell = (HKStockSellActivity) h.open(home, "1-21-39-2");
		take(sell, "00005", "汇丰控股");
		TradeScreens.type(sell, R.id.price_et, "68.00");
		// 可卖: the 800 held
		assertEquals("可卖: 800", enable(sell, 800));
		String done = place(sell, "00005", "68.00", "300");
		assertTrue(done, done.contains("委托提交成功") && done.contains("委托号：7"));
		// of the 800 held, 500 may still be sold
		String shown = positions();
		assertTrue(shown, shown.contains("00005 汇丰控股 800 500 "));
		HKWithdrawActivity withdraw = (HKWithdrawActivity) h.open(home, "1-21-39-3");
		TradeScreens.waitShown(h, withdraw, "00005", "卖出", "68.00", "300");
		withdrawFirstRow(withdraw);
		h.waitFor(() -> TradeScreens.message().contains("当前您没有可撤单"), 15);
		shown = positions();
		assertTrue(shown, shown.contains("00005 汇丰控股 800 800 "));
	}

	@Test
	public void fractionBuyBuysLessThanALot() {
		HKFractionBuyActivity buy = (HKFractionBuyActivity) h.open(home, "1-21-39-22");
		take(buy, "00700", "腾讯控股");
		TradeScreens.type(buy, R.id.price_et, "345.00");
		assertEquals("可买: " + buyable("00700", 345.00), enable(buy, buyable("00700", 345.00)));
		String done = place(buy, "00700", "345.00", "50");
		assertTrue(done, done.contains("委托提交成功") && done.contains("委托号：7"));
		HKWithdrawActivity withdraw = (HKWithdrawActivity) h.open(home, "1-21-39-3");
		String listed = TradeScreens.waitShown(h, withdraw, "00700", "买入", "345.00", "50");
		assertTrue(listed, listed.contains("00700 腾讯控股 买入 345.00 50 "));
	}

	@Test
	public void fractionSellSellsTheOddShares() {
		HKFractionSellActivity sell = (HKFractionSellActivity) h.open(home, "1-21-39-21");
		// of the 250 00700 held, 50 are short of a board lot of 100
		String done = order(sell, "00700", "腾讯控股", "410.00", "50");
		assertTrue(done, done.contains("委托提交成功") && done.contains("委托号：7"));
		String shown = positions();
		assertTrue(shown, shown.contains("00700 腾讯控股 250 200 "));
	}

	@Test
	public void tabBuysThroughItsBuyPage() {
		HKStockTabActivity tab = (HKStockTabActivity) h.open(home, "1-21-39");
		// the code taken, its buy page's 昨收价 is the stand-in's previous close of 00700 (380.00)
		TradeScreens.type(tab, R.id.code_et, "00700");
		String prevClose = String.format(Locale.US, "%.2f", h.standIns.market.findByCode("00700").prevClose / (double) MarketState.LEVEL);
		TextView close = (TextView) tab.findViewById(R.id.lowwer_price_tv);
		h.waitFor(() -> prevClose.equals(String.valueOf(close.getText())), 15);
		assertEquals("昨收价 " + prevClose, ((TextView) tab.findViewById(R.id.lowwer_price_wenzi_tv)).getText() + " " + close.getText());
		String done = order(tab, "00700", "腾讯控股", "345.00", "100");
		assertTrue(done, done.contains("委托提交成功") && done.contains("委托号：7"));
		// its 持仓 tab: the positions (7766) and the funds with the 34500.00 the order froze
		((ViewGroup) tab.findViewById(R.id.tab_view)).getChildAt(3).performClick();
		assertEquals(assets(34500), assetsShown(tab, assets(34500)));
		String shown = TradeScreens.waitShown(h, tab, "00005 汇丰控股 800 800 ", "00700 腾讯控股 250 250 ");
		assertTrue(shown, shown.contains("00005 汇丰控股 800 800 ") && shown.contains("00700 腾讯控股 250 250 "));
		HKWithdrawActivity withdraw = (HKWithdrawActivity) h.open(home, "1-21-39-3");
		String listed = TradeScreens.waitShown(h, withdraw, "00700", "买入", "345.00", "100");
		assertTrue(listed, listed.contains("00700 腾讯控股 买入 345.00 100 "));
	}

	@Test
	public void tabBuyPageShowsWhatTheTypedPriceBuys() {
		HKStockTabActivity tab = (HKStockTabActivity) h.open(home, "1-21-39");
		TradeScreens.type(tab, R.id.code_et, "00005");
		TradeScreens.waitShown(h, tab, "汇丰控股");
		TradeScreens.quoted(h, tab);
		TradeScreens.type(tab, R.id.price_et, "59.45");
		// 可买: the lots that the 200000.00 cash buys at 59.45 (3300; at the last price, 62.60, 3100)
		assertEquals("可买: " + buyable("00005", 59.45), enable(tab, buyable("00005", 59.45)));
	}

	/** presses the screen's declare button and the OK of its confirm dialog; returns what the app tells then */
	private String declare(Activity screen) {
		TradeScreens.accept(h, screen.findViewById(R.id.declaration));
		h.waitFor(() -> TradeScreens.message().contains("申报成功") || TradeScreens.message().contains("失败"), 15);
		return TradeScreens.message();
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void voteDeclarationDeclaresVotesOfTheSharesHeld() {
		HKVoteDeclarationActivity vote = (HKVoteDeclarationActivity) h.open(home, "1-21-39-4");
		TradeScreens.assertFilledInOrder(vote, R.id.trade_hk_zhengquan_code_et, R.id.trade_hk_announcement_id_et, R.id.trade_hk_motion_id_et, R.id.trade_hk_pros_count_et, R.id.trade_hk_opposition_count_et, R.id.trade_hk_abstaining_count_et, R.id.declaration);
		TradeScreens.type(vote, R.id.trade_hk_zhengquan_code_et, "00005");
		TradeScreens.type(vote, R.id.trade_hk_announcement_id_et, "2025001");
		TradeScreens.type(vote, R.id.trade_hk_motion_id_et, "1");
		TradeScreens.type(vote, R.id.trade_hk_pros_count_et, "600");
		TradeScreens.type(vote, R.id.trade_hk_opposition_count_et, "200");
		String told = declare(vote);
		assertTrue(told, told.contains("申报成功,请求号为:S7"));
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void companyActionDeclarationDeclaresTheSharesHeld() {
		HKCompanyActionDeclarationActivity action = (HKCompanyActionDeclarationActivity) h.open(home, "1-21-39-5");
		TradeScreens.assertFilledInOrder(action, R.id.business_type, R.id.trade_hk_company_code_et, R.id.trade_hk_zhengquan_code_et, R.id.trade_hk_declaration_count_et, R.id.declaration);
		TradeScreens.type(action, R.id.trade_hk_company_code_et, "H63001");
		TradeScreens.type(action, R.id.trade_hk_zhengquan_code_et, "00005");
		TradeScreens.type(action, R.id.trade_hk_declaration_count_et, "800");
		String told = declare(action);
		assertTrue(told, told.contains("申报成功,请求号为:S7"));
	}

	@Test
	public void amountQueryShowsTheQuotaLeftAfterABuy() {
		String done = order(h.open(home, "1-21-39-1"), "00700", "腾讯控股", "345.00", "200");
		assertTrue(done, done.contains("委托号：7"));
		// 200 x 345.00 = 69000.00 of the daily quota of 42000000000.00
		HKAmoutQueryActivity a = (HKAmoutQueryActivity) h.open(home, "1-21-39-14");
		String shown = TradeScreens.waitShown(h, a, "41999931000.00");
		assertTrue(shown, shown.contains("42000000000.00") && shown.contains("额度可用"));
	}

	@Test
	public void rateQueryShowsTheReferenceRates() {
		HKRateQueryActivity a = (HKRateQueryActivity) h.open(home, "1-21-39-15");
		double rate = h.standIns.market.find(0x8101, "HKDCNY").last / (double) MarketState.LEVEL;
		String shown = TradeScreens.waitShown(h, a, String.format(Locale.US, "%.4f", rate));
		assertTrue(shown, shown.contains(String.format(Locale.US, "%.4f", rate * 1.03)) && shown.contains(String.format(Locale.US, "%.4f", rate * 0.97)));
	}
}
