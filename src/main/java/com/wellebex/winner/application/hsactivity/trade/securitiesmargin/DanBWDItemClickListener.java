package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;
import android.widget.AdapterView;

final class DanBWDItemClickListener implements
        AdapterView.OnItemClickListener {
 final DanBWDActivity activity;

 DanBWDItemClickListener(final DanBWDActivity activity) {
  this.activity = activity;
 }

 @Override
 public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
  // Moves the saved response to the tapped row so applyQueryResult reads that row's fields.
  activity.savedResponse.setIndex(position);
  DanBWDActivity.applyQueryResult(activity, activity.savedResponse);
 }
}
