package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.rowButton;
import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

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
		String no = buy("5000");
		// the cash it took
		assertTrue(TradeScreens.waitShown(h, buyPage(), "195000.00").contains("195000.00"));
		String listed = TradeScreens.waitShown(h, TradeScreens.item(h, h.host(), "1-21-23", "1-21-23-3"), "5000.00");
		assertTrue(listed, listed.contains(no + " 205028 报价回购28天 5000.00 " + day(28)));
		final Activity withdraw = TradeScreens.item(h, h.host(), "1-21-23", "1-21-23-2");
		final String row = no + " 205028 报价回购28天 5000.00";
		TradeScreens.waitShown(h, withdraw, row);
		TradeScreens.accept(h, rowButton(withdraw, no));
		h.waitFor(() -> ShadowToast.showedToast("撤单委托成功！") && !TradeScreens.shown(withdraw).contains(row), 15);
		assertTrue(ShadowToast.showedToast("撤单委托成功！"));
		assertFalse(TradeScreens.shown(withdraw).contains(row));
	}

	/**
	 * 提前终止 (1-21-23-4) of a product bought: ended without a row picked, the screen asks for one;
	 * 2000 of the 5000 ended: the row keeps 3000, the cash comes back
	 */
	@Test
	public void productTerminatedInPartAndCashReturned() {
		String no = buy("5000");
		Activity end = TradeScreens.item(h, h.host(), "1-21-23", "1-21-23-4");
		TradeScreens.waitShown(h, end, no + " 205028 报价回购28天 5000.00");
		end.findViewById(R.id.trade_submit).performClick();
		assertTrue(h.waitFor(() -> ShadowToast.showedToast("产品信息不能为空"), 5));
		AppHarness.tapRow(end, no);
		TradeScreens.waitShown(h, end, "报价回购28天", "5000.00");
		TradeScreens.type(end, R.id.order_back_balance, "2000");
		TradeScreens.accept(h, end.findViewById(R.id.trade_submit));
		h.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("委托成功，委托编号："), 15);
		String listed = TradeScreens.waitShown(h, end, no + " 205028 报价回购28天 3000.00");
		assertTrue(listed + TradeScreens.message(), listed.contains(no + " 205028 报价回购28天 3000.00"));
		assertTrue(TradeScreens.waitShown(h, buyPage(), "197000.00").contains("197000.00"));
	}

	/**
	 * 大额预约终止 (1-21-23-5): with 预约 ticked, the product bought is booked for termination;
	 * 预约终止撤销 (1-21-23-6) lists the booking and cancels it
	 */
	@Test
	public void terminationBookedListedAndCancelled() {
		String no = buy("5000");
		Activity book = TradeScreens.item(h, h.host(), "1-21-23", "1-21-23-5");
		// the box lists the repurchases again, for booking: each answer gives the list a new adapter, and a row
		// tapped on the list of the opening is gone once that one comes (the order then reads the title row)
		final ListView list = (ListView) book.findViewById(R.id.trade_list);
		assertTrue(h.waitFor(() -> list.getAdapter() != null, 15));
		final ListAdapter opening = list.getAdapter();
		((CheckBox) book.findViewById(R.id.isorder)).performClick();
		assertTrue(h.waitFor(() -> list.getAdapter() != opening, 15));
		TradeScreens.waitShown(h, book, "可预约购回金额", no + " 205028 报价回购28天 5000.00");
		AppHarness.tapRow(book, no);
		TradeScreens.waitShown(h, book, "报价回购28天", "5000.00");
		TradeScreens.type(book, R.id.order_back_balance, "4000");
		TradeScreens.accept(h, book.findViewById(R.id.trade_submit), "确定委托");
		assertTrue(TradeScreens.message(), h.waitFor(() -> ShadowToast.showedToast("委托成功，流水号：" + no), 15));
		final Activity cancel = TradeScreens.item(h, h.host(), "1-21-23", "1-21-23-6");
		final String row = no + " 205028 报价回购28天 5000.00";
		String listed = TradeScreens.waitShown(h, cancel, row + " " + day(28) + " 4000.00");
		assertTrue(listed, listed.contains(row + " " + day(28) + " 4000.00"));
		TradeScreens.accept(h, rowButton(cancel, no));
		h.waitFor(() -> ShadowToast.showedToast("撤单委托成功，流水号：" + no) && !TradeScreens.shown(cancel).contains(row), 15);
		assertTrue(TradeScreens.message(), ShadowToast.showedToast("撤单委托成功，流水号：" + no));
		assertFalse(TradeScreens.shown(cancel).contains(row));
	}

	/**
	 * 预约取款 (1-21-23-7): 35000 booked, more than the repurchases held before the 5000 bought;
	 * 预约取款撤销 (1-21-23-8) lists the booking and cancels it
	 */
	@Test
	public void cashWithdrawalBookedListedAndCancelled() {
		buy("5000");
		final Activity order = TradeScreens.item(h, h.host(), "1-21-23", "1-21-23-7");
		TradeScreens.waitShown(h, order, "195000.00");
		TradeScreens.type(order, R.id.entrustbalance, "35000");
		TradeScreens.accept(h, order.findViewById(R.id.trade_submit));
		// the screen clears the amount once the booking is taken
		assertTrue(TradeScreens.message(), h.waitFor(() -> ((TextView) order.findViewById(R.id.entrustbalance)).length() == 0, 15));
		final Activity cancel = TradeScreens.item(h, h.host(), "1-21-23", "1-21-23-8");
		final String row = "35000.00 " + day(1) + " 已预约";
		String listed = TradeScreens.waitShown(h, cancel, row);
		assertTrue(listed, listed.contains(row));
		TradeScreens.accept(h, rowButton(cancel, "35000.00"));
		h.waitFor(() -> String.valueOf(TradeScreens.told()).startsWith("撤单委托成功，流水号：") && !TradeScreens.shown(cancel).contains(row), 15);
		assertTrue(TradeScreens.told(), TradeScreens.told().startsWith("撤单委托成功，流水号："));
		assertFalse(TradeScreens.shown(cancel).contains(row));
	}

	/**
	 * 报价回购协议签署 (1-21-23-12), which lists the agreement signed, cancelled: 余额自动委托开关
	 * (1-21-23-13), which lists its own not signed and shows the balances' row, asks for it first and
	 * opens it; signed there, the automatic order opens with the 8000 typed, which the switch shows
	 * and, opened again, lists
	 */
	@Test
	public void automaticOrderOpenedAfterAgreementSigned() {
		Activity agreement = TradeScreens.item(h, h.host(), "1-21-23", "1-21-23-12");
		assertListed(agreement, "702 0");
		// the agreement takes no balance: the row of the balances (enable_row) shows only on the switch
		assertFalse(agreement.findViewById(R.id.modify_row).isShown() || agreement.findViewById(R.id.new_money).isShown());
		TradeScreens.accept(h, agreement.findViewById(R.id.trade_submit_ex));
		assertTrue(h.waitFor(() -> "设置成功".equals(TradeScreens.told()), 15));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		final Activity automatic = TradeScreens.item(h, h.host(), "1-21-23", "1-21-23-13");
		assertListed(automatic, "701 1");
		assertTrue(automatic.findViewById(R.id.new_money).isShown() && automatic.findViewById(R.id.ismodify).isShown());
		openAutomatic(automatic);
		assertTrue(TradeScreens.message(), h.waitForText(automatic, "请先签署相关协议", 15));
		// the agreement opens in the screen class of the switch (WinnerTradeEntrustPage)
		h.awaitNavigator("1-21-23-12");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHarness.idle();
		agreement = h.follow();
		((CheckBox) agreement.findViewById(R.id.agreement_checkbox)).setChecked(true);
		TradeScreens.accept(h, agreement.findViewById(R.id.trade_submit));
		assertTrue(h.waitFor(() -> "设置成功".equals(TradeScreens.told()), 15));
		openAutomatic(automatic);
		h.waitFor(() -> "8000.00".equals(((TextView) automatic.findViewById(R.id.old_money)).getText().toString()), 15);
		assertEquals(TradeScreens.message(), "8000.00", ((TextView) automatic.findViewById(R.id.old_money)).getText().toString());
		assertListed(TradeScreens.item(h, h.host(), "1-21-23", "1-21-23-13"), "701 0 8000.00");
	}

	/**
	 * 余额自动委托开关 (1-21-23-13), opened with 8000: 修改 unticked, 6000 typed as the balance kept,
	 * 开通 confirmed: the automatic order keeps the 6000 typed, not the balance that the status of
	 * the agreement checked first brings back
	 */
	@Test
	public void automaticOrderKeepsBalanceTyped() {
		final Activity automatic = TradeScreens.item(h, h.host(), "1-21-23", "1-21-23-13");
		assertListed(automatic, "701 1");
		openAutomatic(automatic);
		final TextView kept = (TextView) automatic.findViewById(R.id.old_money);
		h.waitFor(() -> "8000.00".equals(kept.getText().toString()), 15);
		((CheckBox) automatic.findViewById(R.id.ismodify)).setChecked(false);
		((CheckBox) automatic.findViewById(R.id.agreement_checkbox)).setChecked(true);
		TradeScreens.type(automatic, R.id.old_money, "6000");
		TradeScreens.accept(h, automatic.findViewById(R.id.trade_submit));
		h.waitFor(() -> "6000.00".equals(kept.getText().toString()), 15);
		assertEquals(TradeScreens.message(), "6000.00", kept.getText().toString());
	}

	/** the agreement screen lists the stand-in's status of its agreement under the titles, and tells of no missing title */
	private void assertListed(Activity screen, String row) {
		String listed = TradeScreens.waitShown(h, screen, "协议类型/协议状态 | 保留金额", row);
		assertTrue(listed, listed.contains("协议类型/协议状态 | 保留金额") && listed.contains(" | " + row + "  | "));
		assertFalse(ShadowToast.showedToast("无标题"));
	}

	/** on the automatic order switch: the agreement ticked, 8000 typed as the new balance, 开通 confirmed */
	private void openAutomatic(Activity automatic) {
		((CheckBox) automatic.findViewById(R.id.agreement_checkbox)).setChecked(true);
		((CheckBox) automatic.findViewById(R.id.ismodify)).setChecked(true);
		TradeScreens.type(automatic, R.id.new_money, "8000");
		TradeScreens.accept(h, automatic.findViewById(R.id.trade_submit));
	}

	/**
	 * 未到期合约查询 (1-21-23-9) lists every contract held under its titles, each with the stand-in's
	 * values (the two of credit.txt, from the first, and the one bought); 历史委托查询, 历史产品查询
	 * (1-21-23-10/11) list the product bought
	 */
	@Test
	public void contractsAndHistoryListPurchase() {
		String no = buy("5000");
		String[] held = { "流水号/产品代码 | 产品名称/金额 | 到期日期/可终止金额",
				"4 205001 报价回购7天 10000.00 " + day(4) + " 10000.00", "5 205028 报价回购28天 20000.00 " + day(28) + " 20000.00",
				no + " 205028 报价回购28天 5000.00 " + day(28) + " 5000.00" };
		String contracts = TradeScreens.waitShown(h, TradeScreens.item(h, h.host(), "1-21-23", "1-21-23-9"), held);
		for (String row : held) {
			assertTrue(contracts, contracts.contains(row));
		}
		for (String item : new String[] { "1-21-23-10", "1-21-23-11" }) {
			String listed = TradeScreens.waitShown(h, TradeScreens.item(h, h.host(), "1-21-23", item), no + " 205028 报价回购28天 5000.00");
			assertTrue(item + ": " + listed, listed.contains(no + " 205028 报价回购28天 5000.00"));
		}
	}

	/** buys amount of the 28-day product on its buy page; returns the order number */
	private String buy(String amount) {
		Activity buy = buyPage();
		String shown = TradeScreens.waitShown(h, buy, "205028", "报价回购28天", "3.800%", "200000.00");
		assertTrue(shown, shown.contains("205028") && shown.contains("3.800%"));
		TradeScreens.type(buy, R.id.bjhg_amouunt_money_tv, amount);
		TradeScreens.accept(h, buy.findViewById(R.id.trade_submit));
		h.waitFor(() -> String.valueOf(TradeScreens.told()).contains("委托编号"), 15);
		String told = TradeScreens.told();
		assertTrue(told, told.startsWith("委托成功，委托编号：") && told.endsWith("。到期日期:" + day(28)));
		return told.substring("委托成功，委托编号：".length(), told.indexOf('。'));
	}

	/** 产品购买 (1-21-23-1): the 28-day product's buy button opens its buy page (1-21-23-1-1) */
	private Activity buyPage() {
		Activity list = TradeScreens.item(h, h.host(), "1-21-23", "1-21-23-1");
		TradeScreens.waitShown(h, list, "报价回购28天");
		TradeScreens.accept(h, rowButton(list, "报价回购28天"));
		AppHarness.idle();
		return h.follow();
	}

	private static String day(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
	}
}
