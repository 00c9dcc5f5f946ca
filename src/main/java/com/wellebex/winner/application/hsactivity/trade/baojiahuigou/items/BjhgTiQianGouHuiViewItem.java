/*
 * A list row with one operate button whose action comes from the row's advance_buy_flag and
 * exchange_type fields. bind reads these fields from a packet, picks an operationType and label,
 * and attaches the shared click listener. TiQianGouHuiClickListener reads operationType, the
 * stored flags, rowIndex and handler from this item. With them it either posts an operation
 * message or shows a popup of buttons made by createButton.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.crash.StringUtils;

public class BjhgTiQianGouHuiViewItem extends SixTradeButtonView {
	/**
	 * bind only ever sets this to 1, so once set it stays 1 for this item.
	 */
	public int buyBackState = 0;

	protected PopupWindow popupWindow;
	public int rowIndex;
	protected Handler handler;
	protected String advanceBuyFlag;
	protected String appTermFlag;
	protected String exchangeType;
	protected String prevStatus;
	protected String appTermDay;

	public int operationType;

	private final View.OnClickListener clickListener = new TiQianGouHuiClickListener(this);

	public BjhgTiQianGouHuiViewItem(Context context) {
		super(context);

	}

	/**
	 * Builds one equally weighted popup button whose id is its string resource, which lets the
	 * shared click listener tell the buttons apart by id.
	 */
	Button createButton(int id) {
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		param.gravity = Gravity.CENTER;
		param.topMargin = 6;
		param.leftMargin = 2;
		param.rightMargin = 2;
		param.bottomMargin = 3;
		Button bt = new Button(getContext());
		bt.setPadding(1, 6, 1, 6);
		bt.setText(id);
		bt.setId(id);
		bt.setTextColor(Color.WHITE);
		bt.setBackgroundResource(R.drawable.s_trade_operate);
		bt.setLayoutParams(param);
		bt.setSingleLine(true);
		bt.setOnClickListener(clickListener);
		return bt;
	}

	public final void bind(RecordPacket packet, int position, Handler referHandler) {
		rowIndex = position;
		handler = referHandler;
		String operator = "操作";
		packet.setPosition(position);
		advanceBuyFlag = packet.getField("advance_buy_flag");
		appTermFlag = packet.getField("appterm_flag");
		prevStatus = packet.getField("prev_status");
		appTermDay = packet.getField("appterm_day");
		exchangeType = packet.getField("exchange_type");

		if (StringUtils.isEmpty(advanceBuyFlag))
			advanceBuyFlag = "-1";
		// A value of 0 means no fixed action, so a click falls through to the id switch or the
		// popup in the click listener. Exchange type "1" gives 1 and "2" gives 4. Any other
		// exchange type keeps 0 with the label 操作.
		operationType = 0;
		cancelButton.setVisibility(View.VISIBLE);
		if ("1".equals(advanceBuyFlag)) {//提前购回
			buyBackState = 1;
			if (exchangeType.equals("1")) {
				operationType = 1;
				operator = "全部\n购回";
			} else if (exchangeType.equals("2")) {
				operationType = 4;
				operator = "购回";
			}
			super.bindButton(packet, position, operator, clickListener);
		} else {
			cancelButton.setVisibility(View.GONE);
			super.bindButton(packet, position, "操作", null);
		}
	}
}
