/*
 * Lists pledge contracts from a query with flag "0" and keeps rows by funder_no according to the
 * intent type. Rows are grouped into sections by StockCurrentDateProvider. The date input is
 * hidden and trade buttons are off, so the list is read-only. queryByDate sends the query, and
 * handleResponse filters the reply and passes it to showResultView.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.common.packet.biz.stock.query.ZhanqiQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedTableAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.SectionKeyProvider;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 按 type 参数过滤 funder_no 的委托列表
 */
public class RZDXStockCurrentActivity extends TradeWithDateActivity {
	/**
	 * Default only; onWellebexCreate replaces it with the intent value.
	 */
	String withdrawType = "1";

	/**
	 * 按委托日期分组显示
	 */
	SectionKeyProvider dateProvider;

	@Override
	protected final void showResultView(TableRow2 table) {
		// The adapter splits rows into sections using the keys from dateProvider.
		fillTitleFields(table);
		GroupedTableAdapter<SixInfoViewBsName> adapter = new GroupedTableAdapter<SixInfoViewBsName>(
				getApplicationContext(), SixInfoViewBsName.class);
		adapter.setDataSetWithKeys(table, dateProvider);
		setListAdapter(adapter);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// Set before super.onWellebexCreate so the base class sees this function id during setup.
		listPosition = 7786;
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);
		
		// The type decides the funder_no filter in handleResponse.
		withdrawType = this.getIntent().getStringExtra("type");
		activityTitle = this.getIntent().getStringExtra("fromActivity");
		// Turning the row buttons off makes this list view-only.
		useTradeButtons = false;
		
		// Created after super setup; showResultView needs it.
		dateProvider = new StockCurrentDateProvider(this);
		((ViewGroup) findViewById(R.id.date_input)).setVisibility(View.GONE);
	}

	@Override
	protected final boolean queryByDate() {
		// Ignores any dates; flag "0" where the buy-back list uses "1", and it always reports the
		// request as sent.
		this.showProgressDialog();
		ZhanqiQueryRequest message = new ZhanqiQueryRequest();
		message.setQueryFlag("0");
		message.setQueryType("1");
		TradeRequests.sendZhanqiQuery(message, responseHandler, true);
		return true;
	}

	@Override
	protected final void handleResponse(byte[] message, int functionId) {
		// filter By Type
		responseData = new TableRow2(message);
		responseData.setFunctionId(functionId);
		if (responseData != null && responseData.getDataset() != null) {
			// Same error path as the list screens: error info, else emptyMessage, and no table.
			if (!StringUtils.isBlank((CharSequence) responseData.getErrorNo()) && !"0".equals(responseData.getErrorNo())) {
				if (!TextUtils.isEmpty(responseData.getErrorInfo())) {
					showToast(responseData.getErrorInfo());
				} else {
					showToast(emptyMessage);
				}
			} else {
				// Type "1" keeps only funder_no "1", type "2" keeps all but "1"; [1,2,3] becomes
				// [1] or [2,3].
				for (int index = 0; index < responseData.getRowCount(); index++) {
					responseData.setIndex(index);
					if (withdrawType.equals("1")) {
						// 只保留 funder_no 为 1 的记录
						if (!"1".equals(responseData.getFieldValue("funder_no"))) {
							responseData.removeRow(index);
							// Step back one because the next row moved into the removed slot.
							index--;
						}
					} else if (withdrawType.equals("2")) {
						// 去掉 funder_no 为 1 的记录
						if ("1".equals(responseData.getFieldValue("funder_no"))) {
							responseData.removeRow(index);
							index--;
						}
					}
				}
				// The toast for an empty result comes after the empty view is shown.
				showResultView(responseData);
				if (responseData.getRowCount() == 0 && !StringUtils.isBlank((CharSequence) emptyMessage)) {
					showToast(emptyMessage);
				}
			}
		}
	}
}
