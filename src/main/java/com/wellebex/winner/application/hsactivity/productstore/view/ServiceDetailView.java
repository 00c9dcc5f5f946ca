/*
 * Detail screen for one service product. It inflates product_service_detail_view, keeps references
 * to its value fields and submit button, and requests the product through loadDetail. The reply
 * goes to ServiceDetailHandler, which posts a ServiceDetailUpdater to fill the fields.
 * ServiceDetailClickListener then opens the purchase page with the code loadDetail stored.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.connection.TradeConnection;

public class ServiceDetailView extends LinearLayout {

	public ServiceDetailView(Context context) {
		super(context);
		initView();
	}

	public ServiceDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Runs from the constructors after the field initializers, so clickListener and handler
	 * already exist when the button is wired.
	 */
	private void initView() {
		String service = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater inflater;
		inflater = (LayoutInflater) getContext().getSystemService(service);
		// The layout is attached to this view, so the findViewById calls below search its inflated
		// children.
		inflater.inflate(R.layout.product_service_detail_view, this, true);
		topValue = (TextView) findViewById(R.id.top_value);
		productExplain = (TextView) findViewById(R.id.product_explain);
		TextView topUnit = (TextView) findViewById(R.id.top_unit);
		// The top value's unit is set once here; ServiceDetailUpdater only changes the number.
		topUnit.setText("元/月");
		msg1 = (TextView) findViewById(R.id.msg_1);
		msg2 = (TextView) findViewById(R.id.msg_2);
		msg3 = (TextView) findViewById(R.id.msg_3);
		msg4 = (TextView) findViewById(R.id.msg_4);
		msg5 = (TextView) findViewById(R.id.msg_5);
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(clickListener);
	}

	/**
	 * Sends a request with function id 729002 for this code with kind "s"; the reply arrives at
	 * handler.
	 */
	public final void loadDetail(String code) {
		RecordPacket packet = new RecordPacket(115, 729002);
		packet.setField("prod_code", code);
		packet.setField("prod_kind", "s");
		// Kept for the click listener, which sends it on as "serv_code".
		prodCode = code;
		TradeConnection.sendOverConnection(packet, handler);
	}

	TextView topValue;
	TextView productExplain;
	TextView msg1;
	TextView msg2;
	TextView msg3;
	TextView msg4;
	TextView msg5;
	Button submitButton;

	private View.OnClickListener clickListener = new ServiceDetailClickListener(this);

	String prodCode;
	Handler handler = new ServiceDetailHandler(this);

}
