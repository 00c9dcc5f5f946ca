package com.wellebex.winner.application.hsactivity.productstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.productstore.view.CalendarListView;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/** The product store screens (menu 1-50, 1-50_1, 1-50_2, 1-50_3) opened from the menu. */
@RunWith(RobolectricTestRunner.class)
public class ProductStoreScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity from;

	@Before
	public void connect() {
		h.behindLicence();
		// a request an earlier test's screen sent late may have made a connector on no servers
		TradeConnection.disconnect();
		assertTrue(h.connect());
		from = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void calendarListsTheProductsOnOfferAndARowOpensItsDetail() {
		final Activity screen = h.open(from, "1-50");
		assertTrue(AppHarness.texts(screen).toString(), AppHarness.texts(screen).containsAll(Arrays.asList("理财产品", "产品日历")));
		// the stand-in's funds (products.txt), the second a week after the first
		List<String> shown = shownOnce(screen, "蓝筹精选股票");
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("稳健成长混合", "161001", "中风险", "认购时期", "519002", "中高风险")));
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 14);
		assertEquals(shown.toString(), String.format("%tY%<tm%<td", day), shown.get(shown.indexOf("519002") + 3));
		ListView list = find(screen.findViewById(android.R.id.content), ListView.class, CalendarListView.class);
		int row = list.getHeaderViewsCount() + 1;
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		List<String> detail = AppHarness.texts(h.follow());
		assertTrue(detail.toString(), detail.containsAll(Arrays.asList("蓝筹精选股票", "519002")));
	}

	/** the first view of the type inside a view of the outer type */
	private static <T> T find(View view, Class<T> type, Class<?> outer) {
		if (outer == null && type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type, outer != null && outer.isInstance(view) ? null : outer);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void htProductStoreOffersItsTwoPages() {
		// the screen menu 1-50 opens for the brokers whose app_type picks it
		Activity screen = h.start(new Intent(from, HTProductStoreActivity.class).putExtra("activity_id", "1-50"));
		assertTrue(AppHarness.texts(screen).toString(), AppHarness.texts(screen).containsAll(Arrays.asList("理财产品", "投资", "多金融")));
	}

	@Test
	public void investListOpensTheFinanceListFromItsButton() {
		Activity list = h.start(new Intent(from, InvestListActivity.class));
		assertTrue(AppHarness.texts(list).toString(), AppHarness.texts(list).contains(list.getString(com.wellebex.stockwinner.hazq.R.string.invest_product)));
		list.findViewById(com.wellebex.stockwinner.hazq.R.id.invest_finance_btn).performClick();
		Activity more = h.follow();
		assertTrue(more instanceof InvestMoreListViewActivity);
		assertEquals("2", more.getIntent().getStringExtra("product_more_list_type"));
	}

	@Test
	public void investMoreListOfFundsIsTitledFund() {
		// as InvestListClickListener opens it from any button but the finance one
		ActivityNavigator.openPageWithIntent(from, "1-50_2", new Intent().putExtra("product_more_list_type", "3"));
		assertTrue(AppHarness.texts(h.follow()).contains("基金"));
	}

	@Test
	public void multiFinanMoreListOpensOnTheBankProducts() {
		// as MultiFinanClickListener opens it from the bank finance button
		ActivityNavigator.openPageWithIntent(from, "1-50_3", new Intent().putExtra("product_more_list_type", "4"));
		Activity screen = h.follow();
		assertTrue(screen instanceof MultiFinanMoreListViewActivity);
		assertTrue(!screen.isFinishing());
	}

	@Test
	public void detailShowsTheProductNameAndCode() {
		Intent intent = new Intent().putExtra("product_code", "000001").putExtra("product_name", "华夏成长")
				.putExtra("product_id", "1").putExtra("product_detail_type", "3");
		ActivityNavigator.openPageWithIntent(from, "1-50_1", intent);
		List<String> shown = AppHarness.texts(h.follow());
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("华夏成长", "000001")));
	}

	static String price(int level) {
		return String.format("%.2f", level / (double) MarketState.LEVEL);
	}

	/** the texts of the screen once one of them is the given text (the stand-in answers on its own threads) */
	private List<String> shownOnce(final Activity screen, final String text) {
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return AppHarness.texts(screen).contains(text);
			}
		}, 10);
		return AppHarness.texts(screen);
	}
}
