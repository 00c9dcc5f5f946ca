/*
 * Applies one pushed quote to the tick view. It updates the stock's current price and then, unless
 * the view is in display mode 2 or the push repeats the last tick time, appends a new MingXiItem
 * and redraws. The push's last price and sell volume are saved in volumeWidth and amountWidth, and
 * the next push is coloured against them.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;

final class ChengjiaomingxiRefreshTask implements Runnable{

	final ChengjiaomingxiView view;
	final PushDataMessage packet;
	
	ChengjiaomingxiRefreshTask(ChengjiaomingxiView owner, PushDataMessage message) {
		view = owner;
		packet = message;
	}
	
	@Override
	public final void run() {
		if (packet.loadStockInfo(view.stockInfo.getProduct())) {
			view.stockInfo.setCurrentPrice(packet.getLastPrice());
			view.stockInfo.setPercentText(null);
			// Comparing against lastTickTime stops a repeated push from adding the same row twice.
			if (view.displayMode != 2 && null != packet && view.lastTickTime != packet.getTime()) {
				// perHand is taken from the packet's scale only while it is unset; index products
				// are then forced to 1, so their volumes are not divided.
				if (0 == view.perHand) {
					view.perHand = packet.getVolumeScale();
				}
				if (StringUtils.isIndex(view.stockInfo.getProduct())) {
					view.perHand = 1;
				}
				// Example: a buy volume of 250 with perHand 100 gives 2 and adds a row showing
				// "2". A volume of 50 gives 0 and adds no row, though the reference prices below
				// are still updated.
				if (0L < packet.getBuyOrderVolume()/ view.perHand) {
					final int offset = view.getTimeOffset(packet.getBuyOrderCount());
					String amount = String.valueOf((int) (packet.getBuyOrderVolume() / view.perHand));
					int color = 0xFF00A934;
					// With no saved sell volume the row stays green. Otherwise it is red when the
					// price is at or above amountWidth (or when volumeWidth is zero), green when
					// at or below volumeWidth, and coloured by the weighted price in between.
					if(view.amountWidth != 0){
						if(view.volumeWidth == 0){
							color = 0xFFF24957;
						}else if(packet.getLastPrice() >= view.amountWidth){
							color = 0xFFF24957;
						}else if(packet.getLastPrice() <= view.volumeWidth){
							color = 0xFF00A934;
						}else {
							color = ChengjiaomingxiView.getRiseFallColor(packet.getLastPrice(), packet.getWeightedPrice());
						}
					}
					int returnColor = ColorTheme.changeColor(packet.getLastPrice(), view.tickWidth);
					String price = packet.getNewPriceStr();
					view.tickItems.add(new MingXiItem(offset, price, amount, color, returnColor));
				}
				if(0 <packet.getBuyOrderVolume()){
					view.volumeWidth = packet.getLastPrice();
					view.amountWidth = packet.getSellVolume();
				}
				view.lastTickTime = packet.getTime();
				view.trimItems();
				view.invalidate();
			}
		}
	}

}
