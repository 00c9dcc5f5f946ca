/*
 * Compares the list's current adapter with the activity's two adapters to decide which data set a
 * tap belongs to. It then moves that data set's cursor to the tapped position and reads its fields
 * to open the detail.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.crash.ActivityNavigator;

/**
 * Opens the detail of the tapped item: a news item by its index number, a notice by its serial
 * number.
 */
final class InfoRealtimeItemClickListener implements AdapterView.OnItemClickListener {
	final InfoRealtimeActivity activity;

	InfoRealtimeItemClickListener(InfoRealtimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter check tells which mode the list is in. A tap while the data is null, or
		// while another adapter is set, does nothing.
		if (parent.getAdapter() == activity.expandTitleAdapter && activity.expandData != null) {
			activity.expandData.setPosition(position);
			ActivityNavigator.openNewsDetail(activity, activity.expandData.getSummary(),
					activity.expandData.getTitle(),
					activity.expandData.getSendDate() + "  " + activity.expandData.getSendTime(),
					activity.expandData.getIndexNo(), activity.expandData.getIndexNo(),
					activity.expandData.getAttachNum());
		} else if (parent.getAdapter() == activity.colligateAdapter && activity.colligateData != null) {
			activity.colligateData.setPosition(position);
			ActivityNavigator.openNewsDetail(activity, "", activity.colligateData.getTitle(),
					activity.colligateData.getSendDate(), activity.colligateData.getSerialNo(), "", "");
		}
	}
}
