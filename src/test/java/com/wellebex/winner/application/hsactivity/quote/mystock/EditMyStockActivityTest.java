package com.wellebex.winner.application.hsactivity.quote.mystock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The my-stocks editor (menu 1-7-1) on the stocks the user added. */
@RunWith(RobolectricTestRunner.class)
public class EditMyStockActivityTest {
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
	public void aStockFoundByItsCodeIsAddedAndOneDeletedAndTheHomePageFollows() {
		h.app.getCacheStore().addMyStock(new SecurityKey("000858", 0x1201));
		h.app.getCacheStore().addMyStock(new SecurityKey("600036", 0x1101));
		// from the main screen, as the app opens the editor
		final Activity main = h.open(from, "1-4");
		EditMyStockActivity screen = (EditMyStockActivity) h.open(from, "1-7-1");
		shownOnce(screen, "五粮液");
		// the title's search: the code lookup, then the found stock's page and its 添加自选
		screen.findViewById(R.id.search_button).performClick();
		View keyboard = shadowOf(h.app).getLatestPopupWindow().getContentView();
		((TextView) keyboard.findViewById(R.id.code_edit)).setText("600519");
		final ListView found = (ListView) keyboard.findViewById(R.id.stock_list);
		assertTrue(h.waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0
				&& AppHarness.texts(found.getAdapter().getView(0, null, found)).contains("贵州茅台"), 10));
		found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
		Activity detail = h.follow();
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
		detail.findViewById(R.id.bmenu_addordel).performClick();
		assertTrue(h.waitFor(() -> ShadowToast.showedToast("贵州茅台 添加成功"), 5));
		detail.finish();
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
		List<String> shown = shownOnce(screen, "贵州茅台");
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("五粮液", "招商银行", "贵州茅台")));

		// 五粮液 checked, then 删除 and its confirmation
		ListView list = screen.stockListView;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (AppHarness.texts(row).contains("五粮液")) {
				row.findViewById(R.id.my_stock_check_box).performClick();
			}
		}
		screen.findViewById(R.id.delete_layout).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHarness.idle();
		assertTrue(!h.app.getCacheStore().containsMyStock(new SecurityKey("000858", 0x1201)));
		screen.finish();

		// back on the home page: its 我的自选 lists what the editor left, with the stand-in's price
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
		final String last = price(h.standIns.market.find(0x1101, "600519").last);
		assertTrue(h.waitFor(() -> rows(main.getWindow().getDecorView()).contains(last), 10));
		shown = rows(main.getWindow().getDecorView());
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("600519", "600036")) && !shown.contains("000858"));
	}

	@Test
	public void downloadBringsBackTheUploadedStocks() {
		h.app.getCacheStore().addMyStock(new SecurityKey("000858", 0x1201));
		h.app.getCacheStore().addMyStock(new SecurityKey("600036", 0x1101));
		Activity screen = h.open(from, "1-7-1");
		shownOnce(screen, "五粮液");
		screen.findViewById(R.id.upload_mystock).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(h.waitFor(() -> ShadowToast.showedToast("上传成功！"), 10));
		// dropped here, kept by the stand-in: the download (227) puts it back
		h.app.getCacheStore().removeMyStock(new SecurityKey("600036", 0x1101));
		screen.findViewById(R.id.download_mystock).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(h.waitFor(() -> ShadowToast.showedToast("下载自选完成!"), 10));
		assertTrue(h.app.getCacheStore().containsMyStock(new SecurityKey("600036", 0x1101)));
		assertTrue(h.app.getCacheStore().containsMyStock(new SecurityKey("000858", 0x1201)));
	}

	@Test
	public void aStockTheQuoteReplyLacksLeavesTheNextNameOnItsOwnRow() {
		// 999998 is none of the stand-in's securities, so the quote reply leaves it out
		h.app.getCacheStore().addMyStock(new SecurityKey("999998", 0x1101));
		h.app.getCacheStore().addMyStock(new SecurityKey("000858", 0x1201));
		EditMyStockActivity screen = (EditMyStockActivity) h.open(from, "1-7-1");
		shownOnce(screen, "五粮液");
		ListView list = screen.stockListView;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			List<String> row = AppHarness.texts(list.getAdapter().getView(i, null, list));
			assertEquals(row.toString(), row.contains("000858"), row.contains("五粮液"));
		}
	}

	/** the texts of every row of the lists in the view (those scrolled out of sight too) */
	private static List<String> rows(View view) {
		List<String> rows = new java.util.ArrayList<String>();
		if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
			ListView list = (ListView) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				rows.addAll(AppHarness.texts(list.getAdapter().getView(i, null, list)));
			}
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			rows.addAll(rows(((ViewGroup) view).getChildAt(i)));
		}
		return rows;
	}

	/** a stock of the stand-in's securities, as a quote list hands it on */
	static StockPosition stock(String code, int market, String name) {
		StockPosition stock = new StockPosition(new SecurityKey(code, market));
		stock.setName(name);
		return stock;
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
