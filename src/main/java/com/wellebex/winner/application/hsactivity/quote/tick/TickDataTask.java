/*
 * Rebuilds the tick view's row list from a trade-record packet for one security key. Once the key
 * matches, it empties the list, sets the reference price to the stock's cost price and walks every
 * record. A MingXiItem is added for each record with a positive price and a non-zero scaled
 * volume. The list is then trimmed or prepared depending on forceRefresh. volumeWidth and
 * amountWidth carry each record's second and third values forward to colour the next record.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.util.Log;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.TradeRecordSource;
import com.wellebex.protocol.message.helper.PrecisionHelper;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;

final class TickDataTask implements Runnable {

	final ChengjiaomingxiView view;
	final TradeRecordSource packet;
	final SecurityKey quoteData;
	final boolean forceRefresh;

	TickDataTask(ChengjiaomingxiView aview, TradeRecordSource atickRecordPacket,
			SecurityKey aquoteData, boolean aforceRefresh) {
		view = aview;
		packet = atickRecordPacket;
		quoteData = aquoteData;
		forceRefresh = aforceRefresh;
	}

	@Override
	public final void run() {
		Log.d("ChengjiaomingxiView", "setTickData invoke");
		// A null packet or key leaves the current rows untouched.
		if (null == packet || null == quoteData) {
			Log.d("ChengjiaomingxiView", "setTickData invoke null");

			return;
		}

		if (packet.selectCode(quoteData)) {
			int hasVolume = 0;
			// Calling removeAll with the list itself empties it.
			view.tickItems.removeAll(view.tickItems);
			view.tickWidth = view.stockInfo.getCostPrice();
			view.setStockInfo(view.stockInfo);
			Log.d("ChengjiaomingxiView",
					(new StringBuilder("dataSize="))
							.append(packet.getCount()).toString());
			// When there are fewer records than visible rows, hasVolume makes the first record use
			// plain rise/fall colouring. Because hasVolume returns to 0 at the end of each pass,
			// only that first record is affected.
			if (packet.getCount() < view.visibleCount) {
				hasVolume = 1;
				if (false != forceRefresh || packet.getCount() < view.visibleCount) {
					packet.reset();
				}
			}
			if (0 == view.perHand) {
				view.perHand = PrecisionHelper.computeScale(quoteData);
			}
			if (StringUtils.isEtf(view.stockInfo.getName() )) {
				view.perHand = 1;
			}
			
			// Resetting again here makes the loop always start at the first record, whichever
			// branch ran above.
			packet.reset();
			while (true == packet.isReady()) {
				packet.release();
				
				// Example: volume 150 with perHand 100 gives 1 and a row showing "1". Volume 80
				// gives 0 and no row, though that record's values still become the reference for
				// the next one.
				if (0L < packet.getVolume() / view.perHand
						&& 0.0F < packet.getFirstValue()) {
					int offset = view.getTimeOffset(packet.getStatus2());
					String volumn = StringUtils.formatNumber(
							String.valueOf((int) (packet.getVolume() / view.perHand)), 0);
					int color;
					// The order matches the push refresh: green with no amountWidth, red when
					// volumeWidth is zero or the price reaches amountWidth, green at or below
					// volumeWidth, and otherwise coloured by the record's third value.
					if (hasVolume == 0) {
						if (view.amountWidth == 0) {
							color = 0xFF00A934;
						} else if (view.volumeWidth == 0) {
							color = 0xFFF24957;
						} else if (packet.getFirstValue() >= view.amountWidth) {
							color = 0xFFF24957;
						} else if (packet.getFirstValue() <= view.volumeWidth) {
							color = 0xFF00A934;
						} else {
							color = ChengjiaomingxiView.getRiseFallColor(packet.getFirstValue(),
									packet.getThirdValue());
						}
					} else {
						color = ChengjiaomingxiView.getRiseFallColor(packet.getFirstValue(),
								packet.getThirdValue());
					}
					// returnColor compares the price with tickWidth, the cost price set at the
					// start of this run.
					int returnColor = ColorTheme.changeColor(packet.getFirstValue(),
							view.tickWidth);
					String price = PriceTableMessage.getFormat(quoteData).format(
									packet.getFirstValue());

					view.tickItems.add(new MingXiItem(offset, price, volumn,
							color, returnColor));
				}
				if (0L < packet.getVolume()) {
					view.volumeWidth = packet.getSecondValue();
					view.amountWidth = packet.getThirdValue();
				}
				hasVolume = 0;
			}
			if (true == forceRefresh) {
				view.trimItems();
			} else {
				view.prepareItems();
			}

			Log.d("ChengjiaomingxiView", (new StringBuilder("mingXiList="))
					.append(view.tickItems.size()).toString());
		}
	}

}
