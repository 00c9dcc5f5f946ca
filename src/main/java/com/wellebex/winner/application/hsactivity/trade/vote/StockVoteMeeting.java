/*
 * Lists the meetings available for voting. onWellebexCreate sends a single query, whose class
 * depends on the configured vote type, and showMeetings renders one row per response row. Each row
 * is tagged with its row index into meetingData and shares itemClickListener, so the click handler
 * can find that row again in the stored response.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.a.c.a.a.k.trade.ExchangeTypeOnlyRequest;
import com.wellebex.a.c.a.a.k.trade.ExchangeTypeRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

public class StockVoteMeeting extends TradeAbstractActivity {

	LinearLayout meetingLayout;
	View.OnClickListener itemClickListener = new MeetingClickListener(this);
	private ResponseHandler requestCallback = new MeetingHandler(this);
	BizPacket meetingData;
	String voteType = "0";

	/**
	 * Rows are appended without clearing meetingLayout, so each response adds to the list. A
	 * deal_status of "0" shows a grey "已投票", any other non-empty value "未投票", and an empty one
	 * leaves the status view as inflated.
	 */
	static void showMeetings(StockVoteMeeting meeting, ResponseMessage event) {
		meeting.meetingData = new BizPacket(event.getMessageBody());
		LayoutInflater inflater = (LayoutInflater) meeting.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < meeting.meetingData.getRowCount(); i++) {
			LinearLayout itemLayout = (LinearLayout) inflater.inflate(R.layout.stock_vote_meeting_list_item, null);
			TextView infoView = (TextView) itemLayout.findViewById(R.id.vote_info);
			TextView statusView = (TextView) itemLayout.findViewById(R.id.vote_status);
			TextView codeNameView = (TextView) itemLayout.findViewById(R.id.vote_code_name);
			TextView timeView = (TextView) itemLayout.findViewById(R.id.vote_time);
			meeting.meetingData.setIndex(i);
			infoView.setText(meeting.meetingData.getString("meeting_name"));
			String dealStatus = meeting.meetingData.getString("deal_status");
			if (!StringUtils.isEmpty(dealStatus)) {
				statusView.setVisibility(View.VISIBLE);
				String statusText;
				if (dealStatus.equals("0")) {
					statusView.setBackgroundColor(0xffa5a5a5);
					statusText = "已投票";
				} else {
					statusText = "未投票";
				}
				statusView.setText(statusText);
			}
			// Vote type "0" shows the company code and name, other types the stock code and name.
			if (meeting.voteType.equals("0")) {
				codeNameView.setText(meeting.meetingData.getString("company_code") + "  " + meeting.meetingData.getString("company_name"));
			} else {
				codeNameView.setText(meeting.meetingData.getString("stock_code") + "  " + meeting.meetingData.getString("stock_name"));
			}
			timeView.setText(meeting.meetingData.getString("begin_date") + " 至 " + meeting.meetingData.getString("end_date"));
			// The tag is the row index, which stays valid only while meetingData holds this same
			// response.
			itemLayout.setTag(Integer.valueOf(i));
			itemLayout.setOnClickListener(meeting.itemClickListener);
			meeting.meetingLayout.addView(itemLayout);
		}
	}

	@Override
	public void onWellebexCreate(Bundle icicle) {
		super.onWellebexCreate(icicle);
		setContentView(R.layout.stock_vote_meeting_activity);
		voteType = WinnerApplication.getInstance().getConfigStore().getString("trade_net_vote_type");
		meetingLayout = (LinearLayout) findViewById(R.id.vote_meeting_layout);
		
		BizPacket request = null;
		
		// The vote type chooses the request class; both get the same two fields.
		if(voteType.equals("0")) {
			request = new ExchangeTypeRequest();
		} else {
			request = new ExchangeTypeOnlyRequest();
		}
		// position_str is "0" and request_num "1000"; this is the only request sent, and no
		// further page is asked for.
		request.setField("position_str","0");
		request.setField("request_num", "1000");
		TradeRequests.sendBizRequest(request,requestCallback);
	}
}
