package com.wellebex.winner.application.hsactivity.trade.loffund;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;
import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.item;
import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.reply;
import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.told;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The LOF menu (1-21-51, titled by the server config's function table) and its screens, after a
 * trade login on the stand-in: the code typed is looked up (217, the LOF 161001 of securities.txt),
 * the shares an order may take come from the product stand-in (28900), which takes the order
 * (28901) and changes the cash and the position; a structured LOF (161901) is split into its
 * sub-funds and merged back (28901 LFP, LFM), the shares to split or merge shown (7800).
 */
@RunWith(RobolectricTestRunner.class)
public class LofFundScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity home;

	@Before
	public void logIn() {
		home = TradeScreens.loggedIn(h);
	}

	/** types the LOF's code and waits for its name and the shares the order may take; then types the price and the count */
	private static void fill(AppHarness h, LofFundBaseActivity a, String code, String name, int countId, String price, String count) {
		a.stockCodeEdit.setText(code);
		h.waitFor(() -> a.entrustPriceEdit.getText().length() > 0 && a.maxCountView.getText().length() > 0, 15);
		assertEquals(name, a.stockNameView.getText().toString());
		if (price != null) {
			a.entrustPriceEdit.setText(price);
		}
		((TextView) a.findViewById(countId)).setText(count);
	}

	/** presses the entrust button, confirms when the screen asks, and returns the order number the stand-in answered */
	private String entrust(LofFundBaseActivity a, boolean confirm) {
		String before = String.valueOf(told());
		a.entrustButton.performClick();
		if (confirm) {
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		}
		AppHarness.idle();
		h.waitFor(() -> String.valueOf(told()).startsWith("委托成功,委托编号：") && !before.equals(told()), 10);
		String told = reply(h);
		assertTrue(told, told.startsWith("委托成功,委托编号："));
		return told.substring("委托成功,委托编号：".length());
	}

	/** types the code (again) on a split or merge screen and waits until the shares the stand-in answers (7800) show */
	private void shares(LofFundBaseActivity a, int sharesId, String shares) {
		a.stockCodeEdit.setText("");
		a.stockCodeEdit.setText("161901");
		TextView shown = (TextView) a.findViewById(sharesId);
		h.waitFor(() -> shares.equals(shown.getText().toString()), 10);
		assertEquals("分级成长", a.stockNameView.getText().toString());
		assertEquals(shares, shown.getText().toString());
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void subscribeTakesTheCash() {
		LofFundSubscribeActivity a = (LofFundSubscribeActivity) item(h, home, "1-21-51", "1-21-51-1");
		TradeScreens.assertFilledInOrder(a, R.id.loffund_stockAccount_SP, R.id.loffund_stockCode_ET, R.id.loffund_stockName_TV, R.id.loffund_entrustPrices_ET, R.id.loffund_enableMoney_TV,
				R.id.loffund_entrustMaxCount_TV, R.id.loffund_rgCount_ET, R.id.ot_loffund_purchase_entrust_Btn);
		shows(h, a, "200000.00");
		// no code typed: the screen asks for one and sends nothing
		a.entrustButton.performClick();
		AppHarness.idle();
		assertEquals("代码不能为空!", ShadowToast.getTextOfLatestToast());
		fill(h, a, "161001", "稳健成长混合", R.id.loffund_rgCount_ET, "1.000", "1000");
		// as many shares as the cash buys at the price the quote gave
		assertTrue(a.maxCountView.getText().length() > 0);
		assertFalse(entrust(a, true).isEmpty());
		// 1000 x 1.000 taken from the cash (the screen asks for it again)
		shows(h, a, "199000.00");
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void purchasedSharesAreRedeemed() {
		LofFundPurchaseActivity a = (LofFundPurchaseActivity) item(h, home, "1-21-51", "1-21-51-2");
		TradeScreens.assertFilledInOrder(a, R.id.loffund_stockAccount_SP, R.id.loffund_stockCode_ET, R.id.loffund_stockName_TV, R.id.loffund_entrustPrices_ET, R.id.loffund_enableMoney_TV,
				R.id.loffund_entrustMaxCount_TV, R.id.loffund_purchaseCount_ET, R.id.ot_loffund_purchase_entrust_Btn);
		fill(h, a, "161001", "稳健成长混合", R.id.loffund_purchaseCount_ET, "1.250", "1000");
		entrust(a, true);
		shows(h, a, "198750.00");
		// the 1000 shares bought may be redeemed: 400 of them
		LofFundRedeemActivity r = (LofFundRedeemActivity) item(h, home, "1-21-51", "1-21-51-3");
		TradeScreens.assertFilledInOrder(r, R.id.loffund_stockAccount_SP, R.id.loffund_stockCode_ET, R.id.loffund_stockName_TV, R.id.loffund_entrustPrices_ET, R.id.loffund_enableRedeem_TV,
				R.id.loffund_redeemCount_ET, R.id.ot_loffund_purchase_entrust_Btn);
		fill(h, r, "161001", "稳健成长混合", R.id.loffund_redeemCount_ET, null, "400");
		assertEquals("1000", r.maxCountView.getText().toString());
		entrust(r, true);
		r.stockCodeEdit.setText("161001");
		h.waitFor(() -> "600".equals(r.maxCountView.getText().toString()), 10);
		assertEquals("600", r.maxCountView.getText().toString());
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void splitThenMergeChangeTheSubFundShares() {
		// 2000 shares of the structured LOF 161901 bought
		LofFundPurchaseActivity p = (LofFundPurchaseActivity) item(h, home, "1-21-51", "1-21-51-2");
		fill(h, p, "161901", "分级成长", R.id.loffund_purchaseCount_ET, "1.000", "2000");
		entrust(p, true);
		// split 1200 of them into 600 of each sub-fund: 800 are left to split
		LofFundSplitActivity split = (LofFundSplitActivity) item(h, home, "1-21-51", "1-21-51-5");
		TradeScreens.assertFilledInOrder(split, R.id.loffund_stockAccount_SP, R.id.loffund_stockCode_ET, R.id.loffund_stockName_TV, R.id.loffund_entrustPrices_ET, R.id.loffund_enableSplit_TV,
				R.id.loffund_entrustCount_ET, R.id.ot_loffund_purchase_entrust_Btn);
		shares(split, R.id.loffund_enableSplit_TV, "2000");
		TradeScreens.type(split, R.id.loffund_entrustCount_ET, "1200");
		assertFalse(entrust(split, false).isEmpty());
		shares(split, R.id.loffund_enableSplit_TV, "800");
		// the sub-funds make 1200 parent shares; 400 merged back leave 800
		LofFundMergeActivity merge = (LofFundMergeActivity) item(h, home, "1-21-51", "1-21-51-6");
		TradeScreens.assertFilledInOrder(merge, R.id.loffund_stockAccount_SP, R.id.loffund_stockCode_ET, R.id.loffund_stockName_TV, R.id.loffund_entrustPrices_ET, R.id.loffund_enableMerge_TV,
				R.id.loffund_entrustCount_ET, R.id.ot_loffund_purchase_entrust_Btn);
		shares(merge, R.id.loffund_enableMerge_TV, "1200");
		TradeScreens.type(merge, R.id.loffund_entrustCount_ET, "400");
		entrust(merge, false);
		shares(merge, R.id.loffund_enableMerge_TV, "800");
		// the transfer screen (no entrust type in the files) looks the fund up
		LofFundBaseActivity ztg = (LofFundBaseActivity) item(h, home, "1-21-51", "1-21-51-4");
		TradeScreens.assertFilledInOrder(ztg, R.id.loffund_stockAccount_SP, R.id.loffund_stockCode_ET, R.id.loffund_stockName_TV, R.id.loffund_entrustPrices_ET, R.id.ot_loffund_purchase_entrust_Btn);
		ztg.stockCodeEdit.setText("161001");
		h.waitFor(() -> "稳健成长混合".equals(ztg.stockNameView.getText().toString()), 10);
		assertEquals("稳健成长混合", ztg.stockNameView.getText().toString());
	}
}
