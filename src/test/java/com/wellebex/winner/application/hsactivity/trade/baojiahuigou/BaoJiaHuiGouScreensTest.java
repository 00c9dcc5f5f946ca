package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.item;
import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.loggedIn;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.search;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.rowButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ActivityNavigator;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * The quoted-repurchase screens (trade menu 1-21-11), each opened as the repurchase menu
 * (QuoteRepurchaseActivity) opens it after a trade login on the stand-in, showing the repurchases
 * the stand-in keeps for the account. Where it does not serve a screen's query, the screen shows
 * its refusal, with the function it would need.
 */
@RunWith(RobolectricTestRunner.class)
public class BaoJiaHuiGouScreensTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Before
	public void logIn() {
		loggedIn(h);
	}

	/** 新开回购 (1-21-11-1): the first product that may be bought, its rates, and the cash */
	@Test
	public void xinKaiHuiGou() {
		shows(h, item(h, "1-21-11-1", "新开回购"), "205001", "3.200", "1.500", "200000.00");
	}

	/**
	 * 新开回购 (1-21-11-1): 150000 typed for the 7-day product shows the rate of the product's tier
	 * for it (28427: 3.400 from 100000.00 on), a confirmed buy (7702) stands among today's
	 * repurchases at that rate
	 */
	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void xinKaiHuiGouBuys() {
		final XinKaiHuiGouActivity screen = (XinKaiHuiGouActivity) item(h, "1-21-11-1", "新开回购");
		shows(h, screen, "205001", "3.200");
		TradeScreens.assertFilledInOrder(screen, R.id.bjhg_shareholder_sp, R.id.bjhg_pinzhong_code_sp, R.id.bjhg_pinzhong_name_tv, R.id.bjhg_deadline_rate_tv,
				R.id.bjhg_amouunt_money_label, R.id.bjhg_amouunt_money_tv, R.id.submit_button);
		final TextView rate = (TextView) screen.findViewById(R.id.bjhg_deadline_rate_tv);
		TradeScreens.type(screen, R.id.bjhg_amouunt_money_tv, "150000");
		h.waitFor(() -> "3.400".equals(rate.getText().toString()), 15);
		assertEquals("3.400", rate.getText().toString());
		screen.findViewById(R.id.submit_button).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shows(h, screen, "委托成功");
		String today = TradeScreens.waitShown(h, item(h, "1-21-11-8", "当日委托"), "150000.00");
		// the list shows the rates with two decimals
		assertTrue(today, today.contains("205001 报价回购7天 150000.00 3.40 1.50  |"));
	}

	/** 分段利率查询 (1-21-11-17): asked for no product, the rate tiers of every product (credit.txt's T lines) */
	@Test
	public void fenDuanLiLvChaXun() {
		Activity screen = item(h, "1-21-11-17", "分段利率查询");
		String shown = TradeScreens.waitShown(h, screen, "报价回购7天", "报价回购28天");
		for (String row : new String[] { "205001 报价回购7天 1000.00 99999.99 3.200", "205001 报价回购7天 100000.00 99999999.99 3.400",
				"205028 报价回购28天 1000.00 99999.99 3.800", "205028 报价回购28天 100000.00 99999999.99 4.000" }) {
			assertTrue(shown, shown.contains("| " + row + "  |"));
		}
	}

	/**
	 * 提前购回 (1-21-11-2): the repurchases that may still be bought back early (the booked one is
	 * left out); the 7-day one's 全部购回, confirmed, ends it (7704): it leaves the list and those
	 * held (未到期, 1-21-11-6)
	 */
	@Test
	public void tiQianGouHui() {
		final Activity screen = item(h, "1-21-11-2", "提前购回");
		String shown = shows(h, screen, "报价回购7天", "10000.00");
		assertFalse(shown, shown.contains("报价回购28天"));
		rowButton(screen, "报价回购7天").performClick();
		AppHarness.idle();
		assertEquals("确定要进行立即购回操作?", TradeScreens.told());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> ShadowToast.showedToast("请求提交成功！") && !TradeScreens.shown(screen).contains("报价回购7天"), 15);
		assertTrue(ShadowToast.showedToast("请求提交成功！"));
		assertFalse(TradeScreens.shown(screen).contains("报价回购7天"));
		String held = shows(h, item(h, "1-21-11-6", "未到期"), "报价回购28天", "20000.00");
		assertFalse(held, held.contains("报价回购7天"));
	}

	/** 上海报价回购 (1-21-11-21): opened from a row of the early-repurchase list with that list (ActivityNavigator.startWithCallback), it shows the row */
	@Test
	public void bjhgEarlyPurchase() {
		final TiQianGouHuiActivity list = (TiQianGouHuiActivity) item(h, "1-21-11-2", "提前购回");
		shows(h, list, "报价回购7天");
		ActivityNavigator.startWithCallback(list, list.entrustList, new Intent().putExtra("dataset_index", 0), "1-21-11-21");
		shows(h, h.follow(), "报价回购7天", "205001", "3.200", "1.500", "10000.00");
	}

	/** 预约查询 (1-21-11-3): the repurchase whose early repurchase is booked */
	@Test
	public void tiQianGouHuiYuYueChaXun() {
		shows(h, item(h, "1-21-11-3", "预约查询"), "报价回购28天", "20000.00");
	}

	/** 预约撤销查询 (1-21-11-4): the booking that may be cancelled */
	@Test
	public void tiQianGouHuiYuYueCheXiaoChaXun() {
		shows(h, item(h, "1-21-11-4", "预约撤销查询"), "报价回购28天", "20000.00");
	}

	/** 预约撤销查询 (1-21-11-4): the row's cancel button, confirmed, cancels the booking (7705): the list empties and the repurchase may again be bought back early */
	@Test
	public void cancelledBookingLeavesTheList() {
		final Activity screen = item(h, "1-21-11-4", "预约撤销查询");
		shows(h, screen, "报价回购28天");
		button(((TiQianGouHuiYuYueCheXiaoChaXunActivity) screen).getListView(), "撤销").performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !AppHarness.texts(screen).contains("报价回购28天");
			}
		}, 15);
		assertFalse(AppHarness.texts(screen).contains("报价回购28天"));
		shows(h, item(h, "1-21-11-2", "提前购回"), "报价回购28天", "20000.00");
	}

	/** the button of that text within a view */
	private static Button button(View view, String text) {
		if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
			return (Button) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Button found = button(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** 展期调整 (1-21-11-5): the repurchases held, which may be extended */
	@Test
	public void zhanQiTiaoZheng() {
		shows(h, item(h, "1-21-11-5", "展期调整"), "报价回购7天", "10000.00");
	}

	/** 未到期 (1-21-11-6): the repurchases held, with their dates back */
	@Test
	public void weiDaoQi() {
		shows(h, item(h, "1-21-11-6", "未到期"), "报价回购7天", "10000.00", "报价回购28天", "20000.00");
	}

	/** 历史委托查询 (1-21-11-9): the repurchase orders from a start 40 days back, grouped by their date (the first: 3 days ago) */
	@Test
	public void historyEntrustQuery() {
		Activity screen = item(h, "1-21-11-9", "历史委托查询");
		((TextView) screen.findViewById(R.id.begin_date)).setText(day(-40));
		shows(h, search(screen), day(-3), "报价回购7天", "10000.00");
	}

	private static String day(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
	}

	/** 历史成交查询 (1-21-11-10): the repurchase deals, queried when it shows */
	@Test
	public void historyDealQuery() {
		shows(h, item(h, "1-21-11-10", "历史成交查询"), "报价回购7天", "10000.00", "报价回购28天", "20000.00");
	}

	/** 质押库登记明细 (1-21-11-7): the repurchases held, each registered with its balance (7707) */
	@Test
	public void zhiYaKuDengJiMingXiChaXun() {
		shows(h, item(h, "1-21-11-7", "质押库登记明细"), "报价回购7天", "10000.00", "报价回购28天", "20000.00");
	}

	/** 当日委托 (1-21-11-8): today's repurchase only */
	@Test
	public void tdEntrustQuery() {
		String shown = shows(h, item(h, "1-21-11-8", "当日委托"), "报价回购28天", "20000.00");
		assertFalse(shown, shown.contains("报价回购7天"));
	}

	/** 不再续做预约 (1-21-11-16): the repurchases held, which may be set not to renew */
	@Test
	public void buZaiXuZuoYuYue() {
		shows(h, item(h, "1-21-11-16", "不再续做预约"), "报价回购7天", "10000.00");
	}

}
