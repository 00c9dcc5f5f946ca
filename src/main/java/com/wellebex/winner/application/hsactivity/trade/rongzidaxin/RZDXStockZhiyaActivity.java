/*
 * Drives a pledge form for one stock with a chosen term. Loading a stock clears the form and the
 * term list, then sends a kind query. onQueryResponse fills the maximum pledge quantity,
 * borrowable balance and repurchase amount from the first row, and the pledge quantity from later
 * rows. onBalanceResponse refills the term spinner with "days name" entries. onAfterSubmit sends a
 * margin request with the chosen term's days: first with the current date as query value and no
 * amount, then with the typed amount. handleEntrustResult reports the outcome and resets the form
 * on success.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.sdk.core.biz.packet.trade.query.SrpKindPacket;
import com.wellebex.trade.srp.MarginRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class RZDXStockZhiyaActivity extends RZDXTradeBaseActivity {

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

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stock_zhiya_activity);
		super.onWellebexCreate(savedInstanceState);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		this.priceTypeSpinner = (Spinner) this.findViewById(R.id.zijin_use_sp);
		accountOptions.add("新股申购");
		fillSpinner(accountOptions, priceTypeSpinner);
		// Index 0 is the only fund-use option here.
		priceTypeSpinner.setSelection(0);

		this.directionSpinner = (Spinner) this.findViewById(R.id.datelimit_sp);
		// The spinner is filled with whatever directionOptions holds now; term entries arrive
		// later from onBalanceResponse.
		fillSpinner(directionOptions, directionSpinner);

		this.amountEdit = (EditText) this.findViewById(R.id.number_et);
		softKeyBoard.bindEditText(amountEdit);
		this.upArrowImage = (ImageView) this.findViewById(R.id.price_sub);
		this.downArrowImage = (ImageView) this.findViewById(R.id.price_add);
		this.upArrowImage.setOnClickListener(cancelClickListener);
		this.downArrowImage.setOnClickListener(cancelClickListener);
		this.availableText = (TextView) this.findViewById(R.id.zhiya_number);
		this.priceText = (TextView) this.findViewById(R.id.gouhui);
		this.maxQuantityText = (TextView) this.findViewById(R.id.max_zhiya_number);
		this.profitText = (TextView) this.findViewById(R.id.able_jiekuan);
		amountEdit.addTextChangedListener(new ZhiyaTextWatcher(this));
		softKeyBoard.bindEditText(amountEdit);
		
		// Term selection changes go to ZhiyaItemSelectedListener.
		this.directionSpinner.setOnItemSelectedListener(new ZhiyaItemSelectedListener(this));
		
	}

	@Override
	protected final void onStockLoaded() {
		firstSubmit = true;
		firstRecord = true;
		amountEdit.setText("");
		amountEdit.requestFocus();
		availableText.setText("");
		this.maxQuantityText.setText("");
		this.profitText.setText("");

		// Terms from the previous stock are dropped and the spinner is refilled empty before the
		// new query goes out.
		directionOptions.clear();
		fillSpinner(directionOptions, directionSpinner);
		SrpKindPacket req = new SrpKindPacket();
		req.setFundAccount(currentCode);
		req.setQueryType("1");
		req.setQueryMode("1");
		TradeRequests.sendBusinessDefaultD(req, dataListener);
	}

	@Override
	protected final void onQueryResponse(ResponseMessage response) {
		MarginRequest instance = new MarginRequest(response.getData());
		instance.beforeFirst();
		while (instance.next()) {
			// Only the first row of the exchange fills the totals; a second response for the same
			// stock goes entirely to the else branch.
			if (firstRecord) {
				if (this.maxQuantityText != null) {
					this.maxQuantityText.setText(StringUtils.formatNumber(0, instance.getMaxQuantity()));
				}

				if (this.profitText != null) {
					this.profitText.setText(instance.getBorrowableBalance());
				}

				if (priceText != null) {
					// priceText shows the first row's repurchase amount.
					priceText.setText(instance.getRepurchaseAmount());
				}
				
				firstRecord = false;
			} else {
				if (availableText != null) {
					// Each later row overwrites this text, so the last row's entrust_amount is the
					// one shown.
					availableText.setText(StringUtils.formatNumber(0, instance.getString("entrust_amount")));
				}
			}
		}

	}

	/**
	 * 期限写入到spinner中
	 */
	@Override
	protected final void onBalanceResponse(ResponseMessage response) {
		SrpKindPacket balanceRequest = new SrpKindPacket(response.getData());
		// The array is sized from the row count and indexed in step with the loop; three rows of
		// 7, 14 and 28 days give entries such as "7 name", "14 name" and "28 name" in order.
		String [] date = new String[balanceRequest.getRowCount()];
		int i = 0;
		balanceRequest.beforeFirst();
		while (balanceRequest.next()) {
			date[i] = balanceRequest.getKindDays();
			// The days come first, then one space; onAfterSubmit relies on the text before the
			// first space being the days.
			directionOptions.add(date[i] + " " + balanceRequest.getKindName());
			i++;
		}
		// This response only refills the spinner and does not trigger onAfterSubmit.
		fillSpinner(directionOptions, directionSpinner);
		
	}

	@Override
	protected final void handleEntrustResult(ResponseMessage response) {
		BizPacket packet = new BizPacket(response.getData());
		// An empty or "0" error number counts as success: the entrust_no is shown and the form is
		// cleared. Otherwise the error info follows 委托失败.
		if(StringUtils.isEmpty((CharSequence) packet.getErrorNo())  || "0".equals(packet.getErrorNo())){
			StringUtils.showAlert(this, "委托成功，委托编号："
					+ packet.getString("entrust_no") + "。");
			this.resetForm();
		}else{
			StringUtils.showAlert(this, "委托失败。" + packet.getErrorInfo());
		}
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
	 * 委托后点击确定按钮，清空输入框
	 */
	@Override
	protected final void resetForm() {
		super.resetForm();
		codeEdit.requestFocus();
		// With selectedStock cleared, a new stock must be loaded before onAfterSubmit or
		// getEntrustType run again.
		this.selectedStock = null;
		this.firstSubmit = true;
		this.firstRecord = true;
		// Clears the terms so no stale days can be submitted for the next stock.
		directionOptions.clear();
		fillSpinner(directionOptions, directionSpinner);
		this.amountEdit.setText("");
		this.availableText.setText("");
		this.profitText.setText("");
		this.maxQuantityText.setText("");
		this.priceText.setText("");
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
				.setPositiveButton("确定", new ZhiyaConfirmClickListener(this))
				.setNegativeButton("取消", new ZhiyaCancelListener(this)).show();

	}

	/**
	 * 委托动作
	 */
	@Override
	protected final void onAfterSubmit() {
		MarginRequest request = new MarginRequest();
		request.setFundAccount(currentCode);
		request.setStockCode(selectedStock.getCode());
		request.setEntrustDirection("1");
		request.setField("action_in", "1"); // 功能代码
		request.setEntrustProp("");
		// Sends the text before the first space of the chosen term, so "7 name" sends 7. A term
		// must be selected, because an empty spinner reports position -1 and the list lookup then
		// fails.
		request.setField("srp_kind_days", directionOptions.get(directionSpinner
				.getSelectedItemPosition()).split(" ")[0]);
		if (!firstSubmit) {
			request.setEntrustBalance(amountEdit.getText().toString());
		}
		// The first call flips firstSubmit and sends the current date without an amount; later
		// calls send the amount only when the field is non-empty.
		if (firstSubmit) {
			firstSubmit = false;
			request.setQueryValue(StringUtils.getCurrentDate());
			TradeRequests.sendMarginRequest(request, dataListener, false);

		} else if (amountEdit.getText().length() > 0 && !firstSubmit) {
			TradeRequests.sendMarginRequest(request, dataListener, false);
		}

	}

	@Override
	protected final boolean checkInput() {
		if (super.checkInput()) {
			// A null or empty amount field leads to the 输入金额不能为空 toast; the remaining checks run
			// in order and stop at the first failure.
			if (amountEdit != null && amountEdit.getText().toString().length() > 0) {

				if (!StringUtils.isNumeric(amountEdit.getText().toString())
						|| !StringUtils.formatNumber(0, amountEdit.getText().toString()).endsWith("00")) {
					StringUtils.showToast("最小变动单位为100元");

				} else if (availableText.getText().toString().length() == 0) {
					StringUtils.showToast("质押数量不能为空");

				} else if (availableText.getText().toString().equals("0")) {
					StringUtils.showToast("质押数量不正确");
				} else {
					return true;
				}
			} else {
				StringUtils.showToast("输入金额不能为空");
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
