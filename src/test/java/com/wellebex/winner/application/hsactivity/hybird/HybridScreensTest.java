package com.wellebex.winner.application.hsactivity.hybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.wellebex.hybrid.HybridView;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.browser.HtmlActivity;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.ActivityNavigator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The hybrid web screens (InfoHybridActivity 1-24, 1-25, 1-33, 1-93; HybridBrowserActivity 1-26):
 * each loads the page the app names for it, and a call the page makes through the bridge
 * (prompt "hybrid:[service, action, id]", as www/hybrid.js does) reaches WinnerFramePlugin and
 * is answered. The info detail (1-18-5) loads the address it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridScreensTest {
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
	public void infoPagesLoadTheirPagesAndThePageReadsMyStocksThroughTheBridge() {
		h.app.getCacheStore().setValue("my_stocks", "4353-600036,4609-000858");
		String[][] pages = { { "1-24", "caopan" }, { "1-25", "research" }, { "1-93", "data" } };
		for (String[] page : pages) {
			// a user's next tap: the navigator drops a second open of the same screen within 500 ms
			final long opened = System.currentTimeMillis();
			h.waitFor(() -> System.currentTimeMillis() - opened > 500, 2);
			HybridView view = (HybridView) h.open(from, page[0]).findViewById(R.id.gapview);
			assertEquals("file:///android_asset/www/pazq/ANDROID/" + page[1] + "/index.html", shadowOf(view.getWebView()).getLastLoadedUrl());
			String answer = call(view, "WinnerFramePlugin", "getStockList", "[]");
			assertTrue(answer, answer.contains("\"stockList\":\"4353-600036,4609-000858\"") && answer.contains("\"status\":1"));
		}
	}

	@Test
	public void myInfoPageAnswersTheLoggedInAccount() {
		h.login();
		HybridView view = (HybridView) h.open(from, "1-33").findViewById(R.id.gapview);
		assertEquals("file:///android_asset/www/cpzx/information/account.html", shadowOf(view.getWebView()).getLastLoadedUrl());
		String answer = call(view, "WinnerFramePlugin", "getAccountInfo", "[]");
		// the account's branch as the trade stand-in gave it at login (the fund account goes out encoded)
		String branch = h.app.getAccountStore().getCurrentAccount().getBranchNo();
		assertTrue(answer, branch != null && answer.contains("\"branch_no\":\"" + branch + "\"") && answer.contains("\"fund_account\":\""));
	}

	@Test
	public void browserLoadsItsPageWhichOpensAPlainPageThroughTheBridge() {
		ActivityNavigator.openPageWithIntent(from, "1-26", new Intent().putExtra("web_url", "localhost:///m/index.html"));
		HybridView view = (HybridView) h.follow().findViewById(R.id.gapview);
		assertEquals("file:///android_asset/www/m/index.html", shadowOf(view.getWebView()).getLastLoadedUrl());
		// the page's link to a plain page (type 2): the app opens it in 1-90
		String answer = call(view, "WinnerFramePlugin", "openHtmlPage", "[{\"url\":\"file:///android_asset/www/sjkh/index.html\",\"type\":\"2\"}]");
		assertTrue(answer, answer.contains("\"status\":1"));
		HtmlActivity html = (HtmlActivity) h.follow();
		WebView web = (WebView) html.findViewById(R.id.winner_webview);
		assertEquals("file:///android_asset/www/sjkh/index.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void infoDetailLoadsTheUrlItIsGiven() {
		ActivityNavigator.openPageWithIntent(from, "1-18-5", new Intent().putExtra("url", "http://127.0.0.1:1/news.html"));
		WebView web = (WebView) h.follow().findViewById(R.id.info_detail_hybrid);
		assertEquals("http://127.0.0.1:1/news.html", shadowOf(web).getLastLoadedUrl());
	}

	/** a call of the page through the bridge; the answer the page gets back */
	private static String call(HybridView view, String service, String action, String args) {
		JsPromptResult result = new JsPromptResult(new JsResult.ResultReceiver() {
			public void onJsResultComplete(JsResult r) {
			}
		});
		WebView web = view.getWebView();
		shadowOf(web).getWebChromeClient().onJsPrompt(web, shadowOf(web).getLastLoadedUrl(), args,
				"hybrid:[\"" + service + "\",\"" + action + "\",\"" + service + "1\"]", result);
		AppHarness.idle();
		return result.getStringResult();
	}
}
