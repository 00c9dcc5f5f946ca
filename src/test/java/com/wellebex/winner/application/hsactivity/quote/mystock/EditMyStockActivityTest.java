package com.wellebex.winner.application.hsactivity.quote.mystock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;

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
	public void listsTheAddedStocksByName() {
		h.app.getCacheStore().addMyStock(new SecurityKey("000858", 0x1201));
		h.app.getCacheStore().addMyStock(new SecurityKey("600036", 0x1101));
		List<String> shown = shownOnce(h.open(from, "1-7-1"), "五粮液");
		assertTrue(shown.toString(), shown.contains("编辑自选"));
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("五粮液", "招商银行")));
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
