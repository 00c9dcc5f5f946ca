/*
 * Opens the quote page for a tapped index row and stores the currently subscribed indices as a
 * list of StockPosition objects in the application's notices. The row's tag holds the item code
 * that IndexWidget.refreshViews sets, and the widget's lock guards the stocks list while it is
 * read.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;
import android.view.View.OnClickListener;

import com.wellebex.hybrid.api.LOG;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击指数项时打开对应的行情页面。
 */
final class IndexItemClickListener implements OnClickListener {
	
	final IndexWidget owner;
	 
	IndexItemClickListener(IndexWidget widget) {
		super();
		owner=widget;
	}

	@Override
	public final void onClick(View v) {
		// Views without a tag are ignored.
		if ((v.getTag() != null)) {
			synchronized (owner.lock) {
				String tappedCode = v.getTag().toString();
				StockPosition position = new StockPosition();
				List<StockPosition> positions=new ArrayList<StockPosition>();
				// The loop walks a copy of stocks, and entry i of stocks is paired with entry i of
				// indexItems for the name and the price texts.
				List tStocks = new ArrayList<SecurityKey>(owner.stocks);
				for (int i = 0; i < tStocks.size(); i++) {
					SecurityKey key = (SecurityKey) tStocks.get(i);
					StockPosition accountPosition=new StockPosition();
					accountPosition.setProduct(key);
					accountPosition.setName(owner.indexItems.get(i).name);
					positions.add(accountPosition);
					if ((key.getCode().equals(tappedCode))) {
						position.setProduct(key);
						try {
							// A null or "--" price leaves the current price unset, and a price
							// that does not parse is only logged. The item's lastPrice goes in as
							// the cost price, and the page opens once for each key whose code
							// matches the tag.
							if (owner.indexItems.get(i).priceText!=null&&!owner.indexItems.get(i).priceText
									.equals("--"))
								position.setCurrentPrice((float) Float
										.parseFloat(owner.indexItems.get(i).priceText));
						} catch (Exception e) {
							LOG.d("IndexWidget",
									"indexModel price not float");
						}
						position.setName(owner.indexItems.get(i).name);
						position.setPercentText(owner.indexItems.get(i).changeText);
						position.setCostPrice(owner.indexItems.get(i).lastPrice);
						ActivityNavigator.openStockSmart(owner.activity,
								position);
					}
				}
				WinnerApplication.getInstance().setNotices(positions);
			}
		}
	}
}
