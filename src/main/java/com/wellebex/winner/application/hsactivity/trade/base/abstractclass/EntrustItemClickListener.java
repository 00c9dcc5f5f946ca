package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;
import android.widget.AdapterView;

final class EntrustItemClickListener implements AdapterView.OnItemClickListener {
	final WinnerTradeEntrustPage page;

	EntrustItemClickListener(WinnerTradeEntrustPage page) {
		this.page = page;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (page.queryResult != null) {
			// The result cursor is moved to the tapped row before the subtitle field is read.
			page.queryResult.moveToRow(position);
			String fieldToShow = page.getSubTitleField();
			// With no subtitle field configured, the tap only moves the cursor.
			if (fieldToShow == null) {
				return;
			}
			String subTitle = page.queryResult.getFieldValue(fieldToShow);
			page.setSubTitle(subTitle);
		}
	}
}
