package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.item;
import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.loggedIn;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.search;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.rowButton;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.webkit.WebView;

import com.wellebex.stockwinner.hazq.R;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.After;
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
 * The pledge-financing screens (trade menus 1-21-33 and 1-21-34), each opened with the extras
 * RZDXTradeMainActivity passes (title, type, fromActivity) after a trade login on the stand-in.
 * Where the stand-in does not serve a screen's query, the screen shows its refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class RongZiDaXinScreensTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Before
	public void logIn() {
		// spinners tell their selection as a device does (on layout, none while empty), not at once on setSelection
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		loggedIn(h);
	}

	@After
	public void spinnersAsBefore() {
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}

	/**
	 * 质押借款 (1-21-33-1) from the 新易融 menu: 600036 typed, the 180-day term offered, OK without an
	 * amount refused, a loan of 20000 typed and the shares it takes confirmed: the order's number,
	 * the order listed by 质押委托查询 (1-21-33-7), withdrawn from its row in 撤单 (1-21-33-4)
	 */
	@Test
	public void pledgeLoanOrderedListedAndWithdrawn() {
		final RZDXStockZhiyaActivity screen = (RZDXStockZhiyaActivity) TradeScreens.item(h, h.host(), "1-21-33", "1-21-33-1");
		// the positions list's rows, those below its visible part too
		String held = TradeScreens.waitShown(h, screen, "招商银行", "五粮液");
		assertTrue(held, held.contains("招商银行") && held.contains("五粮液"));
		TradeScreens.type(screen, R.id.code_et, "600036");
		// the terms of the pledge rates (7785: the 180 days of credit.txt's pledges), its header rows left out; it opens on the first
		final Spinner terms = (Spinner) screen.findViewById(R.id.datelimit_sp);
		h.waitFor(() -> terms.getCount() > 0 && ((TextView) screen.findViewById(R.id.max_zhiya_number)).getText().length() > 0, 15);
		assertEquals(1, terms.getCount());
		assertEquals("180 180天", terms.getSelectedItem());
		shows(h, screen, day(180));
		screen.findViewById(R.id.ok_button).performClick();
		shows(h, screen, "输入金额不能为空");
		TradeScreens.type(screen, R.id.number_et, "20000");
		h.waitFor(() -> ((TextView) screen.findViewById(R.id.zhiya_number)).getText().length() > 0, 15);
		String pledged = ((TextView) screen.findViewById(R.id.zhiya_number)).getText().toString().replace(",", "");
		screen.findViewById(R.id.ok_button).performClick();
		shows(h, screen, "借款金额:20000", "质押数量:" + ((TextView) screen.findViewById(R.id.zhiya_number)).getText());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> String.valueOf(TradeScreens.told()).contains("委托编号"), 15);
		assertTrue(TradeScreens.message(), String.valueOf(TradeScreens.told()).contains("委托成功"));
		String no = TradeScreens.told().replaceAll("\\D", "");
		String listed = TradeScreens.waitShown(h, TradeScreens.item(h, h.host(), "1-21-33", "1-21-33-7"), "ZY" + no);
		assertTrue(listed, listed.contains("ZY" + no + " 600036 招商银行 " + pledged + " 20000.00"));
		RZDXNewWithdrawActivity withdraw = (RZDXNewWithdrawActivity) TradeScreens.item(h, h.host(), "1-21-33", "1-21-33-4");
		TradeScreens.waitShown(h, withdraw, "招商银行", "工商银行");
		rowButton(withdraw, "招商银行").performClick();
		shows(h, withdraw, "是否撤单? 委托号：" + no);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> !TradeScreens.shown(withdraw).contains("招商银行"), 15);
		assertFalse(shows(h, withdraw, "工商银行").contains("招商银行"));
	}

	private static String day(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
	}

	/**
	 * 补充质押（补券） (1-21-34-2) from the 快易融 menu, logged in as 100200304: its open contract of that
	 * funder offered, 000858 typed, what may be added (28762) shown, 100 shares added (7797): the
	 * order's number, and the contract pledges 200 in 未了结交易查询 (1-21-34-8)
	 */
	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void supplementaryPledgeAddsSharesToContract() {
		h.login(h.host(), "100200304", "555555");
		h.waitFor(() -> "100200304".equals(String.valueOf(h.app.getAccountStore().getCurrentAccount().getFundAccount())), 15);
		h.follow();
		final RZDXStockDanbaoActivity screen = (RZDXStockDanbaoActivity) TradeScreens.item(h, h.host(), "1-21-34", "1-21-34-2");
		final Spinner contracts = (Spinner) screen.findViewById(R.id.guanlian_sp);
		h.waitFor(() -> contracts.getCount() > 0, 15);
		assertEquals(1, contracts.getCount());
		String contract = String.valueOf(contracts.getItemAtPosition(0));
		TradeScreens.assertFilledInOrder(screen, R.id.guanlian_sp, R.id.code_et, R.id.number_et, R.id.ok_button);
		TradeScreens.type(screen, R.id.code_et, "000858");
		shows(h, screen, "五粮液", "300", "6.50", day(170));
		TradeScreens.type(screen, R.id.number_et, "100");
		screen.findViewById(R.id.ok_button).performClick();
		shows(h, screen, "关联合同号:" + contract, "操作类别:补充质押(补券)", "质押数量:100");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> String.valueOf(TradeScreens.told()).contains("委托编号"), 15);
		assertTrue(TradeScreens.message(), TradeScreens.told().startsWith("委托成功"));
		String listed = TradeScreens.waitShown(h, TradeScreens.item(h, h.host(), "1-21-34", "1-21-34-8"), contract);
		assertTrue(listed, listed.contains(contract + " 000858 五粮液 200 5000.00"));
	}

	/**
	 * 还款解质 (1-21-33-3) from the 新易融 menu: the pledge contract's redeem button, confirmed, repays
	 * it out of the cash (7798): it leaves the list and the current contracts (1-21-33-8), and 历史合同查询
	 * (1-21-33-9) lists it from a start 40 days back
	 */
	@Test
	public void pledgeContractRepaidAndInHistory() {
		final Activity screen = TradeScreens.item(h, h.host(), "1-21-33", "1-21-33-3");
		TradeScreens.waitShown(h, screen, "招商银行", "1000");
		TradeScreens.accept(h, rowButton(screen, "招商银行"));
		h.waitFor(() -> ShadowToast.showedToast("购回委托提交成功！") && !TradeScreens.shown(screen).contains("招商银行"), 15);
		assertTrue(ShadowToast.showedToast("购回委托提交成功！"));
		assertFalse(TradeScreens.shown(screen).contains("招商银行"));
		// the current contracts: none is left, as the list's answer tells (a toast shown since it opened)
		int toasts = ShadowToast.shownToastCount();
		Activity current = TradeScreens.item(h, h.host(), "1-21-33", "1-21-33-8");
		h.waitFor(() -> ShadowToast.shownToastCount() > toasts, 15);
		assertEquals("没有记录!", ShadowToast.getTextOfLatestToast());
		assertFalse(TradeScreens.shown(current).contains("招商银行"));
		Activity history = TradeScreens.item(h, h.host(), "1-21-33", "1-21-33-9");
		((TextView) history.findViewById(R.id.begin_date)).setText(day(-40));
		search(history);
		String repaid = TradeScreens.waitShown(h, history, day(-30), "ZY6");
		assertTrue(repaid, repaid.contains(day(-30)) && repaid.contains("ZY6") && repaid.contains("15000.00"));
	}

	/** 撤单 (1-21-33-4): the pledge order still reported, withdrawn from its row (28760): none is left to withdraw */
	@Test
	public void rzdxNewWithdraw() {
		RZDXNewWithdrawActivity screen = (RZDXNewWithdrawActivity) item(h, "1-21-33-4", "撤单", "type", "1", "fromActivity", "1-21-33-4");
		shows(h, screen, "工商银行", "20000.00");
		// the row's withdraw button (its tag is the row)
		View button = new View(screen);
		button.setTag(0);
		screen.getPopupClickListener().onClick(button);
		shows(h, screen, "是否撤单? 委托号：10");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertFalse(shows(h, screen, "当前您没有可撤单！").contains("工商银行"));
	}

	/**
	 * 新股申购 (1-21-33-5) from the 新易融 menu: today's issue 732101 tapped in the list and picked from
	 * the code lookup, its issue price and what may be subscribed shown (28763), 1000 subscribed
	 * (28761): the order's number, its 18360.00 out of the own cash frozen (the form shows it gone
	 * when the issue is picked again), the issue listed by 新股委托查询 (1-21-33-6)
	 */
	@Test
	public void newIssueSubscribedWithPledgeFinancing() {
		final Activity screen = TradeScreens.item(h, h.host(), "1-21-33", "1-21-33-5");
		double own = Double.parseDouble(picked(screen, "732101"));
		TradeScreens.type(screen, R.id.amount_et, "1000");
		screen.findViewById(R.id.trade_ok_btn).performClick();
		shows(h, screen, "产品代码：732101", "委托价格：18.36", "委托数量：1000");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> String.valueOf(TradeScreens.told()).contains("委托编号"), 15);
		assertTrue(TradeScreens.message(), TradeScreens.told().startsWith("委托提交成功！ 委托编号：5000"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(own - 18360, Double.parseDouble(picked(screen, "732101")), 0.001);
		shows(h, item(h, "1-21-33-6", "新股委托查询", "type", "1", "fromActivity", "1-21-33-6"), "732101", "示例科技");
	}

	/** taps the issue's row in the subscription list, whose code the code lookup takes as the stock; waits for its price and figures, returns the own cash free (自由可用) */
	private String picked(final Activity screen, String code) {
		TradeScreens.waitShown(h, screen, code);
		ListView list = (ListView) find(screen.getWindow().getDecorView(), ListView.class);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (AppHarness.texts(row).contains(code)) {
				row.findViewById(R.id.title_list_items).performClick();
			}
		}
		final TextView own = (TextView) screen.findViewById(R.id.ziyoukeyong_tv);
		assertTrue(TradeScreens.shown(screen), h.waitFor(() -> own.getText().length() > 0 && ((TextView) screen.findViewById(R.id.keyong_tv)).getText().length() > 0, 15));
		assertEquals("18.36", ((TextView) screen.findViewById(R.id.price_et)).getText().toString());
		return own.getText().toString().replace(",", "");
	}

	/** 新股委托查询 (1-21-33-6): the issues of today's orders (401) among the counter's new issues (107) */
	@Test
	public void rzdxNewEntrustQuery() {
		// both of today's issues subscribed first through 今日申购 (1-21-4-14-7) and its purchase-all screen
		Activity today = TradeScreens.open(h, h.host(), "1-21-4-14-7");
		TradeScreens.waitShown(h, today, "732101", "002981");
		today.findViewById(R.id.purchase_all).performClick();
		Activity all = h.follow();
		TradeScreens.waitShown(h, all, "12000", "3500");
		all.findViewById(R.id.check_all).performClick();
		all.findViewById(R.id.purchase_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
		h.waitFor(() -> String.valueOf(TradeScreens.told()).contains("委托号"), 15);
		// today's orders (401) that are new issues of the counter (107)
		shows(h, item(h, "1-21-33-6", "新股委托查询", "type", "1", "fromActivity", "1-21-33-6"), "732101", "示例科技", "002981");
	}

	/** 质押委托查询 (1-21-33-7): what it shows from the stand-in */
	@Test
	public void rzdxNewZhiyaQuery() {
		shows(h, item(h, "1-21-33-7", "质押委托查询", "type", "1", "fromActivity", "1-21-33-7"), "招商银行", "15000.00");
	}

	/** 当前合同查询 (1-21-33-8): the pledge contracts of the account's funder (type 1) */
	@Test
	public void rzdxStockCurrent() {
		shows(h, item(h, "1-21-33-8", "当前合同查询", "type", "1", "fromActivity", "1-21-33-8"), "招商银行", "1000", "15000.00");
	}

	/** 标的证券查询 (1-21-33-10): what it shows from the stand-in */
	@Test
	public void rzdxNewRateQuery() {
		shows(h, item(h, "1-21-33-10", "标的证券查询", "type", "1", "fromActivity", "1-21-33-10"), "招商银行", "工商银行", "0.70");
	}

	/** 融资利率查询 (1-21-33-11): what it shows from the stand-in */
	@Test
	public void rzdxStockNewRongzit() {
		shows(h, item(h, "1-21-33-11", "融资利率查询", "type", "1", "fromActivity", "1-21-33-11"), "180天", "6.50");
	}

	/**
	 * 初始交易(借钱) (1-21-34-1) from the 快易融 menu: 600036 typed, its rate and the shares a loan of
	 * 10000 takes shown, confirmed: the order's number, listed by 质押委托查询 (1-21-34-7); dealt at the
	 * market's next step, the contract listed by 未了结交易查询 (1-21-34-8)
	 */
	@Test
	public void initialLoanOrderedAndListed() {
		final RZDXStockInitActivity screen = (RZDXStockInitActivity) TradeScreens.item(h, h.host(), "1-21-34", "1-21-34-1");
		shows(h, screen, "用途不限", "招商银行");
		TradeScreens.type(screen, R.id.code_et, "600036");
		h.waitFor(() -> ((TextView) screen.findViewById(R.id.max_zhiya_number)).getText().length() > 0, 15);
		shows(h, screen, "6.50", "2000");
		TradeScreens.type(screen, R.id.price_et, "10000");
		h.waitFor(() -> ((TextView) screen.findViewById(R.id.zhiya_number)).getText().length() > 0, 15);
		String pledged = ((TextView) screen.findViewById(R.id.zhiya_number)).getText().toString().replace(",", "");
		screen.findViewById(R.id.ok_button).performClick();
		shows(h, screen, "借款金额:10000");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> String.valueOf(TradeScreens.told()).contains("委托编号"), 15);
		assertTrue(TradeScreens.message(), String.valueOf(TradeScreens.told()).contains("委托成功"));
		String no = TradeScreens.told().replaceAll("\\D", "");
		String listed = TradeScreens.waitShown(h, TradeScreens.item(h, h.host(), "1-21-34", "1-21-34-7"), "ZY" + no);
		assertTrue(listed, listed.contains("ZY" + no + " 600036 招商银行 " + pledged + " 10000.00"));
		h.standIns.market.step();
		String contracts = TradeScreens.waitShown(h, TradeScreens.item(h, h.host(), "1-21-34", "1-21-34-8"), "ZY" + no);
		assertTrue(contracts, contracts.contains("ZY" + no + " 600036 招商银行 " + pledged + " 10000.00"));
	}

	/**
	 * 报价回购协议签署 (1-21-33-0) from the 新易融 menu: agreeing refused before the agreement is read;
	 * the agreement read (its page, 1-21-33-0-1, loads the configured address), the questionnaire
	 * (1-21-33-0-0) answered from the form and scored (28339, 28340), agreed and 签署协议 confirmed:
	 * the stand-in signs both holder accounts (28390, 28391); signing again is refused as done,
	 * 注销协议 cancels the selected Shenzhen account's, which signing then signs again
	 */
	@Test
	public void agreementSignedForEachHolderAccount() {
		final Activity screen = TradeScreens.item(h, h.host(), "1-21-33", "1-21-33-0");
		shows(h, screen, "融资协议", "阅读", "风险评估答题", "签署协议");
		// at a phone's size the check box and the buttons pressed below have room
		AppHarness.layOut(screen);
		for (int id : new int[] { R.id.agreement_checkbox, 0, 1, R.id.trade_submit, R.id.trade_submit_ex }) {
			assertTrue(String.valueOf(id), AppHarness.hasRoom(screen.findViewById(id)));
		}
		CheckBox agree = (CheckBox) screen.findViewById(R.id.agreement_checkbox);
		agree.setChecked(true);
		shows(h, screen, "融资协议未阅读");
		assertFalse(agree.isChecked());
		screen.findViewById(0).performClick();
		Activity page = h.follow();
		shows(h, page, "融资协议");
		assertEquals("http://127.0.0.1:8103/agreement.html", shadowOf((WebView) page.findViewById(R.id.winner_webview)).getLastLoadedUrl());
		screen.findViewById(1).performClick();
		Activity questions = h.follow();
		final LinearLayout list = (LinearLayout) questions.findViewById(R.id.ade_question_lin);
		h.waitFor(() -> list.getChildCount() == 5, 15);
		((RadioGroup) list.getChildAt(1)).check(1);
		((RadioGroup) list.getChildAt(3)).check(2);
		list.getChildAt(4).performClick();
		// 1至5年 scores 3, 30%以上 5; the account keeps the level of 8
		shows(h, questions, "您的得分为8分");
		assertTrue(TradeScreens.told().endsWith("风险等级为" + h.app.getAccountStore().getCurrentAccount().getCorpRiskLevelName() + "。"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		agree.setChecked(true);
		assertTrue(agree.isChecked());
		confirmed(screen, R.id.trade_submit, "确认签署？", "协议签署已提交");
		confirmed(screen, R.id.trade_submit, "确认签署？", "您当前的签署已提交，无需重复提交");
		confirmed(screen, R.id.trade_submit_ex, "确认注销？", "协议签署已提交");
		// the Shenzhen account's agreement cancelled: signing goes out again
		confirmed(screen, R.id.trade_submit, "确认签署？", "协议签署已提交");
	}

	/** presses the button, checks the confirmation's question and confirms; waits until the app tells the answer, then closes what it shows */
	private void confirmed(Activity screen, int button, String question, final String answer) {
		screen.findViewById(button).performClick();
		assertEquals(question, TradeScreens.told());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(TradeScreens.message(), h.waitFor(() -> answer.equals(TradeScreens.told()), 15));
		for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
			dialog.dismiss();
		}
		AppHarness.idle();
	}

	/** RZDXWithdrawActivity (which no menu opens), as an embedded page: its list of pledges */
	@Test
	public void rzdxWithdraw() {
		shows(h, h.start(new Intent(h.app, RZDXWithdrawActivity.class).putExtra("isview", "true")), "招商银行", "15000.00");
	}
}
