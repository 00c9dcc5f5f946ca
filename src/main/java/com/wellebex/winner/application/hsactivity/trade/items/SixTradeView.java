/*
 * Base list row that shows up to six non-empty fields of a TableRow2 across three lines. The
 * constructor calls the overridable initViews, which inflates a layout and fills valueViews and
 * the line containers, so subclasses change the layout by overriding it. setDataSet positions the
 * row, lets bindValues write the texts, colours and line visibility, and then calls the bindData
 * hook. getValueColor is a helper subclasses use to fill textColor, with type 1 for profit sign
 * and type 0 for buy/sell direction.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;

public class SixTradeView extends DataSetTableView {
	protected LinearLayout firstLine;

	protected LinearLayout secondLine;

	protected LinearLayout thirdLine;

	protected int textColor = ColorTheme.colorBlack;

	/**
	 * The array is fixed at six, and bindValues fills only as many views as the row has non-empty
	 * fields.
	 */
	protected TextView[] valueViews = new TextView[6];


	/**
	 * Type 1 reads income_balance, or hold_profit if that is empty: above 1e-06 gives Ash, below
	 * -1e-06 gives Navy, and unparsable text goes by a leading minus. Type 0 reads entrust_bs, or
	 * bs_name if blank: "1" or text containing 买 gives Ash, and "2" or text containing 卖 gives
	 * Navy. If that is empty, it matches entrust_bs_name exactly against 买入 and 卖出. Any other type
	 * returns black.
	 */
	public int getValueColor(TableRow2 data, int type) {
		int textColor = ColorTheme.colorBlack;
		if (type == 1) {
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
		}
		else if (type == 0) {
			String value = data.getField("entrust_bs");
			if (StringUtils.isBlank(value)) {
				value = data.getField("bs_name");
			}
			if (!StringUtils.isEmpty(value)) {
				if ("1".equals(value) || value.contains("买")) {
					textColor = ColorTheme.colorAsh;
				} else if ("2".equals(value) || value.contains("卖")) {
					textColor = ColorTheme.colorNavy;
				}
			} else {
				value = data.getField("entrust_bs_name");
				if (!StringUtils.isEmpty(value)) {
					if ("买入".equals(value)) {
						textColor = ColorTheme.colorAsh;
					} else if ("卖出".equals(value)) {
						textColor = ColorTheme.colorNavy;
					}
				}
			}
		}
		return textColor;
	}

	public SixTradeView(Context context) {
		super(context);
		// initViews runs inside this constructor before subclass field initializers, so overrides
		// may rely only on fields set here, such as valueViews.
		initViews(context);
	}

	protected void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.trade_sixinfo_list_item, this, true);
		firstLine = (LinearLayout) findViewById(R.id.sixinfo_firstlinear);
		secondLine = (LinearLayout) findViewById(R.id.sixinfo_secondlinear);
		thirdLine = (LinearLayout) findViewById(R.id.sixinfo_thirdlinear);

		valueViews[0] = (TextView) findViewById(R.id.tv0);
		valueViews[1] = (TextView) findViewById(R.id.tv1);
		valueViews[2] = (TextView) findViewById(R.id.tv2);
		valueViews[3] = (TextView) findViewById(R.id.tv3);
		valueViews[4] = (TextView) findViewById(R.id.tv4);
		valueViews[5] = (TextView) findViewById(R.id.tv5);
	}

	@Override
	public void setDataSet(RecordPacket dataSet, int index) {
		super.setDataSet(dataSet, index);
		TableRow2 data = (TableRow2) dataSet;
		// The position is set before any field is read, so getField and getNonEmptyIndexes1 refer
		// to the row at index.
		data.setPosition(index);
		bindValues(data, valueViews);
		bindData(data);
	}

	protected void bindData(TableRow2 data) {
	}

	public void bindValues(TableRow2 firstTableRow, TextView[] valueViews) {
		int[] fields = firstTableRow.getNonEmptyIndexes1();
		int shown = 0;
		// The loop stops at whichever is shorter, the six views or the field list; for example,
		// four fields fill tv0 to tv3.
		for (int i = 0; i < valueViews.length && i < fields.length; i++) {
			String value = StringUtils.formatValue(firstTableRow.getFieldByIndex(fields[i])).trim();
			if (value != null) {
				valueViews[i].setText(value);
				TextView view = valueViews[i];
				int textColor;
				// The text variable is reused here, and the colour depends only on the row's
				// buy/sell fields, so every value view in a row gets the same colour whatever
				// field it shows.
				value = firstTableRow.getField("entrust_bs");
				if (StringUtils.isBlank(value)) {
					value = firstTableRow.getField("bs_name");
				}
				if (!StringUtils.isEmpty(value)) {
					// For example, entrust_bs "1" gives Ash, bs_name containing 卖 gives Navy, and
					// a non-empty value that matches neither gives black.
					if ("1".equals(value) || value.contains("买")) {
						textColor = ColorTheme.colorAsh;
					} else if ("2".equals(value) || value.contains("卖")) {
						textColor = ColorTheme.colorNavy;
					} else {
						textColor = ColorTheme.colorBlack;
					}
				} else {
					// entrust_bs_name is consulted only when both entrust_bs and bs_name are
					// empty, and it must be exactly 买入 or 卖出 to change the colour.
					value = firstTableRow.getField("entrust_bs_name");
					if (!StringUtils.isEmpty(value)) {
						if ("买入".equals(value)) {
							textColor = ColorTheme.colorAsh;
						} else if ("卖出".equals(value)) {
							textColor = ColorTheme.colorNavy;
						} else {
							textColor = ColorTheme.colorBlack;
						}
					} else {
						textColor = ColorTheme.colorBlack;
					}
				}
				view.setTextColor(textColor);
				shown++;
			}
			// The second value switches to 16sp when its key does not end in 码.
			if (i == 1) {
				String key = firstTableRow.getFieldOne(fields[i]);
				if (key != null && !key.endsWith("码")) {
					valueViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP,
							16f);
				}
			}
		}
		// Three values show line two and hide line three, and five show both; the null checks
		// cover layouts such as SixTradeCheckView's that assign no lines.
		if (secondLine != null) {
			secondLine.setVisibility(shown <= 2 ? RelativeLayout.GONE : RelativeLayout.VISIBLE);
		}
		if (thirdLine != null) {
			thirdLine.setVisibility(shown <= 4 ? RelativeLayout.GONE : RelativeLayout.VISIBLE);
		}
	}
}
