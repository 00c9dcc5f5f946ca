/*
 * Return page for repurchase contracts. On creation and on every resume it queries fund assets,
 * and the 405 reply shows the available money. Each resume also clears the fee and amount fields
 * and replaces applyAmounts with an empty map. A request-code 300 result sends one return-fee
 * request per positive amount and sums return amount, penalty and fetch interest; submit sends one
 * return entrust per positive amount. Row indices are translated through the static contract
 * adapter on RepurchaseReturnAddActivity, so that adapter must be built before these paths run.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.protocol.model.packet.biz.trade.repurchase.ReturnEntrustRequest;
import com.wellebex.protocol.model.packet.biz.trade.repurchase.ReturnFeeRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseNormalView;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseReturnView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

/**
 * 正回购归还页面
 */
public class RepurchaseReturnEntrustPage extends RepurchaseNormalEntrustPage{
	/**
	 * Sums of the 28541 fee replies, reset before each calculation.
	 */
	private float totalPenalty;
	private float totalReturnAmount;
	private float totalFetchInterest;
		
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		// The query runs after super so the view exists when the 405 reply arrives.
		showProgressDialog();
		TradeRequests.queryFundAsset(getHandler());
	}
	@Override
	protected void onResume(){
		super.onResume();
		((RepurchaseReturnView)mainView).setPrincipalText("");
		((RepurchaseReturnView)mainView).setRateText("");
		((RepurchaseReturnView)mainView).setCompensationText("");
		mainView.setApplyText("");
		// Each resume starts with an empty shared amount map.
		applyAmounts = new HashMap<Integer, String>();
		showProgressDialog();
		TradeRequests.queryFundAsset(getHandler());
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (300 == requestCode && resultCode == 0) {
			((RepurchaseReturnView)mainView).setPrincipalText("");
			((RepurchaseReturnView)mainView).setRateText("");
			((RepurchaseReturnView)mainView).setCompensationText("");
			if (data != null) {
				// Unlike the base page, "total" is shown without reformatting.
				mainView.setApplyText(data.getStringExtra("total"));
			}
			if (data != null && !(mainView.getApplyValue() <= 0)) {
				pendingRequestCount = 0;
				totalReturnAmount = 0.0F;
				totalPenalty = 0.0F;
				totalFetchInterest = 0.0F;
				for (Entry<Integer, String> entry : applyAmounts.entrySet()) {
					int index = entry.getKey();
					String amount = entry.getValue();
					if (StringUtils.isEmpty(amount) || !(Double.parseDouble(amount) > 0)) {
						continue;
					}
					showProgressDialog();
					// The adapter index is mapped to a table position before the row's contract_id
					// is read.
					tableRow.setIndex(RepurchaseReturnAddActivity.contractAdapter.getPosition(index));
					ReturnFeeRequest request = new ReturnFeeRequest();
					request.setReturnBalance(amount);
					request.put("contract_id", tableRow.getString("contract_id"));
					TradeRequests.sendBusinessDefaultD(request, getHandler());
					pendingRequestCount++;
				}
			} else {
				mainView.setApplyText("");
			}
		}
	}
	@Override
	protected final TradeEntrustMainView createEntrustMain() {
		mainLayout = (LinearLayout) findViewById(R.id.entrust_main);
		mainView = new RepurchaseReturnView(this);
		mainView.setOnClickListener(new ReturnViewClickListener(this));
		return mainView;
	}

	@Override
	public final RecordPacket getListPacket() {
		return null;
	}
	/**
	 * Empty, so no "index" extra or business type is read: selectedIndex stays 0 and businessType
	 * stays null.
	 */
	@Override
	protected final void initParams() {
		
	}
	@Override
	protected final void submit() {
		if(applyAmounts == null || mainView.getApplyValue() <= 0){
			showToast("请输入金额");
			return;
		}
		pendingCount = 0;
		pendingOrders = new HashMap<Integer, String>();
		resultMessage = "";
		Iterator<Entry<Integer, String>> it = applyAmounts.entrySet().iterator();
		showProgressDialog();
		while(it.hasNext()){
			Entry<Integer, String> entry = it.next();
			int index = entry.getKey();
			String amount = entry.getValue();
			if (StringUtils.isEmpty(amount) || !(Double.parseDouble(amount) > 0)) {
				continue;
			}
			tableRow.setIndex(RepurchaseReturnAddActivity.contractAdapter.getPosition(index));
			ReturnEntrustRequest request = new ReturnEntrustRequest();
			request.setExchangeType(tableRow.getString("exchange_type"));
			request.setStockCode(tableRow.getString("stock_code"));
			request.setReturnBalance(amount);
			request.setSrpKind(tableRow.getString("srp_kind"));
			request.setContractId(tableRow.getString("contract_id"));
			// The stock account and remark are sent empty; the row supplies exchange, code, kind
			// and contract.
			request.setStockAccount("");
			request.setRemark("");
			int requestId = TradeRequests.sendBusinessDefaultD(request, getHandler());
			pendingOrders.put(requestId, tableRow.getString("stock_name"));
			pendingCount++;
		}
		if (pendingCount == 0) {
			dismissProgressDialog();
		}
	}
	@Override
	protected final void onPacketResult(ResponseMessage msg) {
		switch (msg.getFunctionId()) {
		// Same batch handling as the base 7789 case, plus a fund asset requery at zero so the
		// available money is refreshed.
		case 28538:
			pendingCount--;
			resultMessage += pendingOrders.get(msg.getRequestId()) + ":委托成功\n";
			if(pendingCount <= 0){
				dismissProgressDialog();
				StringUtils.showMessage(this, resultMessage);
				pendingOrders = null;
				TradeRequests.queryFundAsset(getHandler());
			}
			applyAmounts = new HashMap<Integer, String>();
			initTable();
			if(mainView instanceof RepurchaseNormalView){
				mainView.requestProducts(selectedIndex);
			}
			break;
		// Fund asset reply: the first row's fetch_balance is shown as the available amount.
		case 405:
			dismissProgressDialog();
			TableRow2 data = new TableRow2(msg.getBody());
			data.setIndex(0);
			((RepurchaseReturnView)mainView).setEnableMoneyText(data.getString("fetch_balance"));
			break;
		// Return-fee reply: adds return amount, penalty and fetch interest, and shows the three
		// sums once the count reaches zero.
		case 28541:
			pendingRequestCount--;
			ReturnFeeRequest result = new ReturnFeeRequest(msg.getBody());
			totalReturnAmount += Double.parseDouble(result.getReturnAmount());
			totalPenalty += Double.parseDouble(result.getPenalty());
			totalFetchInterest += Double.parseDouble(result.getFetchInterest());
				
			if(pendingRequestCount <= 0){
				dismissProgressDialog();
				((RepurchaseReturnView)mainView).setPrincipalText(String.valueOf(totalReturnAmount));
				((RepurchaseReturnView)mainView).setRateText(String.valueOf(totalPenalty));
				((RepurchaseReturnView)mainView).setCompensationText(String.valueOf(totalFetchInterest));
			}
			break;
		default:
			// Other functions, including the base 7789 and 7790 cases, go to the standard page's
			// handler.
			super.onPacketResult(msg);
			break;
		}
	}
	@Override
	protected final String getConfirmMessage() {
		if(applyAmounts!=null&&!(mainView.getApplyValue() <= 0)){
			DecimalFormat   df   = new   DecimalFormat("0.00");
			// Shows the total, then one line per positive contract amount, then the confirmation
			// prompt.
			String message = "还款合计:" + df.format(mainView.getApplyValue()) + "\n";
			Iterator<Entry<Integer, String>> it = applyAmounts.entrySet().iterator();
			while(it.hasNext()){
				Entry<Integer, String> entry = it.next();
				int index = entry.getKey();
				String amount = entry.getValue();
				tableRow.setIndex(RepurchaseReturnAddActivity.contractAdapter.getPosition(index));
				if (StringUtils.isEmpty(amount) || !(Double.parseDouble(amount) > 0)) {
					continue;
				}
				message += tableRow.getString("stock_name") + "   归还金额:" + amount + "\n";
			}
			message += "确认委托？";
			return message;
		}
		return "";
	}
	
	@Override
	public CharSequence getCustomeTitle() {
		return "归还";
	}
}
