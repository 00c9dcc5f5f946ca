package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

import java.util.Calendar;

/**
 * Trade list screen queried by a start and an end date; the search button sends queryByDate.
 */
public abstract class TradeWithDateActivity extends TradeAbstractListActivity {

	/**
	 * 起始日期和截止日期(yyyyMMdd)
	 */
	protected EditText startDateEdit;
	protected EditText endDateEdit;

	/**
	 * 正在选择日期的输入框
	 */
	EditText dateEdit;

	/**
	 * 查询的功能号
	 */
	protected int functionId;

	/**
	 * 菜单编号
	 */
	protected String menuCode;

	/**
	 * 查询返回的处理器，返回交给onQueryResult
	 */
	protected ResponseHandler responseHandler = new DateQueryHandler(this);

	private View.OnClickListener dateClickListener = new TradeDateClickListener(this);

	/**
	 * 按起止日期发送查询，返回是否已发送
	 */
	protected boolean queryByDate() {
		return false;
	}

	/**
	 * 查询返回，默认按列表数据处理
	 */
	protected void onQueryResult(Message msg) {
		dismissProgressDialog();
		// a screen that names its query's function in functionId alone lists that reply
		if (listPosition == 0) {
			listPosition = functionId;
		}
		dispatchResponse(msg);
	}

	/**
	 * 查询按钮
	 */
	final void doQuery() {
		String start = startDateEdit.getText().toString();
		String end = endDateEdit.getText().toString();
		// yyyyMMdd texts compare in date order.
		if (start.length() == 8 && end.length() == 8 && start.compareTo(end) > 0) {
			showToast("起始日期不能晚于截止日期!");
			return;
		}
		queryByDate();
	}

	/**
	 * A screen that hides its dates has no search button to press: it queries when it shows
	 */
	@Override
	protected boolean shouldRefreshOnResume() {
		View dates = findViewById(R.id.date_input);
		return dates != null && dates.getVisibility() != View.VISIBLE && queryByDate();
	}

	protected int getLayoutId() {
		return R.layout.trade_withdate_activity;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == DIALOG_DATE && dateEdit != null) {
			Calendar c = Calendar.getInstance();
			String text = dateEdit.getText().toString();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);
			if (text.length() == 8) {
				year = StringUtils.parseInt(text.substring(0, 4), year);
				month = StringUtils.parseInt(text.substring(4, 6), month + 1) - 1;
				day = StringUtils.parseInt(text.substring(6), day);
			}
			return new DatePickerDialog(this, new TradeDateSetListener(this), year, month, day);
		}
		return super.onCreateDialog(id);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// The date dialog is rebuilt for each field, so the picker starts at that field's date.
		if (id == DIALOG_DATE) {
			removeDialog(id);
			return;
		}
		super.onPrepareDialog(id, dialog);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		if (findViewById(R.id.begin_date) == null) {
			setContentView(getLayoutId());
		}
		super.onWellebexCreate(savedInstanceState);
		startDateEdit = (EditText) findViewById(R.id.begin_date);
		endDateEdit = (EditText) findViewById(R.id.end_date);
		startDateEdit.setInputType(InputType.TYPE_NULL);
		startDateEdit.setFocusable(false);
		startDateEdit.setOnClickListener(dateClickListener);
		endDateEdit.setInputType(InputType.TYPE_NULL);
		endDateEdit.setFocusable(false);
		endDateEdit.setOnClickListener(dateClickListener);
		findViewById(R.id.search_btn).setOnClickListener(dateClickListener);
		StringUtils.initDateRange(startDateEdit, endDateEdit);
	}
}
