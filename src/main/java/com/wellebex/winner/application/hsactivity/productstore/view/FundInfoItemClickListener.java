/*
 * Handles a tap on a row of the fund info list. It moves the shared index query to that row and
 * remembers the row's title for the content page. It then sends a content request keyed by the
 * row's index number, with the view's handler receiving the reply.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.info.activity.InfoPageSettings;
import com.wellebex.winner.connection.TradeConnection;

final class FundInfoItemClickListener implements AdapterView.OnItemClickListener {

	FundInfoItemClickListener(FundDetailView view)
	{
		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
	{
		// indexQuery is set only after a 730010 list reply reaches FundDetailHandler, so taps
		// before that do nothing.
		if(this.view.indexQuery != null)	// 不为空才进行操作
		{
			// 初始化基金资讯的页面
			if(this.view.pageSettings == null)
		    	this.view.pageSettings = new InfoPageSettings(view.getContext());
			// 设置基金资讯单个新闻/公告的标题
			this.view.indexQuery.setPosition(position);
			this.view.selectedTitle = this.view.indexQuery.getField("title");
			// 发起请求单个新闻/公告的内容
			String indexAddress = this.view.indexQuery.getIndexNo();
			// 730015 is the function id that FundDetailHandler routes to FundNoticeLoader.
			RecordPacket indexCtrPacket = new RecordPacket(117, 730015);
			indexCtrPacket.setField("index_no", indexAddress);
			TradeConnection.sendOverConnection(indexCtrPacket, this.view.handler);
		}
	}

	final FundDetailView	view;
	
}
