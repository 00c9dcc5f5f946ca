/*
 * Drives the limit-price buy form. submitPrice asks the server how many shares can be bought,
 * handleOtherResponse routes replies by function ID either into the available amount or into
 * permission checks that lead to confirmation, and refreshViews builds the confirm packet shown
 * before sending. Normal and credit accounts share one flow; business type 3 tags its requests
 * with 112. parseExtraFields stores the plate that refreshViews later reads to decide the confirm
 * flag.
 */
package com.wellebex.winner.trade.bus.stock;

import android.annotation.SuppressLint;
import android.content.Context;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.protocol.trade.PositionReply;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.a.c.a.a.k.trade.BatchInfoRequest;
import com.wellebex.a.c.a.a.k.trade.BatchInfoResponse;
import com.wellebex.a.c.a.a.k.trade.ConfirmEntrustRequest;
import com.wellebex.a.c.a.a.k.trade.EnableAmountQueryRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.common.constants.AccountConstants;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;
import com.wellebex.winner.views.tab.TabContext;

/**
 * 委托买入
 * 
 */
@SuppressLint("ViewConstructor")
public class TradeStockEntrustBuyPage extends AbstractTradeStockEntrustPage {

	public TradeStockEntrustBuyPage(Context context, TabContext tc) {
		super(context, tc);
	}

	/**
	 * Nothing is sent without a selected stock or a shareholder account. With an empty or default
	 * entrust property, the passed price type must be numeric or the query is dropped. Any other
	 * property forces price type "1".
	 */
	@Override
	protected void submitPrice(String priceType) {
		if (stock == null) {
			return;
		}
		String exchangeType = entrustView.getStockAccount();
		if (exchangeType == null || exchangeType.length() <= 0) {
			StringUtils.showMessage("股东代码不存在!");
			return;
		}
		String entrusProp = entrustView.getEntrustProp();
		if (StringUtils.isEmpty(entrusProp)|| AccountConstants.DEFAULT_VALUE.equals(entrusProp)) {
			entrusProp = AccountConstants.DEFAULT_VALUE.toString();
			if (StringUtils.isEmpty(priceType) || !StringUtils.isNumeric(priceType)) {
				return;
			}
		} else {
			priceType = "1";
		}
		EnableAmountQueryRequest request = new EnableAmountQueryRequest();
		ClientSession session = WinnerApplication.getInstance()
				.getAccountStore().getCurrentAccount();
		// Credit accounts (business type 3) mark the query with business type 112; other types
		// leave it unset.
		if (session.getBusinessInfo().getType() == 3) {
			request.setBusinessType(112);
		}
		request.setStockAccount(exchangeType);
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockCode(stock.getProductName());
		request.setEntrustPrice(priceType);
		request.setEntrustProp(entrusProp);
		// Direction "1" marks a buy, matching the entrust_bs that refreshViews puts in the confirm
		// packet.
		request.setEntrustBs("1");

		TradeRequests.sendBusinessDefaultD(request, responseListener);
	}

	/**
	 * Fills an empty price box with the first of p4, p3, p2 and p1 that is above 1e-5. p5 is not
	 * considered, and a price already typed is never overwritten. For example, p4 "0" and p3
	 * "10.52" set 10.52.
	 */
	@Override
	protected final void submitEntrust(String p5, String p4, String p3, String p2, String p1) {
		if (StringUtils.isEmpty(entrustView.getEntrustPrice())) {
			// All four values are parsed before any is checked, so a single unparseable value,
			// even an empty string, throws and leaves the box empty.
			try {
				float f4 = Float.parseFloat(p4);
				float f3 = Float.parseFloat(p3);
				float f2 = Float.parseFloat(p2);
				float f1 = Float.parseFloat(p1);
				if (!StringUtils.isEmpty(p4) && f4 > 1e-5) {
					entrustView.setEntrustPrice(p4);
				} else if (!StringUtils.isEmpty(p3)
						&& f3 > 1e-5) {
					entrustView.setEntrustPrice(p3);
				} else if (!StringUtils.isEmpty(p2)
						&& f2 > 1e-5) {
					entrustView.setEntrustPrice(p2);
				} else if (!StringUtils.isEmpty(p1)
						&& f1 > 1e-5) {
					entrustView.setEntrustPrice(p1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	
	}

	/**
	 * An empty or "0" error number counts as success and puts the reply's enable amount into the
	 * view. Any other number shows the error text if there is one and leaves the amount unchanged.
	 */
	protected void handleEntrustResult(EnableAmountQueryRequest reply) {
		if (!StringUtils.isEmpty(reply.getErrorNo())
				&& !"0".equals(reply.getErrorNo())) {
			if (!StringUtils.isEmpty(reply.getErrorInfo())) {
				StringUtils.showMessage(reply.getErrorInfo());
			}
		} else {
			String fundType = reply.getEnableAmount();
			entrustView.setEnableAmount(fundType);
		}
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		// Set after the base setup, so this value is the one that remains.
		tradeMode = "1";
	}

	@Override
	protected final void parseExtraFields(RecordPacket res) {
		// With no records, the previous plate, delist date, residual days and warning info are
		// kept.
		if (res.getRecordCount() > 0) {
			plate = res.getField("stock_plate");
			delistDate = res.getField("delist_date");
			residualDays = res.getField("residual_days");
			warningInfo = res.getField("warning_info");
		}
	}

	/**
	 * Acts only once the entrust view is loaded. Business types 1 and 3 get a
	 * ConfirmEntrustRequest with direction "1", and an empty property is sent as "0". For any
	 * other type the packet stays null and showConfirmDialog receives null.
	 */
	@Override
	protected void refreshViews() {
		if (entrustView.isLoaded()) {
			ClientSession session = WinnerApplication.getInstance()
				.getAccountStore().getCurrentAccount();
			String confirmFlag = null;
			// Confirm flag "1" is attached only when function "1-27" is enabled and the plate
			// stored by parseExtraFields is "Z" or "S".
			if(WinnerApplication.getInstance().getDataStore().isFunctionEnabled("1-27")){
				if("Z".equals(plate)||"S".equals(plate)){
					confirmFlag="1";
				}
			}
			String entrusProp = entrustView.getEntrustProp();
			BizPacket packet = null;
			if (session.getBusinessInfo().getType() == 1) {
				ConfirmEntrustRequest conPacket = new ConfirmEntrustRequest();
				conPacket.setExchangeType(entrustView.getExchangeType());
				conPacket.setStockCode(entrustView.getStockCode());
				conPacket.setEntrustAmount(entrustView.getEntrustAmount());
				conPacket.setEntrustPrice(entrustView.getEntrustPrice());
				conPacket.setEntrustBs("1");
				if (entrusProp == null || "".equals(entrusProp)) {
					entrusProp = "0";
				} else {
					entrusProp = entrustView.getEntrustProp();
				}
				conPacket.setEntrustProp(entrusProp);
				conPacket.setStockAccount(entrustView.getStockAccount());
				if(confirmFlag!=null){
					conPacket.setConfirmFlag(confirmFlag);
				}
				packet = conPacket;
			} else if (session.getBusinessInfo().getType() == 3) {
				// The credit account sends the same 302 entrust on its own system (112).
				ConfirmEntrustRequest conPacket = new ConfirmEntrustRequest();
				conPacket.setPacketType(112);
				conPacket.setExchangeType(entrustView.getExchangeType());
				conPacket.setStockCode(entrustView.getStockCode());
				conPacket.setEntrustAmount(entrustView.getEntrustAmount());
				conPacket.setEntrustPrice(entrustView.getEntrustPrice());
				conPacket.setEntrustBs("1");
				if (entrusProp == null || "".equals(entrusProp)) {
					entrusProp = "0";
				} else {
					entrusProp = entrustView.getEntrustProp();
				}
				conPacket.setEntrustProp(entrusProp);
				if(confirmFlag!=null){
					conPacket.setConfirmFlag(confirmFlag);
				}
				conPacket.setStockAccount(entrustView.getStockAccount());
				packet = conPacket;
			}
			showConfirmDialog(packet);
		}

	}

	/**
	 * Returns true only from the two 301 branches. 262 and 264 replies are processed but still
	 * report false, as do a null response and any other function ID. Which 301 parser applies
	 * depends on TradeConfigHelper's type checks.
	 */
	@Override
	protected boolean handleOtherResponse(ResponseMessage response) {

		boolean handled = false;
		if (response != null) {
			if (301 == response
					.getFunctionId() && TradeConfigHelper.isTypeOne()) {
				EnableAmountQueryRequest reply = new EnableAmountQueryRequest(
						response.getBody());
				parseExtraFields(reply);
				handleEntrustResult(reply);
				handled = true;
			} else if (301 == response
					.getFunctionId() && TradeConfigHelper.isTypeThree()) {
				PositionReply reply = new PositionReply(response.getBody());
				parseExtraFields(reply);
				if (!StringUtils.isEmpty(reply.getErrorNo())
						&& !"0".equals(reply.getErrorNo())) {
					if (!StringUtils.isEmpty(reply.getErrorInfo())) {
						StringUtils.showMessage(reply.getErrorInfo());
					}
				} else {
					String quantity = reply.getEnableAmount();
					entrustView.setEnableAmount(quantity);
				}
				
				handled = true;
			}else if (262 == response.getFunctionId()) {
				BatchInfoResponse batchInfoResponse = new BatchInfoResponse(response.getBody());
				// The reply passes only with no error info and an empty or "0" error number. A
				// non-empty, non-"0" error code then shows the error result. A clean code records
				// permission for the current market and shareholder account and continues to the
				// superclass confirmation.
				if(StringUtils.isEmpty(batchInfoResponse.getErrorInfo()) && (StringUtils.isEmpty(batchInfoResponse.getErrorNo())|| batchInfoResponse.getErrorNo().equals("0"))){
					if(!"0".equals(batchInfoResponse.getErrorCode())&&!StringUtils.isEmpty(batchInfoResponse.getErrorCode())){
						showProgress(true);
						StringUtils.showMessage(batchInfoResponse.getErrorResult());
					}else{
						
					String first = entrustView.getExchangeType();//得到市场
					String second = entrustView.getStockAccount();//得到股东代码
					TradeConfigHelper.setPermission(first, second);
					super.checkAndConfirm(request);
			
					}
				}
				// Runs after every 262 reply, whether it passed or failed.
				TradeConfigHelper.initTradeInfo();
			}else if(264 == response.getFunctionId()){
				BatchInfoRequest batchInfo = new BatchInfoRequest(response.getBody());
				// Unlike the 262 branch, this checks only the error code before granting the
				// secondary permission and confirming.
				if(!"0".equals(batchInfo.getErrorCode())&&!StringUtils.isEmpty(batchInfo.getErrorCode())){
					showProgress(true);
					StringUtils.showMessage(batchInfo.getErrorResult());
				}else{
					String first = entrustView.getExchangeType();//得到市场
					String second = entrustView.getStockAccount();//得到股东代码
					TradeConfigHelper.setSecondaryPermission(first, second);
					super.checkAndConfirm(request);
				}
				TradeConfigHelper.initTradeInfo();
			}
			
		}
		return handled;
	}
}
