/*
 * A list row whose operate button is chosen from the packet's entrust_type, can_postpone_flag and
 * cancel_flag fields. bind normalizes those flags, picks an operationType and label, and hides the
 * cancel button when no action applies; canShowButton reports that visibility to the base class.
 * TradeClickListener reads this item's operationType, flags, rowIndex, handler and screenHeight to
 * post operation messages or place a popup.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.util.BjhgUtil;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.crash.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class BjhgTradeViewItem extends SixTradeButtonView {
	protected PopupWindow popupWindow;
	protected String canPostpone = "-1";
	public int operationType;
	protected Handler handler;
	protected String cancelFlag = "-1";
	protected String entrustType = "-1";
	/**
	 * Optional labels keyed by operationType. Only key 3 is looked up, and a missing or empty
	 * entry falls back to 终止.
	 */
	private Map<Integer, String> operationTexts = new HashMap<Integer, String>(5);

	public int rowIndex;
	/**
	 * Display height in pixels, read once in the constructor. The click listener uses it to tell
	 * whether a popup would run off the bottom.
	 */
	int screenHeight = 0;

	private final View.OnClickListener clickListener = new TradeClickListener(this);

	public BjhgTradeViewItem(Context context) {
		super(context);

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		screenHeight = wm.getDefaultDisplay().getHeight();
	}

	Button createButton(int id) {

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		param.gravity = Gravity.CENTER;
		param.topMargin = 6;
		param.leftMargin = 2;
		param.rightMargin = 2;
		param.bottomMargin = 3;
		Button bt = new Button(getContext());
		bt.setText(id);
		bt.setId(id);
		bt.setTextColor(Color.WHITE);
		bt.setBackgroundResource(R.drawable.s_trade_operate);
		bt.setLayoutParams(param);
		bt.setOnClickListener(clickListener);
		bt.setSingleLine(true);
		return bt;
	}

	private static boolean isBlank(String source) {
		return source == null || StringUtils.isEmpty(source.trim());
	}

	public final void bind(RecordPacket packet, int position, Handler referHandler) {
		rowIndex = position;
		handler = referHandler;
		packet.setPosition(position);
		String operator = "操作";
		canPostpone = packet.getField("can_postpone_flag");
		cancelFlag = packet.getField("cancel_flag");
		entrustType = packet.getField("entrust_type");
		// Rows with entrust_type "2" or 撤单 get no action: the cancel button is hidden and the
		// label is blank.
		if (entrustType != null && (entrustType.equals("2") || entrustType.equals("撤单"))) {
			cancelButton.setVisibility(View.GONE);
			operator = "";
		} else {
			// Blank or non-numeric postpone flags and blank cancel flags become "-1", the no-value
			// marker the checks below test for.
			if (isBlank(canPostpone) || !StringUtils.isNumeric(canPostpone))
				canPostpone = "-1";
			if (isBlank(cancelFlag))
				cancelFlag = "-1";
			operationType = 0;
			// With cancel_flag "-1" or "0", postpone flags "1" to "3" give types 1 to 3; for
			// example "2" yields type 2 and label 变更. Cancel flag "1" with no postpone flag gives
			// type 4. Any other combination keeps 0, so clicks go to the popup.
			if ("-1".equals(cancelFlag) || "0".equals(cancelFlag)) {
				if (!"-1".equals(canPostpone)) {
					if ("1".equals(canPostpone)) {
						operationType = 1;
						operator = "续约";
					} else if ("2".equals(canPostpone)) {
						operationType = 2;
						operator = "变更";
					} else if ("3".equals(canPostpone)) {
						operationType = 3;
						operator = operationTexts == null
								|| StringUtils.isEmpty(operationTexts.get(operationType)) ? "终止"
								: operationTexts.get(operationType);
					}
				}
			} else if ("1".equals(cancelFlag) && ("-1".equals(canPostpone) || StringUtils.isEmpty(canPostpone.trim()))) {
				operationType = 4;
				operator = "撤单";
			}
			// Hides the button when neither flag offers an action, or when
			// BjhgUtil.getTertiaryValue returns "0" for the stock code, even if a type was chosen
			// above.
			if (("-1".equals(canPostpone) && ("-1".equals(cancelFlag) || "0".equals(cancelFlag)))
					|| "0".equals(BjhgUtil.getTertiaryValue(packet.getField("stock_code")))) {
				cancelButton.setVisibility(View.GONE);
				operator = "";
			} else {
				cancelButton.setVisibility(View.VISIBLE);
			}
		}

		super.bindButton(packet, position, operator, clickListener);
	}

	public final void setOperationTexts(Map<Integer, String> operationTexts) {
		this.operationTexts = operationTexts;
	}

	@Override
	protected final boolean canShowButton(RecordPacket packet) {
		return cancelButton.getVisibility() == View.VISIBLE;
	}

}
