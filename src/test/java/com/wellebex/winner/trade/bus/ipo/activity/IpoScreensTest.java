package com.wellebex.winner.trade.bus.ipo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The new-issue screens after a trade login on the stand-in. Account 100200300 holds Shanghai
 * shares worth 123400.00 and Shenzhen shares worth 39360.00 at the previous close (accounts.txt,
 * securities.txt): the trade stand-in lets it subscribe 12000 shares of 732101 (its limit) and 3500
 * of 002981, the two issues of new_shares.txt subscribed today.
 */
@RunWith(RobolectricTestRunner.class)
public class IpoScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity host;

	@Before
	public void login() {
		host = TradeScreens.login(h);
	}

	/** the calendar (1-21-4-14-5) showing today's issues of the HTTP stand-in */
	private Activity calendar() {
		// the start screen sets the calendar's base URLs from the config (AppHarness: the HTTP stand-in)
		final Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		h.waitFor(() -> splash.isFinishing(), 60);
		h.follow();
		Activity calendar = TradeScreens.open(h, host, "1-21-4-14-5");
		TradeScreens.waitShown(h, calendar, "示例科技", "732101", "18.36", "样本电子", "002981");
		return calendar;
	}

	/** presses the confirm button of the purchase dialog and returns what the app tells then */
	private String confirmPurchase() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog + " " + TradeScreens.told(), dialog.findViewById(R.id.confirm_btn) != null);
		return TradeScreens.answer(h, () -> dialog.findViewById(R.id.confirm_btn).performClick());
	}

	/** today's orders as the new-stock order query (1-21-4-14-6) lists them */
	private String todaysOrders(String... texts) {
		return TradeScreens.waitShown(h, TradeScreens.open(h, host, "1-21-4-14-6"), texts);
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void ipoCalendarPurchasesAllOfTodaysIssues() {
		calendar().findViewById(R.id.purchase_all).performClick();
		Activity all = h.follow();
		assertTrue(String.valueOf(all), all instanceof PurchaseAllActivity);
		// each row's amount is the stand-in's quota for the account
		String shown = TradeScreens.waitShown(h, all, "示例科技", "12000", "样本电子", "3500");
		assertTrue(shown, shown.contains("12000") && shown.contains("3500"));
		// 002981 raised beyond its quota: the stand-in refuses that row and places the other
		ViewGroup rows = (ViewGroup) all.findViewById(R.id.purchase_more);
		assertTrue("each issue once, with its divider", rows.getChildCount() == 4);
		TradeScreens.assertFilledInOrder(all, R.id.check_all, R.id.purchase_more, R.id.purchase_btn);
		((android.widget.TextView) rows.getChildAt(2).findViewById(R.id.amount_et)).setText("4000");
		all.findViewById(R.id.check_all).performClick();
		assertEquals("申购", ((android.widget.TextView) all.findViewById(R.id.purchase_btn)).getText().toString());
		all.findViewById(R.id.purchase_btn).performClick();
		String told = confirmPurchase();
		assertTrue(told, told.contains("732101 委托号：") && told.contains("002981委托提交失败！申购数量错误，可申购3500股"));
		String orders = todaysOrders("732101", "12000", "18.36");
		assertTrue(orders, !orders.contains("002981"));
		// its numbers (406): one a 1000 shares in Shanghai
		Activity numbers = TradeScreens.open(h, host, "1-21-4-13");
		TradeScreens.search(numbers);
		shown = TradeScreens.waitShown(h, numbers, "732101");
		assertTrue(shown, shown.contains(" 12 ") && !shown.contains("002981"));
	}

	@Test
	public void ipoCalendarOfTodayListsTheCountersIssuesAndHandsThemOn() {
		// 今日申购 (1-21-4-14-7) asks the trade counter (107) for today's issues
		Activity today = TradeScreens.open(h, host, "1-21-4-14-7");
		TradeScreens.waitShown(h, today, "732101", "示例科技", "002981", "样本电子");
		today.findViewById(R.id.purchase_all).performClick();
		Activity all = h.follow();
		String shown = TradeScreens.waitShown(h, all, "示例科技", "12000", "样本电子", "3500");
		assertTrue(shown, all instanceof PurchaseAllActivity && shown.contains("3500"));
	}

	@Test
	public void ipoStockDetailSubscribesTheTappedIssue() {
		Activity calendar = calendar();
		tapRow(calendar, "示例科技");
		Activity detail = h.follow();
		assertTrue(String.valueOf(detail), detail instanceof IPOStockDetailActivity);
		// the issue's details from the calendar and the stand-in's quota as the amount's hint
		String shown = TradeScreens.waitShown(h, detail, "示例科技(732101)", "18.36", "22.98", "6.21", "软件和信息技术服务业", "≤12000");
		assertTrue(shown, shown.contains("≤12000"));
		assertEquals("申购", ((android.widget.TextView) detail.findViewById(R.id.purchase_btn)).getText().toString());
		detail.findViewById(R.id.purchase_btn).performClick();
		h.waitFor(() -> TradeScreens.message().contains("申购数量应该大于0"), 5);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("申购数量应该大于0"));
		TradeScreens.type(detail, R.id.amount_et, "5000");
		detail.findViewById(R.id.purchase_btn).performClick();
		String told = confirmPurchase();
		assertTrue(told, told.contains("委托提交成功！ 委托号："));
		String orders = todaysOrders("732101", "5000");
		assertTrue(orders, !orders.contains("002981"));
	}

	@Test
	public void ipoLuckyQueryActivityListsTheLotsWonAndThePayment() {
		// the lot of accounts.txt: 1000 shares of 603059 at 12.48, 12480.00 due, covered by the cash
		Activity lucky = TradeScreens.open(h, host, "1-21-4-14-4");
		String shown = TradeScreens.waitShown(h, lucky, "范例环保", "603059", "1000", "12480.00");
		assertTrue(shown, lucky instanceof IPOLuckyQueryActivity
				&& ((android.widget.TextView) lucky.findViewById(R.id.ipo_lucky_fill)).getText().toString().replace(",", "").contains("12480.00"));
	}

	/** taps the row of a title list (the calendar's pages) that shows the text */
	private static void tapRow(Activity screen, String text) {
		ListView list = findList(screen.getWindow().getDecorView(), text);
		assertTrue(text + " in no list of " + TradeScreens.shown(screen), list != null);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (AppHarness.texts(row).contains(text)) {
				row.findViewById(R.id.title_list_items).performClick();
				return;
			}
		}
	}

	private static ListView findList(View view, String text) {
		if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
			ListView list = (ListView) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				if (AppHarness.texts(list.getAdapter().getView(i, null, list)).contains(text)) {
					return list;
				}
			}
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ListView found = findList(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
