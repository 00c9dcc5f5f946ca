/*
 * Numeric input made of an edit box between delete and add buttons, with a label. initViews
 * inflates winner_number_spinner_view and wires both buttons to one NumberSpinnerClickListener and
 * the edit box to a NumberSpinnerTextWatcher. It also sets step to 1 and uses a format with no
 * fraction digits. setValue and addValue write formatted text, and getValue parses that text back,
 * falling back to 0.
 */
package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.interfaces.ValueChangeListener;

import java.text.DecimalFormat;

public class NumberSpinner extends LinearLayout {
	/**
	 * 用于股票报价、委托数量等的数字输入控件
	 */
	EditText valueEdit;
	private TextView textLabel;
	ValueChangeListener changeListener;
	/**
	 * Field initializers run before the constructor body, so both listeners already exist when
	 * initViews attaches them.
	 */
	private View.OnClickListener clickListener = new NumberSpinnerClickListener(
			this);
	private TextWatcher textWatcher = new NumberSpinnerTextWatcher(this);

	float step;
	DecimalFormat format;

	public NumberSpinner(Context context) {
		super(context);
		initViews(context);
	}

	public NumberSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
		TypedArray a = context.obtainStyledAttributes(attrs,
				com.wellebex.stockwinner.hazq.R.styleable.NumberSpinner);

		// The first attribute of the NumberSpinner styleable becomes the label; the TypedArray is
		// recycled afterwards, as the API requires.
		CharSequence label = a.getText(0);
		textLabel.setText(label);

		a.recycle();
	}

	private void initViews(Context context) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		View view = mInflater.inflate(R.layout.winner_number_spinner_view,
				this);

		View button = view.findViewById(R.id.number_spinner_delete);
		button.setOnClickListener(clickListener);

		button = view.findViewById(R.id.number_spinner_add);
		button.setOnClickListener(clickListener);

		valueEdit = (EditText) view.findViewById(R.id.number_spinner_value);
		textLabel = (TextView) view.findViewById(R.id.number_spinner_text);

		step = 1;
		// Pattern "0" prints no fraction digits and rounds half-even, so 2.5 shows as "2" and 3.5
		// shows as "4".
		format = new DecimalFormat("0");
		valueEdit.addTextChangedListener(textWatcher);
	}

	// 在当前值上加上delta并刷新输入框
	static void addValue(NumberSpinner spinner, float delta) {
		// Example: text "12" with delta -1 gives 11, written as "11"; unparsable text counts as 0,
		// so delta 1 gives "1".
		float value = spinner.getValue() + delta;
		// setText also fires the TextWatcher added in initViews.
		spinner.valueEdit.setText(spinner.format.format(value));
	}

	/**
	 * @return the value
	 */
	public final float getValue() {
		String valueStr = valueEdit.getText().toString();
		if (valueStr == null) {
			valueStr = "0";
		}
		float value = 0;
		try {
			// Empty or non-numeric text makes parseFloat throw, and the value stays 0.
			value = Float.parseFloat(valueStr);
		} catch (Exception e) {
		}

		return value;
	}

	/**
	 * @param value
	 *            the value to set
	 */
	public final void setValue(float value) {
		String valueStr = format.format(value);
		valueEdit.setText(valueStr);
	}

	public final void setLabelRes(int resId) {
		textLabel.setText(resId);
	}

	public final void setChangeListener(ValueChangeListener changeListener) {
		this.changeListener = changeListener;
	}

	public final void setLabelText(CharSequence label) {
		textLabel.setText(label);
	}

}
