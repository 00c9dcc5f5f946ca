/*
 * Decodes a packet of real-time quote records and exposes one selected record at a time through
 * scaled getters and "--"-aware formatters. decode() builds a RecordList from the bytes and keeps
 * its entries in records. Either release(), which takes records.get(cursor), or loadStockInfo(),
 * which looks a record up by security key, then sets currentRecord, quoteData, tradeStats and
 * stockInfo together and reloads the trading ranges, precision and price format. Getters branch on
 * the concrete type of quoteData, divide prices by precision and volumes or counts by
 * getVolumeScale(). Until a record is selected, most getters return 0.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.protocol.message.helper.PrecisionHelper;
import com.wellebex.index2.DerivativeRealTimeData;
import com.wellebex.index2.ExtendedRealTimeData;
import com.wellebex.index2.StockRealTimeData;
import com.wellebex.index2.HsoptRealTimeData;
import com.wellebex.index2.HsqhRealTimeData;
import com.wellebex.index2.IndexHeader;
import com.wellebex.message.RecordList;
import com.wellebex.index2.QuotePacket;
import com.wellebex.index2.RealTimeData;
import com.wellebex.index2.RealTimeRecord;
import com.wellebex.index2.RecordHeader;
import com.wellebex.pair.ShortPair;
import com.wellebex.protocol.Packable;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.StockOtherData;
import com.wellebex.sdk.util.TimeUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * precision, cursor and decoder are used here but not declared, so they are inherited fields.
 * precision is reloaded by loadPrecision each time a record is selected, and every price getter
 * divides by its current value.
 */
public class StockSnapshot extends BaseMessage {
	/****************************************************************************************************************************************************************
	 * 成员变量
	 * ***************************************************************************************************************************************************************
	 */
	/**
	 * 当前证券信息
	 */
	protected SecurityKey stockInfo;

	/**
	 * 当前自选股列表记录
	 */
	protected QuotePacket currentRecord;

	/**
	 * 实时数据（当前记录的引用）
	 */
	protected RealTimeData quoteData;

	/**
	 * 买卖盘信息（当前记录的引用）
	 */
	protected StockOtherData tradeStats;

	/**
	 * 自选股表
	 */
	protected List<QuotePacket> records = new ArrayList<QuotePacket>();

	/**
	 * 默认价格格式器
	 */
	protected DecimalFormat priceFormat = PriceTableMessage.FORMAT_2DP;

	/**
	 * 交易时间段
	 */
	protected short[] tradingRanges = new short[] { 570, 690, 780, 900 };

	public StockSnapshot() {
		// The no-argument form uses 513 as both the function id and the system id; the byte-array
		// constructor sets the same function id explicitly.
		super(513, 513);
	}

	protected StockSnapshot(int functionId, int systemId) {
		// Lets subclasses reuse the snapshot getters under their own function and system ids.
		super(functionId, systemId);
	}

	/**
	 * 构造一个实时数据报文
	 * 
	 * @param bytes
	 *            报文字节流
	 */
	public StockSnapshot(byte[] bytes) {
		super(bytes);
		setFunctionId(513);
		// Field initializers such as records = new ArrayList run only after super(bytes) returns,
		// so this explicit decode is what fills records for the new object. A parse failure does
		// not throw here; it only leaves the error info set by decode.
		decode(bytes);
	}

	/****************************************************************************************************************************************************************
	 * 
	 * 实时快照相关数据
	 * ***************************************************************************************************************************************************************
	 * 
	 */

	/**
	 * 获取最新的均价
	 * <p>
	 * 在只有单只证券的快照中，若不知道当前证券的精度，应使用{@link #formatAvgPrice()}
	 * 
	 * @see #formatAvgPrice()
	 */
	public final float getAvgPrice() {
		// The raw integer is divided by precision. For example, a raw value of 1234 with a
		// precision of 100 gives 12.34f. With no record selected, the result is 0f.
		return quoteData == null ? 0f : (float) quoteData.getTotalAmount() / precision;
	}

	/**
	 * 得到均价的格式化值
	 * <p>
	 * 按照当前价格格式器格式化为字符串，无行情数据时返回“--”
	 * 
	 * @see #getAvgPrice()
	 */
	public final String formatAvgPrice() {
		// Every format method shares this gate. When last price, change, buy volume and sell
		// volume are all zero, which is the case whenever quoteData is null because each getter
		// then returns 0f, the text "--" is shown instead of a formatted zero.
		if (TimeUtil.isAllZero(getLastPrice(), getPriceChange(), getBuyVolume(), getSellVolume()))
			return "--";
		// priceFormat starts as FORMAT_2DP and is replaced by
		// PriceTableMessage.getFormat(stockInfo) whenever a record is selected, so the digits
		// shown follow the current security.
		return priceFormat.format(getAvgPrice());
	}

	/**
	 * 获取当前的涨跌值
	 * <p>
	 * 在只有单只证券的快照中，若不知道当前证券的精度，应使用{@link #formatPriceChange()}
	 * 
	 * @see #formatPriceChange()
	 */
	public final float getPriceChange() {
		return quoteData == null ? 0f : (float) quoteData.getPriceChangeValue() / precision;
	}

	/**
	 * 得到涨跌值的格式化值
	 * <p>
	 * 按照当前价格格式器格式化为字符串，无行情数据时返回“--”
	 * 
	 * @see #getPriceChange()
	 */
	public final String formatPriceChange() {
		if (TimeUtil.isAllZero(getLastPrice(), getPriceChange(), getBuyVolume(), getSellVolume()))
			return "--";
		return priceFormat.format(getPriceChange());
	}

	/**
	 * 获取当前的最低价
	 * <p>
	 * 在只有单只证券的快照中，若不知道当前证券的精度，应使用{@link #formatLowPrice()}
	 * 
	 * @see #formatLowPrice()
	 */
	public final float getLowPrice() {
		return quoteData == null ? 0f : (float) quoteData.getLowValue() / precision;
	}

	/**
	 * 得到最低价的格式化值
	 * <p>
	 * 按照当前价格格式器格式化为字符串，无行情数据时返回“--”
	 * 
	 * @see #getLowPrice()
	 */
	public final String formatLowPrice() {
		if (TimeUtil.isAllZero(getLastPrice(), getPriceChange(), getBuyVolume(), getSellVolume()))
			return "--";
		return priceFormat.format(getLowPrice());
	}

	/**
	 * 获取当前的最高价
	 * <p>
	 * 在只有单只证券的快照中，若不知道当前证券的精度，应使用{@link #formatPeakPrice()}
	 */
	public final float getPeakPrice() {
		return quoteData == null ? 0f : (float) quoteData.getPeakValue();
	}

	/**
	 * 得到最高价的格式化值
	 * <p>
	 * 按照当前价格格式器格式化为字符串，无行情数据时返回“--”
	 */
	public final String formatPeakPrice() {
		if (TimeUtil.isAllZero(getLastPrice(), getPriceChange(), getBuyVolume(), getSellVolume()))
			return "--";
		return priceFormat.format(getPeakPrice());
	}

	/**
	 * 获取总成交量
	 */
	public final long getTotalVolume() {
		return quoteData == null ? 0l : quoteData.getTotalVolume();
	}

	/**
	 * 得到总成交量的格式化值
	 */
	public final String formatTotalVolume() {
		if (TimeUtil.isAllZero(getLastPrice(), getPriceChange(), getBuyVolume(), getSellVolume()))
			return "--";
		// The total volume is returned as a plain decimal string with no grouping and no scaling
		// by precision or volume scale.
		return getTotalVolume() + "";
	}

	/**
	 * 得到当前证券的量纲
	 * <p>
	 * 使用量纲的数据有：{@link #getBuyCount()}、{@link #getSellCount()}及各档的量
	 * 
	 * @return 返回当前证券的量纲
	 */
	public final int getVolumeScale() {
		// The result is the divisor that the counts and depth volumes below use. With no quoteData
		// it is 1, so callers never divide by the phase of a missing record.
		if (quoteData != null) {
			if (stockInfo != null) {
				// 这些市场直接使用实时数据中的值
				if (stockInfo.getMarketType() == 12288 || stockInfo.getMarket() == 9729
						|| stockInfo.getMarketType() == 8192) {
					// For these three market codes the divisor comes straight from the record's
					// phase field. A phase of 0 or a negative phase is replaced by 1; for example,
					// a phase of 100 gives 100.
					int phase = quoteData.getPhase();
					return phase > 0 ? phase : 1;
				}
				// Every other market takes its scale from PrecisionHelper.computeScale, based only
				// on the security key and not on the record.
				return PrecisionHelper.computeScale(stockInfo);
			} else {
				// Without stockInfo, only a phase of exactly 0 is mapped to 1; any other phase,
				// including a negative one, is returned as read.
				int phase = quoteData.getPhase();
				return phase == 0 ? 1 : phase;
			}
		} else {
			return 1;
		}
	}

	/**
	 * 获取分笔总笔数
	 */
	public final int getTradeCount() {
		return quoteData == null ? 0 : quoteData.getTradeCount();
	}

	/**
	 * 买盘总量
	 */
	public final float getBuyVolume() {
		// Buy and sell volume are divided by precision, the price divisor, and not by
		// getVolumeScale(), unlike the counts and depth volumes.
		return quoteData == null ? 0f : (float) quoteData.getBuyVolume() / precision;
	}

	/**
	 * 得到买盘总量的格式化值
	 */
	public final String formatBuyVolume() {
		if (TimeUtil.isAllZero(getLastPrice(), getPriceChange(), getBuyVolume(), getSellVolume()))
			return "--";
		return priceFormat.format(getBuyVolume());
	}

	/**
	 * 卖盘总量
	 */
	public final float getSellVolume() {
		return quoteData == null ? 0f : (float) quoteData.getSellVolume() / precision;
	}

	/**
	 * 得到卖盘总量的格式化值
	 */
	public final String formatSellVolume() {
		if (TimeUtil.isAllZero(getLastPrice(), getPriceChange(), getBuyVolume(), getSellVolume()))
			return "--";
		return priceFormat.format(getSellVolume());
	}

	/**
	 * 主动买笔
	 */
	public final long getBuyCount() {
		// The division is done in integers and truncates. For example, a raw count of 1050 with a
		// scale of 100 gives 10.
		return quoteData == null ? 0 : quoteData.getBuyCount() / getVolumeScale();
	}

	/**
	 * 得到主动买笔的格式化值
	 */
	public final String formatBuyCount() {
		if (TimeUtil.isAllZero(getLastPrice(), getPriceChange(), getBuyVolume(), getSellVolume()))
			return "--";
		// The same "--" gate is applied, and the count is then turned into text with string
		// concatenation.
		return getBuyCount() + "";
	}

	/**
	 * 主动卖笔
	 */
	public final long getSellCount() {
		return quoteData == null ? 0 : quoteData.getSellCount() / getVolumeScale();
	}

	/**
	 * 得到主动卖笔的格式化值
	 */
	public final String formatSellCount() {
		if (TimeUtil.isAllZero(getLastPrice(), getPriceChange(), getBuyVolume(), getSellVolume()))
			return "--";
		return getSellCount() + "";
	}

	/**
	 * 振幅
	 */
	public final String formatAmplitude(float ywj) {
		// The result is "--" when ywj is 0 or when the difference is negative. Otherwise the
		// difference is taken as a percentage of ywj and always formatted with FORMAT_2DP,
		// whatever the current priceFormat is. For example, a difference of 0.5 with ywj 10 gives
		// 5.
		String zfStr = "--";
		if (ywj != 0) {
			float zfValue = this.getAvgPrice() - this.getLowPrice();
			if (zfValue >= 0) {
				zfStr = PriceTableMessage.FORMAT_2DP.format(zfValue * 100 / ywj);
			}
		}
		return zfStr;
	}

	/*****************************************************************************************************************************************************************************
	 * 证券相关数据
	 * *****************************************************************************************************************************************************************************
	 */

	public void setStockInfo(SecurityKey stockInfo) {
		// A null key is ignored. A non-null key is cast to Packable before it is registered, so a
		// key that does not implement Packable throws ClassCastException here.
		if (stockInfo != null) {
			addHandler((Packable) stockInfo);
			// bindSecurity runs after the key is added as a handler. This method does not touch
			// the stockInfo field itself; that field is set only by loadStockInfo and release.
			bindSecurity(stockInfo);
		}
	}

	/****************************************************************************************************************************************************************
	 * 
	 * 报文数据接口
	 * ***************************************************************************************************************************************************************
	 */

	/**
	 * 解码报文体数据
	 * 
	 * @param bytes
	 *            报文字节流
	 */
	@Override
	public boolean decode(byte[] bytes) {
		boolean result = true;
		try {
			// The RecordList parses the whole packet. The same object stays in decoder, because
			// loadStockInfo later searches it with findEntry.
			decoder = new RecordList(bytes);
			// Replacing records drops the previous packet's list. cursor is not reset here, so
			// release() after a new decode reads whatever index cursor already holds.
			records = ((RecordList) decoder).getEntries();
			refreshSecurity();
		} catch (Exception e) {
			// On failure the exception is caught, the method returns false and an error text is
			// recorded. records and decoder keep their previous values if the RecordList
			// constructor was what threw.
			result = false;
			setErrorInfo("实时数据报文解包失败！");
			e.printStackTrace();
		}
		return result;
	}

	/*****************************************************************************************************************************************************************************
	 * 期货、期权相关数据
	 * *****************************************************************************************************************************************************************************
	 */
	/**
	 * 得到总笔与当前值之差
	 */
	public final String getPendingCount() {
		// The result is getTotalCount() minus a record-specific value, returned as text. For
		// example, a total of 1200 minus 200 gives "1000". For record types without a branch, the
		// subtraction is 0 and the total is returned unchanged.
		int total = getTotalCount();
		int bump = 0;

		if (quoteData != null) {
			if (quoteData instanceof HsqhRealTimeData) {
				bump = (int) ((HsqhRealTimeData) quoteData).getBid1Volume();
			} else if (quoteData instanceof IndexHeader) {
				bump = (int) ((IndexHeader) quoteData).getLastTimestamp();
			}
		}
		return String.valueOf(total - bump);
	}

	/**
	 * 得到买方金额
	 */
	public final float getBidAmount() {
		// The record type is checked in the order Hsqh, Hsopt, IndexHeader; the first match wins.
		// The first two branches divide by precision, while the IndexHeader value is returned as
		// read. Other types give 0f.
		float bidAmount = 0;
		if (quoteData != null) {
			if (quoteData instanceof HsqhRealTimeData) {
				bidAmount = ((HsqhRealTimeData) quoteData).getHighPrice();
				bidAmount /= precision;
			} else if (quoteData instanceof HsoptRealTimeData) {
				bidAmount = ((HsoptRealTimeData) quoteData).getBidAmount();
				bidAmount /= precision;
			} else if (quoteData instanceof IndexHeader) {
				bidAmount = ((IndexHeader) quoteData).getDataLength();
			}
		}
		return bidAmount;
	}

	/**
	 * 得到买方金额的格式化值
	 */
	public final String formatBidAmount() {
		if (TimeUtil.isAllZero(getLastPrice(), getPriceChange(), getBuyVolume(), getSellVolume()))
			return "--";
		return priceFormat.format(getBidAmount());
	}

	/**
	 * 得到卖方金额
	 */
	public final float getAskAmount() {
		// Three record types are checked, each scaled by precision; any other type, or no record,
		// gives 0f.
		float askAmount = 0;
		if (quoteData != null) {
			if (quoteData instanceof HsqhRealTimeData) {
				askAmount = ((HsqhRealTimeData) quoteData).getLowPrice();
				askAmount /= precision;
			} else if (quoteData instanceof IndexHeader) {
				askAmount = ((IndexHeader) quoteData).getIndexOffset();
				askAmount /= precision;
			} else if (quoteData instanceof ExtendedRealTimeData) {
				askAmount = ((ExtendedRealTimeData) quoteData).getTradeStatus();
				askAmount /= precision;
			}
		}
		return askAmount;
	}

	/**
	 * 得到资金净流入
	 */
	public final float getNetInflow() {
		// Only futures records of type HsqhRealTimeData carry this value. The instanceof test is
		// also false for a null quoteData, so the result falls back to 0f.
		return quoteData != null && quoteData instanceof HsqhRealTimeData ? ((HsqhRealTimeData) quoteData)
				.getNetInflow() / precision : 0f;
	}

	/**
	 * 得到资金净流入的格式化值
	 */
	public final String formatNetInflow() {
		if (TimeUtil.isAllZero(getLastPrice(), getPriceChange(), getBuyVolume(), getSellVolume()))
			return "--";
		return priceFormat.format(getNetInflow());
	}

	/**
	 * 得到资金净流出
	 */
	public final float getNetOutflow() {
		return quoteData != null && quoteData instanceof HsqhRealTimeData ? ((HsqhRealTimeData) quoteData)
				.getNetOutflow() / precision : 0f;
	}

	/**
	 * 得到资金净流出的格式化值
	 */
	public final String formatNetOutflow() {
		if (TimeUtil.isAllZero(getLastPrice(), getPriceChange(), getBuyVolume(), getSellVolume()))
			return "--";
		return priceFormat.format(getNetOutflow());
	}

	/**
	 * 得到加权价格
	 */
	public final float getWeightedPrice() {
		// Only StockRealTimeData records contribute; any other type of record gives 0f.
		return quoteData != null && quoteData instanceof StockRealTimeData ? ((StockRealTimeData) quoteData)
				.getWeightedPrice() / precision : 0f;
	}

	/**
	 * 得到买笔数
	 */
	public final int getBuyOrderCount() {
		// Unlike the quoteData getters, this one and the three that follow read tradeStats, the
		// other-data block of the current record. It is set only when a record is selected, and
		// the result is 0 until then.
		return tradeStats == null ? 0 : tradeStats.getType();
	}

	/**
	 * 得到买量
	 */
	public final long getBuyOrderVolume() {
		return tradeStats == null ? 0 : tradeStats.getVolume();
	}

	/**
	 * 得到买量的格式化值
	 */
	public final String formatBuyOrderVolume() {
		if (TimeUtil.isAllZero(getLastPrice(), getPriceChange(), getBuyVolume(), getSellVolume()))
			return "--";
		return getBuyOrderVolume() + "";
	}

	/**
	 * 得到卖笔数
	 */
	public final long getSellOrderCount() {
		return tradeStats == null ? 0 : tradeStats.getAmount();
	}

	/**
	 * 得到卖笔数的格式化值
	 */
	public final String formatSellOrderCount() {
		if (TimeUtil.isAllZero(getLastPrice(), getPriceChange(), getBuyVolume(), getSellVolume()))
			return "--";
		return getSellOrderCount() + "";
	}

	/**
	 * 得到卖量
	 */
	public final long getSellOrderVolume() {
		return tradeStats == null ? 0 : tradeStats.getTurnover();
	}

	/**
	 * 得到卖量的格式化值
	 */
	public final String formatSellOrderVolume() {
		if (TimeUtil.isAllZero(getLastPrice(), getPriceChange(), getBuyVolume(), getSellVolume()))
			return "--";
		return getSellOrderVolume() + "";
	}

	/**
	 * 得到净流比
	 */
	public final String getNetFlowRate() {
		// Buying is summed as the active buy count plus depth volumes 1 to 4, and selling as the
		// active sell count plus volumes 5 to 8. Every term is already divided by
		// getVolumeScale(), so the sums are in scaled units.
		long buyItem = getBuyCount()

		+ getLevel1Volume() + getLevel2Volume() + getLevel3Volume() + getLevel4Volume();

		long sellItem = getSellCount()

		+ getLevel5Volume() + getLevel6Volume() + getLevel7Volume() + getLevel8Volume();

		long total = (buyItem + sellItem);

		// The result is the difference as a percentage of the total, with a "%" suffix, or "--"
		// when both sides are zero. For example, buy 300 and sell 100 give (200 / 400) × 100 = 50.
		return total == 0 ? "--" : PriceTableMessage.FORMAT_2DP.format(((float) (buyItem - sellItem) / total) * 100)
				+ "%";
	}

	/**
	 * 得到净流量
	 */
	public final long getNetFlow() {
		// Uses the same two sums as getNetFlowRate and returns their signed difference. For
		// example, 300 and 100 give 200, and the swapped values give -200.
		return getBuyCount()

		+ getLevel1Volume() + getLevel2Volume() + getLevel3Volume() + getLevel4Volume()

		- (getSellCount() + getLevel5Volume() + getLevel6Volume() + getLevel7Volume() + getLevel8Volume());
	}

	/**
	 * 得到大单
	 */
	public final float getLargeOrderAmount() {
		float value = 0;
		// Nothing is computed until some volume has traded, so the fallback branch below never
		// divides by a zero total volume.
		if (getTotalVolume() > 0 && quoteData != null) {
			if (quoteData instanceof HsqhRealTimeData) {
				value = ((HsqhRealTimeData) quoteData).getTurnoverRate();
				value /= precision;
			} else if (quoteData instanceof ExtendedRealTimeData) {
				value = (float) ((ExtendedRealTimeData) quoteData).getOpenTime();
				value /= precision;
			} else if (quoteData instanceof IndexHeader) {
				value = ((IndexHeader) quoteData).getDataOffset();
				value /= precision;
			} else {
				// For record types without their own branch, the value is the peak value over the
				// total volume. DerivativeRealTimeData records are scaled by 100 first. For
				// example, a peak of 5000 over a volume of 200 gives 25, or 2500 for a derivative
				// record.
				value = quoteData != null ? quoteData.getPeakValue() : 0;
				value = quoteData instanceof DerivativeRealTimeData ? value * 100 : value;
				value /= getTotalVolume();
			}
		}
		return value;
	}

	/**
	 * 得到交易状态
	 */
	public final int getTradeStatus() {
		// The result is 0 with no record, the record's phase for Hsopt records, and 1 for every
		// other type.
		return quoteData == null ? 0 : quoteData instanceof HsoptRealTimeData ? ((HsoptRealTimeData) quoteData)
				.getPhase() : 1;
	}

	/**
	 * 得到买一价
	 */
	public final int getBuy1Price() {
		// The record types are tested in the order Derivative, RealTimeRecord, IndexHeader, and
		// the first match wins. A RealTimeRecord delegates to its nested real-time data.
		short buy1Price = 0;
		if (quoteData != null) {
			if (quoteData instanceof DerivativeRealTimeData) {
				buy1Price = ((DerivativeRealTimeData) quoteData).getBuy1Price();
			} else if (quoteData instanceof RealTimeRecord) {
				buy1Price = ((RealTimeRecord) quoteData).getRealTimeData().getBuy1Price();
			} else if (quoteData instanceof IndexHeader) {
				// getTimestamp() returns a long that is narrowed to short here, so values above
				// 32767 wrap. For example, 70000 becomes 4464.
				buy1Price = (short) getTimestamp();
			}
		}
		return buy1Price;
	}

	/**
	 * 得到买一量
	 */
	public final int getBuy1Volume() {
		short buy1Volume = 0;
		if (quoteData != null) {
			if (quoteData instanceof DerivativeRealTimeData) {
				buy1Volume = ((DerivativeRealTimeData) quoteData).getBuy1Volume();
			} else if (quoteData instanceof RealTimeRecord) {
				buy1Volume = ((RealTimeRecord) quoteData).getRealTimeData().getBuy1Volume();
			} else if (quoteData instanceof IndexHeader) {
				// The same narrowing applies to getExtraTimestamp(). Values outside the short
				// range wrap before being widened back to int on return.
				buy1Volume = (short) getExtraTimestamp();
			}
		}
		return buy1Volume;
	}

	/**
	 * 得到买一笔数
	 */
	public final int getBuy1Count() {
		// Unlike the price and volume getters above, there is no IndexHeader branch here, so index
		// records give 0.
		int buy1Count = 0;
		if (quoteData != null) {
			if (quoteData instanceof DerivativeRealTimeData) {
				buy1Count = ((DerivativeRealTimeData) quoteData).getBuy1Count();
			} else if (quoteData instanceof RealTimeRecord) {
				buy1Count = ((RealTimeRecord) quoteData).getRealTimeData().getBuy1Count();
			}
		}
		return buy1Count;
	}

	/**
	 * 得到卖一价
	 */
	public final int getSell1Price() {
		// Only Derivative and RealTimeRecord data are read; every other type, including
		// IndexHeader, gives 0. The getters for sell-1 volume, count and extra below follow the
		// same pattern and return short.
		short sell1Price = 0;
		if (quoteData != null) {
			if (quoteData instanceof DerivativeRealTimeData) {
				sell1Price = ((DerivativeRealTimeData) quoteData).getSell1Price();
			} else if (quoteData instanceof RealTimeRecord) {
				sell1Price = ((RealTimeRecord) quoteData).getRealTimeData().getSell1Price();
			}
		}
		return sell1Price;
	}

	/**
	 * 得到卖一量
	 */
	public final short getSell1Volume() {
		short sell1Volume = 0;
		if (quoteData != null) {
			if (quoteData instanceof DerivativeRealTimeData) {
				sell1Volume = ((DerivativeRealTimeData) quoteData).getSell1Volume();
			} else if (quoteData instanceof RealTimeRecord) {
				sell1Volume = ((RealTimeRecord) quoteData).getRealTimeData().getSell1Volume();
			}
		}
		return sell1Volume;
	}

	/**
	 * 得到卖一笔数
	 */
	public final short getSell1Count() {
		short sell1Count = 0;
		if (quoteData != null) {
			if (quoteData instanceof DerivativeRealTimeData) {
				sell1Count = ((DerivativeRealTimeData) quoteData).getSell1Count();
			} else if (quoteData instanceof RealTimeRecord) {
				sell1Count = ((RealTimeRecord) quoteData).getRealTimeData().getSell1Count();
			}
		}
		return sell1Count;
	}

	/**
	 * 得到卖一附加值
	 */
	public final short getSell1Extra() {
		short sell1Extra = 0;
		if (quoteData != null) {
			if (quoteData instanceof DerivativeRealTimeData) {
				sell1Extra = ((DerivativeRealTimeData) quoteData).getSell1Extra();
			} else if (quoteData instanceof RealTimeRecord) {
				sell1Extra = ((RealTimeRecord) quoteData).getRealTimeData().getSell1Extra();
			}
		}
		return sell1Extra;
	}

	/**
	 * 得到买二价
	 */
	public final float getLevel1Amount() {
		// Levels 1 to 8 share one dispatch order: StockRealTimeData, HsoptRealTimeData,
		// IndexHeader, RecordHeader, ExtendedRealTimeData, and the first match wins. Prices are
		// divided by precision; other types give 0.
		float level1Amount = 0;
		if (quoteData != null) {
			if (quoteData instanceof StockRealTimeData) {
				level1Amount = ((StockRealTimeData) quoteData).getOpenPrice();
				level1Amount /= precision;
			} else if (quoteData instanceof StockRealTimeData) {
				level1Amount = ((StockRealTimeData) quoteData).getOpenPrice();
				level1Amount /= precision;
			} else if (quoteData instanceof HsoptRealTimeData) {
				level1Amount = (float) ((HsoptRealTimeData) quoteData).getBid2Price();
				level1Amount /= precision;
			} else if (quoteData instanceof IndexHeader) {
				// Index records keep levels 1 to 4 in getPrimarySlots()[1..4] and levels 5 to 8 in
				// getSecondarySlots()[1..4]. Slot 0 is never read by these getters, so each array
				// must hold at least five pairs.
				level1Amount = ((IndexHeader) quoteData).getPrimarySlots()[1].getFirst();
				level1Amount /= precision;
			} else if (quoteData instanceof RecordHeader) {
				level1Amount = ((RecordHeader) quoteData).getHeader().getOpenPrice();
				level1Amount /= precision;
			} else if (quoteData instanceof ExtendedRealTimeData) {
				level1Amount = (float) ((ExtendedRealTimeData) quoteData).getBid2Price();
				level1Amount /= precision;
			}
		}
		return level1Amount;
	}

	/**
	 * 得到买二量
	 */
	public final long getLevel1Volume() {
		// The volume getters use the same dispatch but divide by getVolumeScale() in long
		// arithmetic, which truncates. For example, a raw value of 1250 with a scale of 100 gives
		// 12.
		long level1Amount = 0;
		if (quoteData != null) {
			if (quoteData instanceof StockRealTimeData) {
				level1Amount = ((StockRealTimeData) quoteData).getOpenAmount();
				level1Amount /= getVolumeScale();
			} else if (quoteData instanceof StockRealTimeData) {
				level1Amount = ((StockRealTimeData) quoteData).getOpenAmount();
				level1Amount /= getVolumeScale();
			} else if (quoteData instanceof HsoptRealTimeData) {
				level1Amount = ((HsoptRealTimeData) quoteData).getBid2Volume();
				level1Amount /= getVolumeScale();
			} else if (quoteData instanceof IndexHeader) {
				// The slot's second value is cast to int before the division, so any part of it
				// outside the int range is lost first.
				level1Amount = (int) ((IndexHeader) quoteData).getPrimarySlots()[1].getSecond();
				level1Amount /= getVolumeScale();
			} else if (quoteData instanceof RecordHeader) {
				level1Amount = ((RecordHeader) quoteData).getHeader().getOpenAmount();
				level1Amount /= getVolumeScale();
			} else if (quoteData instanceof ExtendedRealTimeData) {
				level1Amount = ((ExtendedRealTimeData) quoteData).getBid2Volume();
				level1Amount /= getVolumeScale();
			}
		}
		return level1Amount;
	}

	/**
	 * 得到买三价
	 */
	public final float getLevel2Amount() {
		// Same dispatch as level 1, reading the next field of each record type and slot index 2.
		float level2Amount = 0;
		if (quoteData != null) {
			if (quoteData instanceof StockRealTimeData) {
				level2Amount = ((StockRealTimeData) quoteData).getHighPrice();
				level2Amount /= precision;
			} else if (quoteData instanceof StockRealTimeData) {
				level2Amount = ((StockRealTimeData) quoteData).getHighPrice();
				level2Amount /= precision;
			} else if (quoteData instanceof HsoptRealTimeData) {
				level2Amount = (float) ((HsoptRealTimeData) quoteData).getBid3Price();
				level2Amount /= precision;
			} else if (quoteData instanceof IndexHeader) {
				level2Amount = ((IndexHeader) quoteData).getPrimarySlots()[2].getFirst();
				level2Amount /= precision;
			} else if (quoteData instanceof RecordHeader) {
				level2Amount = ((RecordHeader) quoteData).getHeader().getHighPrice();
				level2Amount /= precision;
			} else if (quoteData instanceof ExtendedRealTimeData) {
				level2Amount = (float) ((ExtendedRealTimeData) quoteData).getBid3Price();
				level2Amount /= precision;
			}
		}
		return level2Amount;
	}

	/**
	 * 得到买三量
	 */
	public final long getLevel2Volume() {
		// Level 2 volume: slot index 2, scaled by getVolumeScale() with truncation.
		long level2Amount = 0;
		if (quoteData != null) {
			if (quoteData instanceof StockRealTimeData) {
				level2Amount = ((StockRealTimeData) quoteData).getHighAmount();
				level2Amount /= getVolumeScale();
			} else if (quoteData instanceof StockRealTimeData) {
				level2Amount = ((StockRealTimeData) quoteData).getHighAmount();
				level2Amount /= getVolumeScale();
			} else if (quoteData instanceof HsoptRealTimeData) {
				level2Amount = ((HsoptRealTimeData) quoteData).getBid3Volume();
				level2Amount /= getVolumeScale();
			} else if (quoteData instanceof IndexHeader) {
				level2Amount = (int) ((IndexHeader) quoteData).getPrimarySlots()[2].getSecond();
				level2Amount /= getVolumeScale();
			} else if (quoteData instanceof RecordHeader) {
				level2Amount = ((RecordHeader) quoteData).getHeader().getHighAmount();
				level2Amount /= getVolumeScale();
			} else if (quoteData instanceof ExtendedRealTimeData) {
				level2Amount = ((ExtendedRealTimeData) quoteData).getBid3Volume();
				level2Amount /= getVolumeScale();
			}
		}
		return level2Amount;
	}

	/**
	 * 得到买四价
	 */
	public final float getLevel3Amount() {
		// Level 3 price: slot index 3, scaled by precision.
		float level3Amount = 0;
		if (quoteData != null) {
			if (quoteData instanceof StockRealTimeData) {
				level3Amount = ((StockRealTimeData) quoteData).getLowPrice();
				level3Amount /= precision;
			} else if (quoteData instanceof StockRealTimeData) {
				level3Amount = ((StockRealTimeData) quoteData).getLowPrice();
				level3Amount /= precision;
			} else if (quoteData instanceof HsoptRealTimeData) {
				level3Amount = (float) ((HsoptRealTimeData) quoteData).getBid4Price();
				level3Amount /= precision;
			} else if (quoteData instanceof IndexHeader) {
				level3Amount = ((IndexHeader) quoteData).getPrimarySlots()[3].getFirst();
				level3Amount /= precision;
			} else if (quoteData instanceof RecordHeader) {
				level3Amount = ((RecordHeader) quoteData).getHeader().getLowPrice();
				level3Amount /= precision;
			} else if (quoteData instanceof ExtendedRealTimeData) {
				level3Amount = (float) ((ExtendedRealTimeData) quoteData).getBid4Price();
				level3Amount /= precision;
			}
		}
		return level3Amount;
	}

	/**
	 * 得到买四量
	 */
	public final long getLevel3Volume() {
		// Level 3 volume: slot index 3, scaled by getVolumeScale().
		long level3Volume = 0;
		if (quoteData != null) {
			if (quoteData instanceof StockRealTimeData) {
				level3Volume = ((StockRealTimeData) quoteData).getLowAmount();
				level3Volume /= getVolumeScale();
			} else if (quoteData instanceof StockRealTimeData) {
				level3Volume = ((StockRealTimeData) quoteData).getLowAmount();
				level3Volume /= getVolumeScale();
			} else if (quoteData instanceof HsoptRealTimeData) {
				level3Volume = ((HsoptRealTimeData) quoteData).getBid4Volume();
				level3Volume /= getVolumeScale();
			} else if (quoteData instanceof IndexHeader) {
				level3Volume = (int) ((IndexHeader) quoteData).getPrimarySlots()[3].getSecond();
				level3Volume /= getVolumeScale();
			} else if (quoteData instanceof RecordHeader) {
				level3Volume = ((RecordHeader) quoteData).getHeader().getLowAmount();
				level3Volume /= getVolumeScale();
			} else if (quoteData instanceof ExtendedRealTimeData) {
				level3Volume = ((ExtendedRealTimeData) quoteData).getBid4Volume();
				level3Volume /= getVolumeScale();
			}
		}
		return level3Volume;
	}

	/**
	 * 得到买五价
	 */
	public final float getLevel4Amount() {
		// Level 4 price: the last entry of the primary slots, index 4.
		float level4Amount = 0;
		if (quoteData != null) {
			if (quoteData instanceof StockRealTimeData) {
				level4Amount = ((StockRealTimeData) quoteData).getLastPrice();
				level4Amount /= precision;
			} else if (quoteData instanceof StockRealTimeData) {
				level4Amount = ((StockRealTimeData) quoteData).getLastPrice();
				level4Amount /= precision;
			} else if (quoteData instanceof HsoptRealTimeData) {
				level4Amount = (float) ((HsoptRealTimeData) quoteData).getBid5Price();
				level4Amount /= precision;
			} else if (quoteData instanceof IndexHeader) {
				level4Amount = ((IndexHeader) quoteData).getPrimarySlots()[4].getFirst();
				level4Amount /= precision;
			} else if (quoteData instanceof RecordHeader) {
				level4Amount = ((RecordHeader) quoteData).getHeader().getLastPrice();
				level4Amount /= precision;
			} else if (quoteData instanceof ExtendedRealTimeData) {
				level4Amount = (float) ((ExtendedRealTimeData) quoteData).getBid5Price();
				level4Amount /= precision;
			}
		}
		return level4Amount;
	}

	/**
	 * 得到买五量
	 */
	public final long getLevel4Volume() {
		// Level 4 volume: the fourth term of the buy-side sum in getNetFlow and getNetFlowRate.
		long level4Volume = 0;
		if (quoteData != null) {
			if (quoteData instanceof StockRealTimeData) {
				level4Volume = ((StockRealTimeData) quoteData).getLastAmount();
				level4Volume /= getVolumeScale();
			} else if (quoteData instanceof StockRealTimeData) {
				level4Volume = ((StockRealTimeData) quoteData).getLastAmount();
				level4Volume /= getVolumeScale();
			} else if (quoteData instanceof HsoptRealTimeData) {
				level4Volume = ((HsoptRealTimeData) quoteData).getBid5Volume();
				level4Volume /= getVolumeScale();
			} else if (quoteData instanceof IndexHeader) {
				level4Volume = (int) ((IndexHeader) quoteData).getPrimarySlots()[4].getSecond();
				level4Volume /= getVolumeScale();
			} else if (quoteData instanceof RecordHeader) {
				level4Volume = ((RecordHeader) quoteData).getHeader().getLastAmount();
				level4Volume /= getVolumeScale();
			} else if (quoteData instanceof ExtendedRealTimeData) {
				level4Volume = ((ExtendedRealTimeData) quoteData).getBid5Volume();
				level4Volume /= getVolumeScale();
			}
		}
		return level4Volume;
	}

	/**
	 * 得到卖二价
	 */
	public final float getLevel5Amount() {
		// Levels 5 to 8 switch to getSecondarySlots() for index records and to the ask fields for
		// option and extended records.
		float level5Amount = 0;
		if (quoteData != null) {
			if (quoteData instanceof StockRealTimeData) {
				level5Amount = ((StockRealTimeData) quoteData).getSellPrice();
				level5Amount /= precision;
			} else if (quoteData instanceof StockRealTimeData) {
				level5Amount = ((StockRealTimeData) quoteData).getSellPrice();
				level5Amount /= precision;
			} else if (quoteData instanceof HsoptRealTimeData) {
				level5Amount = (float) ((HsoptRealTimeData) quoteData).getAsk2Price();
				level5Amount /= precision;
			} else if (quoteData instanceof IndexHeader) {
				level5Amount = ((IndexHeader) quoteData).getSecondarySlots()[1].getFirst();
				level5Amount /= precision;
			} else if (quoteData instanceof RecordHeader) {
				level5Amount = ((RecordHeader) quoteData).getHeader().getSellPrice();
				level5Amount /= precision;
			} else if (quoteData instanceof ExtendedRealTimeData) {
				level5Amount = (float) ((ExtendedRealTimeData) quoteData).getAsk2Price();
				level5Amount /= precision;
			}
		}
		return level5Amount;
	}

	/**
	 * 得到卖二量
	 */
	public final long getLevel5Volume() {
		// Level 5 volume: the first depth term on the sell side of getNetFlow and getNetFlowRate.
		long level5Volume = 0;
		if (quoteData != null) {
			if (quoteData instanceof StockRealTimeData) {
				level5Volume = ((StockRealTimeData) quoteData).getSellAmount();
				level5Volume /= getVolumeScale();
			} else if (quoteData instanceof StockRealTimeData) {
				level5Volume = ((StockRealTimeData) quoteData).getSellAmount();
				level5Volume /= getVolumeScale();
			} else if (quoteData instanceof HsoptRealTimeData) {
				level5Volume = ((HsoptRealTimeData) quoteData).getAsk2Volume();
				level5Volume /= getVolumeScale();
			} else if (quoteData instanceof IndexHeader) {
				level5Volume = (int) ((IndexHeader) quoteData).getSecondarySlots()[1].getSecond();
				level5Volume /= getVolumeScale();
			} else if (quoteData instanceof RecordHeader) {
				level5Volume = ((RecordHeader) quoteData).getHeader().getSellAmount();
				level5Volume /= getVolumeScale();
			} else if (quoteData instanceof ExtendedRealTimeData) {
				level5Volume = ((ExtendedRealTimeData) quoteData).getAsk2Volume();
				level5Volume /= getVolumeScale();
			}
		}
		return level5Volume;
	}

	/**
	 * 得到卖三价
	 */
	public final float getLevel6Amount() {
		// Level 6 price: secondary slot index 2, scaled by precision.
		float level6Amount = 0;
		if (quoteData != null) {
			if (quoteData instanceof StockRealTimeData) {
				level6Amount = ((StockRealTimeData) quoteData).getBuyPrice();
				level6Amount /= precision;
			} else if (quoteData instanceof StockRealTimeData) {
				level6Amount = ((StockRealTimeData) quoteData).getBuyPrice();
				level6Amount /= precision;
			} else if (quoteData instanceof HsoptRealTimeData) {
				level6Amount = (float) ((HsoptRealTimeData) quoteData).getAsk3Price();
				level6Amount /= precision;
			} else if (quoteData instanceof IndexHeader) {
				level6Amount = ((IndexHeader) quoteData).getSecondarySlots()[2].getFirst();
				level6Amount /= precision;
			} else if (quoteData instanceof RecordHeader) {
				level6Amount = ((RecordHeader) quoteData).getHeader().getBuyPrice();
				level6Amount /= precision;
			} else if (quoteData instanceof ExtendedRealTimeData) {
				level6Amount = (float) ((ExtendedRealTimeData) quoteData).getAsk3Price();
				level6Amount /= precision;
			}
		}
		return level6Amount;
	}

	/**
	 * 得到卖三量
	 */
	public final long getLevel6Volume() {
		// Level 6 volume: secondary slot index 2, scaled by getVolumeScale().
		long level6Volume = 0;
		if (quoteData != null) {
			if (quoteData instanceof StockRealTimeData) {
				level6Volume = ((StockRealTimeData) quoteData).getBuyAmount();
				level6Volume /= getVolumeScale();
			} else if (quoteData instanceof StockRealTimeData) {
				level6Volume = ((StockRealTimeData) quoteData).getBuyAmount();
				level6Volume /= getVolumeScale();
			} else if (quoteData instanceof HsoptRealTimeData) {
				level6Volume = ((HsoptRealTimeData) quoteData).getAsk3Volume();
				level6Volume /= getVolumeScale();
			} else if (quoteData instanceof IndexHeader) {
				level6Volume = (int) ((IndexHeader) quoteData).getSecondarySlots()[2].getSecond();
				level6Volume /= getVolumeScale();
			} else if (quoteData instanceof RecordHeader) {
				level6Volume = ((RecordHeader) quoteData).getHeader().getBuyAmount();
				level6Volume /= getVolumeScale();
			} else if (quoteData instanceof ExtendedRealTimeData) {
				level6Volume = ((ExtendedRealTimeData) quoteData).getAsk3Volume();
				level6Volume /= getVolumeScale();
			}
		}
		return level6Volume;
	}

	/**
	 * 得到卖四价
	 */
	public final float getLevel7Amount() {
		// Level 7 price: secondary slot index 3, scaled by precision.
		float level7Amount = 0;
		if (quoteData != null) {
			if (quoteData instanceof StockRealTimeData) {
				level7Amount = ((StockRealTimeData) quoteData).getTradePrice();
				level7Amount /= precision;
			} else if (quoteData instanceof StockRealTimeData) {
				level7Amount = ((StockRealTimeData) quoteData).getTradePrice();
				level7Amount /= precision;
			} else if (quoteData instanceof HsoptRealTimeData) {
				level7Amount = (float) ((HsoptRealTimeData) quoteData).getAsk4Price();
				level7Amount /= precision;
			} else if (quoteData instanceof IndexHeader) {
				level7Amount = ((IndexHeader) quoteData).getSecondarySlots()[3].getFirst();
				level7Amount /= precision;
			} else if (quoteData instanceof RecordHeader) {
				level7Amount = ((RecordHeader) quoteData).getHeader().getTradePrice();
				level7Amount /= precision;
			} else if (quoteData instanceof ExtendedRealTimeData) {
				level7Amount = (float) ((ExtendedRealTimeData) quoteData).getAsk4Price();
				level7Amount /= precision;
			}
		}
		return level7Amount;
	}

	/**
	 * 得到卖四量
	 */
	public final long getLevel7Volume() {
		// Level 7 volume: secondary slot index 3, scaled by getVolumeScale().
		long level7Volume = 0;
		if (quoteData != null) {
			if (quoteData instanceof StockRealTimeData) {
				level7Volume = ((StockRealTimeData) quoteData).getTradeAmount();
				level7Volume /= getVolumeScale();
			} else if (quoteData instanceof StockRealTimeData) {
				level7Volume = ((StockRealTimeData) quoteData).getTradeAmount();
				level7Volume /= getVolumeScale();
			} else if (quoteData instanceof HsoptRealTimeData) {
				level7Volume = ((HsoptRealTimeData) quoteData).getAsk4Volume();
				level7Volume /= getVolumeScale();
			} else if (quoteData instanceof IndexHeader) {
				level7Volume = (int) ((IndexHeader) quoteData).getSecondarySlots()[3].getSecond();
				level7Volume /= getVolumeScale();
			} else if (quoteData instanceof RecordHeader) {
				level7Volume = ((RecordHeader) quoteData).getHeader().getTradeAmount();
				level7Volume /= getVolumeScale();
			} else if (quoteData instanceof ExtendedRealTimeData) {
				level7Volume = ((ExtendedRealTimeData) quoteData).getAsk4Volume();
				level7Volume /= getVolumeScale();
			}

		}
		return level7Volume;
	}

	/**
	 * 得到卖五价
	 */
	public final float getLevel8Amount() {
		// Level 8 price: secondary slot index 4, scaled by precision.
		float level8Amount = 0;
		if (quoteData != null) {
			if (quoteData instanceof StockRealTimeData) {
				level8Amount = ((StockRealTimeData) quoteData).getTurnoverRate();
				level8Amount /= precision;
			} else if (quoteData instanceof StockRealTimeData) {
				level8Amount = ((StockRealTimeData) quoteData).getTurnoverRate();
				level8Amount /= precision;
			} else if (quoteData instanceof HsoptRealTimeData) {
				level8Amount = (float) ((HsoptRealTimeData) quoteData).getAsk5Price();
				level8Amount /= precision;
			} else if (quoteData instanceof IndexHeader) {
				level8Amount = ((IndexHeader) quoteData).getSecondarySlots()[4].getFirst();
				level8Amount /= precision;
			} else if (quoteData instanceof RecordHeader) {
				level8Amount = ((RecordHeader) quoteData).getHeader().getTurnoverRate();
				level8Amount /= precision;
			} else if (quoteData instanceof ExtendedRealTimeData) {
				level8Amount = (float) ((ExtendedRealTimeData) quoteData).getAsk5Price();
				level8Amount /= precision;
			}

		}
		return level8Amount;
	}

	/**
	 * 得到卖五量
	 */
	public final long getLevel8Volume() {
		// Level 8 volume: the last term on the sell side of the net-flow sums.
		long level8Volume = 0;
		if (quoteData != null) {
			if (quoteData instanceof StockRealTimeData) {
				level8Volume = ((StockRealTimeData) quoteData).getMarketValue();
				level8Volume /= getVolumeScale();
			} else if (quoteData instanceof StockRealTimeData) {
				level8Volume = ((StockRealTimeData) quoteData).getMarketValue();
				level8Volume /= getVolumeScale();
			} else if (quoteData instanceof HsoptRealTimeData) {
				level8Volume = ((HsoptRealTimeData) quoteData).getAsk5Volume();
				level8Volume /= getVolumeScale();
			} else if (quoteData instanceof IndexHeader) {
				level8Volume = (int) ((IndexHeader) quoteData).getSecondarySlots()[4].getSecond();
				level8Volume /= getVolumeScale();
			} else if (quoteData instanceof RecordHeader) {
				level8Volume = ((RecordHeader) quoteData).getHeader().getMarketValue();
				level8Volume /= getVolumeScale();
			} else if (quoteData instanceof ExtendedRealTimeData) {
				level8Volume = ((ExtendedRealTimeData) quoteData).getAsk5Volume();
				level8Volume /= getVolumeScale();
			}
		}
		return level8Volume;
	}

	/**
	 * 得到总笔
	 * <p>
	 * 一般不建议直接使用，建议使用{@link #formatTotalCount()}
	 */
	public final int getTotalCount() {
		// Three record types carry a count, each narrowed to int. Every other type gives 0, and
		// getPendingCount subtracts from this value.
		int count = 0;
		if (quoteData != null) {
			if (quoteData instanceof HsqhRealTimeData) {

				count = ((HsqhRealTimeData) quoteData).getTotalCount();
			} else if (quoteData instanceof ExtendedRealTimeData) {
				count = (int) ((ExtendedRealTimeData) quoteData).getTotalCount();
			} else if (quoteData instanceof IndexHeader) {
				count = (int) ((IndexHeader) quoteData).getFirstTimestamp();
			}
		}
		return count;
	}

	/**
	 * 得到总笔的格式化值
	 */
	public final String formatTotalCount() {
		if (TimeUtil.isAllZero(getLastPrice(), getPriceChange(), getBuyVolume(), getSellVolume()))
			return "--";
		return getTotalCount() + "";
	}

	/**
	 * 量比: the pushed ratio of the other data, sent multiplied by 100 (125 for 1.25).
	 */
	public final float getVolumeRatio() {
		return tradeStats == null ? 0f : tradeStats.getRatio() / 100f;
	}

	/**
	 * 得到当前换手率
	 */
	public final String formatVolumeRatio(float gb) {
		// Total volume as a percentage of gb, with a "%" suffix, or "--" when gb is 0. For
		// example, 5000 over 100000 gives 5, formatted with FORMAT_2DP. This method does not apply
		// the usual four-value "--" gate.
		return gb != 0 ? PriceTableMessage.FORMAT_2DP.format(((float) (getTotalVolume()) / gb) * 100) + "%" : "--";
	}

	/****************************************************************************************************************************************************************
	 * 
	 * 公用属性接口
	 * ***************************************************************************************************************************************************************
	 */

	/**
	 * 计算并获取当前证券换手率
	 * 
	 * @param gb
	 *            流通股本
	 * @return 格式化过的换手率百分比字符串，可能为“--”
	 */
	public final String calculateTurnoverRatio(long gb) {
		// All four of these must be present; the result is "--" when quoteData, tradeStats or
		// stockInfo has not been set by selecting a record, or when no PriceTableMessage instance
		// exists.
		if (quoteData == null || tradeStats == null || stockInfo == null
				|| PriceTableMessage.getInstance() == null) {
			return "--";
		} else {
			long total = quoteData.getTotalVolume();
			// The raw total is multiplied by 100 when the market index is 0 and the market type is
			// not 8192. For example, 5000 becomes 500000.
			total = (stockInfo.getMarketIndex() == 0 && stockInfo.getMarketType() != 8192)
					? total * 100
					: total;
			// The range list is copied into an array so that the loop below can skip null entries
			// and entries with a first or second value of -1.
			List<ShortPair> list = PriceTableMessage.getInstance().getRangeList(stockInfo.getMarket());
			ShortPair[] skipRange = new ShortPair[list.size()];
			int j = 0;
			for (ShortPair pair : list) {
				skipRange[j] = pair;
				j++;
			}
			int time = 0;
			// Sums the length of every usable range. For example, the pairs (570, 690) and (780,
			// 900) give 120 + 120 = 240.
			for (int i = 0; i < skipRange.length; i++) {
				if (skipRange[i] != null && skipRange[i].getFirst() != -1 && skipRange[i].getSecond() != -1)
					time += skipRange[i].getSecond() - skipRange[i].getFirst();
			}
			// The type value of the other-data block acts as a divisor below; when it is 0, that
			// division is skipped.
			int typeCode = tradeStats.getType();
			int volumeScale = getVolumeScale();
			// For market type 8192, getVolumeScale() already returns at least 1 from the phase
			// branch. Other markets clamp a non-positive scale to 1, then multiply it by 100 when
			// the market index is 0.
			if (stockInfo.getMarketType() != 8192) {
				if (volumeScale <= 0) {
					volumeScale = 1;
				}
				if (stockInfo.getMarketIndex() == 0) {
					volumeScale = volumeScale * 100;
				}
			}
			// total / volumeScale is long division, and only its truncated result becomes a float.
			// For example, 50 / 100 gives 0, and the method returns "--".
			float avg = total / volumeScale;
			if (avg == 0)
				return "--";
			if (gb == 0)
				return "--";
			// Continuing the example: total 500000 with a scale of 100 gives avg 5000. With time
			// 240, type 0 and gb 1,200,000, the result is 240 × 5000 / 1,200,000 = 1.0, before
			// formatting with FORMAT_2DP.
			double hsl = (typeCode == 0) ? ((float) (time * avg)) / gb : ((float) (time * avg / typeCode)) / gb;
			return PriceTableMessage.FORMAT_2DP.format(hsl);
		}
	}

	/****************************************************************************************************************************************************************
	 * 
	 * 报文数据重载接口
	 * ***************************************************************************************************************************************************************
	 */

	/**
	 * 载入单只证券的报文数据
	 * 
	 * @param stockInfo
	 *            证券信息
	 * @return 是否载入成功
	 */
	public boolean loadStockInfo(SecurityKey stockInfo) {
		// A null key returns false and changes nothing. Otherwise the record is looked up in the
		// last decoded RecordList, so decode must have run first.
		boolean result = false;
		if (stockInfo != null) {
			this.stockInfo = stockInfo;
			try {
				// Any exception here, including a missing packet or a decoder that is not a
				// RecordList, is swallowed and reported only as a false result; stockInfo has
				// already been replaced even in that case.
				currentRecord = ((RecordList) decoder).findEntry(stockInfo);
				quoteData = currentRecord.getData();
				tradeStats = currentRecord.getInfo();
				// The price format, trading ranges and precision are all derived from the key that
				// was passed in, not from the header of the record that was found.
				priceFormat = PriceTableMessage.getFormat(stockInfo);
				loadTradingRanges(stockInfo.getMarket());
				loadPrecision(stockInfo);
				result = true;
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * 获取指定市场的交易时间段并存储在<code>tradingRanges</code>中
	 * 
	 * @param market
	 *            市场编号
	 */
	protected final void loadTradingRanges(int market) {
		// Nothing changes when no price table exists or when market is 0; the previous ranges,
		// initially the four built-in values, stay in place.
		if (PriceTableMessage.getInstance() != null && market != 0) {
			List<ShortPair> list = PriceTableMessage.getInstance().getRangeList(market);
			if (list.size() > 0) {
				// An empty list also leaves the previous array in place. Otherwise a new array
				// holds each pair as two consecutive shorts (start, end).
				tradingRanges = new short[list.size() * 2];
				// Copying stops at the first pair whose first value is -1, and the remaining slots
				// stay 0. For example, a list of three pairs where the second starts with -1 gives
				// six slots, with only the first two filled.
				for (int i = 0; i < list.size() && list.get(i).getFirst() != -1; i++) {
					tradingRanges[i * 2] = list.get(i).getFirst();
					tradingRanges[i * 2 + 1] = list.get(i).getSecond();
				}
			}
		}
	}

	/*****************************************************************************************************************************************************************************
	 * 一组到多组的数据
	 * *****************************************************************************************************************************************************************************
	 */

	/**
	 * 获取包含的实时数据记录数
	 * 
	 * @return 实时数据记录数
	 */
	@Override
	public int getCount() {
		// A null list counts as 0. This is the number of decoded entries, not the number that have
		// been read through release().
		return records == null ? 0 : records.size();
	}

	/**
	 * 取出当前实时数据记录
	 */
	@Override
	public final void release() {
		// A cursor at or beyond the end of the list changes nothing, so the previously selected
		// record and its scaling stay in effect.
		if (records != null && cursor < records.size()) {
			currentRecord = records.get(cursor);
			quoteData = currentRecord.getData();
			tradeStats = currentRecord.getInfo();
			// Here, unlike loadStockInfo, stockInfo is taken from the header of the record itself.
			// The ranges, precision and format are then derived from that header.
			stockInfo = currentRecord.getHeader();
			loadTradingRanges(stockInfo.getMarket());
			loadPrecision(stockInfo);
			priceFormat = PriceTableMessage.getFormat(stockInfo);
		}
	}

	/*****************************************************************************************************************************************************************************
	 * 公用实时数据
	 * *****************************************************************************************************************************************************************************
	 */

	/**
	 * 获取当前的证券信息
	 */
	public final SecurityKey getCurrentStockInfo() {
		// The header of the selected record takes priority. Before any record is selected, this
		// falls back to the stockInfo field.
		return currentRecord != null ? currentRecord.getHeader() : stockInfo;
	}

	/**
	 * 获取当前实时数据记录的阶段值，无记录时为1
	 */
	public final int getDecimalPlaces() {
		// Extended records return their own phase. Otherwise the phase of the current record's
		// data is used, and 1 when no record or no data is present.
		if (quoteData instanceof ExtendedRealTimeData) {
			return ((ExtendedRealTimeData) quoteData).getPhase();
		} else if (currentRecord != null && currentRecord.getData() != null)
			return currentRecord.getData().getPhase();
		return 1;
	}

	/**
	 * 获取最新的现价
	 * <p>
	 * 在只有单只证券的快照中，若不知道当前证券的精度，应使用{@link #formatLastPrice()}
	 * 
	 * @see #formatLastPrice()
	 */
	public final float getLastPrice() {
		// This value is the first of the four that the "--" gate tests, and it is scaled by
		// precision like the other prices.
		return quoteData == null ? 0f : (float) quoteData.getLastValue() / precision;
	}

	/**
	 * 得到现价的格式化值
	 * <p>
	 * 按照当前价格格式器格式化为字符串，无行情数据时返回“--”
	 * 
	 * @see #getLastPrice()
	 */
	public final String formatLastPrice() {
		// Formatted with the current record's priceFormat only after the shared four-value gate
		// passes.
		if (TimeUtil.isAllZero(getLastPrice(), getPriceChange(), getBuyVolume(), getSellVolume()))
			return "--";
		return priceFormat.format(getLastPrice());
	}

	// The request builders and screens of other versions call these under the following names.

	public final void setCode(SecurityKey key) {
		// Same behaviour as setStockInfo: a null key is ignored.
		setStockInfo(key);
	}

	public final boolean matches(SecurityKey key) {
		// False whenever either key is missing; otherwise the check is delegated to
		// SecurityKey.matches on the loaded key.
		return stockInfo != null && key != null && stockInfo.matches(key);
	}

	// The futures and entrust screens read the first level and the limits under these names.

	public final float getBuyPrice1() {
		// The first bid and ask are read directly from quoteData, without the type dispatch used
		// by getBuy1Price and getSell1Price above, and are divided by precision.
		return quoteData == null ? 0f : quoteData.getBid1Price() / precision;
	}

	public final float getSellPrice1() {
		return quoteData == null ? 0f : quoteData.getAsk1Price() / precision;
	}

	public final long getBuyAmount1() {
		// Level-1 volumes are divided by getVolumeScale(), like the depth volumes of levels 1 to
		// 8.
		return quoteData == null ? 0L : quoteData.getBid1Volume() / getVolumeScale();
	}

	public final long getSellAmount1() {
		return quoteData == null ? 0L : quoteData.getAsk1Volume() / getVolumeScale();
	}

	public final String getBuyPriceStr1() {
		// These string forms have no "--" gate, so with no record they format 0 with the current
		// priceFormat.
		return priceFormat.format(getBuyPrice1());
	}

	public final String getSellPriceStr1() {
		return priceFormat.format(getSellPrice1());
	}

	public final String getNewPriceStr() {
		return priceFormat.format(getLastPrice());
	}

	/** the limit prices are carried by the futures record only; 0 elsewhere */
	public final float getUpLimitPrice() {
		// The instanceof test is false for a null quoteData, so no separate null check is needed.
		// For example, a raw limit of 1050 with a precision of 100 gives 10.5.
		return quoteData instanceof HsqhRealTimeData ? ((HsqhRealTimeData) quoteData).getLimitUp() / precision : 0f;
	}

	public final float getDownLimitPrice() {
		return quoteData instanceof HsqhRealTimeData ? ((HsqhRealTimeData) quoteData).getLimitDown() / precision : 0f;
	}

	// The push updaters read the latest record under these names.

	/**
	 * how many stocks rose: an index record carries it as its bid1 price, as the index head and
	 * ColligateIndexRightUpdater read 上涨 (getBuy1Price); 0 for other records
	 */
	public final long getTimestamp() {
		return quoteData instanceof IndexHeader ? quoteData.getBid1Price() : 0L;
	}

	/** how many stocks fell: an index record's bid1 volume (下跌, getBuy1Volume); 0 for other records */
	public final long getExtraTimestamp() {
		return quoteData instanceof IndexHeader ? quoteData.getBid1Volume() : 0L;
	}

	public final int getTime() {
		// This is the record's time field as stored, with no scaling; it is 0 when no record is
		// selected.
		return quoteData == null ? 0 : quoteData.getTime();
	}

	/** the amount in yuan: an index record holds it in hundreds, which the index head and ColligateIndexRightUpdater multiply by 100 */
	public final long getTotalTurnover() {
		// For example, an index record holding 12345 gives 1234500. Every other record type is
		// returned unscaled, and the result is 0 when no record is selected.
		return quoteData == null ? 0L : quoteData.getTotalAmount() * (quoteData instanceof IndexHeader ? 100 : 1);
	}
}
