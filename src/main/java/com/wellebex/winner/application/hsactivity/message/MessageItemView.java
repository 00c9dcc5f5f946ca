/*
 * Binds one message record into a list row: the title, the formatted create time, a "new" badge
 * for messages dated today, and a title color that depends on read status.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.crash.StringUtils;

import java.util.Calendar;

/**
 * The Class MessageItemView.
 * 
 *
 */
public class MessageItemView extends DataSetTableView {

	/** The message and date views. */
	private TextView messageView, dateView;

	/**
	 * Instantiates a new message item view.
	 * 
	 * @param context
	 *            the context
	 */
	public MessageItemView(Context context) {
		super(context);
		inflate(getContext(), R.layout.message_list_item, this);
		messageView = (TextView) findViewById(R.id.message_content);
		dateView = (TextView) findViewById(R.id.message_date);
	}

	@Override
	public final void setDataSet(RecordPacket dataSet, int position) {

		// The base class receives the record and position before the fields are read.
		super.setDataSet(dataSet, position);
		messageView.setText(dataSet.getField("push_msg_title"));
		String dateString = dataSet.getField("create_time");
		String dateStr = dataSet.getField("create_date");
		String currentDateStr = StringUtils.formatDate(Calendar
				.getInstance());
		// The drawable is cleared on every bind, so the badge appears only when this record
		// qualifies.
		dateView.setCompoundDrawables(null, null, null, null);
		if (!StringUtils.isEmpty((CharSequence) dateStr)) {
			// The badge depends on create_date matching today's date as produced by
			// StringUtils.formatDate, so both must use the same format. An empty date never gets a
			// badge.
			if (dateStr.equals(currentDateStr)) {
				Drawable image = getResources().getDrawable(R.drawable.infonew_btn);
				image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
				dateView.setCompoundDrawables(null, image, null, null);
			}
		}
		dateView.setText(StringUtils.formatTime(dateString));
		// Only "0" counts as unread. Any other status, including the "3" set by markCurrentAsRead,
		// uses the read color.
		if (dataSet.getField("push_receipt_status").equals("0")) { // 未读
			messageView.setTextColor(getContext().getResources().getColor(
					R.color.msg_center_title_color));
		} else {// 已读
			messageView.setTextColor(getContext().getResources().getColor(
					R.color.msg_center_date_color));
		}
	}
}
