/*
 * A list row view for calendar products. It inflates its own layout and keeps name, code and three
 * line slots. Each setter ignores a null or empty string, so the slot keeps whatever text it had
 * before.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.crash.StringUtils;

public class CalendarListItemView extends BaseListItemView {
	//名称、代码
	private TextView nameText;
	private TextView codeText;
	//风险程度
	private TextView line2Text1;
	private TextView line2Text2;
	//状态、日期
	private TextView line3Text1;
	private TextView line3Text2;
	
	public CalendarListItemView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.product_calendar_list_child_view, this, true);

		nameText = (TextView) this.findViewById(R.id.name);
		codeText = (TextView) this.findViewById(R.id.code);

		line2Text1 = (TextView) this.findViewById(R.id.line2_t1);
		line2Text2 = (TextView) this.findViewById(R.id.line2_t2);
		
		line3Text1 = (TextView) this.findViewById(R.id.line3_t1);
		line3Text2 = (TextView) this.findViewById(R.id.line3_t2);

	}

	/**
	 * An empty risk string leaves the old text in place instead of clearing it.
	 */
	public final void setLine2Text1(String line2Text1) {
		if (!StringUtils.isEmpty(line2Text1)) {
			this.line2Text1.setText(line2Text1);
		}
	}

	public final void setLine3Text1(String line3Text1) {
		if (!StringUtils.isEmpty(line3Text1)) {
			this.line3Text1.setText(line3Text1);
		}
	}

	public final void setLine3Text2(String line3Text2) {
		if (!StringUtils.isEmpty(line3Text2)) {
			this.line3Text2.setText(line3Text2);
		}
	}

	/**
	 * Same empty check as the other setters; a row with no name keeps the text it had before.
	 */
	public final void setName(String name) {
		if (!StringUtils.isEmpty(name)) {
			this.nameText.setText(name);
		}
	}

	public final void setCode(String code) {
		if (!StringUtils.isEmpty(code)) {
			this.codeText.setText(code);
		}
	}

}
