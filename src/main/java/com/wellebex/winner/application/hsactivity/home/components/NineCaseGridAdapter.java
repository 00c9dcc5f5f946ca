/*
 * Supplies a single list item: a table of buttons, three per row, one for each named field in the
 * price table sections whose ids fall in the accepted range. Each button's id is the field code
 * and its text is the field name, and NineCaseClickListener opens the market list from those two
 * values.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.quote.message.info.Section;
import com.wellebex.stockwinner.hazq.R;

import java.util.List;

/**
 * 九宫格Adapter
 * 
 */
public final class NineCaseGridAdapter extends BaseAdapter {
	
	Context context;
	/**
	 * 绑定整个九宫格的单击事件
	 */
	private View.OnClickListener clickListener = new NineCaseClickListener(this);
	
	public NineCaseGridAdapter(Context context){
		this.context = context;
	}

	@Override
	public final int getCount() {
		// The whole grid is one row of the host list, so the count is fixed at 1 and getItem has
		// no data to return.
		return 1;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}
	/**
	 * 生成每行三个按钮的九宫格表格
	 */
	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		TableLayout rowLayout = new TableLayout(context);
		rowLayout.setLayoutParams(new AbsListView.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		List<Section> list = PriceTableMessage.getInstance().getDetailList();
		// With no section list, an empty table is returned without the focus and padding settings
		// below.
		if (list == null)
			return rowLayout;
		int count = 0;
		TableRow subRow = null;
		// A recycled view is returned as it is, so the grid is built only when no view is passed
		// in.
		if (view == null) {

		for (Section section : list) {
			// Keep ids from 0x4000 up to 0x4EFF, then clear the low byte (e.g. 0x4123 becomes
			// 0x4100) to look up that section's fields.
			if (section.entry.id < 0x4000 || section.entry.id >= 0x4f00)
				continue;
			
			int sectionID = section.entry.id & 0xff00;
			
			FieldInfo[] infos = PriceTableMessage.getInstance().getEntriesByCode(sectionID);
			
			if (infos == null)
				continue;
			
			for (FieldInfo info : infos) {
				
				// A field needs a non-null name, and either nonzero flags or a non-empty name.
				if (info != null && (info.name != null) && (info.flags != 0 || info.name.length() > 0)) {

					// 九宫格
					Button btn = new Button(context);
					btn.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT, 1.0f));
					btn.setPadding(0, 2, 0, 2); // 左上右下
					btn.setBackgroundResource(R.drawable.home_info_bg);
					btn.setGravity(Gravity.CENTER);
					btn.setText(info.name.trim());
					btn.setId(info.code);
					btn.setTextColor(Color.BLACK);
					btn.setTextSize(18);
					btn.setOnClickListener(clickListener);

					// Every third button adds the filled row and starts a new one, so the last row
					// is added after the loop.
					if (count % 3 == 0) {
						if (subRow != null)
							rowLayout.addView(subRow);
						subRow = new TableRow(context);
						subRow.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,
								LayoutParams.WRAP_CONTENT));
					}
					subRow.addView(btn);
					count++;
					
				} 
			}
		}
		if (subRow != null) {
			// Pad a short last row with empty cells so each button keeps a third of the width. For
			// example, 7 buttons leave 1 in the last row, so 2 blanks are added.
			if (count % 3 != 0) {
				for (int j = count % 3; j < 3; j++) {
					TextView textView = new TextView(context);
					textView.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT, 1.0f));
					textView.setBackgroundDrawable(null);
					subRow.addView(textView);
				}
			}
			rowLayout.addView(subRow);
		}
		view = rowLayout;
		}
		view.setFocusable(false);
		view.setPadding(0, 5, 0, 0);

		return view;
	}
}
