/*
 * Opens the clicked index's stock page and stores the full index list as notices. The clicked
 * view's tag holds a code. Each entry in stocks, paired by position with indexItems, becomes a
 * StockPosition in notices. An entry whose code matches also gets its price, name, change text and
 * last price, and is opened through ActivityNavigator.openStockSmart, with the view's context cast
 * to HsMainActivity.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.hybrid.api.LOG;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.components.IndexItem;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

final class ZhiShuTagClickListener implements android.view.View.OnClickListener {
	final ZhiShuQutoView view;

	ZhiShuTagClickListener(ZhiShuQutoView quoteView) {
		this.view = quoteView;
	}

	public final void onClick(View view) {
		String code = view.getTag().toString();
		StockPosition stockPosition = new StockPosition();
		List<StockPosition> notices = new ArrayList<StockPosition>();
		// indexItems must be at least as long as stocks, because index j reads both lists.
		for (int j = 0; j < this.view.stocks.size(); j++) {
			SecurityKey key = this.view.stocks.get(j);
			StockPosition item = new StockPosition();
			item.setProduct(key);
			item.setName(((IndexItem) this.view.indexItems.get(j)).name);
			notices.add(item);
			// Every matching code opens a page, so duplicate codes in stocks open more than one.
			if (key.getCode().equals(code)) {
				stockPosition.setProduct(key);
				try {
					// The price is set only when the text exists, is not --, and parses as a
					// float. A parse failure is logged, and the remaining fields are still filled.
					if (((IndexItem) this.view.indexItems.get(j)).priceText != null
							&& !((IndexItem) this.view.indexItems.get(j)).priceText.equals("--"))
						stockPosition.setCurrentPrice(Float
								.parseFloat(((IndexItem) this.view.indexItems.get(j)).priceText));
				} catch (Exception ex) {
					LOG.d("demo", "indexModel price not float");
				}
				stockPosition.setName(((IndexItem) this.view.indexItems
						.get(j)).name);
				stockPosition.setPercentText(((IndexItem) this.view.indexItems
						.get(j)).changeText);
				stockPosition.setCostPrice(((IndexItem) this.view.indexItems
						.get(j)).lastPrice);
				// Navigation starts inside the loop, before the later entries are added and before
				// setNotices runs.
				ActivityNavigator.openStockSmart(
						(HsMainActivity) this.view.context,
						stockPosition);
			}
		}
		// Notices are stored after the loop with every entry, even when no code matched.
		WinnerApplication.getInstance().setNotices(notices);
	}
}
