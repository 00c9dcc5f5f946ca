/*
 * Shows the detail screen for one finance product. Building the view inflates the finance detail
 * layout, keeps the risk, time, rate, starting amount, net value and message views in
 * package-visible fields, and connects the submit button to a click listener. loadDetail sends a
 * detail request for a product code over TradeConnection, with this view's handler as the
 * receiver. postDetail posts an updater carrying the packet onto that handler. The listener,
 * handler and updater are each built with this view, so they can use these fields.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.connection.TradeConnection;

public class FinanceDetailView extends LinearLayout {
	TextView riskLevel;
	TextView timeText;
	
	TextView rateValue;
	TextView beginMoney;
	TextView productExplain;
	
	String productKind;
	
	RelativeLayout navLayout;
	TextView tenThousandLabel;
	TextView msg1;
	TextView msg2;
	TextView msg3;
	
	TextView rateName;
	TextView tenThousandEarnings;
	TextView navTime;
	Button submitButton;
	String productCode;
	/**
	 * Starts as an empty string instead of null.
	 */
	String extraText = "";

	/**
	 * Both objects are created in field initializers, which run before initViews attaches the
	 * listener to the submit button.
	 */
	private OnClickListener clickListener = new FinanceDetailClickListener(this);
	Handler handler = new FinanceDetailHandler(this);

	public  FinanceDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public  FinanceDetailView(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.product_finance_detail_view, this, true);
		
		riskLevel = (TextView) this.findViewById(R.id.risk_level);
		timeText = (TextView) this.findViewById(R.id.time);
		
		beginMoney = (TextView) this.findViewById(R.id.begin_money);
		productExplain = (TextView) this.findViewById(R.id.product_explain);

		
		rateValue = (TextView) this.findViewById(R.id.rate);
		navLayout = (RelativeLayout) this.findViewById(R.id.nav_layout);
		rateName = (TextView) this.findViewById(R.id.rate_name_tv);
		tenThousandLabel = (TextView) this.findViewById(R.id.ten_thousand_tv);
		tenThousandEarnings = (TextView) this.findViewById(R.id.ten_thousand_earnings);
		navTime = (TextView) this.findViewById(R.id.nav_time);
		tenThousandLabel = (TextView) this.findViewById(R.id.ten_thousand_tv);
		msg1 = (TextView) this.findViewById(R.id.msg_1);
		msg2 = (TextView) this.findViewById(R.id.msg_2);
		msg3 = (TextView) this.findViewById(R.id.msg_3);
		
		submitButton = (Button) this.findViewById(R.id.submit);
		submitButton.setOnClickListener(clickListener);
	}
	
	// Shows the received detail on the handler's thread.
	static void postDetail(FinanceDetailView view, RecordPacket packet) {
		view.handler.post(new FinanceDetailUpdater(view, packet));
	}
	
	/**
	 * Only the product code is sent; unlike the bank finance detail request, no prod_kind is
	 * added.
	 */
	public final void loadDetail(String prodCode) {
		RecordPacket request = new RecordPacket(115, 721002);
		request.setField("prod_code", prodCode);
		this.productCode = prodCode;
		TradeConnection.sendOverConnection(request, handler);
	}
}
