package com.wellebex.winner.application.hsactivity.trade.stock;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;
import com.wellebex.winner.crash.ActivityNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The LOF purchase/redeem screen, opened as the trade menu's "lof赎回" item opens it (1-21-4-18 with
 * PurchaseRedeemFlag false, as StockTradeActivity and StockOtherFunctionView pass it): the code typed
 * is looked up and the redeemable amount is the position's enable amount on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OTLofFundPurchaseRedeemActivityTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Test
	public void redeemShowsTheAmountHeld() {
		Activity home = TradeScreens.loggedIn(h);
		ActivityNavigator.openPageWithIntent(home, "1-21-4-18", new Intent().putExtra("PurchaseRedeemFlag", false));
		OTLofFundPurchaseRedeemActivity a = (OTLofFundPurchaseRedeemActivity) h.follow();
		assertEquals(false, a.purchaseFlag);
		a.fundCodeEdit.setText("600036");
		shows(h, a, "招商银行", "2000");
	}
}
