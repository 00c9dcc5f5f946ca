/*
 * Lists quote-repurchase entrusts and lets the user confirm one of four operations on a chosen
 * row. The adapter built in showResultView gets the result rows and the handler. handleOperation
 * expects a Message carrying an index and an operation_type. It moves the shared responseData
 * cursor to that index and opens a confirmation dialog, some with a date field.
 * sendContinueRequest builds its request from whichever row responseData points at, so it relies
 * on the cursor that handleOperation set. A reply whose action equals listPosition (7720) rebuilds
 * the list; any other reply counts as a successful submission and triggers a refresh.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.client.data.packet.trade.session.ContinueEntrustRequest;
import com.wellebex.sdk.client.data.packet.trade.session.RefreshRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewAdapter;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items.BjhgTradeViewItem;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.util.BjhgUtil;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 报价回购委托查询，可续约、变更续约、取消续约及撤单
 */
public class TDEntrustQueryActivity extends TradeListActivity<BjhgTradeViewItem> {

	/**
	 * Passed to the adapter in showResultView together with the rows, so row buttons can post
	 * operation messages back to this activity.
	 */
	Handler handler = new TDEntrustHandler(this);
	/**
	 * Recreated by addDatePicker each time a date dialog opens, so it always refers to the field
	 * in the most recent dialog.
	 */
	protected EditText dateInput;
	protected int selectedIndex;
	protected final View.OnClickListener clickListener = new TDEntrustItemClickListener(this);
	/**
	 * 各操作类型在行按钮上显示的文字，为空时用默认文字
	 */
	protected HashMap<Integer, String> entrustTypes;

	/**
	 * Builds a continue-entrust request from the row responseData is positioned on, submits it
	 * through responseListener and shows progress. serial_no falls back to entrust_no when empty.
	 * preDate is attached only when non-empty, so confirmation paths without a date can pass null
	 * or an empty string.
	 */
	static void sendContinueRequest(TDEntrustQueryActivity activity, String operationFlag, String preDate) {
		ContinueEntrustRequest request = new ContinueEntrustRequest();
		String serialNo = activity.responseData.getString("serial_no");
		request.setSerialNo(TextUtils.isEmpty(serialNo) ? activity.responseData.getString("entrust_no") : serialNo);
		request.setStockCode(activity.responseData.getString("stock_code"));
		// 没有委托日期时使用发生日期
		String entrustDate = activity.responseData.getString("entrust_date");
		if (StringUtils.isEmpty((CharSequence) entrustDate)) {
			entrustDate = activity.responseData.getString("init_date");
		}
		// Dashes are stripped only when a date exists, e.g. "YYYY-MM-DD" becomes "YYYYMMDD". A
		// null or empty date passes through unchanged, so replace is never called on null.
		request.setEntrustDate(!StringUtils.isEmpty((CharSequence) entrustDate) ? entrustDate.replace("-", "") : entrustDate);
		request.setExchangeType(activity.responseData.getString("exchange_type"));
		request.setStockAccount(activity.responseData.getString("stock_account"));
		request.setEntrustNo(activity.responseData.getString("entrust_no"));
		request.setOperationFlag(operationFlag);
		if (!TextUtils.isEmpty(preDate)) {
			request.setPreDate(preDate);
		}
		TradeRequests.submitRequest(request, activity.responseListener);
		activity.showProgressDialog();
	}

	/**
	 * Each call builds a new listener bound to this activity.
	 */
	@Override
	protected final DatePickerDialog.OnDateSetListener getDateSetListener() {
		return new TDEntrustDateSetListener(this);
	}

	/**
	 * Opens a confirmation dialog chosen by operation_type. For types 1 and 2, a getContinueFlag
	 * value of "0" gives a plain yes/no dialog; any other value gives a dialog with a date field
	 * and a different positive listener. Type 3 depends on the activity id instead, and type 4 is
	 * always a plain confirm. Any other type does nothing.
	 */
	protected final void handleOperation(Message msg) {
		Bundle data = msg.getData();
		int index = data.getInt("index");
		// Must run before the switch: getContinueFlag reads stock_code from the current row, and
		// the confirm listeners act on that same row.
		responseData.setPosition(index);
		switch (data.getInt("operation_type")) {
		case 1: // 续约
			if ("0".equals(getContinueFlag())) {
				new AlertDialog.Builder(this).setTitle("续约").setMessage("确定要进行续约操作?").setPositiveButton("确定", new TdEntrustQueryAllListener(TDEntrustQueryActivity.this)).setNegativeButton("取消", null).setIcon(
						android.R.drawable.ic_menu_agenda).show();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("续约").setPositiveButton("确定", new TdEntrustQueryFilterZeroListener(this)).setNegativeButton("取消", null).setIcon(
						android.R.drawable.ic_menu_agenda);
				LinearLayout ll = new LinearLayout(this);
				LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1);
				lp.setMargins(5, 5, 5, 5);
				ll.setLayoutParams(lp);
				ll.setOrientation(LinearLayout.VERTICAL);
				ll.setGravity(Gravity.CENTER_HORIZONTAL);
				addDatePicker(ll);
				builder.setView(ll);
				builder.show();
			}
			break;
		case 2: // 变更续约
			if ("0".equals(getContinueFlag())) {
				new AlertDialog.Builder(this).setTitle("变更续约").setMessage("确定要进行变更续约操作?").setPositiveButton("确定", new TDEntrustCancelDialogClickListener(this)).setNegativeButton("取消", null).setIcon(
						android.R.drawable.ic_menu_agenda).show();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("变更续约").setPositiveButton("确定", new TdEntrustQueryFilterListener(this)).setNegativeButton("取消", null).setIcon(
						android.R.drawable.ic_menu_agenda);
				LinearLayout ll = new LinearLayout(this);
				LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1);
				lp.setMargins(5, 5, 5, 5);
				ll.setLayoutParams(lp);
				ll.setOrientation(LinearLayout.VERTICAL);
				ll.setGravity(Gravity.CENTER_HORIZONTAL);
				addDatePicker(ll);
				builder.setView(ll);
				builder.show();
			}
			break;
		case 3: // 取消续约或不再续做
			// Only the screen with activity id 1-21-11-16 asks for a date here; every other screen
			// gets a plain confirmation.
			if (getActivityId().equals("1-21-11-16") ) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("不再续做预约").setPositiveButton("确定", new TDEntrustConfirmDialogClickListener(TDEntrustQueryActivity.this)).setNegativeButton("取消", null).setIcon(
						android.R.drawable.ic_menu_agenda);

				LinearLayout ll = new LinearLayout(this);
				LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1);
				lp.setMargins(5, 5, 5, 5);
				ll.setLayoutParams(lp);
				ll.setOrientation(LinearLayout.VERTICAL);
				ll.setGravity(Gravity.CENTER_HORIZONTAL);
				addDatePicker(ll);

				builder.setView(ll);
				builder.show();
			} else {
				new AlertDialog.Builder(this).setTitle("取消续约").setMessage("确定要进行取消续约操作?").setPositiveButton("确定", new TdEntrustQueryRevokeListener(this)).setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda).show();
			}
			break;
		case 4: // 撤单
			new AlertDialog.Builder(this).setTitle("撤单").setMessage("确定要进行撤单操作?").setPositiveButton("确定", new TdEntrustCancelListener(this)).setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda).show();
			break;
		}
	}

	/**
	 * Adds a label and a date field, prefilled with today's date, to the dialog layout. TYPE_NULL
	 * stops the keyboard from opening, so the date is changed through the field's click listener
	 * rather than by typing.
	 */
	private void addDatePicker(LinearLayout ll) {
		TextView label = new TextView(this);
		label.setText("请选择时间:");
		label.setPadding(20, 10, 10, 10);
		label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		label.setTextColor(0xfff8f8f8);
		ll.addView(label);
		dateInput = new EditText(this);
		dateInput.setInputType(InputType.TYPE_NULL);
		dateInput.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		dateInput.setText(StringUtils.formatDate(Calendar.getInstance()));
		dateInput.setPadding(20, 10, 20, 10);
		dateInput.setOnClickListener(new TDEntrustDateClickListener(this));
		ll.addView(dateInput);
	}

	/**
	 * entrustTypes supplies custom button captions; when it has no entry for a type, the default
	 * text is used.
	 */
	@Override
	protected final void showResultView(TableRow2 result) {
		ItemViewAdapter<BjhgTradeViewItem> adapter = new ItemViewAdapter<BjhgTradeViewItem>(getApplicationContext(), BjhgTradeViewItem.class);
		adapter.setTitles(entrustTypes);
		adapter.setDataSetWithHandler(result, handler);
		setListAdapter(adapter);
	}

	@Override
	protected final void handleResponse(byte[] data, int action) {
		// The list reply replaces responseData entirely, so any cursor set earlier by
		// handleOperation is lost; a new row must be tapped before the next operation.
		if (listPosition == action) {
			responseData = new TableRow2(data);
			fillTitleFields(responseData);
			showResultView(responseData);
		} else {
			showToast("委托提交成功！");
			// After a submission the list is re-fetched, so the rows show the new state.
			requestData();
		}
	}

	@Override
	protected final void onResponseData(byte[] data, int action) {
		// Action 7700 carries the repurchase product records, which are kept on the current
		// session instead of being treated as a submission result.
		if (7700 == action) {
			RecordPacket record = new RecordPacket(data);
			getWinnerApplication().getAccountStore().getCurrentAccount().setExtInfo(record);
		} else { // 对其他请求的响应
			showToast("委托提交成功！");
			requestData();
		}
	}

	/**
	 * Looks up a value keyed by the current row's stock_code; handleOperation treats "0" as
	 * needing no date.
	 */
	private String getContinueFlag() {
		return BjhgUtil.getSecondaryValue(responseData.getString("stock_code"));
	}

	/**
	 * 刷新。
	 */
	@Override
	protected boolean requestData() {
		RefreshRequest refresh = new RefreshRequest();
		TradeRequests.sendRequest(refresh, responseListener, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
		// These fields are set before super.onWellebexCreate, presumably because the base class
		// reads them during creation.
		listPosition = 7720;
		useTradeButtons = true;
		activityTitle = "1-21-11-8";
		super.onWellebexCreate(bundle);
	}

	/**
	 * Returns the single listener created when the activity is constructed, so every call yields
	 * the same instance.
	 */
	@Override
	public final View.OnClickListener getPopupClickListener() {
		return clickListener;
	}

}
