/*
 * Shows one fund news or notice item. The page takes the title saved when the row was tapped, is
 * cleared, receives the record's content field, and is then shown.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.trade.packet.RecordPacket;

final class FundNoticeLoader implements Runnable {

    FundNoticeLoader(FundDetailHandler handler, RecordPacket data) {
		this.handler = handler;
		this.data = data;
	}

    public final void run() {
    	String[] titles = new String[1];
    	titles[0] = handler.view.selectedTitle;
		// pageSettings is created by FundInfoItemClickListener before the request is sent.
		handler.view.pageSettings.setTitles(titles);
		handler.view.pageSettings.clear();
		handler.view.pageSettings.setContent(data.getField("content"));
		handler.view.pageSettings.show();
	}

	final FundDetailHandler handler;
    final RecordPacket data;
}
