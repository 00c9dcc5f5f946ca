/*
 * List row for one information record that shows its title and formatted send time. An icon is
 * placed above the date when the send date starts with today's formatted date. A color set through
 * setTextColor replaces the title color on each bind, and zero keeps the white set in the
 * constructor.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.crash.StringUtils;

import java.util.Calendar;

public class MyStockInfoItemView extends DataSetTableView {
	private TextView titleView;
	private TextView dateView;
	private int textColor;

	public MyStockInfoItemView(Context context) {
		super(context);
		inflate(getContext(), R.layout.message_list_item, this);

		titleView = (TextView) findViewById(R.id.message_content);
		// -1 is the int form of opaque white, the same value as Color.WHITE.
		titleView.setTextColor(-1);
		dateView = (TextView) findViewById(R.id.message_date);
	}

	public final void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	@Override
	public final void setDataSet(RecordPacket dataSet, int position) {
		super.setDataSet(dataSet, position);

		// 标题
		titleView.setText(dataSet.getField("vc_title"));

		// 日期
		String time = dataSet.getField("l_send_time");
		// Only the first 8 characters (yyyyMMdd) are compared with today; an empty or shorter date
		// is not today.
		String date = dataSet.getField("l_send_date");
		String today = StringUtils.formatDate(Calendar.getInstance());
		// Cleared on every bind so that an icon left by an earlier call does not stay when this
		// date is not today.
		dateView.setCompoundDrawables(null, null, null, null);
		if (!StringUtils.isEmpty((CharSequence) date)) {
			// 今日资讯，放图标
			if (date.startsWith(today)) {
				Resources resources = getResources();
				Drawable image = resources
						.getDrawable(R.drawable.infonew_btn);
				// setCompoundDrawables draws nothing without bounds, so the bounds are set to the
				// image's own size.
				image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
				dateView.setCompoundDrawables(null, image, null, null);
			}
		}
		dateView.setText(StringUtils.formatTime(time));
		// Zero counts as unset, so a fully transparent title color cannot be chosen here.
		if (textColor != 0)
			titleView.setTextColor(textColor);
	}
}
