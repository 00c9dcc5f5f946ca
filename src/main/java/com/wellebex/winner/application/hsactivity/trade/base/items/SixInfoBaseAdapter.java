/*
 * Backs a list in which each table row shows up to six column values, laid out two per line over
 * three lines of a shared item layout. setData stores the TablePacket and picks which columns to
 * show. getView inflates or reuses a view, and bindRow moves the packet's cursor to the row given
 * by getPosition, then fills and colors the text views. The packet acts as one shared cursor:
 * getItem and bindRow both reposition it. Subclasses can remap list positions to packet rows by
 * overriding getPosition and bindRow.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SixInfoBaseAdapter extends BaseAdapter {

	/**
	 * Shared table whose current index decides which row getString and getColumnValue read; null
	 * makes the list empty.
	 */
	public TablePacket packet;
	protected Context context;
	/**
	 * Column numbers to show, in display order; the first six go to tv0 through tv5.
	 */
	protected List<Integer> fieldIndexes;
	/**
	 * Passed to getValueColor: 0 colors by buy/sell direction, 1 colors by profit sign, and any
	 * other value keeps the default color.
	 */
	private int colorMode = -1;

	public SixInfoBaseAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * Reads from the packet's current row, so the caller must set its index first. In mode 0 it
	 * reads entrust_bs, falls back to bs_name if that is blank, and tries entrust_bs_name only
	 * when both are empty. "1" or a buy word gives colorAsh, "2" or a sell word gives colorNavy,
	 * and anything else gives black. In mode 1 it reads income_balance, or hold_profit when that
	 * is empty. A number above zero gives colorAsh and zero or below gives colorNavy, so "12.5" is
	 * ash and "0" is navy.
	 */
	public int getValueColor(TablePacket row,int colorMode) { 
		int valueColor = ColorTheme.colorBlack;
		if (colorMode == 0) {
			String entrust_bs = row.getString("entrust_bs");
			if (StringUtils.isBlank(entrust_bs)) {
				entrust_bs = row.getString("bs_name");
			}
			if (!StringUtils.isEmpty(entrust_bs)) {
				if ("1".equals(entrust_bs) || "买入".equals(entrust_bs)
						|| "买".equals(entrust_bs)) {
					valueColor = ColorTheme.colorAsh;
				} else if ("2".equals(entrust_bs) || "卖出".equals(entrust_bs)
						|| "卖".equals(entrust_bs)) {
					valueColor = ColorTheme.colorNavy;
				}
			} else {
				// try New Key again
				String entrust_bs_name = row.getString("entrust_bs_name");
				if (!StringUtils.isEmpty(entrust_bs_name)) {
					if ("买入".equals(entrust_bs_name)) {
						valueColor = ColorTheme.colorAsh;
					} else if ("卖出".equals(entrust_bs_name)) {
						valueColor = ColorTheme.colorNavy;
					}
				}
			}
		} else if (colorMode == 1) {
			String _value = row.getString("income_balance");
			if(_value.length() == 0){
				_value = row.getString("hold_profit");
			}
			if(_value.length() != 0){
				try {
					if (Double.parseDouble(_value) > 0) {
						return ColorTheme.colorAsh;
					} else {
						return ColorTheme.colorNavy;
					}
				} catch (java.lang.NumberFormatException ne) {
					// Text that cannot be parsed is judged by its leading minus sign alone, so
					// "-x" is navy and "x" is ash.
					if (_value.startsWith("-")) {
						return ColorTheme.colorNavy;
					} else {
						return ColorTheme.colorAsh;
					}
				}
			}
		}
		// Reached in mode 0 and in other modes, and in mode 1 only when both profit fields are
		// empty.
		return valueColor;
	}
	
	/**
	 * Switches to direction coloring for rows bound after this call.
	 */
	public final void resetColorMode() {
		colorMode = 0;
	}
	
	protected void bindRow(int position, View view) {
		LinearLayout layouts[] = new LinearLayout[] {
				(LinearLayout) view.findViewById(R.id.sixinfo_firstlinear),
				(LinearLayout) view.findViewById(R.id.sixinfo_secondlinear),
				(LinearLayout) view.findViewById(R.id.sixinfo_thirdlinear) };

		TextView tvs[] = new TextView[] {
				(TextView) view.findViewById(R.id.tv0),
				(TextView) view.findViewById(R.id.tv1),
				(TextView) view.findViewById(R.id.tv2),
				(TextView) view.findViewById(R.id.tv3),
				(TextView) view.findViewById(R.id.tv4),
				(TextView) view.findViewById(R.id.tv5) };
		int rowcount;
		// Two values per line, rounded up: 5 columns need 3 lines and 4 need 2. Only three lines
		// exist, so at most three are ever shown.
		if (fieldIndexes.size() % 2 == 0) {
			rowcount = fieldIndexes.size() / 2;
		} else {
			rowcount = fieldIndexes.size() / 2 + 1;
		}

		for (int i = 0; i < 3; i++) {
			// Lines are shown or hidden on every bind, so a reused view does not keep the line
			// count of its earlier row; with no packet all three are hidden.
			if (i < rowcount && packet != null) {
				layouts[i].setVisibility(View.VISIBLE);
			} else {
				layouts[i].setVisibility(View.GONE);
			}
		}

		if (packet == null) {
			return;
		}

		// Moves the shared cursor so getColumnValue and getValueColor read the row behind this
		// list position.
		packet.setIndex(getPosition(position));

		for (int i = 0; i < 6; i++) {
			// Stops at the column count; with more than six columns, only the first six are shown.
			if (i < fieldIndexes.size()) {
				tvs[i].setText(packet.getColumnValue(fieldIndexes.get(i)));
				// Every value in the row gets the same color, because the color depends on the row
				// and not on the column.
				tvs[i].setTextColor(getValueColor(packet,colorMode));
			} else {
				break;
			}
		}
	}
	
	/**
	 * When fieldIndexes is null and the packet has columns, columns 0 to 5 are shown; otherwise
	 * the given list is used as is.
	 */
	public void setData(TablePacket r,List<Integer> fieldIndexes) {
		packet = r;
		if (fieldIndexes == null) {
			if (packet.getColumns() != null) {
				this.fieldIndexes = new ArrayList<Integer>(6);
				this.fieldIndexes.add(0);
				this.fieldIndexes.add(1);
				this.fieldIndexes.add(2);
				this.fieldIndexes.add(3);
				this.fieldIndexes.add(4);
				this.fieldIndexes.add(5);
			}
		} else {
			this.fieldIndexes = fieldIndexes;
		}
	}
	
	/**
	 * Maps a list position to itself; SixInfoSectionAdapter overrides this to make room for header
	 * entries.
	 */
	public int getPosition(int position) {
		return position;
	}

	@Override
	public int getCount() {
		// One list item per packet row.
		return packet == null ? 0 : packet.getRowCount();
	}

	@Override
	public Object getItem(int position) {
		if (packet == null) {
			return null;
		}
		// Returns the shared packet positioned on the row, so it reads that row only until the
		// cursor moves again.
		packet.setIndex(getPosition(position));
		return packet;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// Every view comes from the same layout, so a recycled view can be rebound directly.
		if (convertView == null) {
			view = View.inflate(context, R.layout.trade_sixinfo_list_item, null);
		} else {
			view = convertView;
		}
		bindRow(position, view);
		return view;
	}
}
