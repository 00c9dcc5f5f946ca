/*
 * List row for new-stock records that shows up to six non-empty fields across three lines. The
 * constructor inflates the layout, caches the line containers and the six value views, and records
 * tv1's starting text size. setDataSet resets the views, fills them in field order, hides lines by
 * count and hides the operation column. It then runs the bindExtra hook and paints every value
 * view with textColor. incomeColor is a static helper that maps the sign of income_balance, or of
 * hold_profit when that is empty, to a colour.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;

public class SixNewStockTradeView extends DataSetTableView {

	protected LinearLayout firstLine;

	protected LinearLayout secondLine;

	protected LinearLayout thirdLine;

	protected int textColor = ColorTheme.colorBlack;

	protected Context context;

	protected TextView[] valueViews = new TextView[6];

	private float defaultValueTextSize;

	/**
	 * A value above 1e-06 gives colorAsh, below -1e-06 gives colorNavy, and anything in between
	 * gives black. For example "12.5" gives Ash and "-0.0000001" gives black. Text that does not
	 * parse is judged by a leading minus sign, and an empty field stays black.
	 */
	public static int incomeColor(TableRow2 data) {
		int textColor = ColorTheme.colorBlack;
		String value = data.getField("income_balance");
		if (value.length() == 0) {
			value = data.getField("hold_profit");
		}
		if (value.length() != 0) {
			try {
				double balance = Double.parseDouble(value);
				if (balance > 1e-06) {
					textColor = ColorTheme.colorAsh;
				} else if (balance < -1e-06) {
					textColor = ColorTheme.colorNavy;
				} else {
					textColor = ColorTheme.colorBlack;
				}
			} catch (NumberFormatException ex) {
				if (value.startsWith("-")) {
					textColor = ColorTheme.colorNavy;
				} else {
					textColor = ColorTheme.colorAsh;
				}
			}
		}
		return textColor;
	}

	public SixNewStockTradeView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.trade_newstock_sixinfo_list_item, this, true);
		firstLine = (LinearLayout) findViewById(R.id.sixinfo_firstlinear);
		secondLine = (LinearLayout) findViewById(R.id.sixinfo_secondlinear);
		thirdLine = (LinearLayout) findViewById(R.id.sixinfo_thirdlinear);

		valueViews[0] = (TextView) findViewById(R.id.tv0);
		valueViews[1] = (TextView) findViewById(R.id.tv1);
		valueViews[2] = (TextView) findViewById(R.id.tv2);
		valueViews[3] = (TextView) findViewById(R.id.tv3);
		valueViews[4] = (TextView) findViewById(R.id.tv4);
		valueViews[5] = (TextView) findViewById(R.id.tv5);
		// The pixel size is kept so each setDataSet can undo an earlier 16sp enlargement of tv1
		// when a recycled view gets a row whose second key ends in 码.
		defaultValueTextSize = valueViews[1].getTextSize();
		this.context = context;

	}

	@Override
	public final void setDataSet(RecordPacket dataset, int index) {
		super.setDataSet(dataset, index);
		TableRow2 data = (TableRow2) dataset;
		data.setPosition(index);
		TableRow2 firstTableRow = data;
		TextView[] valueViews = this.valueViews;
		// The row's non-empty field indexes set the display order, and any past the sixth are
		// dropped by the loop bound.
		int[] fields = firstTableRow.getNonEmptyIndexes1();
		int shown = 0;
		// All six texts are cleared first, so a recycled view bound to a row with fewer fields
		// keeps no stale values.
		for (TextView view : valueViews) {
			view.setText("");
		}
		valueViews[1].setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultValueTextSize);
		for (int i = 0; i < fields.length && i < 6; i++) {
			String value = StringUtils.formatValue(firstTableRow.getFieldByIndex(fields[i])).trim();
			if (value != null) {
				valueViews[i].setText(value);
				shown++;
			}

			// Only the second value is enlarged to 16sp, and only when its key does not end in 码;
			// otherwise it keeps the size restored above.
			if (i == 1) {
				String key = firstTableRow.getFieldOne(fields[i]);
				if (key != null && !key.endsWith("码")) {
					valueViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP,
							16f);
				}
			}

		}
		// With 2 or fewer values lines two and three are hidden; with 3 or 4 only line three.
		// Both lines are shown again before each bind decides what to hide.
		secondLine.setVisibility(RelativeLayout.VISIBLE);
		thirdLine.setVisibility(RelativeLayout.VISIBLE);
		// For example, 2 values hide lines two and three, 4 values hide only line three, and 5 or
		// 6 values keep all three lines.
		if (shown <= 2) {
			secondLine.setVisibility(RelativeLayout.GONE);
			thirdLine.setVisibility(RelativeLayout.GONE);
		} else if (shown <= 4) {
			thirdLine.setVisibility(RelativeLayout.GONE);
		}
		// 去掉操作一列
		findViewById(R.id.newstock_operation_layout).setVisibility(View.GONE);
		bindExtra(data);
		// Colour is applied after bindExtra so a subclass decides it. textColor is not reset
		// between binds, so it keeps whatever value the last bindExtra set.
		for (TextView view : this.valueViews) {
			view.setTextColor(textColor);
		}
	}

	/**
	 * Hook for subclasses, run after texts and line visibility are set and before the colour is
	 * painted; the default does nothing.
	 */
	protected void bindExtra(TableRow2 data) {
	}
}
