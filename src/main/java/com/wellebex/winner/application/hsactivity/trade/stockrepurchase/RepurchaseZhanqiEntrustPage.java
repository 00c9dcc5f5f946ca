/*
 * Runs the extension entry screen. On the EXTENSION action it reads contract id, exchange type and
 * date from the launching intent, fills the code and both date fields, watches the end date and
 * queries return info. Replies arrive in onPacketResult by function id: one fills both dates, one
 * confirms a submission and leads to a new date query, and one shows rate and balance. submit only
 * sends when the end date is later than the start date and a contract id is present. Each handled
 * reply and every error close the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.core.packet.trade.stock.repurchase.RepurchaseReturnQuery;
import com.wellebex.sdk.common.packet.biz.stock.query.ZhanqiQueryRequest;
import com.wellebex.sdk.core.packet.trade.stock.repurchase.ZhanqiSubmitRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseZhanqiView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 质押展期录入
 */
public class RepurchaseZhanqiEntrustPage extends WinnerTradeEntrustPage {

	/**
	 * Holds the latest date, taken from the intent or from a date query reply.
	 */
	private String date;
	/**
	 * Comes from the intent. It is sent with both the return query and the submit.
	 */
	private String exchangeType;
	/**
	 * Package-private so EndDateWatcher can read it. When it is null or empty, the watcher and
	 * submit send nothing.
	 */
	String contractId;

	@Override
	protected final int getLayoutId() {
		return R.layout.winner_trade_repurchase_activity;
	}

	@Override
	protected final void onPacketResult(ResponseMessage responseMessage) {
		switch (responseMessage.getFunctionId()) {
		// Date query reply: the returned date replaces both the start and the end field.
		case 7786:
			dismissProgressDialog();
			ZhanqiQueryRequest zhanqiQueryRequest = new ZhanqiQueryRequest(responseMessage.getData());
			date = zhanqiQueryRequest.getDate();
			setFieldText(FieldName.start_date, date);
			setFieldText(FieldName.end_date, date);
			break;
		// Submission accepted. Pressing the dialog button runs queryZhanqiDate through
		// ZhanqiConfirmListener.
		case 7791:
			dismissProgressDialog();
			StringUtils.showMessage(this, "展期委托提交成功！", new ZhanqiConfirmListener(this));
			break;
		// Return query reply: shows the rate and balance for the end date that was sent.
		case 7792:
			dismissProgressDialog();
            RepurchaseReturnQuery rptRepurchaseReturnQuery = new RepurchaseReturnQuery(responseMessage.getData());
            getEntrustMainView().setTextValue(FieldName.rate, rptRepurchaseReturnQuery.getRate());
			getEntrustMainView().setTextValue(FieldName.balance, rptRepurchaseReturnQuery.getBalance());
			break;
		default:
			break;
		}
	}

	@Override
	protected final boolean handleErrorEvent(ResponseMessage responseMessage) {
		// Errors from any request close the dialog and show the error text from the response.
		dismissProgressDialog();
		StringUtils.showMessage(this, responseMessage.getErrorInfo());
		return true;
	}

	@Override
	protected final TradeEntrustMainView createEntrustMain() {
		return new RepurchaseZhanqiView(this);

	}

	@Override
	protected final void onEntrustViewAction(int action) {
		// Only the EXTENSION action loads contract data. Other actions, or a missing intent, leave
		// the page untouched.
		if (action == EntrustAction.EXTENSION && getIntent() != null) {
			date = getIntent().getStringExtra("date");
			exchangeType = getIntent().getStringExtra("exchange_type");
			contractId = getIntent().getStringExtra("contract_id");
			setFieldText(FieldName.code, contractId);
			setFieldText(FieldName.start_date, date);
			setFieldText(FieldName.end_date, date);
			// The watcher is added after the fields are filled, so that filling does not trigger
			// it. The first query is sent explicitly on the next line instead.
			getEntrustMainView().getTextView(FieldName.end_date).addTextChangedListener(new EndDateWatcher(this));
			queryReturnInfo();
		}
	}

	@Override
	protected final void submit() {
		// Both fields are parsed as integers, so they must hold digits only, or parseInt throws.
		// An end equal to the start is rejected; only a strictly larger end passes.
		if (Integer.parseInt(getEntrustMainView().getText(FieldName.end_date)) <= Integer.parseInt(getEntrustMainView().getText(
				FieldName.start_date))) {
			StringUtils.showMessage(this, "调整购回日期必须大于原购回日期");
			return;
		}
		// Without a contract id, nothing is sent and no dialog is shown.
		if (!StringUtils.isEmpty(contractId)) {
			showProgressDialog();
			ZhanqiSubmitRequest zhanqiSubmitRequest = new ZhanqiSubmitRequest();
			zhanqiSubmitRequest.setExchangeType(exchangeType);
			zhanqiSubmitRequest.setContractId(contractId);
			zhanqiSubmitRequest.setEndDate(getEntrustMainView().getText(FieldName.end_date));
			TradeRequests.sendZhanqiSubmit(zhanqiSubmitRequest, getHandler());
		}
	}

	/**
	 * Package-private so EndDateWatcher can call it. It reads the end date currently on screen, so
	 * each edit queries with the new value.
	 */
	final void queryReturnInfo() {
		showProgressDialog();
		RepurchaseReturnQuery req = new RepurchaseReturnQuery();
		req.setExchangeType(exchangeType);
		req.setContractId(contractId);
		req.setEndDate(getEntrustMainView().getText(FieldName.end_date));
		TradeRequests.sendRepurchaseReturnQuery(req, getHandler());
	}

	// Requests the extension date again after a successful submission
	void queryZhanqiDate() {
		// Unlike queryReturnInfo and submit, this request shows no progress dialog before sending.
		ZhanqiQueryRequest zhanqiQueryRequest = new ZhanqiQueryRequest();
		zhanqiQueryRequest.setBusinessType("34");
		zhanqiQueryRequest.setStartDate("");
		zhanqiQueryRequest.setEndDate("");
		zhanqiQueryRequest.setContractId(contractId);
		TradeRequests.sendZhanqiQuery(zhanqiQueryRequest, getHandler());
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "展期";
	}

}
