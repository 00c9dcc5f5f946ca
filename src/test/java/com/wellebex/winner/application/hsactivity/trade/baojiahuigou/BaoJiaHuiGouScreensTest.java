package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.NOT_SERVED;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.item;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.loggedIn;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.search;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.crash.ActivityNavigator;

import com.wellebex.winner.AppHarness;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The quoted-repurchase screens (trade menu 1-21-11), each opened as the repurchase menu
 * (QuoteRepurchaseActivity) opens it after a trade login on the stand-in. The stand-in serves none
 * of the repurchase functions: the screens show its refusal, with the function they would need.
 */
@RunWith(RobolectricTestRunner.class)
public class BaoJiaHuiGouScreensTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Before
	public void logIn() {
		loggedIn(h);
	}

	/** 新开回购 (1-21-11-1): what it shows from the stand-in */
	@Test
	public void xinKaiHuiGou() {
		shows(h, item(h, "1-21-11-1", "新开回购"), "新开回购");
	}

	/** 上海报价回购 (1-21-11-21): opened from a row of the early-repurchase list with that list (ActivityNavigator.startWithCallback), it shows the row */
	@Test
	public void bjhgEarlyPurchase() {
		// a row of the early-repurchase list (7705), which the stand-in does not serve
		TableRow2 entrusts = new TableRow2(103, 7705);
		String[] row = { "stock_name", "报价回购7天", "stock_code", "205001", "expire_year_rate", "3.200",
				"preend_year_rate", "1.500", "entrust_balance", "10000.00", "date_back", "20261220" };
		for (int i = 0; i < row.length; i += 2) {
			entrusts.setValue(row[i], row[i + 1]);
		}
		ActivityNavigator.startWithCallback(h.host(), entrusts, new Intent().putExtra("dataset_index", 0), "1-21-11-21");
		shows(h, h.follow(), "报价回购7天", "205001", "10000.00", "20261220");
	}

	/** 提前购回 (1-21-11-2): its query, which the stand-in refuses */
	@Test
	public void tiQianGouHui() {
		shows(h, item(h, "1-21-11-2", "提前购回"), NOT_SERVED + 7705);
	}

	/** 预约查询 (1-21-11-3): its query, which the stand-in refuses */
	@Test
	public void tiQianGouHuiYuYueChaXun() {
		shows(h, item(h, "1-21-11-3", "预约查询"), NOT_SERVED + 28351);
	}

	/** 预约撤销查询 (1-21-11-4): its query, which the stand-in refuses */
	@Test
	public void tiQianGouHuiYuYueCheXiaoChaXun() {
		shows(h, item(h, "1-21-11-4", "预约撤销查询"), NOT_SERVED + 28352);
	}

	/** 展期调整 (1-21-11-5): its query, which the stand-in refuses */
	@Test
	public void zhanQiTiaoZheng() {
		shows(h, item(h, "1-21-11-5", "展期调整"), NOT_SERVED + 7727);
	}

	/** 未到期 (1-21-11-6): its query, which the stand-in refuses */
	@Test
	public void weiDaoQi() {
		shows(h, item(h, "1-21-11-6", "未到期"), NOT_SERVED + 7721);
	}

	/** 质押库登记明细 (1-21-11-7): its query, which the stand-in refuses */
	@Test
	public void zhiYaKuDengJiMingXiChaXun() {
		shows(h, item(h, "1-21-11-7", "质押库登记明细"), NOT_SERVED);
	}

	/** 当日委托 (1-21-11-8): its query, which the stand-in refuses */
	@Test
	public void tdEntrustQuery() {
		shows(h, item(h, "1-21-11-8", "当日委托"), NOT_SERVED + 7720);
	}

	/** 历史委托查询 (1-21-11-9): its query, which the stand-in refuses */
	@Test
	public void historyEntrustQuery() {
		shows(h, search(item(h, "1-21-11-9", "历史委托查询")), NOT_SERVED);
	}

	/** 历史成交查询 (1-21-11-10): its query, which the stand-in refuses */
	@Test
	public void historyDealQuery() {
		shows(h, item(h, "1-21-11-10", "历史成交查询"), NOT_SERVED);
	}

	/** 不再续做预约 (1-21-11-16): its query, which the stand-in refuses */
	@Test
	public void buZaiXuZuoYuYue() {
		shows(h, item(h, "1-21-11-16", "不再续做预约"), NOT_SERVED + 7727);
	}
}
