package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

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

	/** buys 100 600036 at 30.00 (below the market: it stays reported) through the buy screen's OK flow */
	private String buyThroughScreen() {
		Activity buy = TradeScreens.openRegistered(h, "1-21-4-1");
		TradeScreens.type(buy, R.id.code_et, "600036");
		TradeScreens.waitShown(h, buy, "招商银行");
		TradeScreens.type(buy, R.id.price_et, "30.00");
		TradeScreens.type(buy, R.id.amount_et, "100");
		buy.findViewById(R.id.trade_ok_btn).performClick();
		h.settle(300);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		String text = TradeScreens.message();
		assertTrue(text, text.contains("600036") && text.contains("30.00") && text.contains("100") && text.contains("委托买入"));
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> TradeScreens.message().contains("委托提交成功"), 15);
		return TradeScreens.message();
	}

	@Test
	public void stChiCangActivityShowsThePositions() {
		Activity screen = TradeScreens.open(h, host, "1-21-4-6");
		String shown = TradeScreens.waitShown(h, screen, "招商银行", "五粮液", "工商银行");
		assertTrue(shown, shown.contains("600036") && shown.contains("000858") && shown.contains("2000") && shown.contains("30.15")
				&& shown.contains(last("600036", 0x1101)));
	}

	@Test
	public void stTodayEntrustActivityShowsNoOrdersBeforeAny() {
		TradeScreens.open(h, host, "1-21-4-9");
		h.settle(1500);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("没有"));
	}

	@Test
	public void stTodayDealActivityOpens() {
		TradeScreens.opens(h, host, "1-21-4-10", "当日成交");
	}

	@Test
	public void stHisEntrustActivityOpens() {
		TradeScreens.opens(h, host, "1-21-4-11", "历史委托");
	}

	@Test
	public void stHisBargainActivityOpens() {
		TradeScreens.opens(h, host, "1-21-4-12", "历史成交");
	}

	@Test
	public void stFundFlowActivityOpens() {
		TradeScreens.opens(h, host, "1-21-4-8", "资金流水");
	}

	@Test
	public void peiHaoActivityOpens() {
		TradeScreens.opens(h, host, "1-21-4-13", "配号");
	}

	@Test
	public void stZhongQianQueryActivityOpens() {
		TradeScreens.opens(h, host, "1-21-4-14");
	}

	@Test
	public void stCheckBillActivityOpens() {
		TradeScreens.opens(h, host, "1-21-4-16");
	}

	@Test
	public void etfCurEntrustQueryActivityOpens() {
		TradeScreens.opens(h, host, "1-21-4-22");
	}

	@Test
	public void etfHisEntrustQueryActivityOpens() {
		TradeScreens.opens(h, host, "1-21-4-23");
	}

	@Test
	public void currenDayPurchaseSearchOpens() {
		TradeScreens.opens(h, host, "1-21-4-14-6");
	}

	@Test
	public void stockMarketBuyActivityOpens() {
		TradeScreens.opens(h, host, "1-21-4-3", "市价买入");
	}

	@Test
	public void stockSellActivityOpensWithThePositions() {
		Activity screen = TradeScreens.openRegistered(h, "1-21-4-2");
		String shown = TradeScreens.waitShown(h, screen, "招商银行");
		assertTrue(shown, shown.contains("招商银行"));
	}

	@Test
	public void quanZhengActivityOpens() {
		TradeScreens.opens(h, host, "1-21-4-15");
	}

	@Test
	public void bondActivityOpens() {
		TradeScreens.opens(h, host, "1-21-4-26");
	}

	@Test
	public void bondRepurchaseActivityOpens() {
		TradeScreens.opens(h, host, "1-21-4-28");
	}

	@Test
	public void newStockRationActivityOpens() {
		TradeScreens.opens(h, host, "1-21-4-32");
	}

	@Test
	public void assignTradeActivityOpens() {
		TradeScreens.opens(h, host, "1-21-4-34");
	}

	@Test
	public void fundSplitActivityOpens() {
		TradeScreens.opens(h, host, "1-21-4-24");
	}

	@Test
	public void fundMergeActivityOpens() {
		TradeScreens.opens(h, host, "1-21-4-25");
	}

	@Test
	public void debtSwapActivityOpens() {
		TradeScreens.opens(h, host, "1-21-4-39");
	}

	@Test
	public void debtSwapRequrchaseActivityOpens() {
		TradeScreens.opens(h, host, "1-21-4-40");
	}

	@Test
	public void bankCurDayFlowActivityOpens() {
		TradeScreens.opens(h, host, "1-21-6-3");
	}

	@Test
	public void bankPostBalanceActivityOpens() {
		TradeScreens.opens(h, host, "1-21-6-4");
	}

	@Test
	public void bankHisFlowActivityOpens() {
		TradeScreens.opens(h, host, "1-21-6-5");
	}

	@Test
	public void passwordActivityOpens() {
		TradeScreens.opens(h, host, "1-21-2", "交易密码");
	}
}
