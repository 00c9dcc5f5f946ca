/*
 * Drives a margin-financing application form for one stock. Loading a stock clears the form and
 * sends a kind query for the fund account. onQueryResponse fills the maximum quantity, borrowable
 * balance and guarantee rate from the first row, and the pledge quantity from later rows.
 * onBalanceResponse shows the financing rate, keeps the term code in rateCode and then calls
 * onAfterSubmit. The firstSubmit and firstRecord flags are shared by these callbacks and are reset
 * with each new stock or form reset. The first onAfterSubmit sends a margin request without an
 * amount, and later calls attach the typed amount.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.core.biz.packet.trade.query.SrpKindPacket;
import com.wellebex.trade.srp.MarginRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 融资申请
 */
public class RZDXStockInitActivity extends RZDXTradeBaseActivity {

	/**
	 * True until onAfterSubmit has sent its first request for the current stock; it decides
	 * whether the amount is attached.
	 */
	boolean firstSubmit = true;

	/**
	 * True until the first row of a query response has been read; that row holds the totals, and
	 * later rows hold pledge quantities.
	 */
	boolean firstRecord = true;

	String tempText = "";

	/**
	 * Term code from the last row of a balance response, sent as srp_kind_days and, on the first
	 * submit, also as the query value.
	 */
	String rateCode = "";

	/**
	 * Holds the repurchase amount of the last non-first row of a query response.
	 */
	String guaranteeRatio = "";

	@Override
	protected final void initViews() {
		super.initViews();
		priceTypeSpinner = (Spinner) findViewById(R.id.zijin_use_sp);
		accountOptions.add("新股申购");
		accountOptions.add("用途不限");
		fillSpinner(accountOptions, priceTypeSpinner);
		// Index 1 preselects the second option, 用途不限.
		priceTypeSpinner.setSelection(1);

		this.amountEdit = (EditText) this.findViewById(R.id.price_et);
		this.upArrowImage = (ImageView) this.findViewById(R.id.price_sub);
		this.downArrowImage = (ImageView) this.findViewById(R.id.price_add);
		this.upArrowImage.setOnClickListener(cancelClickListener);
		this.downArrowImage.setOnClickListener(cancelClickListener);
		this.availableText = (TextView) this.findViewById(R.id.zhiya_number);
		amountEdit.addTextChangedListener(new InitTextWatcher(this));
		softKeyBoard.bindEditText(amountEdit);
		this.maxQuantityText = (TextView) this.findViewById(R.id.max_zhiya_number);
		this.profitText = (TextView) this.findViewById(R.id.able_jiekuan);
		this.feeText = (TextView) this.findViewById(R.id.rongzi_rate);
		this.limitText = (TextView) this.findViewById(R.id.lvyue_rate);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The layout is set before the base creation runs so the form's views are in place when it
		// does.
		setContentView(R.layout.trade_stock_init_activity);
		super.onWellebexCreate(savedInstanceState);
	}

	@Override
	protected final void onStockLoaded() {
		// Both flags are reset, so the next query response treats its first row as the totals row
		// and the next onAfterSubmit sends the amount-free first request.
		firstSubmit = true;
		firstRecord = true;
		amountEdit.setText("");
		amountEdit.requestFocus();
		availableText.setText("");
		this.maxQuantityText.setText("");
		this.profitText.setText("");
		SrpKindPacket req = new SrpKindPacket();
		req.setFundAccount(currentCode);
		req.setQueryType("1");
		req.setQueryMode("2");
		TradeRequests.sendBusinessDefaultD(req, dataListener);
	}

	@Override
	protected final void onQueryResponse(ResponseMessage response) {
		MarginRequest instance = new MarginRequest(response.getData());
		instance.beforeFirst();
		// 第一条记录 为最大可借金额，其他为各个品种的可质押数量
		while (instance.next()) {
			// Because firstRecord stays false after the first row, a second response for the same
			// stock goes entirely to the else branch.
			if (firstRecord) {
				if (this.maxQuantityText != null) {
					this.maxQuantityText.setText(StringUtils.formatNumber(0, instance.getMaxQuantity()));
				}

				if (this.profitText != null) {
					this.profitText.setText(instance.getBorrowableBalance());
				}

				if (this.limitText != null) {
					// parseDouble throws if the rate text is null or not numeric.
					Double guaranteeRate = Double.parseDouble(instance.getGuaranteeRate());
					this.limitText.setText(StringUtils.formatDouble(guaranteeRate.doubleValue()));

				}
				firstRecord = false;
			} else {
				if (availableText != null) {
					// Each later row overwrites this text, so with rows A, B and C the field ends
					// up showing C's entrust_amount.
					availableText.setText(StringUtils.formatNumber(0, instance.getString("entrust_amount")));
				}
				guaranteeRatio = instance.getRepurchaseAmount();
			}
		}
	}

	@Override
	protected final void onBalanceResponse(ResponseMessage response) {
		SrpKindPacket balanceRequest = new SrpKindPacket(response.getData());
		balanceRequest.beforeFirst();
		// Each row overwrites the rate display and rateCode, so the last row's values are the ones
		// kept.
		while (balanceRequest.next()) {
			Double financeRate = Double.parseDouble(balanceRequest.getFinanceRate());
			this.feeText.setText(StringUtils.formatDouble(financeRate.doubleValue()));
			rateCode = balanceRequest.getKindDays();
		}
		// Runs the submit step as soon as the rate is known; while firstSubmit is true, this sends
		// the amount-free request carrying rateCode.
		onAfterSubmit();
	}

	/**
	 * 确认选项，在确认框中显示
	 */
	@Override
	protected final String getEntrustType() {
		// Needs selectedStock to be non-null, so it is only usable while a stock is loaded.
		String entrust = "资金用途:" + (String) accountOptions.get(priceTypeSpinner.getSelectedItemPosition());
		entrust+="\n股票代码:"+selectedStock.getCode().toString();
		entrust+="\n股票名称:"+nameText.getText().toString();
		entrust += "\n借款金额:"+amountEdit.getText().toString();
		return entrust+="\n质押数量:"+availableText.getText().toString();
	}
	
	/**
	 * 清空输入框
	 */
	@Override
	protected final void resetForm() {
		super.resetForm();
		// With selectedStock cleared, a new stock must be loaded before onAfterSubmit or
		// getEntrustType run again.
		selectedStock = null;
		this.firstSubmit = true;
		this.firstRecord = true;
		codeEdit.requestFocus();
		this.amountEdit.setText("");
		this.availableText.setText("");
		this.profitText.setText("");
		this.feeText.setText("");
		this.limitText.setText("");
		this.maxQuantityText.setText("");

	}

	/**
	 * 委托之前调用
	 */
	@Override
	protected final void onBeforeSubmit() {
		// On invalid input, checkInput has already shown its toast, and no dialog appears.
		if (!checkInput()) {
			return;
		}

		new AlertDialog.Builder(this).setTitle("交易确认").setMessage(getEntrustType())
				.setPositiveButton("确定", new InitConfirmClickListener(this))
				.setNegativeButton("取消", new InitCancelListener(this)).show();

	}

	/**
	 * 委托动作
	 */
	@Override
	protected final void onAfterSubmit() {
		MarginRequest request = new MarginRequest();
		request.setFundAccount(currentCode); //资金账户
		request.setStockCode(selectedStock.getCode()); //证券代码
		request.setEntrustDirection("2"); // 委托方向
		request.setField("action_in", "1"); // 功能代码
		request.setField("srp_kind_days", rateCode);
		request.setEntrustProp("");
		// The amount is attached only after the first request for this stock has gone out.
		if (!firstSubmit) {
			request.setEntrustBalance(amountEdit.getText().toString());
		}
		// The first call flips firstSubmit and sends without an amount; a later call sends only
		// when the amount field is not empty, otherwise nothing is sent.
		if (firstSubmit) {
			firstSubmit = false;
			request.setQueryValue(rateCode);
			TradeRequests.sendMarginRequest(request, dataListener, false);

		} else if (amountEdit.getText().length() > 0 && !firstSubmit) {
			TradeRequests.sendMarginRequest(request, dataListener, false);
		}

	}

	@Override
	protected final boolean checkInput() {
		if (super.checkInput()) {
			// Checks run in order and the first failure shows its toast: empty amount; non-numeric
			// or not ending in 00 after formatting with 0 (1550 fails); empty pledge quantity;
			// then a pledge quantity of "0".
			if (amountEdit.getText().toString().length() <= 0) {
				StringUtils.showToast("输入金额不能为空");
			} else if (!StringUtils.isNumeric(amountEdit.getText().toString())
					|| !StringUtils.formatNumber(0, amountEdit.getText().toString()).endsWith("00")) {
				StringUtils.showToast("最小变动单位为100元");

			} else if (availableText.getText().toString().length() == 0) {
				StringUtils.showToast("质押数量不能为空");

			} else if (availableText.getText().toString().equals("0")) {
				StringUtils.showToast("质押数量不正确");
			} else {
				return true;
			}
		}
		return false;
	}

	@Override
	protected final void onPageRefresh() {
		// Sets the function id to 403 before sending the position query with an empty argument
		// through dataListener.
		realtimeFunctionId = 403;
		TradeRequests.sendPositionQuery(dataListener, "", false);
	}

}
