package com.wellebex.winner.trade.bus.ipo.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The payment query of counter type 3 (MenuRegistry puts it under 1-21-4-14-4 when it builds its
 * table, once a JVM: hence a class of its own) and the give-up of a lot on the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class IPOLuckyQueryGDZQActivityTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Test
	public void ipoPayActivityGivesUpTheLotWon() {
		h.app.getConfigStore().setValue("counter_type", "3");
		h.app.getConfigStore().setValue("waive_payment", "1");
		Activity host = TradeScreens.login(h);
		Activity list = TradeScreens.open(h, host, "1-21-4-14-4");
		// the lot of accounts.txt: 1000 shares of 603059 at its issue price (new_shares.txt), 12480.00 due
		TradeScreens.waitShown(h, list, "范例环保", "1000.00", "12480.00");
		ListView rows = (ListView) list.findViewById(android.R.id.list);
		View row = rows.getAdapter().getView(0, null, rows);
		rows.performItemClick(row, 0, 0);
		row.findViewById(R.id.cancel).performClick();
		Activity pay = h.follow();
		String shown = TradeScreens.waitShown(h, pay, "603059", "范例环保", "12.480", "12480");
		assertTrue(shown, pay instanceof IPOPayActivity && shown.contains("当前中签数量1000"));
		TradeScreens.type(pay, R.id.amount_et, "1000");
		pay.findViewById(R.id.payButton).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("放弃数量：1000"));
		// the stand-in gives up the 1000 shares: 12480.00 of the payment, none left won
		String told = TradeScreens.answer(h, () -> confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		assertTrue(told, told.equals("委托成功,发生金额：12480.00,主动放弃数量:1000,中签数量0,中签金额0.00"));
	}

	@Test
	public void aSecondTapOnTheLotWonTakesBackItsSelection() {
		h.app.getConfigStore().setValue("counter_type", "3");
		h.app.getConfigStore().setValue("waive_payment", "1");
		Activity list = TradeScreens.open(h, TradeScreens.login(h), "1-21-4-14-4");
		TradeScreens.waitShown(h, list, "范例环保", "1000.00");
		ListView rows = (ListView) list.findViewById(android.R.id.list);
		View row = rows.getAdapter().getView(0, null, rows);
		CheckBox box = (CheckBox) row.findViewById(R.id.trade_checkbox);
		rows.performItemClick(row, 0, 0);
		assertTrue(box.isChecked() && row.findViewById(R.id.newstock_operation_layout).getVisibility() == View.VISIBLE);
		// tapped again the row is no longer selected and its give-up bar goes
		rows.performItemClick(row, 0, 0);
		assertTrue(!box.isChecked() && row.findViewById(R.id.newstock_operation_layout).getVisibility() == View.GONE);
	}
}
