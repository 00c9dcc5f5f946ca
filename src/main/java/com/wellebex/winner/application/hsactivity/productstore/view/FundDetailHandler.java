/*
 * Dispatches network replies for the fund detail screen by function id. 720003 carries the fund
 * record for postDetail. 730010 carries the info index list, which is loaded into a new adapter.
 * 730015 carries one item's content, which FundNoticeLoader displays. The UI work for the last two
 * ids is posted back through this handler.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.os.Message;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.protocol.message.stock.StockIndexQuery;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.info.adapter.ExpandInfoAdapter;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;
import com.wellebex.winner.crash.ResponseHandler;

final class FundDetailHandler extends ResponseHandler {

    FundDetailHandler(FundDetailView view) {
        this.view = view;
    }

    public final void onFinished() {
    }

    public final void onSuccess(Message m) {
    	
        ResponseMessage response = (ResponseMessage) m.obj;
        int functionId = response.getFunctionId();
        if(functionId == 720003){
            RecordPacket recordPacket = new RecordPacket(response.getBody());
            FundDetailView.postDetail(view, recordPacket);
        }else if(functionId == 730010)
		{
			// Each list reply replaces the adapter and the query. FundInfoItemClickListener later
			// reads indexQuery to resolve which row was tapped.
			view.infoAdapter = new ExpandInfoAdapter(view.getContext(), ExpandInfoTitleView.class);
			view.indexQuery = new StockIndexQuery(response.getBody());
			view.infoAdapter.setRecords(view.indexQuery);
			this.post(new FundInfoListRefresher(this));
		}else if(functionId == 730015) // 只更新【基金资讯】的内容
		{
			RecordPacket recordPacket = new RecordPacket(response.getBody());
			// This reply answers the 730015 request that FundInfoItemClickListener sends when a
			// row is tapped.
			this.post(new FundNoticeLoader(this, recordPacket));
		}
    }

    final FundDetailView view;
}
