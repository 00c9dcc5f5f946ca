package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

final class TiQianGouHuiYuYueItemClickListener implements
		View.OnClickListener {
	final TiQianGouHuiYuYueChaXunActivity activity;
	
	TiQianGouHuiYuYueItemClickListener(TiQianGouHuiYuYueChaXunActivity act) {
		activity = act;
	}
	
    @Override
    public final void onClick(final View view) {
        // Each row's tag holds its record index; moving the list to that row lets
        // showReserveDialog read the chosen record.
        activity.selectedIndex = ((Integer) view.getTag()).intValue();
        activity.responseData.setPosition(activity.selectedIndex);
        TiQianGouHuiYuYueChaXunActivity.showReserveDialog(activity);
    }
}
