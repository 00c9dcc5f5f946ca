/*
 * Lets the user give up allotted new shares. onWellebexCreate reads the code, exchange type, name,
 * allotted amount and price from the launching intent, fills the labels and shows the amount due.
 * validateAmount checks the typed amount, and showAbandonConfirmDialog asks for confirmation with
 * abandonClickListener on its yes button. sendAbandonRequest then sends the abandon request, whose
 * reply goes to the IPOPayResponseHandler in requestCallback.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.wellebex.ipo.request.IpoLuckyRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.AmountValidator;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.trade.bus.ipo.views.PurchaseAmountNumber;

public class IPOPayActivity extends TradeAbstractActivity {
	private TextView confirmButton;
	// 确认对话框按钮监听器
	DialogInterface.OnClickListener abandonClickListener = new IPOPayDialogListener(
			this);
	String exchangeType;
	private String stockName;
	private String businessPrice;
	private String occurAmount;
	TextView nameText;
	TextView codeText;
	private TextView priceText;
	PurchaseAmountNumber amountInput; //放弃数量输入框
	private TextView payText;
	String stockCode;
	// 交易中心返回数据
	ResponseHandler requestCallback = new IPOPayResponseHandler(
			this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_newstock_confirm_pay);
		// 获取传递过来的intent
		Intent intent = this.getIntent();
		// 获得传递过来的内容
		if (intent != null) {
			stockCode = intent.getStringExtra("stock_code");// 代码
			exchangeType = intent.getStringExtra("exchange_type");// 交易种类
			stockName = intent.getStringExtra("stock_name");// 名称
			occurAmount = intent.getStringExtra("occur_amount");
			businessPrice = intent.getStringExtra("business_price");
		}
		
		TextView amountTV = (TextView) findViewById(R.id.amountTV);
		amountTV.setText("放弃数量");
		nameText = (TextView) findViewById(R.id.name_et);
		codeText = (TextView) findViewById(R.id.code_tv);
		priceText = (TextView) findViewById(R.id.price_tv);
		amountInput = (PurchaseAmountNumber) findViewById(R.id.purchase_amoount);
		payText = (TextView) findViewById(R.id.pay_tv);
		confirmButton = (TextView) findViewById(R.id.payButton);
		confirmButton.setOnClickListener(new IPOPayConfirmListener(this));
		// 主界面传递过来的值
		nameText.setText(stockName);
		codeText.setText(stockCode);
		priceText.setText(businessPrice);
		// 截取中签数量的整数部分作为输入框提示
		try {
			// Keeps only the integer part for the hint, so "1000.00" becomes "1000". A value with
			// no dot, or a null value, is left as is.
			if (occurAmount != null && occurAmount.indexOf(".") >= 0) {
				occurAmount = occurAmount.substring(0, occurAmount.indexOf("."));
			}
			amountInput.setHint("当前中签数量" + occurAmount);
		} catch (NumberFormatException e) {
		}
		// 计算应缴纳款 = 单价*中签数量
		double ableAmounts = Double.valueOf(businessPrice)
				* Double.valueOf(occurAmount);
		// Uses the truncated amount, so price "10.5" and amount "1000.00" give 10.5 × 1000 =
		// 10500.0 before formatMoney formats it.
		payText.setText(StringUtils.formatMoney(String.valueOf(ableAmounts)));
	}

	/**
	 * 校验输入框是否符合要求
	 */
	public final boolean validateAmount() {
		// AmountValidator returns 0 for an acceptable amount; any other code is passed straight to
		// showToast and the check fails.
		int error = AmountValidator.checkAmount(amountInput
				.getAmountText().toString());
		if (error != 0) {
			showToast(error);
			return false;
		}

		return true;
	}

	@Override
	public CharSequence getCustomeTitle() {

		return "放弃中签";
	}

	/**
	 * 弹出放弃中签的确认对话框
	 */
	static void showAbandonConfirmDialog(IPOPayActivity activity) {
		String code = activity.codeText.getText().toString();
		String name = activity.nameText.getText().toString();
		String amount = activity.amountInput.getAmountText().toString();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("放弃操作只能操作一次，确定放弃?");
		// The values come from the on-screen labels and the input field, not from the intent
		// fields.
		builder.setMessage("申购代码：" + code + "\n股票名称：" + name
				+ "\n放弃数量：" + amount);
		builder.setPositiveButton("是", activity.abandonClickListener);
		builder.setNegativeButton("否", activity.getNegativeButtonOnClickListener());
		builder.show();
	}

	/**
	 * 发送放弃中签请求
	 */
	static void sendAbandonRequest(IPOPayActivity activity) {
		activity.showProgressDialog();
		// Account type 3 gives 112. Everything else, including no account or type 2, gives 103.
		int function = (WinnerApplication.getInstance().getTradeManager().getCurrentAccount() != null
				? WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getAccountInfo().getType()
				: 1) == 3 ? 112 : 103;
		IpoLuckyRequest request = new IpoLuckyRequest();
		request.setExchangeType(activity.exchangeType);
		request.setStockCode(activity.stockCode);
		// The raw input text is sent as the cancel amount; this method does not call
		// validateAmount itself.
		request.setIpoAccancelAmount(activity.amountInput.getAmountText());
		request.setSubSystemNo(function);
		TradeRequests.sendTradeRequest(request, activity.requestCallback);
	}

}
