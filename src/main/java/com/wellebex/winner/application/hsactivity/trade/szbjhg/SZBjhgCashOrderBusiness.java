/*
 * Drives a cash entrust page. The business builds CashOrderEntrustView, fills the fund account on
 * view init and submits the entered balance as a SerialNoRequest. Two replies come back through
 * the page handler. A 405 reply writes the available balance into its field. A 28513 reply with an
 * empty or "0" error number shows the serial number, queries assets again and resets the input and
 * table; any other error number shows the error info.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.trade.request3.FundAccountRequest;
import com.wellebex.trade.request3.SerialNoRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class SZBjhgCashOrderBusiness extends EntrustBusiness implements EntrustBusinessCallback{

	public SZBjhgCashOrderBusiness(WinnerTradeEntrustPage page) {
		super(page);
		// Assets are queried at construction so the available balance can be shown before the
		// first submit; the reply arrives later in handleEvent.
		TradeRequests.queryFundAsset(getHandler());
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public String getEntrustConfirmMsg() {
		return "确定委托？";
	}

	@Override
	public String getListParam() {
		return null;
	}

	@Override
	public void handleEvent(ResponseMessage response) {
		int functionId = response.getFunctionId();
		if (28513 == functionId) {
			SerialNoRequest packet = new SerialNoRequest(response.getBody());
			if (StringUtils.isEmpty(packet.getErrorNo())
					|| "0".equals(packet.getErrorNo())) {
				StringUtils.showToast(getContext(),"委托成功，流水号：" + packet.getSerialNo());
				// Querying again after success refreshes the available balance field once the
				// entrust is taken.
				TradeRequests.queryFundAsset(getHandler());
				getEntrustPage().clearEntrustInput();
				getEntrustPage().initTable();
			} else {
				StringUtils.showToast(getContext(),"委托失败。" + packet.getErrorInfo());
			}
		} else if(405 == functionId){
			AssetBalanceRequest packet = new AssetBalanceRequest(response.getBody());
			getEntrustPage().setFieldText(FieldName.enable_balance, packet.getEnableBalance());
		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new CashOrderEntrustView(getContext());
	}

	@Override
	public void onEntrustViewAction(int id) {
		if(EntrustAction.VIEW_INIT == id){
			// getCurrentAccount must return an account here, or the chained getFundAccount call
			// throws.
			getEntrustPage().setFieldText(FieldName.fundaccount, WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getFundAccount());
		}
	}

	@Override
	public RecordPacket onListQuery() {
		return new FundAccountRequest();
	}

	@Override
	public void onSubmit() {
		SerialNoRequest packet = new SerialNoRequest();
		packet.setEntrustBalance(getEntrustPage().getFieldValue(FieldName.balance));
		// The balance and action flag 1 are the only fields set. handleEvent reads 28513 replies
		// with the same SerialNoRequest type.
		packet.setActionIn("1");
		TradeRequests.sendBusinessDefaultD(packet, getHandler());
	}

}
