/*
 * List item that shows eight values of a record across three lines of text views, extending the
 * six-value item. initViews inflates the eight-slot layout and binds the slots into valueViews2.
 * setDataSet sets the row's position, fills the slots through bindValues, lets bindData take the
 * text color from field 1, and then paints every slot with that color. The order matters: bindData
 * must set textColor before the color loop runs.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.StringUtils;

public class EightInfoViewIncome extends SixInfoViewIncome {

	/**
	 * Eight slots, filled in the order of the row's non-empty field indexes.
	 */
	protected TextView[] valueViews2;

	public EightInfoViewIncome(Context context) {
		super(context);
	}

	@Override
	protected final void initViews(Context context) {

		final LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater
				.inflate(R.layout.trade_eightinfo_list_item, this, true);

		valueViews2 = new TextView[8];
		this.firstLine = (LinearLayout) findViewById(R.id.eightinfo_firstlinear);
		this.secondLine = (LinearLayout) findViewById(R.id.eightinfo_secondlinear);
		this.thirdLine = (LinearLayout) findViewById(R.id.eightinfo_thirdlinear);

		valueViews2[0] = (TextView) findViewById(R.id.tv0);
		valueViews2[1] = (TextView) findViewById(R.id.tv1);
		valueViews2[2] = (TextView) findViewById(R.id.tv2);
		valueViews2[3] = (TextView) findViewById(R.id.tv3);
		valueViews2[4] = (TextView) findViewById(R.id.tv4);
		valueViews2[5] = (TextView) findViewById(R.id.tv5);
		valueViews2[6] = (TextView) findViewById(R.id.tv6);
		valueViews2[7] = (TextView) findViewById(R.id.tv7);
	}

	/**
	 * The record is cast to TableRow2, so any other RecordPacket type throws ClassCastException.
	 */
	@Override
	public final void setDataSet(RecordPacket data, int position) {
		this.dataSet = data;
		this.position = position;
		TableRow2 r = (TableRow2) dataSet;
		r.setPosition(position);
		bindValues(r, valueViews2);
		bindData(r);
		for (TextView tv : valueViews2) {
			tv.setTextColor(this.textColor);
		}
	}

	@Override
	protected final void bindData(TableRow2 r) {
		super.bindData(r);
		textColor = getValueColor(r, 1);
	}

	@Override
	public final void bindValues(TableRow2 r, TextView[] valueViews) {
		// Slots follow non-empty fields, not fixed columns. With indexes {0,3,5}, slot 0 shows
		// field 0, slot 1 field 3 and slot 2 field 5, while slots 3 to 7 keep their earlier text.
		// The loop stops at the shorter of the two lengths.
		int[] indexes = r.getNonEmptyIndexes1();
		for (int i = 0; i < valueViews.length && i < indexes.length; i++) {

			int index = indexes[i];
			String value = r.getFieldByIndex(index);
			value = StringUtils.formatValue(value);
			value = value.trim();

			if (value != null) {
				final String text = value.trim();
				valueViews[i].setText(text);
			}

			// The second slot's text is set to 16sp unless its field name ends with 码; names
			// ending that way keep the layout's size.
			if (i == 1) {
				String name = r.getFieldOne(index);
				if (name != null && !name.endsWith("码")) {
					float textSize = 16.0F;
					valueViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
				}
			}
		}
	}
}
