package com.wellebex.winner.application.hsactivity.trade.stock;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;
import com.wellebex.winner.crash.ActivityNavigator;

import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The LOF subscription, purchase and redemption screen, opened as the trade menu's items open it
 * (1-21-4-18 with RengouFlag / PurchaseRedeemFlag): the code typed is looked up, the order goes
 * to the stand-in as a 302 of entrust_prop 3 or L, and the LOF position changes by it.
 */
@RunWith(RobolectricTestRunner.class)
public class OTLofFundPurchaseRedeemActivityTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void subscribePurchaseAndRedeemChangeTheLofPosition() {
		Activity home = TradeScreens.loggedIn(h);
		OTLofFundPurchaseRedeemActivity a = open(home, new Intent().putExtra("RengouFlag", true));
		// 1235.00 at the net value 1.2350 of products.txt: 1000 shares
		order(a, "161001", "1235");
		a = open(home, new Intent().putExtra("PurchaseRedeemFlag", true));
		TradeScreens.assertFilledInOrder(a, R.id.ot_loffund_purchase_stockAccount_SP, R.id.ot_loffund_purchase_stockCode_ET, R.id.ot_loffund_purchase_stockName_TV,
				R.id.lfp_enablepurchaseuplimit, R.id.ot_loffund_purchase_enableMoney_TV_show,
				R.id.ot_loffund_purchase_enableMoney_TV_value, R.id.ot_loffund_purchase_purchaseBalance_TV_show, R.id.ot_loffund_purchase_purchaseBalance_ET,
				R.id.ot_loffund_purchase_entrust_Btn);
		// the purchase words beside their figures: the most a purchase may spend (申购上限) and the cash (可用资金), the
		// 200000.00 less the 1235.00 subscribed, and the sum typed (申购金额)
		String cash = String.format(Locale.US, "%.2f", 200000 - 1235.0);
		a.fundCodeEdit.setText("161001");
		a.purchaseBalanceEdit.setText("2470");
		shows(h, a, "申购上限, " + cash + ", 可用资金, " + cash, "申购金额, 2470");
		order(a, "161001", "2470");
		a = open(home, new Intent().putExtra("PurchaseRedeemFlag", false));
		a.fundCodeEdit.setText("161001");
		shows(h, a, "稳健成长混合", "3000");
		// an amount that is no number: the screen says so and sends nothing
		a.purchaseBalanceEdit.setText("5x");
		a.submitButton.performClick();
		AppHarness.idle();
		assertEquals("赎回份额格式不正确,请重新输入!", ShadowToast.getTextOfLatestToast());
		order(a, "161001", "500");
		a.fundCodeEdit.setText("161001");
		shows(h, a, "稳健成长混合", "2500");
	}

	@Test
	public void subscribesOnceItsConfirmationIsClosedWithBack() {
		OTLofFundPurchaseRedeemActivity a = open(TradeScreens.loggedIn(h), new Intent().putExtra("RengouFlag", true));
		a.fundCodeEdit.setText("161001");
		h.waitFor(() -> a.fundNameView.getText().length() > 0 && a.enableMoneyValue.getText().length() > 0, 10);
		a.purchaseBalanceEdit.setText("1235");
		a.submitButton.performClick();
		AppHarness.idle();
		// the back key closes the confirmation without either of its buttons
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		AppHarness.idle();
		assertTrue(a.submitButton.isEnabled());
		order(a, "161001", "1235");
	}

	private OTLofFundPurchaseRedeemActivity open(Activity home, Intent intent) {
		h.awaitNavigator("1-21-4-18");
		ActivityNavigator.openPageWithIntent(home, "1-21-4-18", intent);
		return (OTLofFundPurchaseRedeemActivity) h.follow();
	}

	/** types the code and the amount, presses the order button and confirms; asserts the stand-in's order number */
	private void order(OTLofFundPurchaseRedeemActivity a, String code, String amount) {
		a.fundCodeEdit.setText(code);
		h.waitFor(() -> a.fundNameView.getText().length() > 0 && a.enableMoneyValue.getText().length() > 0, 10);
		a.purchaseBalanceEdit.setText(amount);
		a.submitButton.performClick();
		AppHarness.idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHarness.idle();
		h.waitFor(() -> told() != null, 10);
		AlertDialog told = told();
		assertTrue(TradeScreens.message(), told != null && Shadows.shadowOf(told).getMessage().toString().matches("委托成功,委托编号：\\d+"));
		told.dismiss();
	}

	/** the dialog showing the success message, or null */
	private static AlertDialog told() {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			CharSequence m = d instanceof AlertDialog && d.isShowing() ? Shadows.shadowOf((AlertDialog) d).getMessage() : null;
			if (m != null && m.toString().startsWith("委托成功")) {
				return (AlertDialog) d;
			}
		}
		return null;
	}
}
