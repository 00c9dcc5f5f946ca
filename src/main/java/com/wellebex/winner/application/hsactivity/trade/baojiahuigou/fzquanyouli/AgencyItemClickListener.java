/*
 * When a row of the page's table is tapped, moves the table to that row and copies each field
 * named in the page's query parameter list into the page's matching display field. Bank account
 * numbers are formatted with the bank name, and status and currency codes become text.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.base.items.OrderItemData;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;

final class AgencyItemClickListener implements AdapterView.OnItemClickListener {
	final BjhgAgencyPage page;

	AgencyItemClickListener(final BjhgAgencyPage agencyPage) {
		page = agencyPage;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		if (page.tableData != null) {
			// Positions the table on the tapped row, so the getField calls below read that row's
			// values.
			page.tableData.setPosition(position);
			ArrayList<OrderItemData> data = page.buildQueryParams();
			if (data != null && data.size() > 0) {
				for (OrderItemData tid : data) {
					String fieldValue = page.tableData.getField(tid.key);
					if (tid.entity == FieldName.bankno) {
						if (tid.entity == FieldName.bankno) {
							String bankName = page.tableData.getField("bank_name");
							fieldValue = StringUtils.formatBankAccount(fieldValue, bankName);
						}
						ArrayList<CharSequence> displayParts = new ArrayList<CharSequence>();
						displayParts.add(fieldValue);
						page.setFieldText(tid.entity, StringUtils.buildDisplayText(page, displayParts));
					} else {
						// Either status field shows 正常 only for "0"; any other value, including
						// null, shows 暂停.
						if (tid.key.equals("plan_status")
								|| tid.key.equals("cbpagentacct_status")) {
							if ("0".equals(fieldValue)) {
								fieldValue = "正常";
							} else {
								fieldValue = "暂停";
							}
						}
						// Only "0" is turned into 人民币; other currency codes are shown unchanged.
						if (tid.key.equals("money_type")) {
							if ("0".equals(fieldValue)) {
								fieldValue = "人民币";
							}
						}
						page.setFieldText(tid.entity, fieldValue);
					}
				}
			}
		}
	}
}
