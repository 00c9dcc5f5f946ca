/*
 * Opens the voting page for a tapped meeting: the view's tag picks a row of the activity's
 * meetingData, that row's fields are copied into Intent extras, and ActivityNavigator opens the
 * page with that Intent.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.crash.ActivityNavigator;

final class MeetingClickListener implements View.OnClickListener {
	final StockVoteMeeting activity;

	MeetingClickListener(final StockVoteMeeting pActivity) {
        activity = pActivity;
    }
	@Override
    public void onClick(final View v) {
        Intent it = null;
        it = new Intent();
        // The tag is cast to Integer, so every view using this listener must carry one; it is
        // passed to setPosition before all the getField reads below.
        activity.meetingData.setPosition((Integer) v.getTag());
        it.putExtra("meeting_name", activity.meetingData.getField("meeting_name"));
        // The time extra is one string: begin_date, the separator " 至 ", then end_date.
        it.putExtra("time", activity.meetingData.getField("begin_date")
                + " 至 " + activity.meetingData.getField("end_date"));
        // code_name joins company_code and company_name with two spaces.
        it.putExtra("code_name", activity.meetingData.getField("company_code")
                + "  " + activity.meetingData.getField("company_name"));
        it.putExtra("meeting_seq", activity.meetingData.getField("meeting_seq"));
        it.putExtra("stock_code", activity.meetingData.getField("stock_code"));
        it.putExtra("deal_status", activity.meetingData.getField("deal_status"));
        ActivityNavigator.openPageWithIntent(activity, "1-21-4-37", it);
    }

}
