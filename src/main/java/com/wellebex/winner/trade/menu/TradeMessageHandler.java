/*
 * Receives server responses and, for a successful reply to function 202, turns the rows into a way
 * table that TradeSessionManager stores and applies to its entries.
 */
package com.wellebex.winner.trade.menu;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.fund.request.CompanyInfo;

final class TradeMessageHandler extends Handler {
	TradeMessageHandler(TradeSessionManager sessionManager) {
		this.owner = sessionManager;
	}

	final TradeSessionManager owner;

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		ResponseMessage response = (ResponseMessage) message.obj;
		if (response.getReturnCode() == 0) {
			int i = response.getFunctionId();
			byte[] data = response.getBody();
			if (i == 202) {
				CompanyInfo companyInfo = new CompanyInfo(data);
				if (companyInfo.getRecords() != null) {
					String confStringStr = "";
					// Rows are joined as wayName:wayCode separated by commas, e.g. two rows give
					// "A:1,B:2", the format parseWayTable splits back into columns; no rows means
					// nothing is applied.
					for(int i1=0;i1<companyInfo.getRowCount();i1++){
						if (i1 > 0) {
							confStringStr += ",";
						}
						companyInfo.setIndex(i1);
						confStringStr += companyInfo.getWayName() + ":"+ companyInfo.getWayCode();
					}
					if(confStringStr.trim().length()>0){
						this.owner.entrustWayTable = TradeSessionManager.parseWayTable(confStringStr);
						this.owner.applyEntryConfig();
					}
				}
			}
		}
	}

}
