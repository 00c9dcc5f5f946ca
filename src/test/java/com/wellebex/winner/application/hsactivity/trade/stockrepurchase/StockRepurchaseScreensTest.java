package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.item;
import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.loggedIn;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.allowEmbeddedActivities;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.search;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.rowButton;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The stock-pledge repurchase screens (menu 1-51), after a trade login on the stand-in, showing the
 * pledge contracts it keeps for the account; where it does not serve a page's query, the page shows
 * its refusal, with the function it would need.
 */
@RunWith(RobolectricTestRunner.class)
public class StockRepurchaseScreensTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Before
	public void logIn() {
		loggedIn(h);
	}

	/**
	 * 股票质押 (1-51): its five tabs; the financing tab's 180-day product, in the personal list too
	 * with its term range (7785 of query_type 34); the standard one opens its order page; the
	 * stocks that may be pledged picked (the add page), 20000 typed for 招商银行 and the shares it
	 * takes shown (7790), back on the order page with the total and what arrives less its fee, confirmed: 招商银行's order (7789)
	 * among the pledge orders of today (RepurchaseHisEntrustActivity)
	 */
	@Test
	public void pledgeFinancingOrdered() {
		allowEmbeddedActivities(h);
		Activity tab = item(h, "1-51", "股票质押");
		shows(h, tab, "融资", "归还", "展期", "补仓", "我的质押", "股票质押180天", "6.50%");
		final ListView personal = (ListView) tab.findViewById(R.id.person_list);
		h.waitFor(() -> personal.getAdapter() != null, 15);
		assertEquals(1, personal.getAdapter().getCount());
		assertEquals("[180-180天, 股票质押180天]", AppHarness.texts(personal.getAdapter().getView(0, null, personal)).toString());
		ListView products = (ListView) tab.findViewById(R.id.normal_list);
		products.performItemClick(products.getAdapter().getView(0, null, products), 0, 0);
		AppHarness.idle();
		Activity page = h.follow();
		TradeScreens.waitShown(h, page, "180天", day(180));
		page.findViewById(R.id.add_btn).performClick();
		AppHarness.idle();
		Intent pick = shadowOf(h.app).peekNextStartedActivity();
		final Activity add = h.follow();
		TradeScreens.waitShown(h, add, "招商银行", "五粮液");
		final ListView stocks = (ListView) add.findViewById(R.id.chooseList);
		for (int i = 0; i < stocks.getChildCount(); i++) {
			if (AppHarness.texts(stocks.getChildAt(i)).contains("招商银行")) {
				((TextView) stocks.getChildAt(i).findViewById(R.id.trade_option)).setText("20000");
			}
		}
		// the shares the loan takes, once the typing has stopped for a second
		h.waitFor(() -> TradeScreens.shown(add).contains("股"), 15);
		add.findViewById(R.id.ok_btn).performClick();
		shadowOf(page).receiveResult(pick, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		// its registration fee (0.1%, 7790) shown and taken from what arrives
		String fees = TradeScreens.waitShown(h, page, "20000.00", "19980.00");
		assertTrue(fees, fees.contains("19980.00"));
		page.findViewById(R.id.trade_submit).performClick();
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("申请金额合计:20000.00"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> TradeScreens.message().contains("委托成功"), 15);
		assertTrue(TradeScreens.message(), TradeScreens.message().startsWith("招商银行:委托成功"));
		String orders = TradeScreens.waitShown(h, search(h.start(new Intent(h.app, RepurchaseHisEntrustActivity.class).putExtra("isview", "true"))),
				"招商银行", "工商银行");
		assertTrue(orders, orders.matches("(?s).*\\| [^|]*招商银行[^|]*20000\\.00[^|]*\\|.*"));
	}

	/**
	 * 展期 page (RepurchaseZhanqiActivity), embedded as the tab screen starts it: the contract's
	 * extension button opens its extension (RepurchaseZhanqiEntrustPage); a date back 30 days later
	 * picked, its rate and interest shown (7792), submitted: the contract's date back moves (7791),
	 * as the page asks it again (7786)
	 */
	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void pledgeContractExtended() {
		Activity list = h.start(new Intent(h.app, RepurchaseZhanqiActivity.class).putExtra("isview", "true"));
		TradeScreens.waitShown(h, list, "招商银行", "15000.00");
		rowButton(list, "招商银行").performClick();
		final Activity page = h.follow();
		TradeScreens.waitShown(h, page, "ZY6", day(150), "6.50");
		// at a phone's size the date back field has room in the scroll view the page gives its keyboard, 确定 too
		AppHarness.layOut(page);
		View field = page.findViewById(R.id.end_date_et);
		boolean inScroll = false;
		for (Object p = field.getParent(); p instanceof View; p = ((View) p).getParent()) {
			inScroll |= ((View) p).getId() == R.id.trade_entrust_main_scroll;
		}
		assertTrue(inScroll && AppHarness.hasRoom(field) && AppHarness.hasRoom(page.findViewById(R.id.trade_submit)));
		page.findViewById(R.id.end_date_et).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		Calendar later = Calendar.getInstance();
		later.add(Calendar.DAY_OF_MONTH, 180);
		picker.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// 30 more days of 15000.00 at 6.50% a year (360 days)
		TradeScreens.waitShown(h, page, day(180), "81.25");
		page.findViewById(R.id.trade_submit).performClick();
		h.waitFor(() -> "展期委托提交成功！".equals(TradeScreens.told()), 15);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> !TradeScreens.shown(page).contains(day(150)), 15);
		String extended = TradeScreens.shown(page);
		assertTrue(extended, extended.contains(day(180)) && !extended.contains(day(150)));
	}

	/**
	 * 我的质押 (MyRepurchaseActivity, the last tab of 1-51): its totals (28540); the calendar lists
	 * what 招商银行's contract pays out on its date back (28539: 15000.00 and 180 days' interest at
	 * 6.50%); 明细 lists the contract (7786) under its column titles, the header rows not as data
	 */
	@Test
	public void myPledgeContractsListed() {
		allowEmbeddedActivities(h);
		StockRepurchaseTabActivity tab = (StockRepurchaseTabActivity) item(h, "1-51", "股票质押");
		tabButton(tab.menuBar, "我的质押").performClick();
		Activity mine = tab.activityManager.getActivity("D");
		String calendar = TradeScreens.waitShown(h, mine, "15000.00", "81.25", day(150) + "(预估到期日)", "15487.50");
		assertTrue(calendar, calendar.contains("到期购回 招商银行 15487.50"));
		mine.findViewById(R.id.mingxi_btn).performClick();
		String detail = TradeScreens.waitShown(h, mine, day(150) + "(到期日)", "合同编号/证券代码");
		assertTrue(detail, detail.contains("ZY6 600036 招商银行 1000 15000.00 33620.00") && !detail.contains("contract_id"));
	}

	/** the menu bar's tab of that caption */
	private static View tabButton(View view, String caption) {
		if (view instanceof RadioButton && caption.equals(((RadioButton) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = tabButton(((ViewGroup) view).getChildAt(i), caption);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static String day(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
	}

	/**
	 * 补仓 page (RepurchaseBucangActivity), embedded as the tab screen starts it: the contract's 补仓
	 * button opens its top-up (RepurchaseBuCangEntrustPage, 7786); 500 more shares of 招商银行 picked
	 * from the shares held (403) and their fee shown (7790), confirmed (7789): the contract pledges
	 * 1500 shares and the shares held that are free to use drop to 1500
	 */
	@Test
	public void pledgeContractToppedUp() {
		Activity page = topUpPage();
		String contract = TradeScreens.waitShown(h, page, "600036", "招商银行", "160.00%");
		assertTrue(contract, contract.contains("600036") && contract.contains("160.00%"));
		pick(h, page, "招商银行", "500");
		// 500 shares at 33.62 (the market stands still): a registration fee of 0.1% of their value
		String fee = TradeScreens.waitShown(h, page, "16810.00", "16.81");
		assertTrue(fee, fee.contains("16.81"));
		page.findViewById(R.id.trade_submit).performClick();
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("招商银行   补仓股数:500"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> TradeScreens.message().contains("委托成功"), 15);
		assertTrue(TradeScreens.message(), TradeScreens.message().startsWith("招商银行:委托成功"));
		String pledged = TradeScreens.waitShown(h, h.start(new Intent(h.app, RepurchaseBucangActivity.class).putExtra("isview", "true")), "1500");
		assertTrue(pledged, pledged.contains("招商银行 1500 15000.00"));
		page.findViewById(R.id.add_btn).performClick();
		AppHarness.idle();
		String held = TradeScreens.waitShown(h, h.follow(), "招商银行");
		assertTrue(held, held.contains("600036 1500 招商银行"));
	}

	/** the 补仓 list's contract of 招商银行 opened with its 补仓 button */
	private Activity topUpPage() {
		Activity list = h.start(new Intent(h.app, RepurchaseBucangActivity.class).putExtra("isview", "true"));
		TradeScreens.waitShown(h, list, "招商银行", "1000");
		rowButton(list, "招商银行").performClick();
		AppHarness.idle();
		return h.follow();
	}

	/**
	 * 补仓 page's list of the shares held: 500 typed on 招商银行's row, then cleared: the shares
	 * still needed (需补) come back to what the row showed before
	 */
	@Test
	public void topUpSharesClearedGiveBackWhatIsNeeded() {
		Activity page = topUpPage();
		TradeScreens.waitShown(h, page, "600036", "160.00%");
		page.findViewById(R.id.add_btn).performClick();
		AppHarness.idle();
		Activity add = h.follow();
		TradeScreens.waitShown(h, add, "招商银行");
		String needed = AppHarness.texts(AppHarness.row(add, "招商银行")).toString();
		ListView rows = (ListView) add.findViewById(R.id.chooseList);
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (AppHarness.texts(rows.getChildAt(i)).contains("招商银行")) {
				TextView amount = (TextView) rows.getChildAt(i).findViewById(R.id.trade_option);
				amount.setText("500");
				amount.setText("");
			}
		}
		assertEquals(needed, AppHarness.texts(AppHarness.row(add, "招商银行")).toString());
	}

	/**
	 * 归还 page (RepurchaseReturnEntrustPage), embedded as the tab screen starts it: nothing to
	 * return yet is refused; 5000.00 of 招商银行's 15000.00 typed on the contracts it lists (7786),
	 * its principal and 30 days' interest shown (28541), confirmed (28538): the cash that may be
	 * fetched falls by both and the contract owes 10000.00
	 */
	@Test
	public void pledgeContractPartlyReturned() {
		Activity page = h.start(new Intent(h.app, RepurchaseReturnEntrustPage.class).putExtra("isview", "true"));
		TradeScreens.waitShown(h, page, "200000.00");
		page.findViewById(R.id.trade_submit).performClick();
		AppHarness.idle();
		assertTrue(ShadowToast.showedToast("请输入金额"));
		pick(h, page, "招商银行", "5000");
		// 5000.00 at 6.50% a year (360 days) for 30 days
		String cost = TradeScreens.waitShown(h, page, "5000.00", "27.08");
		assertTrue(cost, cost.contains("27.08"));
		page.findViewById(R.id.trade_submit).performClick();
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("招商银行   归还金额:5000"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(TradeScreens.waitShown(h, page, "194972.92"), TradeScreens.shown(page).contains("194972.92"));
		assertTrue(TradeScreens.message(), TradeScreens.message().startsWith("招商银行:委托成功"));
		String contracts = TradeScreens.waitShown(h, h.start(new Intent(h.app, RepurchaseZhanqiActivity.class).putExtra("isview", "true")), "招商银行");
		assertTrue(contracts, contracts.contains("10000.00") && !contracts.contains("15000.00"));
	}

	/** the page's add button opens its list; amount typed on the row of name, OK: the list's total back on the page */
	private static void pick(AppHarness h, Activity page, String name, String amount) {
		page.findViewById(R.id.add_btn).performClick();
		AppHarness.idle();
		Intent pick = shadowOf(h.app).peekNextStartedActivity();
		Activity add = h.follow();
		TradeScreens.waitShown(h, add, name);
		ListView rows = (ListView) add.findViewById(R.id.chooseList);
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (AppHarness.texts(rows.getChildAt(i)).contains(name)) {
				((TextView) rows.getChildAt(i).findViewById(R.id.trade_option)).setText(amount);
			}
		}
		add.findViewById(R.id.ok_btn).performClick();
		shadowOf(page).receiveResult(pick, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
	}

	/** RepurchaseHisEntrustActivity (which no menu opens), as an embedded page: the pledge orders of the dates it shows, this month's one of today, the one of 30 days ago from a start 40 days back */
	@Test
	public void repurchaseHisEntrust() {
		Activity screen = h.start(new Intent(h.app, RepurchaseHisEntrustActivity.class).putExtra("isview", "true"));
		assertFalse(shows(h, search(screen), "工商银行", "20000.00").contains("招商银行"));
		Calendar start = Calendar.getInstance();
		start.add(Calendar.DAY_OF_MONTH, -40);
		((TextView) screen.findViewById(R.id.begin_date)).setText(new SimpleDateFormat("yyyyMMdd", Locale.US).format(start.getTime()));
		shows(h, search(screen), "招商银行", "1000");
	}
}
