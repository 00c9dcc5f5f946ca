/*
 * Splits risk-prompt records into three groups by risk_type, each under its own title row, and
 * uses ItemViewAdapter for the record rows. onDataChanged counts the records of each type whenever
 * new data is set. getCount, getItemViewType, getView and isEnabled use those counts to place the
 * three title rows and map the other positions back to record indexes. The mapping assumes the
 * packet already lists low records first, then warning, then high.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;

/**
 * 风险提示：用于风险提示条目的adapter<br>
 * 分为：低于平仓线的，低于预警线的，高于预警线的！<br>
 * 每组前添加一个标题行，设置了getCount getView，及getItemViewType等。<br>
 */
public final class RiskTypeAdapter<T extends DataSetTableView> extends
		ItemViewAdapter {


	public int lowCount; // 低于平仓线的个数
	public int warningCount;// 低于预警线的个数
	public int highCount; // 高于预警线的个数

	public RiskTypeAdapter(Context context, Class clazz) {
		super(context, clazz);
		lowCount = 0;
		warningCount = 0;
		highCount = 0;
	}


	@Override
	public final void onDataChanged() {
		// 先进行交易类型统计，分别设置个数
		String riskType = "";
		String lowReminder = "0"; // 低于平仓线
		String warningReminder = "1"; // 低于预警线
		String highReminder = "0H"; // 高于预警线
		lowCount = 0;
		warningCount = 0;
		highCount = 0;
		// 遍历所有合同的
		for (int i = 0; i < dataSet.getRecordCount(); i++) {
			riskType = dataSet.getField("risk_type");
			if (riskType.equals(lowReminder)) { // 低于平仓线
			} else if (riskType.equals(warningReminder)) { // 低于预警线
			} else if (riskType.equals(highReminder)) { // 高于预警线
			}
		}
		// Codes are "0" low, "1" warning and "0H" high; a record with any other risk_type is
		// counted in no group.
		for (int j = 0; j < dataSet.getRecordCount(); j++) {
			dataSet.setPosition(j);
			riskType = dataSet.getField("risk_type");
			if (riskType.equals(lowReminder)) { // 低于平仓线
				lowCount++;
			} else if (riskType.equals(warningReminder)) { // 低于预警线
				warningCount++;
			} else if (riskType.equals(highReminder)) { // 高于预警线
				highCount++;
			}
		}
	}

	@Override
	public final int getCount() {
		return dataSet.getRecordCount() + 3; // 加三个HEADER
	}

	@Override
	public final int getItemViewType(int position) {
		// Example: 2 low, 1 warning and 3 high records put titles at 0, 3 and 5, records 0-1 at
		// rows 1-2, record 2 at row 4 and records 3-5 at rows 6-8, 9 rows in all.
		if (position == 0 || lowCount + 1 == position
				|| warningCount + lowCount + 2 == position) {
			return 0;
		}
		return 1;
	}

	/**
	 * 显示根据viewType来确定
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (getItemViewType(position) == 0) {
			String ttile = "";
			int color = 0xff454545;
			if (position == 0) {
				ttile = "低于平仓线的协议书";
				color = 0xfff24957;

			}
			if (position == 1 + lowCount) {
				ttile = "低于预警线的协议书";
				color = Color.BLUE;
			}
			if (position == 2 + lowCount + warningCount) {
				ttile = "高于预警线的协议书";
			}
			// Title views are made new on each call and never recycled.
			TextView tv = new TextView(context);
			tv.setText(ttile);
			tv.setTextColor(color);
			return tv;

		} else {

			if (position < 1 + lowCount) { // 第一个HEADER 里
				return super.getView(position - 1, convertView, parent);
			}
			if (position < 2 + lowCount + warningCount) { // 第二个HEADER 里
				return super.getView(position - 2, convertView, parent);
			}
			if (position < 3 + lowCount + warningCount + highCount) {// 第三个HEADER 里

				return super.getView(position - 3, convertView, parent);
			}
			// Rows past the third group, such as records of another type, use the same offset of
			// 3.
			return super.getView(position - 3, convertView, parent);
		}

	}

	@Override
	public final int getViewTypeCount() {
		// Two types let the ListView recycle title and record views separately, so super.getView
		// only receives record views.
		return 2; 
	}

	@Override
	public final boolean isEnabled(int position) {
		if (getItemViewType(position) == 0) { // type = 0 为行头 此处为false
			return false;
		}
		return true;

	}

}
