/*
 * Shows the detail screen for one bank finance product. Building the view inflates the service
 * detail layout, keeps its text views in package-visible fields, fixes the top label to expected
 * annual yield in percent, and connects the submit button to a click listener. loadProduct sends a
 * detail request for a product code with kind "6" over TradeConnection and passes along this
 * view's handler. postDetail moves the result onto that handler through an updater. The listener,
 * handler and updater are each built around this view, so they can use its fields.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.connection.TradeConnection;

public class BankFinanDetailView extends LinearLayout {
	Button submitButton;
	TextView msg1;
	TextView msg2;
	TextView msg3;
	TextView msg4;
	TextView msg5;
	TextView topValue;
	TextView productExplain;
	String productCode;
	String productType;
	/**
	 * Field initializers run before the constructor body, so clickListener and handler already
	 * exist when initViews attaches the listener.
	 */
	private OnClickListener clickListener = new BankFinanDetailClickListener(this);
	Handler handler = new BankFinanDetailHandler(this);

	public BankFinanDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public BankFinanDetailView(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.product_service_detail_view, this, true);
		
		topValue = (TextView) this.findViewById(R.id.top_value);
		((TextView) this.findViewById(R.id.top_name)).setText("预期年收益");
		((TextView) this.findViewById(R.id.top_unit)).setText("%");
		productExplain = (TextView) this.findViewById(R.id.product_explain);
		msg1 = (TextView) this.findViewById(R.id.msg_1);
		msg2 = (TextView) this.findViewById(R.id.msg_2);
		msg3 = (TextView) this.findViewById(R.id.msg_3);
		msg4 = (TextView) this.findViewById(R.id.msg_4);
		msg5 = (TextView) this.findViewById(R.id.msg_5);
		submitButton = (Button) this.findViewById(R.id.submit);
		submitButton.setOnClickListener(clickListener);
	}
	
	// Shows the received detail on the handler's thread.
	static void postDetail(BankFinanDetailView view, RecordPacket packet) {
		view.handler.post(new BankFinanDetailUpdater(view, packet));
	}
	
	/**
	 * Stores the code on the view before sending, so the field holds the code of the latest
	 * request.
	 */
	public final void loadProduct(String productCode) {
		RecordPacket request = new RecordPacket(115, 729002);
		request.setField("prod_code", productCode);
		// Kind "6" is sent without quotes, while the list request sends it as '6'.
		request.setField("prod_kind", "6");
		this.productCode = productCode;
		TradeConnection.sendOverConnection(request, handler);
	}
}
