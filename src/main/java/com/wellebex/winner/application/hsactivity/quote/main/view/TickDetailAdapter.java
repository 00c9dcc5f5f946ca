/*
 * List adapter for trade-by-trade detail rows. setTickData rebuilds the whole list from a batch of
 * trade records for one stock, and onTickUpdate then inserts single rows from live snapshots at
 * the top. Both paths scale volume by a unit divisor, convert a time index through the session
 * ranges that loadTimeRanges loads, and colour each row by comparing its price with the previous
 * record's prices in prevPrice and prevAvgPrice. setTickData has to run first: onTickUpdate
 * returns without a stockModel, and it relies on the tickItems, prevClose and time ranges that
 * setTickData sets.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.protocol.message.quote.TradeRecordSource;
import com.wellebex.protocol.comm.api.quote.util.QuoteUtils;
import com.wellebex.pair.ShortPair;
import com.wellebex.winner.application.hsactivity.quote.tick.MingXiItem;
import com.wellebex.winner.common.constants.AccountConstants;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TickDetailAdapter extends BaseAdapter {
	private float prevPrice = 0;
	private float prevAvgPrice = 0;
	private float prevClose;
	private StockPosition stockModel;
	/**
	 * Session ranges copied in loadTimeRanges. While this is null, indexToMinute returns 0 except
	 * in its market 4096 case.
	 */
	private List<ShortPair> timeRanges = null;

	/**
	 * Volume divisor. Zero means unset; whichever of setTickData or onTickUpdate runs first fills
	 * it.
	 */
	private int unit = 0;
	protected List<MingXiItem> tickItems = null;
	private Context context;
	/**
	 * Total volume of the last applied snapshot; a snapshot that repeats it is skipped.
	 */
	private long lastSequence;
	/**
	 * sessionValid is never changed in this class. tradeTimeValid and both offsets come from
	 * loadTimeRanges and shift the results of indexToMinute.
	 */
	private boolean sessionValid = true;
	private boolean tradeTimeValid = true;
	private int hourOffset = 0;
	private int minuteOffset = 1;

	public TickDetailAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Returns the first constant when left is below right, and the second otherwise, including
	 * when they are equal.
	 */
	private static int pickColor(float left, float right) {
		return left < right ? -16733900 : -898729;
	}

	/**
	 * Walks the ranges with k = index-1, subtracting each range's length until first+k fits within
	 * that range. With ranges 570..690 and 780..900, index 121 gives 690. Index 122 gives k=121,
	 * which overflows the first range by one, so the walk continues to the second range with k=1
	 * and yields 781.
	 */
	private int indexToMinute(int i) {
		int j = 0;
		int k = i - 1;
		// Index 0 on market type 4096 gives 565 with no shift or wrapping.
		if (-1 == k && 4096 == stockModel.getProduct().getMarketType()) {
			j = 565;
		} else if (timeRanges != null) {
			i = 0;
			while (i < timeRanges.size()) {
				ShortPair range = (ShortPair) timeRanges.get(i);
				int length = range.getSecond() - range.getFirst();
				if (range.getFirst() + k <= range
						.getSecond()) {
					j = range.getFirst() + k + 0;
					break;
				}
				k -= length;
				i += 1;
			}
			// With valid trade times, the value is shifted by 480-(minuteOffset+hourOffset*60) and
			// wrapped into 0..1439. Using the defaults, 570 becomes 570+479 = 1049. An index past
			// every range keeps j at 0 before the shift.
			if (sessionValid && tradeTimeValid) {
				i = 480 - (minuteOffset + hourOffset * 60);
				i = j + i;
				j = i;
				if (i < 0) {
					j = i + 1440;
				}
				return j % 1440;
			}
			// Without valid trade times, the range value is only wrapped into 0..1439.
			if (j < 0) {
				j = j + 1440;
			}
			return (j % 1440);
		}

		return j;
	}

	/**
	 * Copies the product type's ranges, or two fixed fallback ranges when the table has none. It
	 * then reads the product's lower limit: -1 marks trade times invalid; any other value is split
	 * into hundreds and remainder, so 930 gives minuteOffset 9*60+30 = 570, and the upper limit
	 * becomes hourOffset. stockModel is replaced even when the product is null and the method
	 * returns early.
	 */
	private void loadTimeRanges(StockPosition stockPosition) {
		stockModel = stockPosition;
		if ((stockPosition == null) || (stockModel.getProduct() == null)) {
			return;
		}
		PriceTableMessage.getInstance();
		Object ranges = PriceTableMessage.getRangeList(stockModel
				.getProductType());
		int j = ((List) ranges).size();
		int i = 0;
		Object value;
		if (j == 0) {
			value = new ArrayList();
			((List) value).add(new ShortPair((short) 570, (short) 690));
			((List) value)
					.add(new ShortPair((short) 780, (short) 900));
			ranges = value;
		}
		this.timeRanges = new ArrayList();
		// The loop is left either through the return or, on -1, through the break that falls to
		// tradeTimeValid = false.
		for (j = i;; j += 1) {
			if (j >= ((List) ranges).size()) {
				PriceTableMessage.getInstance();
				j = PriceTableMessage.getLowerLimit(stockModel
						.getProduct());
				if (-1 == j) {
					break;
				}
				tradeTimeValid = true;
				i = j / 100 * 60;
				minuteOffset = (j % 100 + i);
				PriceTableMessage.getInstance();
				hourOffset = PriceTableMessage.getUpperLimit(stockModel
						.getProduct());
				return;
			}
			value = (ShortPair) ((List) ranges).get(j);
			this.timeRanges.add(new ShortPair(((ShortPair) value)
					.getFirst(), ((ShortPair) value).getSecond()));
		}
		tradeTimeValid = false;
	}
	@Override
	public int getCount() {
		if (this.tickItems != null) {
			return this.tickItems.size();
		}
		return 0;
	}

	/**
	 * Always returns null; getView reads rows from tickItems directly.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * convertView is cast to MingxiDetailView, so recycled views must come from this adapter. A
	 * position past the end returns null.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MingxiDetailView detailView = null;
		if (position >= this.tickItems.size()) {
			return null;
		}
		if (convertView != null) {
			detailView = (MingxiDetailView) convertView;
		} else {
			detailView = new MingxiDetailView(this.context);
		}
		MingXiItem item = (MingXiItem) this.tickItems.get(position);
		detailView.setData(item.getTime(),
				item.getPrice(), item.getVolume(), item.getColor(),
				item.getRatio());
		return detailView;
	}

	/**
	 * Rebuilds tickItems from scratch. Records are read while isReady holds; each record with at
	 * least one whole unit of volume and a positive price becomes a row. At the end the list is
	 * reversed, so the last record read appears first.
	 */
	public final void setTickData(TradeRecordSource tradeData,
			StockPosition stockPosition) {
		stockModel = stockPosition;
		if (this.tickItems == null) {
			this.tickItems = new ArrayList();
		}
		// Removing the list from itself empties it while keeping the same list instance.
		this.tickItems.removeAll(this.tickItems);
		int i = 1;
		int color = 0;
		Log.d("ChengjiaomingxiView", "setTickData invoke");
		// A null source or null product, or a source whose selectCode fails for the product,
		// leaves the list empty.
		if ((tradeData != null)
				&& (stockModel.getProduct() != null)) {
			if (tradeData.selectCode(stockModel.getProduct())) {
				prevClose = stockModel.getCostPrice();
				loadTimeRanges(stockModel);
				Log.d("ChengjiaomingxiView", "dataSize="
						+ tradeData.getCount());
				Logger2.log("data.getDataSize():"
						+ tradeData.getCount());
				// reset is called only when the batch holds fewer records than TICK_REQUEST_COUNT.
				if ((tradeData.getCount() < AccountConstants.TICK_REQUEST_COUNT)
						&& (tradeData.getCount() < AccountConstants.TICK_REQUEST_COUNT)) {
					tradeData.reset();
				}
				if (this.unit == 0) {
					this.unit = QuoteUtils.getVolumeUnit(stockPosition
							.getProduct());
				}
				// release is called before each record's values are read.
				while (tradeData.isReady()) {
					tradeData.release();

					// Volume is shown in whole units, so 250 with a unit of 100 displays as 2.
					if (tradeData.getVolume() / unit > 0
							&& tradeData.getFirstValue() > 0) {
						int time = indexToMinute(tradeData
								.getStatus2());
						String volume = StringUtils.formatNumber(
								String.valueOf((int) (tradeData
										.getVolume() / unit)), 0);
						// the first record has no previous quote, so only later ones compare against it
						if (i == 0) {
							// For later rows: no stored average gives pickColor's below colour,
							// and no stored previous price gives the other one. Otherwise a price
							// at or above prevAvgPrice takes the other colour, a price at or below
							// prevPrice takes the below colour, and a price between them falls
							// back to pickColor.
							if (prevAvgPrice == 0) {
								color = -16733900;
							} else {

								if (prevPrice == 0) {
									color = -898729;
								} else {
									if (tradeData.getFirstValue() >= prevAvgPrice) {
										color = -898729;
									} else if (tradeData
											.getFirstValue() <= prevPrice) {
										color = -16733900;
									} else {
										color = pickColor(
												tradeData
														.getFirstValue(),
												tradeData
														.getThirdValue());
									}
								}
							}
						} else {
							color = pickColor(
									tradeData.getFirstValue(),
									tradeData.getThirdValue());
						}

						// ratio is the colour int from changeColor against prevClose, not a
						// numeric ratio.
						int ratio = ColorTheme.changeColor(
								tradeData.getFirstValue(),
								prevClose);
						String price = (PriceTableMessage.getFormat(stockPosition
								.getProduct()).format(tradeData
								.getFirstValue()));
						this.tickItems.add(new MingXiItem(time, price, volume,
								color, ratio));
					}
					// Any record with positive volume updates prevPrice and prevAvgPrice from its
					// second and third values, even when it did not become a row.
					if (tradeData.getVolume() > 0) {
						prevPrice = tradeData.getSecondValue();
						prevAvgPrice = tradeData.getThirdValue();
					}
					// Set to 0 after the first record, so only that first record takes the
					// pickColor-only branch.
					i = 0;
				}
				Collections.reverse(this.tickItems);
				Log.d("ChengjiaomingxiView",
						"mingXiList=" + this.tickItems.size());
			}
		} else {
			Log.d("ChengjiaomingxiView", "setTickData invoke null");
		}
	}

	/**
	 * Returns early without a snapshot or stock, for a non-positive getPriceChange, for a
	 * different product, or when the total volume equals the last applied one. The current price
	 * is written to stockModel before that last check.
	 */
	public final void onTickUpdate(StockSnapshot stockSnapshot) {
		int mRedColor=-898729, mGreenColor=-16733900;
		if (stockSnapshot == null) {
			return;
		}
		if (stockModel == null) {
			return;
		}
		if (stockSnapshot.getPriceChange() <= 0) {
			return;
		}
		if (!stockSnapshot.loadStockInfo(stockModel.getProduct())) {
			return;
		}
		stockModel.setCurrentPrice(stockSnapshot.getPriceChange());
		stockModel.setPercentText(null);
		if (lastSequence == stockSnapshot.getTotalVolume()) {
			return;
		}
		// Uses the snapshot's volume scale when setTickData has not set unit.
		if (unit == 0) {
			unit = stockSnapshot.getVolumeScale();
		}
		if ((stockSnapshot.getBuyOrderVolume() / unit) > 0) {
			int time = indexToMinute(stockSnapshot.getBuyOrderCount());
			String volume = StringUtils.formatNumber(
					String.valueOf((int) (stockSnapshot.getBuyOrderVolume() / unit)), 0);
			int color;
			// Follows the same colour rules as the later rows in setTickData. It compares
			// getPriceChange with prevAvgPrice and prevPrice, and uses getWeightedPrice for the
			// in-between case.
			if (prevAvgPrice == 0) {
				color = mGreenColor;
			} else {
			
				if (prevPrice == 0) {
					color = mRedColor;
				} else {
					if (stockSnapshot.getPriceChange() >= prevAvgPrice) {
						color = mRedColor;
					} else if (stockSnapshot.getPriceChange() <= prevPrice) {
						color = mGreenColor;
					} else {
						color = pickColor(
								stockSnapshot.getPriceChange(),
								stockSnapshot.getWeightedPrice());
					}
				}
			}
			int ratio = ColorTheme.changeColor(stockSnapshot.getPriceChange(), prevClose);
			// keep the list length fixed: drop the oldest entry before inserting the newest
			if (!tickItems.isEmpty()) {
				tickItems.remove(tickItems.size() - 1);
			}
			tickItems.add(0, new MingXiItem(time,
					stockSnapshot.formatPriceChange(), volume, color,
					ratio));
		}
		// When the buy order volume is positive, prevPrice takes getPriceChange and prevAvgPrice
		// takes getSellVolume.
		if (stockSnapshot.getBuyOrderVolume() > 0) {
			prevPrice = stockSnapshot.getPriceChange();
			prevAvgPrice = stockSnapshot.getSellVolume();
		}
		// Recorded last, so a later snapshot with the same total volume is skipped even if this
		// one added no row.
		lastSequence = stockSnapshot.getTotalVolume();
	}
}
