/*
 * Keeps the select-all box and the row boxes of the purchase-all screen in step, and records
 * selected row indexes in selectedIndexes. The select-all box's tag works as a switch: a change to
 * select-all checks or unchecks every row only while that tag reads "true". Each row box carries
 * its row index as its tag. Checking a row appends its index; unchecking a row clears select-all
 * without cascading and then removes the index.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.widget.CompoundButton;

import com.wellebex.stockwinner.hazq.R;

final class PurchaseAllCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final PurchaseAllActivity activity;

	PurchaseAllCheckListener(PurchaseAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (buttonView.getId() == R.id.check_all) {
			
			// 如果全选按钮逻辑没有执行
			if (buttonView.getTag().toString().equals("true")) {
				
				// 如果全选按钮选择
				if (activity.checkAll.isChecked()) {
					
					// 所有条目都选择
					for (int i = 0; i < activity.checkBoxes.size(); i ++) {
						activity.checkBoxes.get(i).setChecked(true);
					}
				} else {
					
					// 所有条目取消选择
					for (int i = 0; i < activity.checkBoxes.size(); i ++) {
						activity.checkBoxes.get(i).setChecked(false);
					}
				}
				
			}
			
		} else {
			// The row's tag must be numeric, or parseInt throws.
			int index = Integer.parseInt(buttonView.getTag().toString());
			if (isChecked) {
				
				// 如果当前条目被选中，选中顺序表中增加一项
				activity.selectedIndexes.add(index);
				// Once the count of indexes reaches the stock count (for example 3 of 3),
				// select-all is checked. The tag is "true" at that point, so the cascade calls
				// setChecked(true) on rows that are already checked, which raises no further
				// callbacks.
				if (activity.selectedIndexes.size() == activity.stockList.size()) {
					
					// 如果在条目全部选中的情况下，选中“全选”按钮。
					activity.checkAll.setChecked(true);
				}
			} else {
				if (activity.checkAll.isChecked()) {
					
					// 如果全选按钮被选中，那么设置全选按钮的触发标识
					activity.checkAll.setTag("false");
					
					// 取消全选按钮
					activity.checkAll.setChecked(false);
				}
				
				// 把全选按钮的状态设置回
				activity.checkAll.setTag("true");
				
				// 如果当前条目不被选中，从选中顺序表中删除该条目
				for (int i = 0; i < activity.selectedIndexes.size(); i ++) {
					if (activity.selectedIndexes.get(i) ==
							Integer.parseInt(buttonView.getTag().toString())) {
						activity.selectedIndexes.remove(i);
					}
				}
			}
		}
	}
	
}
