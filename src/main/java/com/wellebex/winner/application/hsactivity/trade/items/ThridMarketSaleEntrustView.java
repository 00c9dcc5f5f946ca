/*
 * Builds a third-market sell form from its layout and maps each FieldName to a value view or a
 * label. onInit looks up five labels and five value views and puts text watchers on the code,
 * price and amount inputs. onTextChanged lets the parent handle every edit and then switches the
 * panel to price-changed mode whenever the price field holds text. getTextView and getLabel return
 * null for any field other than code, name, price, available sale amount and amount; a subclass
 * can check its own fields first and fall back to these. onDetach blanks every value view.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.crash.StringUtils;

public class ThridMarketSaleEntrustView extends TradeEntrustMainView
{
	private TextView nameView;
	private EditText priceInput;
	private TextView priceLabel;
	private TextView availableSaleAmountView;
	private TextView availableSaleAmountLabel;
	private EditText amountInput;
	private TextView amountLabel;
	
	private TextView codeLabel;
	private EditText codeInput;
	private TextView nameLabel;

	public ThridMarketSaleEntrustView(Context context)
	{
		super(context);
	}

	public ThridMarketSaleEntrustView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.trade_thirdmarket_sale_entrust_view;
	}
	
	@Override
	public TextView getTextView(FieldName name)
	{
		TextView view = null;
		switch (name)
		{
		case code:
			view = codeInput;
			break;
		case name:
			view = nameView;
			break;
		case price:
			view = priceInput;
			break;
		case available_sale_amount:
			view = availableSaleAmountView;
			break;
		case amount:
			view = amountInput;
			break;

		default:
			break;
		}
		return view;
	}
	
	@Override
	protected final void onTextChanged(EditText edit, CharSequence s)
	{
		super.onTextChanged(edit, s);
		// Only the price input gets a follow-up here; edits to code or amount get nothing beyond
		// the parent's handling.
		switch (edit.getId())
		{
		case R.id.trade_price:
			// Clearing the price to empty leaves the panel mode unchanged, while any text, e.g.
			// "1", switches it.
			if (!StringUtils.isEmpty((CharSequence) getText(FieldName.price)))
			{
				setPanelMode(EntrustAction.PRICE_CHANGED);
			}
			break;
			
		default:
			break;
		}
	}
	
	@Override
	protected void onInit()
	{
		codeLabel = (TextView) findViewById(R.id.trade_code_label);
		nameLabel = (TextView) findViewById(R.id.trade_name_label);
		priceLabel = (TextView) findViewById(R.id.trade_price_label);
		availableSaleAmountLabel = (TextView) findViewById(R.id.trade_available_sale_amount_label);
		amountLabel = (TextView) findViewById(R.id.trade_amount_label);

		codeInput = (EditText) findViewById(R.id.trade_code);
		nameView = (TextView) findViewById(R.id.trade_name);
		priceInput = (EditText) findViewById(R.id.trade_price);
		availableSaleAmountView = (TextView) findViewById(R.id.trade_available_sale_amount);
		amountInput = (EditText) findViewById(R.id.trade_amount);

		addTextWatcher(codeInput, 3);
		addTextWatcher(priceInput, 4);
		addTextWatcher(amountInput, 4);
	}

	@Override
	public TextView getLabel(FieldName name)
	{
		TextView textView = null;
		switch (name)
		{
		case code:
			textView = codeLabel;
			break;
		case name:
			textView = nameLabel;
			break;
		case price:
			textView = priceLabel;
			break;
		case available_sale_amount:
			textView = availableSaleAmountLabel;
			break;
		case amount:
			textView = amountLabel;
			break;

		default:
			break;
		}
		return textView;
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		codeInput.setText("");
		nameView.setText("");
		priceInput.setText("");
		// findViewById returns null when the layout has no such id, and this is the one value view
		// checked for that before clearing.
		if (availableSaleAmountView != null)
		{
			availableSaleAmountView.setText("");
		}
		amountInput.setText("");
	}
}
