/*
 * Labels and colors rows by their yxmmlb code, compared in upper case. OB gives 定卖, OS gives 定买,
 * HS gives 意买 and HB gives 意卖; any other code yields no label, which hides the button. The sell
 * labels (OB, HB) get colorAsh, the buy labels (OS, HS) get colorNavy, and other codes use the
 * parent's color.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;

import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;

/**
 * 根据yxmmlb字段显示定买/定卖/意买/意卖操作项
 */
public final class DirectionOptionAdapter extends TradeOptionAdapter {

	public DirectionOptionAdapter(Context context) {
		super(context);
	}

	/**
	 * 根据yxmmlb字段决定文字颜色, 其他情况交给父类
	 */
	@Override
	public final int getValueColor(TablePacket entry, int position) {

		// Unlike getLabel, this does not move the packet to position before reading yxmmlb, so it
		// reads whichever row the packet was last set to.
		int color;

		// change to uppercase
		String direction = StringUtils.toUpperCase(packet.getField("yxmmlb"));



		if("OB".equals(direction)) {

			color = ColorTheme.colorAsh;
		}
		else if("OS".equals(direction)) {

			color = ColorTheme.colorNavy;
		}
		else if("HS".equals(direction)) {

			color = ColorTheme.colorNavy;
		}
		else if("HB".equals(direction)) {

			color = ColorTheme.colorAsh;
		}
		else {

			color = super.getValueColor(entry, position);
		}

		return color;
	}

	@Override
	protected final CharSequence getLabel(int position) {
		CharSequence label = null;
		packet.setPosition(position);
		String direction = StringUtils.toUpperCase(packet.getField("yxmmlb"));
		if ("OB".equals(direction)) {
			label = "定卖";
		} else if("OS".equals(direction)) {
			label = "定买";
		} else if ("HS".equals(direction)) {
			label = "意买";
		} else if ("HB".equals(direction)) {
			label = "意卖";
		}
		return label;
	}
}
