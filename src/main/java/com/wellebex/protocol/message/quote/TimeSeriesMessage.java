/*
 * Decodes function-105 fund-flow replies through SeriesPacket into a list of SeriesEntry items.
 * Selecting a security by key (selectSecurity) or by position (setIndex or release) sets
 * currentItem and switches the number format to the one the price table gives for that security.
 * selectMetric then picks one of five metric groups from the current item, and the open, high,
 * low, close, volume and amount getters read from that group. Calling selectMetric before any item
 * is selected, or a getter before any group is selected, has no object to read from.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.market.protocol.fundflow.SeriesEntry;
import com.wellebex.market.protocol.fundflow.SeriesMetrics;
import com.wellebex.market.protocol.fundflow.SeriesPacket;
import com.wellebex.protocol.SecurityKey;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

/*
* 资金流数据报文类。报文功能号105。
* 先通过 selectSecurity() 或 setIndex() 选定证券，再通过 selectMetric() 选定指标组，之后即可读取该组的各项数值。
*/
public final class TimeSeriesMessage extends BaseMessage {
	protected SecurityKey security;
	private List<SeriesEntry> items;
	private SeriesEntry currentItem;
	private SeriesMetrics metrics;
	/**
	 * Two-decimal formatting stays in use until a security is selected.
	 */
	private DecimalFormat format = PriceTableMessage.FORMAT_2DP;

	public TimeSeriesMessage(byte[] source) {
		super(source);
		setFunctionId(105);
		decode(source);
	}

	@Override
	public final int getCount() {
		// items is assigned only by a successful decode.
		return items.size();
	}

	@Override
	public final Object getData() {
		return items;
	}

	/*
	 * 选择证券。
	 * @param security 指定股票的唯一标识。
	 * @return 成功状态。
	 */
	public final boolean selectSecurity(SecurityKey security) {
		if (security != null) {
			this.security = security;
			for (Iterator<SeriesEntry> itor = items.iterator(); itor.hasNext();) {
				SeriesEntry item = itor.next();
				// The first entry whose key matches wins; if none matches, the stored security is
				// still replaced but currentItem and format keep their previous values.
				if (item.getSecurity().matches(security)) {
					this.currentItem = item;
					format = PriceTableMessage.getFormat(security);
					return true;
				}
			}
		}
		return false;
	}

	/*
	 * 从报文中读取数据填充报文类的原有字段。
	 * @param source 原始报文数据。
	 * @return true 解包成功。
	 */
	@Override
	public final boolean decode(byte[] source) {
		try {
			decoder = new SeriesPacket(source);
			this.items = ((SeriesPacket) decoder).getEntries();
			refreshSecurity();
			return true;
		} catch (Exception e) {
			setErrorInfo("资金流数据解析失败！");
			return false;
		}
	}

	@Override
	public final void setIndex(int cursor) {
		// An index at or past the end leaves the current selection unchanged, and the inherited
		// cursor is not updated.
		if (items != null && cursor < items.size()) {
			currentItem = items.get(cursor);
			this.security = this.currentItem.getSecurity();
			format = PriceTableMessage.getFormat(security);
		}
	}

	public final void selectMetric(int metric) {
		// Values outside 1 to 5 leave the previously selected group in place.
		switch (metric) {
		case 1:
			metrics = currentItem.getFirstMetrics();
			break;
		case 2:
			metrics = currentItem.getSecondMetrics();
			break;
		case 3:
			metrics = currentItem.getThirdMetrics();
			break;
		case 4:
			metrics = currentItem.getFourthMetrics();
			break;
		case 5:
			metrics = currentItem.getFifthMetrics();
			break;
		default:
			break;
		}
	}

	public final float getOpen() {
		return metrics.getOpen();
	}

	public final float getHigh() {
		return metrics.getHigh();
	}

	public final float getLow() {
		return metrics.getLow();
	}

	public final float getClose() {
		return metrics.getClose();
	}

	public final float getVolume() {
		return metrics.getVolume();
	}

	public final float getAmount() {
		return metrics.getAmount();
	}
	/*
	 * 按当前光标位置刷新选中的证券，光标本身不移动。
	 */
	@Override
	public final void release() {
		// The check guards only the upper bound, so this relies on the cursor being a valid
		// non-negative index.
		if (items != null && cursor < items.size()) {
			currentItem = items.get(cursor);
			this.security = this.currentItem.getSecurity();
			format = PriceTableMessage.getFormat(security);
		}
	}
}
