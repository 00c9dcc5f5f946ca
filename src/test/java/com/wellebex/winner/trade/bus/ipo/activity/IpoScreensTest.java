package com.wellebex.winner.trade.bus.ipo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.CheckBox;

import com.wellebex.stockwinner.hazq.R;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;
import com.wellebex.winner.trade.bus.ipo.purchase.IpoPurchaseDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The new-issue screens after a trade login on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IpoScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity host;

	@Before
	public void login() {
		host = TradeScreens.login(h);
	}

	@Test
	public void ipoCalendarLeadsToTheSubscriptionOfTodaysIssues() {
		// the start screen sets the calendar's base URLs from the config (AppHarness: the HTTP stand-in)
		final Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		h.waitFor(() -> splash.isFinishing(), 60);
		h.follow();
		// subscribed today on the stand-in's calendar (new_shares.txt): name, code, issue price
		Activity calendar = TradeScreens.open(h, host, "1-21-4-14-5");
		TradeScreens.waitShown(h, calendar, "示例科技", "732101", "18.36");
		calendar.findViewById(R.id.purchase_all).performClick();
		Activity all = h.follow();
		// the limits the stand-in answers (301) for today's two issues, filled in as the amounts
		final PurchaseAllActivity purchase = (PurchaseAllActivity) all;
		h.waitFor(() -> purchase.amountValues.containsKey("732101") && purchase.amountValues.containsKey("002981"), 15);
		TradeScreens.waitShown(h, all, "示例科技", "样本电子", "12000", "8000");
		all.findViewById(R.id.purchase_btn).performClick();
		assertEquals("请选择要申购的代码", TradeScreens.reply(h));
		((CheckBox) all.findViewById(R.id.check_all)).setChecked(true);
		AppHarness.idle();
		all.findViewById(R.id.purchase_btn).performClick();
		AppHarness.idle();
		if (!(ShadowDialog.getLatestDialog() instanceof IpoPurchaseDialog)) {
			// the config's reminder before the subscription
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			AppHarness.idle();
		}
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
		h.waitFor(() -> TradeScreens.message().contains("委托提交成功"), 15);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("委托号"));
		// the subscriptions among today's orders, and their numbers: one a 1000 shares in Shanghai, a 500 in Shenzhen
		String shown = TradeScreens.waitShown(h, TradeScreens.open(h, host, "1-21-4-14-6"), "732101", "示例科技", "002981", "样本电子");
		assertTrue(shown, shown.contains("12000") && shown.contains("8000"));
		Activity numbers = TradeScreens.open(h, host, "1-21-4-13");
		TradeScreens.search(numbers);
		shown = TradeScreens.waitShown(h, numbers, "732101", "002981");
		assertTrue(shown, shown.contains("示例科技 12 ") || shown.contains(" 12 "));
	}

	@Test
	public void ipoLuckyQueryActivityOpens() {
		TradeScreens.opens(h, host, "1-21-4-14-4");
	}

	@Test
	public void ipoStockDetailActivityOpens() {
		TradeScreens.opens(h, host, "1-94-1");
	}
}
