/*
 * Form shared by two actions: adding collateral (type "1") and adding a supplementary pledge (any
 * other type). initViews asks for the related contracts filtered by funder_no = type.
 * onDataReceived keeps the active ones that are their own join contract and fills the spinner. The
 * lists joinContractIds, dateBacks and entrustAmounts are read at the spinner's selected position.
 * Loading a stock clears the fields and calls onAfterSubmit, which sends a margin query.
 * onQueryResponse then fills in the available pledge, finance rate, buy-back date and amount.
 * onBeforeSubmit validates input and opens a confirmation dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.common.packet.biz.stock.query.ZhanqiQueryRequest;
import com.wellebex.trade.srp.MarginRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 补充担保品与补充质押(补券)共用一个页面，由 type 参数区分
 */
public class RZDXStockDanbaoActivity extends RZDXTradeBaseActivity {
	/**
	 * Sent as funder_no in both the contract query and the margin query; it also selects the
	 * operation label.
	 */
	String requestType = "1";// 1.补充担保品 其他.补充质押(补券)
	boolean firstLoad = true;
	String operationType;
	String fundType = "0";

	@Override
	protected final void initViews() {
		super.initViews();
		amountEdit = (EditText) findViewById(R.id.number_et);
		priceSubButton = (ImageView) findViewById(R.id.price_sub);
		priceAddButton = (ImageView) findViewById(R.id.price_add);
		priceSubButton.setOnClickListener(cancelClickListener);
		priceAddButton.setOnClickListener(cancelClickListener);

		dateBackText = (TextView) findViewById(R.id.dateback);
		contractSpinner = (Spinner) findViewById(R.id.guanlian_sp);
		enablePledgeText = (TextView) findViewById(R.id.able_zhiya);
		contractSpinner.setOnItemSelectedListener(new DanbaoSpinnerListener(this));
		amountEdit.setOnFocusChangeListener(new DanbaoFocusChangeListener(this));
		// The amount field uses the in-app soft keyboard.
		softKeyBoard.bindEditText(amountEdit);

		amountText = (TextView) findViewById(R.id.shuLiang);
		rateText = (TextView) findViewById(R.id.rongzi_rate);
		
		// 加载关联合同
		ZhanqiQueryRequest message = new ZhanqiQueryRequest();
		// Asks for contracts of this funder_no; the reply reaches dataListener.
		message.setQueryType("1");
		message.setQueryFlag("1");
		message.setField("funder_no", requestType);
		TradeRequests.sendZhanqiQuery(message, this.dataListener, false);
	}

	@Override
	protected final void onDataReceived(ResponseMessage message) {
		// 清空关联合同号集合
		joinContractIds.clear();
		// Each reply rebuilds these lists from scratch, so the spinner shows only the latest
		// contracts.
		dateBacks.clear();
		entrustAmounts.clear();
		// 获取关联合同号存入spinner中
		ZhanqiQueryRequest msg = new ZhanqiQueryRequest(message.getData());
		msg.beforeFirst();
		while (msg.nextRow()) {
			// Keeps rows whose join contract equals their own contract and whose status is "1";
			// rows (A,A,1), (A,B,1) and (C,C,0) keep only A.
			if (msg.getJoinContractId().equals(msg.getContractId())) {
				if (msg.getField("status").equals("1")) {
					joinContractIds.add(msg.getJoinContractId());
					dateBacks.add(msg.getDateBack());
					entrustAmounts.add(msg.getEntrustAmount());
					stockCodes.add(msg.getStockCode());
					exchangeTypes.add(msg.getExchangeType());
				}
			}
		}
		// Without a spinner the lists still fill, but no message is shown.
		if (contractSpinner != null) {
			if (joinContractIds.size() == 0) {
				StringUtils.showMessage("当前没有关联合同号");
			}
			fillSpinner(joinContractIds, contractSpinner);
		}
	}
	
	@Override
	protected final void onStockLoaded() {
		// Clears the previous stock's values, then onAfterSubmit queries margin data for the new
		// stock.
		amountEdit.setText("");
		amountEdit.requestFocus();
		// 回首期设置为空
		dateBackText.setText("");
		enablePledgeText.setText("");
		rateText.setText("");
		amountText.setText("");
		onAfterSubmit();
	}

	@Override
	protected final void onQueryResponse(ResponseMessage message) {
		// 获取可用质押
		MarginRequest msg = new MarginRequest(message.getData());
		msg.beforeFirst();
		while (msg.nextRow()) {
			if (enablePledgeText != null) {
				enablePledgeText.setText(StringUtils.formatNumber(0, msg.getEnableAmount()));
			}

			if (rateText != null) {
				String financeRate = msg.getFinanceRate();
				// Double.parseDouble throws on blank or non-numeric text, so the rate must arrive
				// as a number.
				double rate = Double.parseDouble(financeRate);
				rateText.setText(StringUtils.formatNumber(rate));
			}

			if (dateBackText != null) {
				dateBackText.setText(msg.getDateBack());
			}

			if (amountText != null) {
				// The amount comes from the selected contract's entrust amount, not from this
				// reply.
				String amount =  entrustAmounts.get(contractSpinner.getSelectedItemPosition());
				double entrustAmount = Double.parseDouble(amount);
				amountText.setText(StringUtils.formatNumber(entrustAmount));
			}
		}
	}

	@Override
	protected final String getEntrustType() {
		// 获取交易确认信息
		String autoWhead = "关联合同号:" + joinContractIds.get(contractSpinner.getSelectedItemPosition());
		// Builds the confirmation text; it needs a selected contract and a non-null selectedStock.
		autoWhead += "\n操作类别:" + this.operationType;
		autoWhead += "\n股票代码:" + selectedStock.getCode().toString();
		autoWhead += "\n股票名称:" + nameText.getText().toString();
		autoWhead += "\n质押数量:" + amountEdit.getText().toString();
		return autoWhead;
	}

	@Override
	protected final void resetForm() {
		// After the base reset, drops the chosen stock and clears every derived field; focus
		// returns to the code field.
		super.resetForm();
		selectedStock = null;
		firstLoad = true;
		codeEdit.requestFocus();

		enablePledgeText.setText("");
		rateText.setText("");
		amountText.setText("");
		amountEdit.setText("");
		dateBackText.setText("");
	}

	@Override
	protected final void onBeforeSubmit() {
		// 输入确认，跳出确认对话框
		if (this.checkInput()) {
			// The dialog only opens when checkInput passes; both button listeners receive this
			// activity.
			new AlertDialog.Builder(this).setTitle("交易确认").setMessage(this.getEntrustType())
					.setPositiveButton("确定", new DanbaoConfirmClickListener(this))
					.setNegativeButton("取消", new DanbaoCancelClickListener(this)).show();
		}
	}

	@Override
	protected final void onAfterSubmit() {
		// Requires at least one related contract; otherwise only a message is shown.
		if (dateBacks.size() > 0 && joinContractIds.size() > 0) {
			// 股票代码不为空的情况下
			if (selectedStock != null) {
				MarginRequest message = new MarginRequest();
				message.setExchangeType(currentCode);
				message.setStockCode(selectedStock.getCode());
				message.setFunderNo(requestType);
				String amount = amountEdit.getText().toString();
				// An empty amount is sent as "0", so available pledge can be queried before a
				// quantity is typed.
				message.setEntrustAmount(amount.length() == 0 ? "0" : amount);
				message.setField("action_in", "1");
				// Contract id and buy-back date come from the same spinner position, so they stay
				// paired.
				message.setJoinContractId(joinContractIds.get(contractSpinner.getSelectedItemPosition()));
				message.setDateBack(dateBacks.get(contractSpinner.getSelectedItemPosition()));
				message.setEntrustBalance("0");

				TradeRequests.sendMarginRequest(message, dataListener, false);
			}
		} else {
			StringUtils.showMessage("当前没有关联合同号");
		}
	}

	@Override
	protected final boolean checkInput() {
		// Base checks run first, then a non-empty amount, then at least one contract; the first
		// failure shows its message.
		if (super.checkInput()) {
			String stockAmount = amountEdit.getText().toString();
			// 数量不为空
			if (stockAmount.length() == 0) {
				StringUtils.showMessage("委托数量不能为空");
				return false;
			} else if (joinContractIds.size() == 0) {
				StringUtils.showMessage("当前没有关联合同号");
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected final void onPageRefresh() {
		// A refresh reloads positions, not the contract list.
		realtimeFunctionId = 403;
		TradeRequests.sendPositionQuery(dataListener, "", false);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stock_buchongzhiya_activity);
		// read before the base's initViews sends the contract query with it
		requestType = this.getIntent().getStringExtra("type");
		super.onWellebexCreate(savedInstanceState);
		// Type "1" gives the collateral label; any other value gives the supplementary-pledge
		// label used in the confirmation text.
		if (requestType.equals("1")) {
			operationType = "补充担保品";
		} else {
			operationType = "补充质押(补券)";
		}
	}

}
