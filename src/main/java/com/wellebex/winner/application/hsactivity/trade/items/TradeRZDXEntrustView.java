/*
 * A variant of the normal entrust form with its own layout, three extra values, and a follow-up
 * price lookup. After loadAccounts fills the accounts for a resolved code, it sends a business
 * request for that code; a reply with function id 107 reaching onUnhandledReply has its last price
 * written into the price field through setPrice. clear also blanks the three extra values, and
 * describe labels the code as a product code.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.srp.SrpStockCodeRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class TradeRZDXEntrustView extends TradeNormalEntrustView {
	
	private TextView availableView2;  // 可用
	private TextView selfAvailableView; // 自由可用
	private TextView transferView;

	public TradeRZDXEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TradeRZDXEntrustView(Context context) {
		super(context);
	}

	
	public TradeRZDXEntrustView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected final void initView(Context context) {
		// This runs from the parent constructor; bindViews is called directly so only this layout
		// is inflated, and the three extra fields are assigned here.
		inflate(context, R.layout.trade_rzdx_entrust_view, this);
		//调用父类初始化
		super.bindViews();
		// 新添加的控件
		availableView2 = (TextView) findViewById(R.id.keyong_tv);
		selfAvailableView = (TextView) findViewById(R.id.ziyoukeyong_tv);
		transferView = (TextView) findViewById(R.id.zhuanxiang_tv);
	}
	
	@Override
	protected final void onUnhandledReply(ResponseMessage reply) {
		if (reply.getFunctionId() == 107) {
			SrpStockCodeRequest res = new SrpStockCodeRequest(reply.getBody());
			String price = res.getLastPrice();
			// setPrice formats with the resolved stock's precision and leaves the field unchanged
			// when the price does not parse.
			setPrice(price);
		}
	}
	
	@Override
	public final void clear(boolean clearCode) {
		super.clear(clearCode);
		availableView2.setText("");
		selfAvailableView.setText("");
		transferView.setText("");
	}
	
	@Override
	public final String describe() {
		StringBuilder details = new StringBuilder();

		details.append("股东代码：");
		details.append(getAccountCode());
		details.append("\n证券名称：");
		if (!StringUtils.isEmpty(getName())) {
			details.append(getName());
		}
		details.append("\n产品代码：");
		details.append(getCode());
		details.append("\n委托价格：");
		details.append(getPrice());
		details.append("\n委托数量：");
		details.append(getAmount());

		return details.toString();
	}
	
	public final void setAvailableValue(String available) {
		// Null checks let these setters be called before the widgets are found, and a null value
		// keeps the current text.
		if(availableView2 != null && available != null){
			availableView2.setText(available);
		}
	}
	
	public final void setSelfAvailable(String value) {
		if(selfAvailableView != null && value != null){
			selfAvailableView.setText(value);
		}
	}
	
	public final void setTransfer(String value) {
		if(transferView != null && value != null){
			transferView.setText(value);
		}
	}
	@Override
	protected final void loadAccounts() {
		// The parent runs first so accounts are set and the listener is told; the request then
		// uses the code text as it stands.
		super.loadAccounts();
		
		// 增加请求
		SrpStockCodeRequest res = new SrpStockCodeRequest();
		res.setStockCode(this.getCode());
		TradeRequests.sendBusinessRequest(res, requestCallback);
	}
	
	/**
	 * Hands out the price input itself, so callers can change it directly.
	 */
	public final EditText getPriceEdit() {
		return this.priceEdit;
	}
}
