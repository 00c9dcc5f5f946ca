/*
 * Extends the third-market sale form with seat and protocol inputs. onInit binds the parent's
 * views first and then its own two labels and two inputs. getTextView and getLabel answer for seat
 * and protocol and hand any other field name to the parent. onDetach blanks both inputs after the
 * parent has blanked its fields.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;

public class ThridMarketDefiniteSaleEntrustView extends ThridMarketSaleEntrustView
{
	private TextView protocolLabel;
	private EditText protocolInput;
	private TextView seatLabel;
	private EditText seatInput;
	
	public ThridMarketDefiniteSaleEntrustView(Context context)
	{
		super(context);
	}

	public ThridMarketDefiniteSaleEntrustView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.trade_thirdmarket_sale_definite_entrust_view;
	}
	
	@Override
	public final TextView getTextView(FieldName name)
	{
		if (name == FieldName.seat)
		{
			return seatInput;
		}
		else if (name == FieldName.protocol)
		{
			return protocolInput;
		}
		else
		{
			return super.getTextView(name);
		}
	}

	@Override
	protected final void onInit()
	{
		super.onInit();
		seatLabel = (TextView) findViewById(R.id.trade_seat_label);
		protocolLabel = (TextView) findViewById(R.id.trade_protocol_label);
		seatInput = (EditText) findViewById(R.id.trade_seat);
		protocolInput = (EditText) findViewById(R.id.trade_protocol);
		// Only the two inputs are registered; the seat and protocol labels stay plain text views.
		registerEditText(seatInput);
		registerEditText(protocolInput);
	}

	@Override
	public final TextView getLabel(FieldName name)
	{
		if (name == FieldName.seat)
		{
			return seatLabel;
		}
		else if (name == FieldName.protocol)
		{
			return protocolLabel;
		}
		else
		{
			return super.getLabel(name);
		}
	}

	@Override
	public final void onDetach()
	{
		super.onDetach();
		// Runs after the parent's onDetach, so all seven value views of the combined form end up
		// empty.
		seatInput.setText("");
		protocolInput.setText("");
	}
}
