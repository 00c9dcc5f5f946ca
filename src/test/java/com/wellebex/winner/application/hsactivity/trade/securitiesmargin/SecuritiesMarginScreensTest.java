package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.NOT_SERVED;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.item;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.loggedIn;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.open;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.search;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.winner.AppHarness;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The margin-trading screens (trade menu "margin", menu ids 1-21-9-*), each opened as the trade menu
 * opens it after a trade login on the stand-in. Where the stand-in does not serve a screen's query,
 * the screen shows the stand-in's refusal, with the function it would need.
 */
@RunWith(RobolectricTestRunner.class)
public class SecuritiesMarginScreensTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Before
	public void logIn() {
		loggedIn(h);
	}

	/** 股份持仓 (1-21-9-1-7): what it shows from the stand-in */
	@Test
	public void stocks() {
		shows(h, item(h, "1-21-9-1-7", "股份持仓"), "招商银行", "五粮液");
	}

	/** 当日委托 (1-21-9-1-8): what it shows from the stand-in */
	@Test
	public void curEntrust() {
		shows(h, item(h, "1-21-9-1-8", "当日委托"), "委托编号/证券代码", "没有记录!");
	}

	/** 历史委托 (1-21-9-1-10): its query, which the stand-in refuses */
	@Test
	public void hisEntrust() {
		shows(h, search(item(h, "1-21-9-1-10", "历史委托")), NOT_SERVED);
	}

	/** 历史成交 (1-21-9-1-11): its query, which the stand-in refuses */
	@Test
	public void hisBargain() {
		shows(h, search(item(h, "1-21-9-1-11", "历史成交")), NOT_SERVED);
	}

	/** 普通买入 (1-21-9-1-1): what it shows from the stand-in */
	@Test
	public void marginStockBuy() {
		shows(h, item(h, "1-21-9-1-1", "普通买入"), "上海-A100200300", "买入");
	}

	/** 普通卖出 (1-21-9-1-2): what it shows from the stand-in */
	@Test
	public void marginStockSell() {
		shows(h, item(h, "1-21-9-1-2", "普通卖出"), "上海-A100200300", "可卖", "卖出");
	}

	/** 撤单 (1-21-9-1-5): what it shows from the stand-in */
	@Test
	public void withdraw() {
		shows(h, item(h, "1-21-9-1-5", "撤单"), "当前您没有可撤单！");
	}

	/** 新股申购 (1-21-9-1-15): what it shows from the stand-in */
	@Test
	public void marginNewStockRation() {
		shows(h, item(h, "1-21-9-1-15", "新股申购"), "买入");
	}

	/** 融资买入 (1-21-9-2-1): what it shows from the stand-in */
	@Test
	public void marginRZMR() {
		shows(h, item(h, "1-21-9-2-1", "融资买入"));
	}

	/** 卖券还款 (1-21-9-2-2): what it shows from the stand-in */
	@Test
	public void marginMQHK() {
		shows(h, item(h, "1-21-9-2-2", "卖券还款"));
	}

	/** 现金还款 (1-21-9-2-3): what it shows from the stand-in */
	@Test
	public void xianJinHaiKuan() {
		shows(h, item(h, "1-21-9-2-3", "现金还款"));
	}

	/** 可融资标的查询 (1-21-9-2-4): its query, which the stand-in refuses */
	@Test
	public void creditFinanceObject() {
		shows(h, item(h, "1-21-9-2-4", "可融资标的查询"), NOT_SERVED + 715);
	}

	/** 融资负债汇总查询 (1-21-9-2-7): its query, which the stand-in refuses */
	@Test
	public void financAllStocks() {
		shows(h, item(h, "1-21-9-2-7", "融资负债汇总查询"), NOT_SERVED + 705);
	}

	/** 融券卖出 (1-21-9-3-1): what it shows from the stand-in */
	@Test
	public void marginRQMC() {
		shows(h, item(h, "1-21-9-3-1", "融券卖出"));
	}

	/** 买券还券 (1-21-9-3-2): what it shows from the stand-in */
	@Test
	public void marginMQHQ() {
		shows(h, item(h, "1-21-9-3-2", "买券还券"));
	}

	/** 现券还券 (1-21-9-3-3): what it shows from the stand-in */
	@Test
	public void marginXQHQ() {
		shows(h, item(h, "1-21-9-3-3", "现券还券"));
	}

	/** 可融券标的查询 (1-21-9-3-4): its query, which the stand-in refuses */
	@Test
	public void creditStocksObject() {
		shows(h, item(h, "1-21-9-3-4", "可融券标的查询"), NOT_SERVED + 716);
	}

	/** 融券个股负债汇总 (1-21-9-3-6): its query, which the stand-in refuses */
	@Test
	public void creditStocks() {
		shows(h, item(h, "1-21-9-3-6", "融券个股负债汇总"), NOT_SERVED + 722);
	}

	/** 融券负债汇总 (1-21-9-3-7): its query, which the stand-in refuses */
	@Test
	public void creditAllStocks() {
		shows(h, item(h, "1-21-9-3-7", "融券负债汇总"), NOT_SERVED + 705);
	}

	/** 客户可融券标的查询 (1-21-9-3-8): its query, which the stand-in refuses */
	@Test
	public void clientCreditStocksObject() {
		shows(h, item(h, "1-21-9-3-8", "客户可融券标的查询"), NOT_SERVED + 727);
	}

	/** 担保物的提交 (1-21-9-4-1): without a guarantee login it hands on to the guarantee login (1-21-9-4-6) */
	@Test
	public void danBWD() {
		Activity submit = open(h, "1-21-9-4-1", "title", "担保物的提交");
		assertTrue(submit.isFinishing());
		Activity login = h.follow();
		assertTrue(login instanceof DBWLoginActivity);
		shows(h, login, "担保物的提交", AppHarness.ACCOUNT);
	}

	/** 担保物撤单 (1-21-9-4-3): its query, which the stand-in refuses */
	@Test
	public void danBWCheDan() {
		shows(h, item(h, "1-21-9-4-3", "担保物撤单"), NOT_SERVED + 713);
	}

	/** 担保物标的查询 (1-21-9-4-4): its query, which the stand-in refuses */
	@Test
	public void danBWBiaoDiChaXun() {
		shows(h, item(h, "1-21-9-4-4", "担保物标的查询"), NOT_SERVED + 714);
	}

	/** 非交易过户 (1-21-9-4-5): its query, which the stand-in refuses */
	@Test
	public void feiJYGHCX() {
		shows(h, search(item(h, "1-21-9-4-5", "非交易过户")), NOT_SERVED);
	}

	/** 担保物登录 (1-21-9-4-6): what it shows from the stand-in */
	@Test
	public void dbwLogin() {
		shows(h, item(h, "1-21-9-4-6", "担保物登录"), AppHarness.ACCOUNT);
	}

	/** 信用负债流水 (1-21-9-5-1): its query, which the stand-in refuses */
	@Test
	public void fuZBDLSCX() {
		shows(h, search(item(h, "1-21-9-5-1", "信用负债流水")), NOT_SERVED);
	}

	/** 信用合同查询 (1-21-9-5-2): its query, which the stand-in refuses */
	@Test
	public void creditCompact() {
		shows(h, item(h, "1-21-9-5-2", "信用合同查询"), NOT_SERVED + 730);
	}

	/** 信用合约查询 (1-21-9-5-3): its query, which the stand-in refuses */
	@Test
	public void creditTreaty() {
		shows(h, item(h, "1-21-9-5-3", "信用合约查询"), NOT_SERVED + 731);
	}

	/** 负债总汇 (1-21-9-5-6): its query, which the stand-in refuses */
	@Test
	public void creditDebt() {
		shows(h, item(h, "1-21-9-5-6", "负债总汇"), NOT_SERVED + 705);
	}

	/** 账号保证金 (1-21-9-5-7): its query, which the stand-in refuses */
	@Test
	public void accountEarnestMoneyQuery() {
		shows(h, item(h, "1-21-9-5-7", "账号保证金"), NOT_SERVED + 705);
	}

	/** 信用上限 (1-21-9-5-8): its query, which the stand-in refuses */
	@Test
	public void creditLimit() {
		shows(h, item(h, "1-21-9-5-8", "信用上限"), NOT_SERVED + 28325);
	}

	/** 信用资产 (1-21-9-5-9): its query, which the stand-in refuses */
	@Test
	public void creditMoney() {
		shows(h, item(h, "1-21-9-5-9", "信用资产"), NOT_SERVED + 705);
	}

	/** 现金预还款查询 (1-21-9-5-10): its query, which the stand-in refuses */
	@Test
	public void marginCashPayment() {
		shows(h, search(item(h, "1-21-9-5-10", "现金预还款查询")), NOT_SERVED);
	}

	/** 利率信息查询 (1-21-9-5-11): its query, which the stand-in refuses */
	@Test
	public void rateQuery() {
		shows(h, item(h, "1-21-9-5-11", "利率信息查询"), NOT_SERVED + 729);
	}

	/** 信用股东查询 (1-21-9-5-12): what it shows from the stand-in */
	@Test
	public void creditStockHolderQuery() {
		shows(h, item(h, "1-21-9-5-12", "信用股东查询"), "A100200300", "上海Ａ股");
	}

	/** 当日合约查询 (1-21-9-5-14): its query, which the stand-in refuses */
	@Test
	public void todayContractQuery() {
		shows(h, item(h, "1-21-9-5-14", "当日合约查询"), NOT_SERVED + 28501);
	}

	/** 利率信息查询 (1-21-9-5-15): its query, which the stand-in refuses */
	@Test
	public void rateQueryUtf() {
		shows(h, item(h, "1-21-9-5-15", "利率信息查询"), NOT_SERVED + 28502);
	}

	/** 资金变动流水 (1-21-9-5-16): its query, which the stand-in refuses */
	@Test
	public void moneyFlow() {
		shows(h, search(item(h, "1-21-9-5-16", "资金变动流水")), NOT_SERVED);
	}

	/** 信用综合 (1-21-9-5-17): its query, which the stand-in refuses */
	@Test
	public void creditComprehen() {
		shows(h, item(h, "1-21-9-5-17", "信用综合"), NOT_SERVED + 705);
	}

	/** 资金流水 (MarginFundFlowActivity, which no menu opens): the fund flow of the dates it shows, 412 */
	@Test
	public void marginFundFlow() {
		Activity screen = h.start(new Intent(h.app, MarginFundFlowActivity.class).putExtra("isview", "true"));
		shows(h, search(screen), NOT_SERVED + 412);
	}
}
