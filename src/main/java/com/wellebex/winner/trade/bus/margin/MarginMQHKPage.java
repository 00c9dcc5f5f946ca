/*
 * A sell-to-repay order page built on the stock sell page with the margin entrust layout.
 * initViews sets up the margin entrust view with a locked price, an optional repayment-mode
 * spinner and a visible need amount, then asks for the amount to repay when no contract is shown;
 * later price submissions and hiding the page repeat that request. Replies with function 705 fill
 * the need amount, and replies with 700 fill the enable amount from the first repay record.
 * refreshViews builds the EntrustPacket for the confirm dialog, and checkAndConfirm sends the
 * packet it receives directly.
 */
package com.wellebex.winner.trade.bus.margin;

import android.content.Context;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.comm.packet.trade.margin.EntrustPacket;
import com.wellebex.sdk.comm.packet.trade.margin.NeedAmountPacket;
import com.wellebex.sdk.comm.packet.trade.margin.RepayInfoPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarginEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.common.constants.AccountConstants;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;

/**
 * 卖券还款页面
 */
public class MarginMQHKPage extends TradeStockEntrustSellPage {
    /**
     * The same object as entrustView, cast to the margin type in initViews; it is null until then.
     */
    TradeMarginEntrustView marginEntrustView;

    public MarginMQHKPage(Context context) {
        super(context, null);
    }

    @Override
    protected void inflateContent() {
        inflate(getContext(), R.layout.trade_margin_marketbuy_activity, this);
    }

	/**
	 * Nothing is checked here: the packet goes out at once and its reply reaches responseListener.
	 */
	@Override
	protected void checkAndConfirm(RecordPacket recordPacket) {
		TradeRequests.sendBusinessDefaultD(recordPacket, responseListener);
		
	}

	@Override
	protected void submitPrice(String price) {
	    // After the parent handles the price, the need-amount query is sent again if no contract
	    // is shown.
	    super.submitPrice(price);
	    initFromBundle();
	}
	
	@Override
    protected boolean handleOtherResponse(ResponseMessage message) {
		// 705 replies are consumed here and not passed to the parent.
		if(705 == message.getFunctionId()){
			NeedAmountPacket packet = new NeedAmountPacket(message.getData());
			this.marginEntrustView.setNeedAmount(packet.getNeedAmount());
			return true;
		}
		else if(700 == message.getFunctionId()){
			RepayInfoPacket repayPacket = new RepayInfoPacket(message.getData());
			if (repayPacket.getRawRecords() != null) {
				if (repayPacket.getRecordCount() <= 0) {
					entrustView.setEnableAmount("0");
				}
				else {
					repayPacket.setPosition(0);
					entrustView.setEnableAmount(repayPacket.getRepayAmount());
				}
			}
		}
		return super.handleOtherResponse(message);
    }
	
	/**
	 * Sends the need-amount query with request type "0" only while the contract row is hidden;
	 * with a visible contract nothing is sent.
	 */
	final void initFromBundle() {
		if (this.marginEntrustView.isContractHidden()) {
			NeedAmountPacket packet = new NeedAmountPacket();
			packet.setRequestType("0");
			TradeRequests.sendBusinessDefault(packet, responseListener);
		}
	}

    @Override
    protected String getResponseMessage(ResponseMessage responseMessage) {
        return new EntrustPacket(responseMessage.getData()).getErrorInfo();
    }

    @Override
    protected void initViews() {
        // super.initViews runs first so entrustView exists; the cast needs the layout's entrust
        // view to be a TradeMarginEntrustView.
        super.initViews();
        priceCheckEnabled = false;
        marginEntrustView = (TradeMarginEntrustView) entrustView;

        marginEntrustView.lockPrice();
        marginEntrustView.setPropItems("1");
        // Feature 1 adds the repayment-mode spinner with its auto and custom entries.
        if(StringUtils.isFeatureEnabled(1)){
        	marginEntrustView.setRepaymentVisible(true);
        	marginEntrustView.initRepaymentSpinner();
        	marginEntrustView.addRepaymentItem(getResources().getString(R.string.rr_huan_kuan_fang_shi_auto));
        	marginEntrustView.addRepaymentItem(getResources().getString(R.string.rr_huan_kuan_fang_shi_custom));
        }
        marginEntrustView.setNeedAmountVisible(true);
        marginEntrustView.setRepaymentType("rz");
        marginEntrustView.setListener(new MarginMQHKPageCallback(this));
        marginEntrustView.setRepaymentIndex(0);
        queryFuncId = 704;
        
        initFromBundle();
    }

    @Override
    protected void refreshViews() {
        // Nothing happens unless the entered order is valid.
        if (entrustView.isValid()) {
            EntrustPacket entrustPacket = new EntrustPacket();
            entrustPacket.setStockAccount(entrustView.getStockAccount());
            entrustPacket.setEntrustAmount(entrustView.getEntrustAmount());
            entrustPacket.setExchangeType(entrustView.getExchangeType());
            entrustPacket.setStockCode(entrustView.getStockCode());
            // Entrust type "6" and direction "2" mark this order as sell to repay.
            entrustPacket.setEntrustType("6");
            entrustPacket.setEntrustBs("2");
            // Only a limit-price order carries the entered price; any other price type sends "1".
            if (AccountConstants.PRICE_TYPE_LIMIT.equals(entrustView.getEntrustProp())) {
                entrustPacket.setEntrustPrice(entrustView.getEntrustPrice());

            }
            else {
                entrustPacket.setEntrustPrice("1");
            }
            entrustPacket.setEntrustProp(entrustView.getEntrustProp());
            // The contract number is included only while the contract row is shown.
            if (!marginEntrustView.isContractHidden()) {
            		entrustPacket.setRepayContract(marginEntrustView.getContractNo());
            }
            showConfirmDialog(entrustPacket);
        }
    }
    
    @Override
    public void onPageHidden() {
    	super.onPageHidden();
    	// With a hidden contract row the need amount is asked for again; with a shown one the
    	// contract list is refreshed instead.
    	if(marginEntrustView.isContractHidden()){
    		initFromBundle();
    	}else{
    		marginEntrustView.queryContract();
    	}
    }
}
