package com.wellebex.winner.application.hsactivity.info.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.hybird.JsFunction;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The information screens of info/activity opened from the menu or the stock pages. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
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
	public void realtimeInfoListsTheNewsOfItsColumns() {
		// the news of the columns of xnrealtime_market_type (200101, 200105) on the main connection
		Activity screen = h.open(from, "1-44");
		assertTrue(AppHarness.texts(screen).toString(), h.waitForText(screen, "两市成交额较上日放大", 10));
		assertTrue(AppHarness.texts(screen).toString(), AppHarness.texts(screen).contains("本周优选组合调整"));
		// its title bar shows no product tabs (blank buttons before they stood in their hidden group)
		assertFalse(screen.findViewById(R.id.product_finance_btn).isShown() || screen.findViewById(R.id.product_info_btn).isShown());
		// nor the main screen's 账户, message, settings and edit views: only its back button, title and search, with their art
		View bar = (View) screen.findViewById(R.id.screen).getParent();
		assertEquals(Arrays.asList(((TextView) screen.findViewById(R.id.title_text)).getText().toString()), AppHarness.texts(bar));
		assertEquals(Arrays.asList(R.id.left_back_button, R.id.title_text, R.id.search_button), shownViews(bar, new ArrayList<Integer>()));
		assertTrue(((ImageButton) screen.findViewById(R.id.left_back_button)).getDrawable() != null
				&& ((ImageButton) screen.findViewById(R.id.search_button)).getDrawable() != null);
	}

	/** the ids of the text views and image buttons shown in the view, in layout order */
	private static List<Integer> shownViews(View view, List<Integer> found) {
		if ((view instanceof TextView || view instanceof ImageButton) && view.isShown()) {
			found.add(view.getId());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			shownViews(((ViewGroup) view).getChildAt(i), found);
		}
		return found;
	}

	@Test
	public void infoSerialsListsTheNoticesOfTheTappedService() {
		// the first service of the first column of site HA (金点子提醒, 200101) tapped in the info list
		Activity screen = tapService(0);
		assertTrue(String.valueOf(screen), screen instanceof InfoSerialsActivity);
		assertTrue(AppHarness.texts(screen).toString(), h.waitForText(screen, "两市成交额较上日放大", 10));
		assertTrue(AppHarness.texts(screen).toString(), AppHarness.texts(screen).contains("金点子提醒"));
	}

	@Test
	public void infoSerialsOfTheXnzqAppTellsANewsRowTappedWithoutTheServicesLock() {
		// app type xnzq: the column's news (730011); the service list hands on no lock flag, so a row tapped is refused
		h.app.getConfigStore().setValue("app_type", "xnzq");
		Activity screen = tapService(0);
		assertTrue(AppHarness.texts(screen).toString(), h.waitForText(screen, "两市成交额较上日放大", 10));
		AppHarness.tapRow(screen, "两市成交额较上日放大");
		AppHarness.idle();
		assertEquals("权限不足！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void infoServiceListShowsTheSubServicesOfTheTappedService() {
		// 研究报告, the third service of the first column, has services of its own
		Activity screen = tapService(2);
		assertTrue(String.valueOf(screen), screen instanceof InfoServiceListActivity);
		assertTrue(AppHarness.texts(screen).toString(), AppHarness.texts(screen).containsAll(Arrays.asList("晨会纪要", "行业周报")));
	}

	/** the info list as the product store embeds it (site HA), its row tapped: the screen it opens */
	private Activity tapService(int row) {
		Activity main = h.start(new Intent(from, InfoServiceMainActivity.class).putExtra("isview", "true"));
		assertTrue(AppHarness.texts(main).toString(), h.waitForText(main, "金点子提醒", 10));
		ListView list = (ListView) main.findViewById(R.id.list);
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		return h.follow();
	}

	@Test
	public void aStockPagesLinkOpensInTheStockInformationScreen() {
		ActivityNavigator.openStockDetail(from, stock("600036", 0x1101, "招商银行"));
		Activity detail = h.follow();
		// the stock's page calls the app's bridge (interactObj.forwardUrl) with a link of its own
		JsFunction bridge = null;
		for (WebView page : webViews(detail.getWindow().getDecorView(), new ArrayList<WebView>())) {
			bridge = bridge != null ? bridge : (JsFunction) shadowOf(page).getJavascriptInterface("interactObj");
		}
		String link = "http://127.0.0.1:" + h.standIns.http.getPort() + "/news?code=600036";
		bridge.forwardUrl(link);
		Activity more = h.follow();
		assertTrue(String.valueOf(more), more instanceof StockInformationMoreActivity);
		assertEquals(link, shadowOf(webViews(more.getWindow().getDecorView(), new ArrayList<WebView>()).get(0)).getLastLoadedUrl());
	}

	/** the web views inside the view, in layout order */
	private static List<WebView> webViews(View view, List<WebView> found) {
		if (view instanceof WebView) {
			found.add((WebView) view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			webViews(((ViewGroup) view).getChildAt(i), found);
		}
		return found;
	}

	@Test
	public void f10LoadsTheConfiguredPageOfTheStock() {
		// the F10 address is the f10_url entry of information_source_url (AppHarness: the HTTP stand-in)
		ActivityNavigator.openF10(from, stock("600036", 0x1101, "招商银行"));
		Activity screen = h.follow();
		assertTrue(screen instanceof NewF10QuoteActivity);
		assertEquals("http://127.0.0.1:" + h.standIns.http.getPort() + "/f10?code=600036&market=" + 0x1101,
				((NewF10QuoteActivity) screen).url);
	}

	@Test
	public void infoHybridOpensForItsMenuId() {
		Activity screen = h.open(from, "1-25");
		assertTrue(screen instanceof InfoHybridActivity);
		assertTrue(AppHarness.texts(screen).toString(), AppHarness.texts(screen).contains("研究"));
	}

	@Test
	public void infoExpandMainOpensWithItsTitle() {
		Activity screen = h.start(new Intent(from, InfoExpandMainActivity.class));
		assertTrue(AppHarness.texts(screen).toString(), AppHarness.texts(screen).contains("资讯产品"));
		// with no stock, the stock title bar's arrows to the previous and next stock stay hidden
		assertFalse(screen.findViewById(R.id.left_button).isShown() || screen.findViewById(R.id.right_button).isShown());
	}

	@Test
	public void infoServiceMainListsTheServicesOfItsSite() {
		// as ProductStoreActivity.loadInfoData starts it inside its info tab: the services of site HA
		Activity screen = h.start(new Intent(from, InfoServiceMainActivity.class).putExtra("isview", "true"));
		assertTrue(AppHarness.texts(screen).toString(), h.waitForText(screen, "西南研究", 10));
		// the columns, and the services of the first column
		assertTrue(AppHarness.texts(screen).toString(), AppHarness.texts(screen).containsAll(
				Arrays.asList("金点子咨询", "营业部金点子", "金点子提醒", "金点子优选", "研究报告")));
	}

	static StockPosition stock(String code, int market, String name) {
		StockPosition stock = new StockPosition(new SecurityKey(code, market));
		stock.setName(name);
		return stock;
	}
}
