/*
 * Lists entrusts eligible for early buyback and offers four row operations: immediate buyback,
 * reserve buyback with an optional date, cancel a reservation, and opening another screen for the
 * row. handleOperation expects a Message carrying an index and an operation_type, and it moves the
 * entrustList cursor to that row. sendImmediateBuyback and sendReserveBuyback then read the same
 * row, so the cursor must not change before confirmation. The list is fetched by
 * shouldRefreshOnResume with an AdvanceBuyRequest. Both list replies and handleResponse pass the
 * bytes to a runnable on the UI thread. Replies 7704 and 7705 show a toast and re-query.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.a.c.a.a.k.session.AdvanceBuyRequest;
import com.wellebex.sdk.client.data.packet.trade.session.ImmediateBuybackRequest;
import com.wellebex.sdk.client.data.packet.trade.session.ReserveBuybackRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewAdapter;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items.BjhgTiQianGouHuiViewItem;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.util.BjhgUtil;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

import java.util.Calendar;

/**
 * 报价回购提前购回
 */
public class TiQianGouHuiActivity extends TradeAbstractListActivity {
	/**
	 * Rows with a movable cursor. loadViewItems, handleOperation and both send methods read the
	 * row at the current cursor.
	 */
	TableRow2 entrustList;
	private Handler handler = new TiQianGouHuiHandler(this);
	EditText dateInput;

	/**
	 * Copies identifying fields of the current row into the request. entrust_amount is added only
	 * when amount is non-empty, so "" submits without an amount. amount must not be null, because
	 * equals is called on it.
	 */
	static void sendImmediateBuyback(TiQianGouHuiActivity activity, String amount) {
		ImmediateBuybackRequest request = new ImmediateBuybackRequest();
		request.setSerialNo(activity.entrustList.getString("serial_no"));
		request.setEntrustDate(activity.entrustList.getString("entrust_date"));
		request.setExchangeType(activity.entrustList.getString("exchange_type"));
		request.setStockAccount(activity.entrustList.getString("stock_account"));
		request.setField("stock_code", activity.entrustList.getString("stock_code"));
		request.setField("entrust_balance", activity.entrustList.getString("entrust_balance"));
		if (!amount.equals("")) {
			request.setField("entrust_amount", amount);
		}
		TradeRequests.submitRequest(request, activity.responseListener);
		activity.showProgressDialog();
	}

	/**
	 * Unlike sendImmediateBuyback, this shows the progress dialog before building the request.
	 * entrust_date is sent exactly as stored, with no init_date fallback and no dash removal.
	 * preDate is attached only when non-empty.
	 */
	static void sendReserveBuyback(TiQianGouHuiActivity activity, String operationFlag, String preDate) {
		activity.showProgressDialog();
		ReserveBuybackRequest request = new ReserveBuybackRequest();
		request.setSerialNo(activity.entrustList.getString("serial_no"));
		request.setEntrustDate(activity.entrustList.getString("entrust_date"));
		request.setExchangeType(activity.entrustList.getString("exchange_type"));
		request.setStockAccount(activity.entrustList.getString("stock_account"));
		request.setOperationFlag(operationFlag);
		request.setField("stock_code", activity.entrustList.getString("stock_code"));
		if (!TextUtils.isEmpty(preDate)) {
			request.setPreDate(preDate);
		}
		TradeRequests.submitRequest(request, activity.responseListener);
	}

	@Override
	protected final void handleResponse(byte[] data, int btype) {
		processResult(data);
	}

	protected final void handleOperation(Message msg) {
		Bundle data = msg.getData();
		int index = data.getInt("index");
		// Must come before case 2 reads stock_code; the send methods later read this same row.
		entrustList.setPosition(index);
		switch (data.getInt("operation_type")) {
		case 1:// 立即购回
			new AlertDialog.Builder(this).setTitle("立即购回").setMessage("确定要进行立即购回操作?").setPositiveButton("确定", new TiQianGouHuiResetListener(TiQianGouHuiActivity.this)).setNegativeButton("取消", null).setIcon(
					android.R.drawable.ic_menu_agenda).show();
			break;
		case 2:// 预约购回
			// A value of "0" for this stock code skips the date field and uses a plain
			// confirmation.
			if ("0".equals(BjhgUtil.getSecondaryValue(entrustList.getString("stock_code"))))
			{
				new AlertDialog.Builder(this).setTitle("预约购回").setMessage("确定要进行预约购回操作?").setPositiveButton("确定", new TiQianGouHuiAllListener(this)).setNegativeButton("取消", null).setIcon(
						android.R.drawable.ic_menu_agenda).show();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("预约购回").setPositiveButton("确定", new TiQianGouHuiFilterListener(this)).setNegativeButton("取消", null).setIcon(
						android.R.drawable.ic_menu_agenda);
				LinearLayout ll = new LinearLayout(this);
				LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1);
				lp.setMargins(5, 5, 5, 5);
				ll.setLayoutParams(lp);
				ll.setOrientation(LinearLayout.VERTICAL);
				ll.setGravity(Gravity.CENTER_HORIZONTAL);

				TextView label = new TextView(this);
				label.setText("请选择预约购回时间:");
				label.setPadding(20, 10, 10, 10);
				label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				label.setTextColor(0xfff8f8f8);
				ll.addView(label);
				dateInput = new EditText(this);
				dateInput.setInputType(InputType.TYPE_NULL);
				dateInput.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				dateInput.setText(StringUtils.formatDate(Calendar.getInstance()));
				dateInput.setPadding(20, 10, 20, 10);
				dateInput.setOnClickListener(new TiQianGouHuiDatePickerListener(this));
				ll.addView(dateInput);

				builder.setView(ll);
				builder.show();
			}
			break;
		case 3:// 取消预约购回
			new AlertDialog.Builder(this).setTitle("取消预约").setMessage("您确定要进行取消预约操作吗？").setPositiveButton("确定", new TiQianGouHuiRevokeListener(this)).setNegativeButton("取消", null).setIcon(
					android.R.drawable.ic_menu_agenda).show();
			break;
		case 4:
			// Passes the list and the tapped index in dataset_index to screen 1-21-11-21, so the
			// opened screen can locate the same row.
			Intent intent = new Intent();
			intent.putExtra("dataset_index", index);
			ActivityNavigator.startWithCallback(this, entrustList, intent, "1-21-11-21");
			break;
		default:
			break;
		}
	}

	@Override
	protected final DatePickerDialog.OnDateSetListener getDateSetListener() {
		return new TiQianGouHuiDateSetListener(this);
	}

	@Override
	public final String getExtraInfo() {
		return "操作";
	}

	@Override
	protected final void onResponseData(byte[] data, int btype) {
		// 7721 equals this screen's listPosition and is the list reply. 7704 and 7705 are
		// submission replies and trigger a refresh. 7700 is kept on the current session.
		if (btype == 7721) {
			processResult(data);
		} else if (7704 == btype) {
			showToast("请求提交成功！");
			// shouldRefreshOnResume is used here as a direct re-query; it resends the
			// AdvanceBuyRequest.
			shouldRefreshOnResume();
		} else if (7705 == btype) {
			showToast("预约成功！");
			shouldRefreshOnResume();
		} else if (7700 == btype) {
			RecordPacket record = new RecordPacket(data);
			getWinnerApplication().getAccountStore().getCurrentAccount().setExtInfo(record);
		}
	}

	private void processResult(byte[] data) {
		// Posts the parsing and display to the UI thread, so list views are touched only there.
		runOnUiThread(new TiQianGouHuiQueryRunnable(this, data));
	}

	/**
	 * Builds a fresh adapter on each call. Unlike the entrust-query screen, it sets no custom
	 * button captions.
	 */
	protected final void loadViewItems() {
		ItemViewAdapter<BjhgTiQianGouHuiViewItem> adapter = new ItemViewAdapter<BjhgTiQianGouHuiViewItem>(getApplicationContext(), BjhgTiQianGouHuiViewItem.class);
		adapter.setDataSetWithHandler(entrustList, handler);
		setListAdapter(adapter);
	}

	@Override
	protected final boolean shouldRefreshOnResume() {
		AdvanceBuyRequest request = new AdvanceBuyRequest();
		// The flag "1" is the only field set on this request before it is sent.
		request.setAdvanceBuyFlag("1");
		TradeRequests.sendRequest(request, responseListener, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
		listPosition = 7721;
		activityTitle = "1-21-11-2";
		super.onWellebexCreate(bundle);
	}

}
