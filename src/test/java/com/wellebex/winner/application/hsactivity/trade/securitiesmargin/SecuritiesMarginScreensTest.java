package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.item;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.MARGIN_ACCOUNT;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.marginLoggedIn;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.order;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.open;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.CreditScreens;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The margin-trading screens (trade menu "margin", menu ids 1-21-9-*), each opened as the trade menu
 * opens it after a margin login of 100200302 on the stand-in (300000.00 cash; 3000 600036, 5000
 * 000001; a finance contract of 2000 600036 at 32.10 and a lending one of 1000 000001 at 11.20),
 * showing what the stand-in computed from the account's cash, positions and credit contracts. Where the stand-in does not serve a screen's query, the
 * screen shows the stand-in's refusal, with the function it would need.
 */
@RunWith(RobolectricTestRunner.class)
public class SecuritiesMarginScreensTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Before
	public void logIn() {
		marginLoggedIn(h);
	}

	/** 查询资金 (1-21-9-1-6): the funds of the account */
	@Test
	public void money() {
		shows(h, item(h, "1-21-9-1-6", "查询资金"), "300000.00");
	}

	/** 股份持仓 (1-21-9-1-7): what it shows from the stand-in */
	@Test
	public void stocks() {
		shows(h, item(h, "1-21-9-1-7", "股份持仓"), "招商银行", "平安银行");
	}

	/** 当日委托 (1-21-9-1-8): what it shows from the stand-in */
	@Test
	public void curEntrust() {
		shows(h, item(h, "1-21-9-1-8", "当日委托"), "委托编号/证券代码", "没有记录!");
	}

	/** 历史委托 (1-21-9-1-10): a finance buy of 1000 600036 at 33.00 listed among the orders of the dates shown (today's) */
	@Test
	public void hisEntrust() {
		order(h, item(h, "1-21-9-2-1", "融资买入"), "600036", "33.00", "1000");
		lists(search(item(h, "1-21-9-1-10", "历史委托")), "500004 600036 招商银行 买入 33.00 1000");
	}

	/** 历史成交 (1-21-9-1-11): a buy of 100 600036 above the market fills; its deal listed among those of the dates shown */
	@Test
	public void hisBargain() {
		order(h, item(h, "1-21-9-1-1", "普通买入"), "600036", "34.00", "100");
		lists(search(item(h, "1-21-9-1-11", "历史成交")), " 2 600036 招商银行 买入 ");
	}

	/** 普通买入 (1-21-9-1-1): 100 600036 at 33.00 with the account's own cash; the funds it freezes */
	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi") // a phone's 480x800 px (hdpi), where the order button and captions are checked
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void marginStockBuy() {
		Activity buy = item(h, "1-21-9-1-1", "普通买入");
		// at a phone's size the order button shows as the screen opened
		TradeScreens.assertOrderButtonShown(buy);
		String done = order(h, buy, "600036", "33.00", "100");
		assertTrue(done, done.contains("委托号：2"));
		shows(h, item(h, "1-21-9-1-6", "查询资金"), "296700.00");
	}

	/** 普通卖出 (1-21-9-1-2): 100 000001 at 11.50 (可卖: the 5000 held); the order in today's orders and the shares it holds back */
	@Test
	public void marginStockSell() {
		Activity sell = item(h, "1-21-9-1-2", "普通卖出");
		offered(sell, "000001", "平安银行");
		TradeScreens.type(sell, R.id.price_et, "11.50");
		final TextView sellable = (TextView) sell.findViewById(R.id.enableamouunt_tv);
		h.waitFor(() -> "5000".equals(String.valueOf(sellable.getText())), 15);
		assertEquals("5000", String.valueOf(sellable.getText()));
		String done = place(sell, "11.50", "100");
		assertTrue(done, done.contains("委托编号：2"));
		lists(item(h, "1-21-9-1-8", "当日委托"), "2 000001 平安银行 卖出 11.50 100");
		lists(item(h, "1-21-9-1-7", "股份持仓"), "000001 平安银行 5000 4900");
	}

	/** waits until the screen lists the row (its texts joined by spaces) and asserts it */
	private String lists(Activity screen, String row) {
		String shown = TradeScreens.waitShown(h, screen, row);
		assertTrue(shown, shown.contains(row));
		return shown;
	}

	/** types a code in full as a user does, which the code lookup takes as the stock it offers; waits until the screen shows its name */
	private void offered(Activity screen, String code, String name) {
		TradeScreens.type(screen, R.id.code_et, code);
		lists(screen, name);
		TradeScreens.quoted(h, screen);
	}

	/** on an order screen with its stock picked: the price and amount typed, OK and the confirmation's OK; what the app tells then */
	private String place(Activity screen, String price, String amount) {
		TradeScreens.type(screen, R.id.price_et, price);
		TradeScreens.type(screen, R.id.amount_et, amount);
		return TradeScreens.confirm(h, screen.findViewById(R.id.trade_ok_btn), price, amount);
	}

	/** 撤单 (1-21-9-1-5): a buy of 100 600036 below the market, still reported, withdrawn from its row: nothing left to withdraw, the funds free again */
	@Test
	public void withdraw() {
		order(h, item(h, "1-21-9-1-1", "普通买入"), "600036", "33.00", "100");
		WithdrawActivity screen = (WithdrawActivity) item(h, "1-21-9-1-5", "撤单");
		lists(screen, "600036 招商银行");
		// the row's withdraw button (its tag is the row)
		View button = new View(screen);
		button.setTag(0);
		screen.getPopupClickListener().onClick(button);
		shows(h, screen, "是否撤单");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shows(h, screen, "当前您没有可撤单！");
		shows(h, item(h, "1-21-9-1-6", "查询资金"), "300000.00");
	}

	/** 新股申购 (1-21-9-1-15): 1000 of today's issue 732101 at its issue price 18.36, picked from the code lookup; the subscription in today's orders */
	@Test
	public void marginNewStockRation() {
		Activity subscribe = item(h, "1-21-9-1-15", "新股申购");
		offered(subscribe, "732101", "示例科技");
		String done = place(subscribe, "18.36", "1000");
		assertTrue(done, done.contains("委托提交成功！ 委托号："));
		lists(item(h, "1-21-9-1-8", "当日委托"), "732101 示例科技 买入 18.36 1000");
	}

	/**
	 * 融资买入 (1-21-9-2-1): 1000 600036 at 33.00 on credit (OK without an amount first: the screen
	 * asks for it); the order in today's orders, its finance contract and the finance debt with it
	 */
	@Test
	public void marginRZMR() {
		Activity buy = item(h, "1-21-9-2-1", "融资买入");
		CreditScreens.pick(h, buy, "600036");
		TradeScreens.type(buy, R.id.price_et, "33.00");
		buy.findViewById(R.id.trade_ok_btn).performClick();
		shows(h, buy, "请输入数量");
		assertFalse(ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		String done = order(h, buy, "600036", "33.00", "1000");
		assertTrue(done, done.contains("委托提交成功！ 委托号：500004"));
		lists(item(h, "1-21-9-1-8", "当日委托"), "500004 600036 招商银行 买入 33.00 1000");
		// the new contract: 1000 x 33.00 owed, beside the 64200.00 of the old one
		shows(h, item(h, "1-21-9-2-5", "融资负债明细查询"), "33000.00", "64200.00");
		// the debt with a day's interest of each: 64200.00 + 223.36 + 33000.00 + 7.65
		shows(h, item(h, "1-21-9-2-7", "融资负债汇总查询"), "97431.02");
	}

	/**
	 * 融资买入 and 普通买入 of the Shenzhen code 000333 typed in full: the confirmation names the stock
	 * and the account's Shenzhen holder account (0100200302 of accounts.txt), and the order is taken
	 */
	@Test
	public void marginBuysOfAShenzhenCodeConfirmItsHolderAccount() {
		String name = h.standIns.market.findByCode("000333").name;
		for (String[] screen : new String[][] { { "1-21-9-2-1", "融资买入" }, { "1-21-9-1-1", "普通买入" } }) {
			Activity buy = item(h, screen[0], screen[1]);
			CreditScreens.pick(h, buy, "000333");
			TradeScreens.type(buy, R.id.price_et, "60.00");
			TradeScreens.type(buy, R.id.amount_et, "100");
			// this screen's confirmation (its holder account, stock, price and amount), then the order's answer
			String done = TradeScreens.confirm(h, buy.findViewById(R.id.trade_ok_btn),
					"股东代码：0100200302\n证券名称：" + name + "\n证券代码：000333\n委托价格：60.00", "委托数量：100");
			assertTrue(done, done.contains("委托号"));
			// the answer closed, as a user closes it, before the next screen opens
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		}
	}

	/** 卖券还款 (1-21-9-2-2): 1000 600036 sold at 34.00 to pay back; the order, and the finance contract less the 34000.00 */
	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi") // a phone's 480x800 px (hdpi), where the order button and captions are checked
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void marginMQHK() {
		Activity sell = item(h, "1-21-9-2-2", "卖券还款");
		shows(h, sell, "64423.36");
		// at a phone's size 卖出 shows as the screen opened; 可买/可卖 and 应还 (the contract's 64423.36) stand before their figures
		TradeScreens.assertOrderButtonShown(sell);
		TradeScreens.assertCaptioned(sell, "可买/可卖", R.id.enable_tv);
		TradeScreens.assertCaptioned(sell, "应还", R.id.needlamount);
		// the name shows in the code field, no 证券名称 caption over nothing
		assertFalse(AppHarness.texts(sell).contains("证券名称"));
		String done = order(h, sell, "600036", "34.00", "1000");
		assertTrue(done, done.contains("委托提交成功"));
		lists(item(h, "1-21-9-1-8", "当日委托"), "500003 600036 招商银行 卖出 34.00 1000");
		shows(h, item(h, "1-21-9-2-5", "融资负债明细查询"), "招商银行", "30200.00");
	}

	/** 现金还款 (1-21-9-2-3): 10000 paid back out of the cash (none typed first: the screen asks); the finance debt and the cash less by as much */
	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void xianJinHaiKuan() {
		Activity empty = item(h, "1-21-9-2-3", "现金还款");
		TradeScreens.assertFilledInOrder(empty, R.id.kehuan_tv, R.id.rongzi_amount_tv, R.id.yinhuan_tv, R.id.balance_et, R.id.ok_button);
		empty.findViewById(R.id.ok_button).performClick();
		shows(h, empty, "还款金额不能为空");
		shows(h, repay("10000"), "还款成功", "290000.00");
		// 64200.00 - 10000 left of the finance contract
		shows(h, item(h, "1-21-9-2-5", "融资负债明细查询"), "招商银行", "54200.00");
	}

	/** 可融资标的查询 (1-21-9-2-4): the securities with their margin ratios */
	@Test
	public void creditFinanceObject() {
		shows(h, item(h, "1-21-9-2-4", "可融资标的查询"), "浦发银行", "0.80", "0.70");
	}

	/** 融资负债明细查询 (1-21-9-2-5): each finance contract, its loan (amount times price) and interest so far */
	@Test
	public void creditFinanceObjectDetails() {
		shows(h, item(h, "1-21-9-2-5", "融资负债明细查询"), "招商银行", "64200.00", "223.36");
	}

	/** 融资个股负债汇总查询 (1-21-9-2-6): the finance debts by stock */
	@Test
	public void financStocks() {
		shows(h, item(h, "1-21-9-2-6", "融资个股负债汇总查询"), "招商银行", "64200.00");
	}

	/** 融资负债汇总查询 (1-21-9-2-7): the finance debt with interest, and the cash */
	@Test
	public void financAllStocks() {
		shows(h, item(h, "1-21-9-2-7", "融资负债汇总查询"), "64423.36", "300000.00");
	}

	/** pays back the money through 现金还款 (1-21-9-2-3) as a user does: the amount, OK and the confirmation's OK */
	private Activity repay(String money) {
		Activity repay = item(h, "1-21-9-2-3", "现金还款");
		shows(h, repay, "300000.00");
		TradeScreens.type(repay, R.id.balance_et, money);
		repay.findViewById(R.id.ok_button).performClick();
		assertTrue(AppHarness.dialogTexts().toString(), AppHarness.dialogTexts().toString().contains("还款金额  :  " + money));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		return repay;
	}

	/** 融资已了结仓单查询 (1-21-9-2-10), 融资未了结仓单查询 (1-21-9-2-9): the contract paid back in full is among the closed ones, no longer among the open */
	@Test
	public void creditFinanceObjectFinishDetails() {
		shows(h, repay("64200.00"), "还款成功", "235800.00");
		shows(h, item(h, "1-21-9-2-10", "融资已了结仓单查询"), "招商银行", "64200.00");
		assertFalse(shows(h, item(h, "1-21-9-2-9", "融资未了结仓单查询"), "没有记录").contains("招商银行"));
	}

	/** 融券未了结仓单查询 (1-21-9-3-10): the lending contract not yet closed */
	@Test
	public void creditStocksObjectFinishDetails() {
		shows(h, item(h, "1-21-9-3-10", "融券未了结仓单查询"), "平安银行", "11200.00");
	}

	/** 融券卖出 (1-21-9-3-1): 500 600036 borrowed and sold at 34.00; the order in today's orders and its lending contract */
	@Test
	public void marginRQMC() {
		String done = order(h, item(h, "1-21-9-3-1", "融券卖出"), "600036", "34.00", "500");
		assertTrue(done, done.contains("委托提交成功！ 委托号：500004"));
		lists(item(h, "1-21-9-1-8", "当日委托"), "500004 600036 招商银行 卖出 34.00 500");
		// sold for 500 x 34.00, owed back at today's price, beside the 1000 000001 of the old contract
		String owed = String.format(Locale.US, "%.2f", 500.0 * h.standIns.market.findByCode("600036").last / MarketState.LEVEL);
		shows(h, item(h, "1-21-9-3-5", "融劵负债明细查询"), "招商银行", "17000.00", owed, "平安银行", "11200.00");
	}

	/** the lending debt of 000001 shown by 融劵负债明细查询 (1-21-9-3-5) when so many shares are still owed */
	private void owes(long shares) {
		shows(h, item(h, "1-21-9-3-5", "融劵负债明细查询"), "平安银行", String.format(Locale.US, "%.2f",
				(double) shares * h.standIns.market.findByCode("000001").last / MarketState.LEVEL));
	}

	/** 买券还券 (1-21-9-3-2): 500 000001 bought at 10.00 to return; the order, and 500 of the 1000 borrowed still owed */
	@Test
	public void marginMQHQ() {
		String done = order(h, item(h, "1-21-9-3-2", "买券还券"), "000001", "10.00", "500");
		assertTrue(done, done.contains("委托提交成功"));
		lists(item(h, "1-21-9-1-8", "当日委托"), "500003 000001 平安银行 买入 10.00 500");
		owes(500);
	}

	/** 现券还券 (1-21-9-3-3): 200 000001 held returned; 800 still owed, 200 fewer held */
	@Test
	public void marginXQHQ() {
		String done = order(h, item(h, "1-21-9-3-3", "现券还券"), "000001", null, "200");
		assertTrue(done, done.contains("委托号：500003"));
		owes(800);
		lists(item(h, "1-21-9-1-7", "股份持仓"), "000001 平安银行 4800 4800");
	}

	/** 可融券标的查询 (1-21-9-3-4): the securities that may be lent */
	@Test
	public void creditStocksObject() {
		shows(h, item(h, "1-21-9-3-4", "可融券标的查询"), "浦发银行", "0.80");
	}

	/** 融劵负债明细查询 (1-21-9-3-5): the lending contract, the shares owed and what they were sold for */
	@Test
	public void creditStocksObjectDetails() {
		shows(h, item(h, "1-21-9-3-5", "融劵负债明细查询"), "平安银行", "1000", "11200.00");
	}

	/** 融券个股负债汇总 (1-21-9-3-6): the lending debt by stock */
	@Test
	public void creditStocks() {
		shows(h, item(h, "1-21-9-3-6", "融券个股负债汇总"), "平安银行", "11200.00");
	}

	/** 融券负债汇总 (1-21-9-3-7): the credit assets, with the lending quota left */
	@Test
	public void creditAllStocks() {
		shows(h, item(h, "1-21-9-3-7", "融券负债汇总"), "300000.00", "64423.36");
	}

	/** 客户可融券标的查询 (1-21-9-3-8): the securities the client may still borrow */
	@Test
	public void clientCreditStocksObject() {
		shows(h, item(h, "1-21-9-3-8", "客户可融券标的查询"), "浦发银行", "白云机场", "0.80");
	}

	/**
	 * 担保物的提交 (1-21-9-4-1) as a user does it: the guarantee login (1-21-9-4-6) it hands on to
	 * logs in the client's ordinary account (100200303), whose holder account and fund account the
	 * page takes for the code typed; 500 600000 moved from it to the margin account (OK without an
	 * amount first: the page asks for one)
	 */
	private DanBWDActivity submitCollateral() {
		Activity submit = open(h, "1-21-9-4-1", "title", "担保物的提交");
		assertTrue(submit.isFinishing());
		assertTrue(h.follow() instanceof DBWLoginActivity);
		final Activity[] next = new Activity[1];
		h.waitFor(() -> (next[0] = h.follow()) instanceof DanBWDActivity, 15);
		DanBWDActivity page = (DanBWDActivity) next[0];
		TradeScreens.type(page, R.id.code_et, "600000");
		shows(h, page, "浦发银行", "上海-A100200303", "100200303");
		page.findViewById(R.id.ok_button).performClick();
		shows(h, page, "请输入数量");
		TradeScreens.type(page, R.id.shuLiang, "500");
		page.findViewById(R.id.ok_button).performClick();
		shows(h, page, "委托提交成功！");
		return page;
	}

	/**
	 * 担保物登录 (1-21-9-4-6) after the margin trade password was changed (1-21-9-6-1, 333333 to
	 * 444444): the login 担保物的提交 hands on to tries the new password for the ordinary account,
	 * which keeps 333333, and waits for the user; 登录 without a password asks for the login
	 * fields and stays, with 333333 it logs in
	 */
	@Test
	public void dbwLoginAsksForAnEmptyPassword() {
		Activity password = open(h, "1-21-9-6-1");
		TradeScreens.type(password, R.id.oldpwd, "333333");
		TradeScreens.type(password, R.id.newpwd, "444444");
		TradeScreens.type(password, R.id.checkpwd, "444444");
		password.findViewById(R.id.submit_ok_button).performClick();
		shows(h, password, "交易密码修改成功");
		open(h, "1-21-9-4-1", "title", "担保物的提交");
		final Activity login = h.follow();
		assertTrue(login instanceof DBWLoginActivity);
		final TextView pwd = (TextView) login.findViewById(R.id.passwordet);
		// the try with 444444 refused: the screen clears the password
		h.waitFor(() -> pwd.length() == 0, 15);
		assertEquals(MARGIN_ACCOUNT, ((TextView) login.findViewById(R.id.clientID)).getText().toString());
		login.findViewById(R.id.ok_button).performClick();
		assertEquals("请填写完整的登录信息", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		assertFalse(login.isFinishing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TradeScreens.type(login, R.id.passwordet, "333333");
		login.findViewById(R.id.ok_button).performClick();
		final Activity[] next = new Activity[1];
		h.waitFor(() -> (next[0] = h.follow()) instanceof DanBWDActivity, 15);
		assertTrue(next[0] instanceof DanBWDActivity);
	}

	/** 担保物的提交 (1-21-9-4-1): the 500 600000 moved are held by the margin account */
	@Test
	public void danBWD() {
		submitCollateral();
		lists(item(h, "1-21-9-1-7", "股份持仓"), "600000 浦发银行 500 500");
	}

	/**
	 * 担保物的返回 (1-21-9-4-2): after the guarantee login it hands on to, 1000 of the 3000 600036 held
	 * go back to the ordinary account, whose fund account the page takes for the code
	 */
	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void danBWDReturn() {
		Activity back = open(h, "1-21-9-4-2", "title", "担保物的返回");
		assertTrue(back.isFinishing());
		assertTrue(h.follow() instanceof DBWLoginActivity);
		final Activity[] next = new Activity[1];
		h.waitFor(() -> (next[0] = h.follow()) instanceof DanBWDActivity, 15);
		Activity page = next[0];
		TradeScreens.assertFilledInOrder(page, R.id.code_et, R.id.myStockAccountSp, R.id.pt_sa_editText, R.id.com_seat_no_et, R.id.shuLiang, R.id.ok_button);
		TradeScreens.type(page, R.id.code_et, "600036");
		shows(h, page, "招商银行", "100200303");
		TradeScreens.type(page, R.id.shuLiang, "1000");
		page.findViewById(R.id.ok_button).performClick();
		shows(h, page, "委托提交成功！");
		lists(item(h, "1-21-9-1-7", "股份持仓"), "600036 招商银行 2000 2000");
	}

	/** 担保物撤单 (1-21-9-4-3): the move of today withdrawn from its row; its shares leave the margin account again */
	@Test
	public void danBWCheDan() {
		submitCollateral();
		DanBWCheDanActivity screen = (DanBWCheDanActivity) item(h, "1-21-9-4-3", "担保物撤单");
		lists(screen, "700001 " + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + " 担保品划入 600000 浦发银行 500");
		// the row's withdraw button (its tag is the row)
		View button = new View(screen);
		button.setTag(0);
		screen.getPopupClickListener().onClick(button);
		shows(h, screen, "是否撤单? 委托号：700001");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shows(h, screen, "撤单委托提交成功！");
		assertFalse(lists(item(h, "1-21-9-1-7", "股份持仓"), "000001 平安银行").contains("浦发银行"));
	}

	/**
	 * 担保物的提交 (1-21-9-4-1) where the ordinary holder account is typed (margin_guarantee_submit 2),
	 * after the guarantee login: OK with 100 000001 and no holder account asks for one and leaves
	 * no busy dialog
	 */
	@Test
	public void danBWDAsksForTheHolderAccount() {
		open(h, "1-21-9-4-1", "title", "担保物的提交");
		assertTrue(h.follow() instanceof DBWLoginActivity);
		h.waitFor(() -> h.follow() instanceof DanBWDActivity, 15);
		h.app.getConfigStore().setValue("margin_guarantee_submit", "2");
		Activity page = open(h, "1-21-9-4-1", "title", "担保物的提交");
		TradeScreens.type(page, R.id.code_et, "000001");
		shows(h, page, "平安银行");
		TradeScreens.type(page, R.id.shuLiang, "100");
		page.findViewById(R.id.ok_button).performClick();
		shows(h, page, "普通股东账号不能为空!");
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			assertFalse(d instanceof ProgressDialog && d.isShowing());
		}
	}

	/** 担保物标的查询 (1-21-9-4-4): the securities that count as guarantee, with their ratio */
	@Test
	public void danBWBiaoDiChaXun() {
		shows(h, item(h, "1-21-9-4-4", "担保物标的查询"), "浦发银行", "0.70");
	}

	/** 非交易过户 (1-21-9-4-5): the collateral move listed */
	@Test
	public void feiJYGHCX() {
		submitCollateral();
		shows(h, item(h, "1-21-9-4-5", "非交易过户"), "700001", "担保品划入", "浦发银行", "500");
	}

	/** 信用负债流水 (1-21-9-5-1): after a short sell of 500 600036 at 34.00, the lending contract it opened */
	@Test
	public void fuZBDLSCX() {
		order(h, item(h, "1-21-9-3-1", "融券卖出"), "600036", "34.00", "500");
		shows(h, search(item(h, "1-21-9-5-1", "信用负债流水")), "融券开仓", "招商银行", "17000.00");
	}

	/** 信用合同查询 (1-21-9-5-2): the credit contract, its quotas used and left */
	@Test
	public void creditCompact() {
		shows(h, item(h, "1-21-9-5-2", "信用合同查询"), "800000.00", "735576.64");
	}

	/** 信用合约查询 (1-21-9-5-3): the finance and lending contracts */
	@Test
	public void creditTreaty() {
		shows(h, item(h, "1-21-9-5-3", "信用合约查询"), "招商银行", "64200.00", "平安银行", "11200.00");
	}

	/** 未了结合约查询 (1-21-9-5-5): the contracts not yet closed */
	@Test
	public void unFinishContractQuery() {
		shows(h, item(h, "1-21-9-5-5", "未了结合约查询"), "招商银行", "64200.00", "223.36");
	}

	/** 负债总汇 (1-21-9-5-6): the debts */
	@Test
	public void creditDebt() {
		shows(h, item(h, "1-21-9-5-6", "负债总汇"), "64423.36");
	}

	/** 账号保证金 (1-21-9-5-7): the guarantee assets */
	@Test
	public void accountEarnestMoneyQuery() {
		shows(h, item(h, "1-21-9-5-7", "账号保证金"), "300000.00");
	}

	/** 信用上限 (1-21-9-5-8): the quotas, used and left */
	@Test
	public void creditLimit() {
		shows(h, item(h, "1-21-9-5-8", "信用上限"), "800000.00", "735576.64");
	}

	/** 信用资产 (1-21-9-5-9): the cash and the debts, each under its title of the reply's title row */
	@Test
	public void creditMoney() {
		String shown = TradeScreens.waitShown(h, item(h, "1-21-9-5-9", "信用资产"), "300000.00", "64423.36");
		for (String row : new String[] { "可用资金 300000.00 ", "融资负债 64423.36 ", "融资可用额度 735576.64 ", "应还金额 64423.36 " }) {
			assertTrue(shown, shown.contains("| " + row));
		}
		assertFalse(shown, shown.contains("fin_debit"));
	}

	/** 现金预还款查询 (1-21-9-5-10): the cash repayment made through 现金还款 */
	@Test
	public void marginCashPayment() {
		shows(h, repay("10000"), "还款成功");
		shows(h, search(item(h, "1-21-9-5-10", "现金预还款查询")), "直接还款", "10000.00");
	}

	/** 利率信息查询 (1-21-9-5-11): the finance and lending rates of the account's credit (credit.txt: 8.35, 10.35), each under its title */
	@Test
	public void rateQuery() {
		String shown = shows(h, item(h, "1-21-9-5-11", "利率信息查询"), "融资利率", "融券利率");
		assertTrue(shown, shown.contains("融资利率, 8.35, 融券利率, 10.35"));
	}

	/** 信用股东查询 (1-21-9-5-12): what it shows from the stand-in */
	@Test
	public void creditStockHolderQuery() {
		shows(h, item(h, "1-21-9-5-12", "信用股东查询"), "A100200302", "上海Ａ股");
	}

	/** 当日合约查询 (1-21-9-5-14): the contracts */
	@Test
	public void todayContractQuery() {
		shows(h, item(h, "1-21-9-5-14", "当日合约查询"), "平安银行", "11200.00");
	}

	/** 利率信息查询 (1-21-9-5-15): the finance and lending rates */
	@Test
	public void rateQueryUtf() {
		shows(h, item(h, "1-21-9-5-15", "利率信息查询"), "融券利率", "10.35");
	}

	/** 资金变动流水 (1-21-9-5-16): a buy of 100 600036 above the market fills at its last price; the cash it took */
	@Test
	public void moneyFlow() {
		order(h, item(h, "1-21-9-1-1", "普通买入"), "600036", "34.00", "100");
		String paid = String.format(Locale.US, "-%.2f", 100.0 * h.standIns.market.findByCode("600036").last / MarketState.LEVEL);
		shows(h, search(item(h, "1-21-9-5-16", "资金变动流水")), "证券买入", "招商银行", paid);
	}

	/** 信用综合 (1-21-9-5-17): the credit assets */
	@Test
	public void creditComprehen() {
		shows(h, item(h, "1-21-9-5-17", "信用综合"), "300000.00", "64423.36");
	}

	/** 资金流水 (MarginFundFlowActivity, which no menu opens): the cash repayment made through 现金还款 */
	@Test
	public void marginFundFlow() {
		shows(h, repay("10000"), "还款成功");
		Activity screen = h.start(new Intent(h.app, MarginFundFlowActivity.class).putExtra("isview", "true"));
		shows(h, search(screen), "直接还款", "-10000.00");
	}
}
