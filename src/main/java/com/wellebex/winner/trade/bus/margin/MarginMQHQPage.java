/*
 * A buy-to-repay-securities order page built on the stock buy page with the margin entrust layout.
 * requestBaseInfo loads holdings, setStock asks for the amount to repay for the chosen stock when
 * no contract is shown, and submitPrice asks for the buyable amount; all replies reach
 * responseListener. The mode field records which of the first two was sent last, and
 * handleOtherResponse reads a 722 reply as holdings in mode 0 and as the amount to repay in mode
 * 1. refreshViews builds the EntrustPacket shown in the confirm dialog.
 */
package com.wellebex.winner.trade.bus.margin;

import android.content.Context;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.comm.packet.trade.margin.EntrustPacket;
import com.wellebex.protocol.core.packet.trade.margin.BuyPacket;
import com.wellebex.sdk.comm.packet.trade.margin.StockRepayPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarginEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.common.constants.AccountConstants;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustBuyPage;

/**
 * 买券还券页面
 */
public class MarginMQHQPage extends TradeStockEntrustBuyPage {
    /**
     * The same object as entrustView, cast to the margin type in initViews; it is null until then.
     */
    TradeMarginEntrustView marginEntrustView;

    public MarginMQHQPage(Context context) {
        super(context, null);
    }
    
    /* 1: 查询应还数量, 0: 查询持仓 */
    private int mode=0;

	@Override
	protected void inflateContent() {
		inflate(getContext(), R.layout.trade_margin_marketbuy_activity, this);
	}
	
	@Override
	protected void setStock(StockPosition position) {
		// The parent selection runs first. Then, only while no contract is shown, mode becomes 1
		// so the next 722 reply is read as the repay amount, and the query uses the stock's
		// product name as its code.
		super.setStock(position);
		if(this.marginEntrustView.isContractHidden()){
	    	mode = 1;
			StockRepayPacket packet = new StockRepayPacket();
			packet.setQueryType("0");
			packet.setExchangeType(this.entrustView.getExchangeType());
			packet.setStockAccount(this.entrustView.getStockAccount());
			packet.setStockCode(position.getProductName());
			TradeRequests.sendBusinessDefaultD(packet, responseListener);
	    }
	}
	
	@Override
    protected void submitPrice(String price) {
        // With no stock selected nothing happens, and the parent's submitPrice is never called
        // from here.
        if (stock != null) {
            String accountContent = entrustView.getStockAccount();
            if (accountContent != null && accountContent.length() > 0) {
                String priceType = entrustView.getEntrustProp();
                // For example, a non-default price type sends "1" whatever was typed. The default
                // type with "9.8" sends 9.8. An empty or non-numeric price stops here, and an
                // empty price type is treated as the default.
                if (!StringUtils.isEmpty(priceType) && !AccountConstants.DEFAULT_PRICE_TYPE.equals(priceType)) {
                    price = "1";
                }
                else {
                    if (StringUtils.isEmpty(price) || !StringUtils.isNumeric(price)) {
                        return;
                    }
                    priceType = AccountConstants.DEFAULT_PRICE_TYPE.toString();
                }
                BuyPacket request = new BuyPacket();
                request.setStockAccount(accountContent);
                request.setExchangeType(entrustView.getExchangeType());
                request.setStockCode(this.stock.getProductName());
                request.setEntrustPrice(price);
                request.setEntrustProp(priceType);
                // Entrust type "7" asks for the amount that can be bought to repay securities.
                request.setEntrustType("7");
                TradeRequests.sendBusinessDefault(request, responseListener);
            } else {
                // Shown when the stock account is null or empty; no request goes out.
                StringUtils.showToast("股东代码不存在!");
            }
        }
	}
	
    @Override
    protected boolean handleOtherResponse(ResponseMessage responseMessage) {
    	// 702 replies are consumed here: an empty or "0" return code updates the enable amount,
    	// and any other code shows the error text if there is any.
    	if(702 == responseMessage.getFunctionId()){
    		BuyPacket orderPacket = new BuyPacket(responseMessage.getData());
    		if(StringUtils.isEmpty(orderPacket.getReturnCode()) || "0".equals(orderPacket.getReturnCode())){
    			this.entrustView.setEnableAmount(orderPacket.getEnableAmount());
    		}
    		else{
    			if(!StringUtils.isEmpty(orderPacket.getErrorInfo())){
    				StringUtils.showToast(orderPacket.getErrorInfo());
    			}
    		}
    		return true;
    	}else if(722 == responseMessage.getFunctionId() && mode == 1) {
			StockRepayPacket packet = new StockRepayPacket(responseMessage.getData());
			String str = packet.getPaybackReturnAmount();
			if(StringUtils.isEmpty(str)){
				this.marginEntrustView.setNeedAmountVisible(false);
			}
			else{
				this.marginEntrustView.setNeedAmountVisible(true);
				this.marginEntrustView.setNeedAmount(str);
			}
		}else if(722 == responseMessage.getFunctionId() && mode == 0) {
			this.updateHoldList(responseMessage);
		}
    	// Only 702 returns early; 722 replies also reach the parent.
    	return super.handleOtherResponse(responseMessage);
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
        marginEntrustView.setRepaymentIndex(0);
        // Feature 2 adds the repayment-mode spinner with its auto and custom entries.
        if(StringUtils.isFeatureEnabled(2)){
        	marginEntrustView.setRepaymentVisible(true);
        	marginEntrustView.initRepaymentSpinner();
        	marginEntrustView.addRepaymentItem(getResources().getString(R.string.rr_huan_quan_fang_shi_auto));
        	marginEntrustView.addRepaymentItem(getResources().getString(R.string.rr_huan_quan_fang_shi_custom));
        }
        // The need-amount row starts hidden and appears only once a repay query returns a value.
        marginEntrustView.setNeedAmountVisible(false);
        marginEntrustView.setRepaymentType("rq");
        marginEntrustView.setListener(new MarginMQHQPageCallback(this));
        queryFuncId = 704;
    }

    @Override
    protected void refreshViews() {
        // Nothing happens unless the order is valid; a limit-price order carries the entered
        // price, and any other type sends "1".
        if (entrustView.isValid()) {
            EntrustPacket entrustPacket = new EntrustPacket();
            entrustPacket.setStockAccount(entrustView.getStockAccount());
            entrustPacket.setEntrustAmount(entrustView.getEntrustAmount());
            entrustPacket.setExchangeType(entrustView.getExchangeType());
            entrustPacket.setStockCode(entrustView.getStockCode());
            entrustPacket.setEntrustType("7");
            // Entrust type "7" and direction "1" mark this order as buy to repay securities.
            entrustPacket.setEntrustBs("1");
            if (AccountConstants.PRICE_TYPE_LIMIT.equals(entrustView.getEntrustProp())) {
                entrustPacket.setEntrustPrice(entrustView.getEntrustPrice());
            }
            else {
                entrustPacket.setEntrustPrice("1");
            }
            // The contract number is included only while the contract row is shown.
            if (!marginEntrustView.isContractHidden()) {
                entrustPacket.setRepayContract(marginEntrustView.getContractNo());
            }
            entrustPacket.setEntrustProp(entrustView.getEntrustProp());
            showConfirmDialog(entrustPacket);
        }
    }

    @Override
    protected void requestBaseInfo() {
    	// Setting mode to 0 makes the next 722 reply update the holdings list. mode holds
    	// whichever request was sent last, so the order of requestBaseInfo and setStock decides
    	// how a 722 reply is read.
    	mode=0;
    	TableRow2 request = new TableRow2(112, 722);
    	request.setField("money_type", "0");
        TradeRequests.sendBusinessWithTagB(request, responseListener, "04");
    }
    
    @Override
    public void onPageHidden() {
    	// Only the contract list is refreshed, and only while the contract row is shown; the
    	// parent's onPageHidden is not called.
    	if(!this.marginEntrustView.isContractHidden()){
    		this.marginEntrustView.queryContract();
    	}
    }
    
    @Override
    public void onPageCreated() {
        // Sends the buyable-amount query with no price. With a stock, an account and a non-default
        // price type it goes out with "1"; otherwise it stops at the stock or account check, or
        // the null price meets the empty-price check.
        submitPrice(null);
    }
}
