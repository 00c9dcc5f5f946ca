package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.NOT_SERVED;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.item;
import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.loggedIn;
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
 * opens it after a trade login on the stand-in, showing what the stand-in computed from the account's
 * cash, positions and credit contracts. Where the stand-in does not serve a screen's query, the
 * screen shows the stand-in's refusal, with the function it would need.
 */
@RunWith(RobolectricTestRunner.class)
public class SecuritiesMarginScreensTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Before
	public void logIn() {
		loggedIn(h);
	}

	/** 查询资金 (1-21-9-1-6): the funds of the account */
	@Test
	public void money() {
		shows(h, item(h, "1-21-9-1-6", "查询资金"), "200000.00");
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

	/** 可融资标的查询 (1-21-9-2-4): the securities with their margin ratios */
	@Test
	public void creditFinanceObject() {
		shows(h, item(h, "1-21-9-2-4", "可融资标的查询"), "浦发银行", "0.80", "0.70");
	}

	/** 融资负债明细查询 (1-21-9-2-5): each finance contract, its loan (amount times price) and interest so far */
	@Test
	public void creditFinanceObjectDetails() {
		shows(h, item(h, "1-21-9-2-5", "融资负债明细查询"), "招商银行", "31200.00", "144.73", "工商银行", "27000.00", "18.79");
	}

	/** 融资个股负债汇总查询 (1-21-9-2-6): the finance debts by stock */
	@Test
	public void financStocks() {
		shows(h, item(h, "1-21-9-2-6", "融资个股负债汇总查询"), "招商银行", "31200.00", "工商银行", "27000.00");
	}

	/** 融资负债汇总查询 (1-21-9-2-7): the finance debt with interest, and the cash */
	@Test
	public void financAllStocks() {
		shows(h, item(h, "1-21-9-2-7", "融资负债汇总查询"), "58363.52", "200000.00");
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

	/** 可融券标的查询 (1-21-9-3-4): the securities that may be lent */
	@Test
	public void creditStocksObject() {
		shows(h, item(h, "1-21-9-3-4", "可融券标的查询"), "浦发银行", "0.80");
	}

	/** 融劵负债明细查询 (1-21-9-3-5): the lending contract, the shares owed and what they were sold for */
	@Test
	public void creditStocksObjectDetails() {
		shows(h, item(h, "1-21-9-3-5", "融劵负债明细查询"), "五粮液", "100", "12800.00");
	}

	/** 融券个股负债汇总 (1-21-9-3-6): the lending debt by stock */
	@Test
	public void creditStocks() {
		shows(h, item(h, "1-21-9-3-6", "融券个股负债汇总"), "五粮液", "12800.00");
	}

	/** 融券负债汇总 (1-21-9-3-7): the credit assets, with the lending quota left */
	@Test
	public void creditAllStocks() {
		shows(h, item(h, "1-21-9-3-7", "融券负债汇总"), "200000.00", "58363.52");
	}

	/** 客户可融券标的查询 (1-21-9-3-8): the securities the client may still borrow */
	@Test
	public void clientCreditStocksObject() {
		shows(h, item(h, "1-21-9-3-8", "客户可融券标的查询"), "浦发银行", "白云机场", "0.80");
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

	/** 担保物标的查询 (1-21-9-4-4): the securities that count as guarantee, with their ratio */
	@Test
	public void danBWBiaoDiChaXun() {
		shows(h, item(h, "1-21-9-4-4", "担保物标的查询"), "浦发银行", "0.70");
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

	/** 信用合同查询 (1-21-9-5-2): the credit contract, its quotas used and left */
	@Test
	public void creditCompact() {
		shows(h, item(h, "1-21-9-5-2", "信用合同查询"), "500000.00", "441636.48");
	}

	/** 信用合约查询 (1-21-9-5-3): the finance and lending contracts */
	@Test
	public void creditTreaty() {
		shows(h, item(h, "1-21-9-5-3", "信用合约查询"), "招商银行", "31200.00", "工商银行", "27000.00");
	}

	/** 未了结合约查询 (1-21-9-5-5): the contracts not yet closed */
	@Test
	public void unFinishContractQuery() {
		shows(h, item(h, "1-21-9-5-5", "未了结合约查询"), "招商银行", "31200.00", "144.73");
	}

	/** 负债总汇 (1-21-9-5-6): the debts */
	@Test
	public void creditDebt() {
		shows(h, item(h, "1-21-9-5-6", "负债总汇"), "58363.52");
	}

	/** 账号保证金 (1-21-9-5-7): the guarantee assets */
	@Test
	public void accountEarnestMoneyQuery() {
		shows(h, item(h, "1-21-9-5-7", "账号保证金"), "200000.00");
	}

	/** 信用上限 (1-21-9-5-8): the quotas, used and left */
	@Test
	public void creditLimit() {
		shows(h, item(h, "1-21-9-5-8", "信用上限"), "500000.00", "441636.48");
	}

	/** 信用资产 (1-21-9-5-9): the cash and the debts */
	@Test
	public void creditMoney() {
		shows(h, item(h, "1-21-9-5-9", "信用资产"), "200000.00", "58363.52");
	}

	/** 现金预还款查询 (1-21-9-5-10): its query, which the stand-in refuses */
	@Test
	public void marginCashPayment() {
		shows(h, search(item(h, "1-21-9-5-10", "现金预还款查询")), NOT_SERVED);
	}

	/** 利率信息查询 (1-21-9-5-11): the finance and lending rates */
	@Test
	public void rateQuery() {
		shows(h, item(h, "1-21-9-5-11", "利率信息查询"), "融券利率", "10.35");
	}

	/** 信用股东查询 (1-21-9-5-12): what it shows from the stand-in */
	@Test
	public void creditStockHolderQuery() {
		shows(h, item(h, "1-21-9-5-12", "信用股东查询"), "A100200300", "上海Ａ股");
	}

	/** 当日合约查询 (1-21-9-5-14): the contracts */
	@Test
	public void todayContractQuery() {
		shows(h, item(h, "1-21-9-5-14", "当日合约查询"), "工商银行", "27000.00");
	}

	/** 利率信息查询 (1-21-9-5-15): the finance and lending rates */
	@Test
	public void rateQueryUtf() {
		shows(h, item(h, "1-21-9-5-15", "利率信息查询"), "融券利率", "10.35");
	}

	/** 资金变动流水 (1-21-9-5-16): its query, which the stand-in refuses */
	@Test
	public void moneyFlow() {
		shows(h, search(item(h, "1-21-9-5-16", "资金变动流水")), NOT_SERVED);
	}

	/** 信用综合 (1-21-9-5-17): the credit assets */
	@Test
	public void creditComprehen() {
		shows(h, item(h, "1-21-9-5-17", "信用综合"), "200000.00", "58363.52");
	}

	/** 资金流水 (MarginFundFlowActivity, which no menu opens): the fund flow of the dates it shows, 412 */
	@Test
	public void marginFundFlow() {
		Activity screen = h.start(new Intent(h.app, MarginFundFlowActivity.class).putExtra("isview", "true"));
		shows(h, search(screen), NOT_SERVED + 412);
	}
}
