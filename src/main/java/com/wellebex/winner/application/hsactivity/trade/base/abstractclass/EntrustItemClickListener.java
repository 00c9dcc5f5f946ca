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
		if (page.tableData != null) {
			// The result cursor is moved to the tapped row before the list key field is read.
			page.tableData.setPosition(position);
			String fieldToShow = page.getListParamName();
			// With no list key, the tap only moves the cursor.
			if (fieldToShow == null) {
				return;
			}
			String subTitle = page.tableData.getField(fieldToShow);
			page.setCodeText(subTitle);
		}
	}
}
