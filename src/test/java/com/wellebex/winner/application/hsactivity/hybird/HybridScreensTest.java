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
import com.wellebex.winner.application.menu.MenuRegistry;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.ActivityNavigator;

import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The hybrid web screens (InfoHybridActivity 1-24, 1-25, 1-33, 1-34, 1-93; HybridBrowserActivity
 * 1-26): each loads the page the app names for it (an asset with the screen's title), and the calls
 * its script makes through the bridge (prompt "hybrid:[service, action, id]", as www/hybrid.js
 * does) reach WinnerFramePlugin and are answered, at once or through hybrid.callbackSuccess. The info detail (1-18-5) loads the address it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity from;
	private int calls;

	@Before
	public void connect() {
		h.behindLicence();
		// a request an earlier test's screen sent late may have made a connector on no servers
		TradeConnection.disconnect();
		assertTrue(h.connect());
		from = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void infoPagesListMyStocksThroughTheBridge() throws Exception {
		h.app.getCacheStore().setValue("my_stocks", "4353-600036,4609-000858");
		String[][] pages = { { "1-24", "www/pazq/ANDROID/caopan/index.html" }, { "1-25", "www/pazq/ANDROID/research/index.html" },
				{ "1-93", "www/pazq/ANDROID/data/index.html" }, { "1-34", "www/cpzx/mall/index.html" } };
		for (String[] page : pages) {
			HybridView view = (HybridView) h.open(from, page[0]).findViewById(R.id.gapview);
			assertEquals("file:///android_asset/" + page[1], shadowOf(view.getWebView()).getLastLoadedUrl());
			String html = page(view, page[1]);
			assertTrue(html, html.contains("<title>" + MenuRegistry.getInstance().findItem(page[0]).getTitle() + "</title>")
					&& html.contains("\"getStockList\"") && html.contains("\"queryStockInfo\""));
			// as the page's script does: my stocks, then the record of each ("market,code") from the quote stand-in
			String answer = call(view, "WinnerFramePlugin", "getStockList", "[]");
			String stocks = new JSONObject(answer).getJSONObject("message").getString("stockList");
			assertEquals(answer, "4353-600036,4609-000858", stocks);
			for (String stock : stocks.split(",")) {
				String[] key = stock.split("-");
				JSONArray rows = answer(view, "queryStockInfo", "[\"" + key[0] + "," + key[1] + "\"]");
				assertEquals(rows.toString(), key[1], rows.getJSONObject(0).getString("stock_code"));
				assertEquals(h.standIns.market.find(Integer.parseInt(key[0]), key[1]).name, rows.getJSONObject(0).getString("stock_name"));
			}
		}
	}

	@Test
	public void myInfoPageAnswersTheLoggedInAccount() throws Exception {
		h.login();
		HybridView view = (HybridView) h.open(from, "1-33").findViewById(R.id.gapview);
		assertEquals("file:///android_asset/www/cpzx/information/account.html", shadowOf(view.getWebView()).getLastLoadedUrl());
		String html = page(view, "www/cpzx/information/account.html");
		assertTrue(html, html.contains("<title>我的信息</title>") && html.contains("\"getAccountInfo\""));
		String answer = call(view, "WinnerFramePlugin", "getAccountInfo", "[]");
		// the account's branch of accounts.txt (100200300: 1001), as the trade stand-in gave it at login; the fund account goes out encoded
		JSONObject account = new JSONObject(answer).getJSONObject("message");
		assertEquals(answer, "1001", account.getString("branch_no"));
		assertTrue(answer, account.getString("fund_account").length() > 0);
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
		// a link that names no type: the app hands it to the phone's browser
		answer = call(view, "WinnerFramePlugin", "openHtmlPage", "[{\"url\":\"http://127.0.0.1:1/news.html\"}]");
		Intent browser = shadowOf(h.app).getNextStartedActivity();
		assertTrue(answer, answer.contains("\"status\":1") && browser != null && Intent.ACTION_VIEW.equals(browser.getAction()));
		assertEquals("http://127.0.0.1:1/news.html", browser.getDataString());
	}

	@Test
	public void infoDetailLoadsTheUrlItIsGiven() {
		ActivityNavigator.openPageWithIntent(from, "1-18-5", new Intent().putExtra("url", "http://127.0.0.1:1/news.html"));
		WebView web = (WebView) h.follow().findViewById(R.id.info_detail_hybrid);
		assertEquals("http://127.0.0.1:1/news.html", shadowOf(web).getLastLoadedUrl());
	}

	/** a call of the page through the bridge; the answer the page gets back */
	private String call(HybridView view, String service, String action, String args) {
		JsPromptResult result = new JsPromptResult(new JsResult.ResultReceiver() {
			public void onJsResultComplete(JsResult r) {
			}
		});
		WebView web = view.getWebView();
		shadowOf(web).getWebChromeClient().onJsPrompt(web, shadowOf(web).getLastLoadedUrl(), args,
				"hybrid:[\"" + service + "\",\"" + action + "\",\"" + service + (++calls) + "\"]", result);
		AppHarness.idle();
		return result.getStringResult();
	}

	/** an asynchronous call of the page: the message the app sends back to the call's callback */
	private JSONArray answer(HybridView view, String action, String args) throws Exception {
		call(view, "WinnerFramePlugin", action, args);
		final WebView web = view.getWebView();
		final String prefix = "javascript:hybrid.callbackSuccess(\"WinnerFramePlugin" + calls + "\",";
		assertTrue(shadowOf(web).getLastLoadedUrl(), h.waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith(prefix), 10));
		String js = shadowOf(web).getLastLoadedUrl();
		return new JSONObject(js.substring(prefix.length(), js.length() - 2)).getJSONArray("message");
	}

	/** the page's text (an asset of the app) with the scripts it loads */
	private static String page(HybridView view, String path) throws Exception {
		StringBuilder text = new StringBuilder(asset(view, path));
		Matcher script = Pattern.compile("<script src=\"([^\"]+)\"").matcher(text.toString());
		while (script.find()) {
			text.append(asset(view, URI.create(path).resolve(script.group(1)).getPath()));
		}
		return text.toString();
	}

	private static String asset(HybridView view, String path) throws Exception {
		try (InputStream in = view.getContext().getAssets().open(path)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
