/*
 * Repurchase screen with three views selected by queryMode: calendar (1), detail list (2) and
 * settled business (3). Button clicks set queryMode and call requestData. createRequestPacket
 * checks the date fields, clears the table and takes the request for the mode from loadHistory,
 * while createAdapter and fillTable choose the list layout from the same queryMode. A summary
 * request sent at creation is answered in dispatchOtherEvent, which fills the four total fields
 * and works out unsettled interest.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.sdk.core.model.packet.trade.repurchase.RepurchaseCalendarRequest;
import com.wellebex.sdk.core.model.packet.trade.repurchase.RepurchaseSummaryPacket;
import com.wellebex.sdk.common.packet.biz.stock.query.ZhanqiQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeHistroyPage;
import com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoBaseAdapter;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseCalendarAdapter;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseDateGroupAdapter;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MyRepurchaseActivity extends WinnerTradeHistroyPage implements View.OnClickListener {

	/**
	 * Summary fields filled from a 28540 reply in dispatchOtherEvent.
	 */
	private TextView totalAmountText;
	private TextView totalInterestText;
	private TextView settledInterestText;
	private TextView unsettledInterestText;
	/**
	 * Mode buttons; loadHistory marks the current mode's button as selected and resets the other
	 * two.
	 */
	private Button calendarButton;
	private Button detailButton;
	private Button repaidButton;
	/**
	 * Starts in calendar mode, so the first requestData in onWellebexCreate sends a calendar
	 * request.
	 */
	private int queryMode = 1;
	/**
	 * 明细模式首次请求时为true，此时起止日期传空
	 */
	private boolean useDefaultDates =true;
	@Override
	protected final RecordPacket loadHistory(String beginDate, String endDate) {
		// beginDate 起始日期
		// endDate 截止日期
		ZhanqiQueryRequest request = null;
		RepurchaseCalendarRequest calendarRequest = null;
		// Only calendar mode shows cal_tips; the other modes hide it.
		if (1 == queryMode) {
			// 日历模式
			calendarButton.setBackgroundResource(R.drawable.repurchase_btn_select);
			detailButton.setBackgroundResource(R.drawable.repurchase_btn_default);
			repaidButton.setBackgroundResource(R.drawable.repurchase_btn_default);
			showProgressDialog();
			findViewById(R.id.cal_tips).setVisibility(View.VISIBLE);
			calendarRequest =  new RepurchaseCalendarRequest();
		} else if (2 == queryMode) {
			// 明细模式
			detailButton.setBackgroundResource(R.drawable.repurchase_btn_select);
			calendarButton.setBackgroundResource(R.drawable.repurchase_btn_default);
			repaidButton.setBackgroundResource(R.drawable.repurchase_btn_default);
			findViewById(R.id.cal_tips).setVisibility(View.GONE);
			showProgressDialog();
			request = new ZhanqiQueryRequest();
			request.setQueryType("33");
			request.setStockCode("");
			request.setExchangeType("");
			// Both dates are sent blank until the first detail click clears useDefaultDates; after
			// that the edit-box values are sent.
			if(useDefaultDates) {
				request.setBeginDate("");
				request.setEndDate("");
			}else {
				request.setBeginDate(beginDate);
				request.setEndDate(endDate);
			}
		} else if (3 == queryMode) {
			// 已了结业务
			repaidButton.setBackgroundResource(R.drawable.repurchase_btn_select);
			detailButton.setBackgroundResource(R.drawable.repurchase_btn_default);
			calendarButton.setBackgroundResource(R.drawable.repurchase_btn_default);
			findViewById(R.id.cal_tips).setVisibility(View.GONE);
			showProgressDialog();
			request = new ZhanqiQueryRequest();
			request.setQueryType("2");
			request.setStockCode("");
			request.setExchangeType("");
			request.setBeginDate(beginDate);
			request.setEndDate(endDate);
		}
		// Returns the request built for the current mode, or null if queryMode is outside 1 to 3.
		return request != null ? request : calendarRequest;
	}

	@Override
	protected final SixInfoBaseAdapter createAdapter() {
		// Both adapters group on "date_back", the same key getGroup returns.
		if (1 == queryMode) {
			return new RepurchaseCalendarAdapter(this, "date_back");
		}
		return new RepurchaseDateGroupAdapter(this, "date_back");
	}

	@Override
	protected final void fillTable(TablePacket table) {
		// Dropping the old adapter first means the list gets an adapter built for the current
		// mode, not one left from a previous mode.
		adapter = null;
		if (1 == queryMode) {
			if (itemIds == null) {
				itemIds = new ArrayList<>(6);
			} else {
				itemIds.clear();
			}
			// createRequestPacket passes null here to clear the list; itemIds has already been
			// emptied at this point.
			if (table == null || table.getRecordCount() < 0) {
				return;
			}

			if (table.getColumns() != null) {
				titleViews[0].setText("变动原因");
				titleViews[1].setText("预估出账金额");
				titleViews[2].setVisibility(View.GONE);
			}
			if (adapter == null) {
				adapter = createAdapter();
				listView.setListAdapter(adapter);
			}
			// Zero records show a message and detach the adapter, so no stale rows remain.
			if (table.getRecordCount() == 0) {
				StringUtils.showMessage(this, "无记录");
				adapter = null;
				listView.setListAdapter((ListAdapter) null);
			} else {
				adapter.setData(table, itemIds);
				adapter.notifyDataSetChanged();
			}
		} else {
			// Detail and settled modes use the base page's table rendering.
			super.fillTable(table);
		}
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.my_purchase_activity;
	}

	@Override
	protected final void dispatchOtherEvent(ResponseMessage msg) {
		int functionno = msg.getFunctionId();
		byte[] data = msg.getBody();

		// Unsettled interest is total minus settled: total "12.50" and settled "3.20" give 9.30.
		if (data != null && 28540 == functionno) {
			RepurchaseSummaryPacket packet = new RepurchaseSummaryPacket(data);
			totalAmountText.setText(packet.getTotalPrincipal());
			totalInterestText.setText(packet.getTotalInterest());
			settledInterestText.setText(packet.getSettledInterest());
			// 未结利息 = 总利息 - 已结利息
			BigDecimal inter = toAmount(packet.getTotalInterest()).subtract(toAmount(packet.getSettledInterest()));
			unsettledInterestText.setText(inter.toPlainString());
		}
	}

	/**
	 * Null or empty text counts as zero and surrounding whitespace is trimmed. Any other
	 * non-numeric text makes the BigDecimal constructor throw NumberFormatException.
	 */
	private static BigDecimal toAmount(String value) {
		return TextUtils.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
	}

	@Override
	protected final RecordPacket createRequestPacket() {
		String beginDate = null, endDate = null;
		// Without both edit boxes no request is made. The order check runs only when both dates
		// are filled; it compares them as integers, so begin 5 and end 3 is rejected with a toast
		// and a null request. Non-digit text makes parseInt throw.
		if (startEdit != null && endEdit != null) {
			beginDate = startEdit.getText().toString();
			endDate = endEdit.getText().toString();
			if (!TextUtils.isEmpty(beginDate) && !TextUtils.isEmpty(endDate)) {
				int start_date = Integer.parseInt(beginDate);
				int end_date = Integer.parseInt(endDate);
				if (end_date < start_date) {
					showToast("截止时间不能早于起始时间！");
					dismissProgressDialog();
					return null;
				}
			}
		} else {
			dismissProgressDialog();
			return null;
		}
		// The old rows are cleared before the new request is built.
		fillTable((TablePacket) null);
		return loadHistory(beginDate, endDate);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "";
	}

	@Override
	protected final String getGroup() {
		return "date_back";
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rili_btn:
			// 日历
			queryMode = 1;
			showProgressDialog();
			// Calendar mode needs no dates, so the date row is hidden.
			findViewById(R.id.date_row).setVisibility(View.GONE);
			requestData();
			break;
		case R.id.mingxi_btn:
			// 明细
			queryMode = 2;
			findViewById(R.id.date_row).setVisibility(View.VISIBLE);
			showProgressDialog();
			// The date boxes are emptied on each detail click.
			startEdit.setText("");
			endEdit.setText("");
			requestData();
			// The flag is cleared only after requestData has been called, so a request built
			// during that call still sends blank dates. Nothing shown sets the flag back to true.
			useDefaultDates=false;
			break;
		case R.id.yiliaojie_btn:
			// 已了结
			queryMode = 3;
			findViewById(R.id.date_row).setVisibility(View.VISIBLE);
			showProgressDialog();
			// Settled mode fills the date boxes with StringUtils' default range before requesting.
			StringUtils.initDateRange(startEdit, endEdit);
			requestData();
			break;
		default:
			break;
		}

	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The views are bound before requestData because loadHistory sets the button backgrounds.
		super.onWellebexCreate(savedInstanceState);

		totalAmountText = (TextView) findViewById(R.id.zongbenjin_tv);
		totalInterestText = (TextView) findViewById(R.id.zonglixi_tv);
		settledInterestText = (TextView) findViewById(R.id.yijielixi_tv);
		unsettledInterestText = (TextView) findViewById(R.id.weijielixi_tv);
		calendarButton = (Button) findViewById(R.id.rili_btn);
		detailButton = (Button) findViewById(R.id.mingxi_btn);
		repaidButton = (Button) findViewById(R.id.yiliaojie_btn);

		calendarButton.setOnClickListener(this);
		detailButton.setOnClickListener(this);
		repaidButton.setOnClickListener(this);

		loadSummary();
		requestData();
	}

	/**
	 * Sends the summary request through the page handler; the totals are filled only when the
	 * reply reaches dispatchOtherEvent.
	 */
	public final void loadSummary() {
		showProgressDialog();
		RepurchaseSummaryPacket packet = new RepurchaseSummaryPacket();
		TradeRequests.sendRequest(packet, getHandler());
	}

}
