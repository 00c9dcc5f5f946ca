/*
 * Builds and sends the futures bill query. onWellebexCreate binds the views, fills the three-entry
 * data type spinner, starts searchDate at the formatted current date and hands touches, radio
 * changes and date picks to separate listener classes that receive this activity. requestBill
 * reads the spinner position, the day/month radio and searchDate, then copies the resulting
 * parameters into a TableRow2 packet sent through TradeRequests.sendFuturesQuery. The reply goes
 * to the handler field. requestBill reads views and searchDate, so it may only run after
 * onWellebexCreate has finished.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能 ：期货账单查询
 */
public class BillActivity extends TradeAbstractActivity {

	/**
	 * Used unchanged as the date in day mode. In month mode only its first six characters are
	 * used, so it must hold at least six characters or substring throws.
	 */
	String searchDate;
	RadioGroup billRadioGroup;
	Spinner dataTypeSpinner;
	RadioButton dayRadioButton, monthRadioButton;
	WebView contentWebView;
	/**
	 * 按日期查询的 日期
	 */
	EditText searchDateEdit;
	/**
	 * 查询按钮
	 */
	Button searchButton;
	/**
	 * 确认账单按钮
	 */
	Button confirmButton;

	/**
	 * One listener instance serves both the search and the confirm button, so it has to tell them
	 * apart by the clicked view.
	 */
	private View.OnClickListener clickListener = new BillClickListener(this);

	/**
	 * Reply target passed to sendFuturesQuery. It is built with this activity so it can act on the
	 * fields here.
	 */
	private Handler handler = new BillHandler(this);

	/**
	 * 根据查询条件组装账单查询参数
	 */
	void requestBill() {
		// The progress dialog is shown before any parameter is read. A failure while building the
		// packet would leave it open.
		showProgressDialog();
		// Spinner position 0 ("明细") keeps "1", position 1 ("汇总") maps to "2" and position 2
		// ("汇总+明细") maps to "0". Entry order and codes are not the same.
		String totalType = "1";
		if (dataTypeSpinner.getSelectedItemPosition() == 1) {
			totalType = "2";
		} else if (dataTypeSpinner.getSelectedItemPosition() == 2) {
			totalType = "0";
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("total_type", totalType);
		params.put("money_type", "0");
		// Day mode sends the same date as start_date, begin_date and end_date, so the query covers
		// one day.
		if (dayRadioButton.isChecked()) {
			params.put("start_date", searchDate);
			params.put("begin_date", searchDate);
			params.put("end_date", searchDate);
		} else {
			// 按月查询：从当月01日到31日
			String month = searchDate.substring(0, 6);
			params.put("start_date", month + "01");
			params.put("begin_date", month + "01");
			params.put("end_date", month + "31");
		}
		// Every map entry is copied as a field. HashMap order is unspecified, so field order does
		// not follow insertion order.
		TableRow2 packet = new TableRow2(111, 1512);
		for (Map.Entry<String, String> param : params.entrySet()) {
			packet.setField(param.getKey(), param.getValue());
		}
		TradeRequests.sendFuturesQuery(packet, handler);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.ftt_zhangdan);
	}

	@Override
	protected final DatePickerDialog.OnDateSetListener getDateSetListener() {
		return new BillDateSetListener(this);
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_futures_bill_activity);
		billRadioGroup = (RadioGroup) findViewById(R.id.billradiogroup);
		billRadioGroup
				.setOnCheckedChangeListener(new BillGroupCheckedListener(this));
		dataTypeSpinner = (Spinner) findViewById(R.id.billdatatype);
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
				this, android.R.layout.simple_spinner_item, new CharSequence[] {
						"明细", "汇总", "汇总+明细" });
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		dataTypeSpinner.setAdapter(adapter);
		// 获取日RadioButton
		dayRadioButton = (RadioButton) findViewById(R.id.dayrb);
		// 获取月RadioButton
		monthRadioButton = (RadioButton) findViewById(R.id.monthrb);
		// 获取查询按钮
		searchButton = (Button) findViewById(R.id.search_btn);
		searchButton.setOnClickListener(clickListener);

		contentWebView = (WebView) findViewById(R.id.contents);
		contentWebView.setHorizontalScrollBarEnabled(true);
		contentWebView.setHorizontalScrollbarOverlay(true);
		contentWebView.getSettings().setBuiltInZoomControls(false);

		// 确认账单
		confirmButton = (Button) findViewById(R.id.confirmzhangdan_btn);
		confirmButton.setOnClickListener(clickListener);
		// Starts disabled. Only other code can enable it.
		confirmButton.setEnabled(false);

		// 查询时间
		searchDateEdit = (EditText) findViewById(R.id.serchdateET);
		// With no input type and no focus the field cannot be typed into. It changes only through
		// the touch listener and searchDate.
		searchDateEdit.setInputType(InputType.TYPE_NULL);
		searchDateEdit.setFocusable(false);
		searchDateEdit.setOnTouchListener(new BillEditTouchListener(this));
		searchDate = StringUtils.formatDate(Calendar.getInstance());
		searchDateEdit.setText(searchDate);
		// The tag holds the same value as the text, so code reading either one sees the initial
		// date.
		searchDateEdit.setTag(searchDate);
		dayRadioButton.setOnCheckedChangeListener(new BillCheckedListener(this));
	}
}
