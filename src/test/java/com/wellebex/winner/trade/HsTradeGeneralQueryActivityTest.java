package com.wellebex.winner.trade;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The configured trade queries (trade_function_config items with an action) after a trade login of 100200300 on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HsTradeGeneralQueryActivityTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Test
	public void holderAccountQueryListsTheAccountsHolders() {
		Activity host = TradeScreens.login(h);
		// 股东账号查询 (action 407): a row for each holder account the stand-in keeps for the account
		String shown = TradeScreens.opens(h, host, "1-21-4-29", "股东账号", "A100200300", "0100200300");
		assertTrue(shown, shown.contains("上海Ａ股") && shown.contains("深圳Ａ股"));
	}
}
