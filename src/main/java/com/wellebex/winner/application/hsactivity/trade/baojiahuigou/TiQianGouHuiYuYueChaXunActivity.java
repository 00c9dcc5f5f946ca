/*
 * Lists early-buyback reservations and lets the user make a reservation for the chosen row. The
 * popup click listener is created lazily and bound to this activity. showReserveDialog gives a
 * plain confirmation when the stock code's secondary value is "0", and a confirmation with a date
 * field otherwise. sendReserveRequest reads the row responseData currently points at, so that row
 * must be positioned before confirmation. The list is requested with RecordPacket(103,
 * listPosition), and a 7705 reply re-queries it.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.client.data.packet.trade.session.ReserveBuybackRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.util.BjhgUtil;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.Calendar;

/**
 * 提前购回预约查询
 */
public class TiQianGouHuiYuYueChaXunActivity extends TradeAbstractListActivity {
	int selectedIndex;
	EditText dateInput;
	private View.OnClickListener clickListener;

	/**
	 * Like the entrust-query screen, the entrust date falls back to init_date and loses its
	 * dashes. Here, preDate is dropped whenever StringUtils.isBlank reports it blank, not only
	 * when it is empty.
	 */
	static void sendReserveRequest(TiQianGouHuiYuYueChaXunActivity activity, String operationFlag, String preDate) {
		activity.showProgressDialog();
		ReserveBuybackRequest request = new ReserveBuybackRequest();
		request.setSerialNo(activity.responseData.getString("serial_no"));
		// 没有委托日期时使用发生日期
		String entrustDate = activity.responseData.getString("entrust_date");
		if (StringUtils.isEmpty((CharSequence) entrustDate)) {
			entrustDate = activity.responseData.getString("init_date");
		}
		request.setEntrustDate(!StringUtils.isEmpty((CharSequence) entrustDate) ? entrustDate.replace("-", "") : entrustDate);
		request.setExchangeType(activity.responseData.getString("exchange_type"));
		request.setStockAccount(activity.responseData.getString("stock_account"));
		request.setOperationFlag(operationFlag);
		if (!StringUtils.isBlank(preDate)) {
			request.setPreDate(preDate);
		}
		TradeRequests.submitRequest(request, activity.responseListener);
	}

	/**
	 * Reads stock_code from the current row, so the cursor must already be on the chosen entry.
	 * The date field is stored in activity.dateInput and replaces any field from an earlier
	 * dialog.
	 */
	static void showReserveDialog(TiQianGouHuiYuYueChaXunActivity activity) {
		if ("0".equals(BjhgUtil.getSecondaryValue(activity.responseData.getString("stock_code")))) {
			new AlertDialog.Builder(activity).setTitle("提前预约").setMessage("您确定要进行提前预约操作吗？").setPositiveButton("确定", new TiQianGouHuiCancelListener(activity)).setNegativeButton("取消", null).setIcon(
					android.R.drawable.ic_menu_agenda).show();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("提前预约").setMessage("您确定要进行提前预约操作吗？").setPositiveButton("确定", new TiQianGouHuiCancelWithTextListener(activity)).setNegativeButton("取消", null).setIcon(
					android.R.drawable.ic_menu_agenda);
			LinearLayout ll = new LinearLayout(activity);
			LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1);
			lp.setMargins(5, 5, 5, 5);
			ll.setLayoutParams(lp);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.setGravity(Gravity.CENTER_HORIZONTAL);

			TextView label = new TextView(activity);
			label.setText("请选择预约时间:");
			label.setPadding(20, 10, 10, 10);
			label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			label.setTextColor(0xfff8f8f8);
			ll.addView(label);
			activity.dateInput = new EditText(activity);
			activity.dateInput.setInputType(InputType.TYPE_NULL);
			activity.dateInput.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			activity.dateInput.setText(StringUtils.formatDate(Calendar.getInstance()));
			activity.dateInput.setPadding(20, 10, 20, 10);
			activity.dateInput.setOnClickListener(new EarlyPurchaseQueryDateClickListener(activity));
			ll.addView(activity.dateInput);

			builder.setView(ll);
			builder.show();
		}
	}

	@Override
	protected final DatePickerDialog.OnDateSetListener getDateSetListener() {
		return new EarlyPurchaseQueryDateSetListener(this);
	}

	@Override
	public final String getExtraInfo() {
		return "预约";
	}

	@Override
	protected final void onResponseData(byte[] data, int btype) {
		// Only 7705 is handled; every other reply type is ignored on this screen.
		if (7705 == btype) {
			showToast("预约提交成功！");
			shouldRefreshOnResume();
		}
	}

	@Override
	public final View.OnClickListener getPopupClickListener() {
		// Created on the first request and reused afterwards.
		if (clickListener == null) {
			clickListener = new TiQianGouHuiYuYueItemClickListener(this);
		}
		return clickListener;
	}

	@Override
	protected final boolean shouldRefreshOnResume() {
		// The list query is built from the fixed value 103 and this screen's listPosition, 28351.
		RecordPacket request = new RecordPacket(103, listPosition);
		TradeRequests.sendRequest(request, responseListener, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
		useTradeButtons = true;
		listPosition = 28351;
		activityTitle = "1-21-11-3";
		super.onWellebexCreate(bundle);
	}

}
