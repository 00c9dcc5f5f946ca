/*
 * Lays out an entrust form with an extra expected-date field from trade_fund_otc_sub_entrust_view
 * and exposes its views to the TradeEntrustMainView base by FieldName. Tapping the date view goes
 * to a HopeDateClickListener, and dateListener is a FundOTCDateSetListener built around this view.
 * showHopeDate writes this view's calendar field into the date view. isValid requires a valid
 * amount and a date other than the placeholder text that onDetach and onTradeCodeChanged write.
 * onInit must run first, since every other method dereferences the views it looks up.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.crash.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 场外基金
 */
public class FundOTCSubEntrustView extends TradeEntrustMainView
{

    public FundOTCSubEntrustView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    Context context;
    /**
     * Starts at the moment the view is created. showHopeDate formats whatever this calendar holds,
     * so the calendar has to be set before that call for a chosen day to appear.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Built from this view while the instance fields initialise, which happens right after the
     * superclass constructor returns.
     */
    DatePickerDialog.OnDateSetListener dateListener = new FundOTCDateSetListener(this);

    /**
     * Holds either the placeholder prompt or an eight-digit date written by showHopeDate, and
     * isValid tells the two apart.
     */
    TextView hopeDateView;

    private EditText amountEdit;
    private TextView amountLabel;

    private EditText codeEdit;
    private TextView codeLabel;

    private TextView nameView;
    private TextView nameLabel;

    private TextView dateView;
    private TextView dateLabel;

    private TextView yieldView;
    private TextView yieldLabel;

    private TextView availableView;
    private TextView availableLabel;

    private TextView hopeDateLabel;

    public FundOTCSubEntrustView(Context context)
    {
        super(context);
        this.context = context;
    }

    // 将选中的日期显示到期望日期
    static void showHopeDate(FundOTCSubEntrustView view)
    {
        // Formats four digits of year followed by two each of month and day, so every result is
        // eight digits with no separators. The pattern is built again on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        view.hopeDateView.setText(format.format(view.calendar.getTime()));
    }

    @Override
    protected final void onInit()
    {
        inflate(getContext(), R.layout.trade_fund_otc_sub_entrust_view, this);

        codeLabel = (TextView) findViewById(R.id.trade_code_label);
        nameLabel = (TextView) findViewById(R.id.trade_name_label);
        dateLabel = (TextView) findViewById(R.id.trade_date_label);
        yieldLabel = (TextView) findViewById(R.id.trade_yield_label);
        availableLabel = (TextView) findViewById(R.id.trade_available_label);
        amountLabel = (TextView) findViewById(R.id.trade_amount_label);
        hopeDateLabel = (TextView) findViewById(R.id.trade_hope_date_label);

        codeEdit = (EditText) findViewById(R.id.trade_code);
        nameView = (TextView) findViewById(R.id.trade_name);
        dateView = (TextView) findViewById(R.id.trade_date);
        yieldView = (TextView) findViewById(R.id.trade_yield);
        availableView = (TextView) findViewById(R.id.trade_available);
        amountEdit = (EditText) findViewById(R.id.trade_amount);
        hopeDateView = (TextView) findViewById(R.id.trade_hope_date);

        // 日期选择
        hopeDateView.setOnClickListener(new HopeDateClickListener(this));
        SimpleDateFormat formatString = new SimpleDateFormat("yyyyMMdd");

        addTextWatcher(codeEdit, 3);

        registerEditText(amountEdit);

    }

    @Override
    public final boolean isValid()
	{
		boolean valid = true;

		// The amount is checked first: an invalid number stops here with a toast naming the amount
		// label, and the date is checked only once the amount passes.
		valid = this.isValidNumber(amountEdit);
		if (!valid) {
			StringUtils.showToast("请输入正确的"
					+ amountLabel.getText());
			return false;
		}
		// The date counts as missing when the view still shows the placeholder set by onDetach and
		// onTradeCodeChanged, or when its text contains "--". In either case the toast names the
		// date label.
		String mHopeDate = hopeDateView.getText().toString();
		if ("点击选择日期".equals(mHopeDate) || mHopeDate.contains("--")) {
			StringUtils.showToast("请选择" + hopeDateLabel.getText());
			return false;
		}
		return true;
	}

    /**
     * Only the amount field is handled, switching its edit to plain numeric input. Any other
     * FieldName leaves every view unchanged.
     */
    public final void setInputTypeFor(FieldName fieldName)
    {
        switch(fieldName)
        {
            case amount:
                amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }

    }

    @Override
    public final TextView getTextView(FieldName name)
    {
        // Field names not in the switch give null.
        TextView textView = null;
        switch (name)
        {
            case amount:
                textView = amountEdit;
                break;
            case code:
                textView = codeEdit;
                break;
            case name:
                textView = nameView;
                break;
            case date:
                textView = dateView;
                break;
            case yield:
                textView = yieldView;
                break;
            case available_shares:
            case available_funds:
                textView = availableView;
                break;
            case hope_date:
                textView = hopeDateView;
                break;
        }
        return textView;
    }

    @Override
    public final TextView getLabel(FieldName name)
    {
        // Uses the same cases as getTextView, so each label pairs with its value and unlisted
        // names give null.
        TextView textView = null;
        switch (name)
        {
            case amount:
                textView = amountLabel;
                break;
            case code:
                textView = codeLabel;
                break;
            case name:
                textView = nameLabel;
                break;
            case date:
                textView = dateLabel;
                break;
            case yield:
                textView = yieldLabel;
                break;
            case available_shares:
            case available_funds:
                textView = availableLabel;
                break;
            case hope_date:
                textView = hopeDateLabel;
                break;
        }
        return textView;
    }

    @Override
    public final void onDetach()
    {
        // Besides clearing the values, writes the placeholder back into the date view and
        // re-enables it, so the form reopens in its initial state even if the date view had been
        // disabled.
        codeEdit.setText("");
        nameView.setText("");
        dateView.setText("");
        yieldView.setText("");
        availableView.setText("");
        amountEdit.setText("");
        hopeDateView.setText("点击选择日期");
        hopeDateView.setEnabled(true);
        setPanelMode(EntrustAction.NORMAL);
    }

    @Override
    protected final void onTradeCodeChanged()
    {
        // Keeps the code and available views. It resets the date to the placeholder but, unlike
        // onDetach, does not touch its enabled state.
        nameView.setText("");
        dateView.setText("");
        yieldView.setText("");
        amountEdit.setText("");
        hopeDateView.setText("点击选择日期");
    }

    @Override
    protected final void setDefaultMode()
    {
        setPanelMode(EntrustAction.NORMAL);
    }

}
