package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.common.packet.biz.stock.query.ZhanqiQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 按 type 参数过滤 funder_no 的委托列表
 */
public class RZDXStockCurrentActivity extends TradeWithDateActivity {
	String withdrawType = "1";

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// Set before super.onWellebexCreate so the base class sees this function id during setup.
		functionId = 7786;
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);
		
		withdrawType = this.getIntent().getStringExtra("type");
		fromActivity = this.getIntent().getStringExtra("fromActivity");
		// Clearing the item button listener makes this list view-only.
		itemButtonListener = null;
		
		dateProvider = new StockCurrentDateProvider(this);
		((ViewGroup) findViewById(R.id.date_input)).setVisibility(View.GONE);
	}

	@Override
	protected final boolean queryList() {
		this.showProgressDialog();
		ZhanqiQueryRequest message = new ZhanqiQueryRequest();
		message.setQueryFlag("0");
		message.setQueryType("1");
		TradeRequests.sendZhanqiQuery(message, tradeHandler, true);
		return true;
	}

	@Override
	protected final void handleResponse(byte[] message, int functionId) {
		// filter By Type
		dataSet = new TableRow2(message);
		dataSet.setFunctionId(functionId);
		if (dataSet != null && dataSet.getDataset() != null) {
			if (!StringUtils.isBlank((CharSequence) dataSet.getErrorNo()) && !"0".equals(dataSet.getErrorNo())) {
				if (!TextUtils.isEmpty(dataSet.getErrorInfo())) {
					showToast(dataSet.getErrorInfo());
				} else {
					showToast(emptyMessage);
				}
			} else {
				// Rows are removed in place; stepping index back keeps the next row from being
				// skipped.
				for (int index = 0; index < dataSet.getRowCount(); index++) {
					dataSet.setIndex(index);
					// Type "1" keeps only funder_no "1"; type "2" keeps everything else, including
					// blank values.
					if (withdrawType.equals("1")) {
						// 只保留 funder_no 为 1 的记录
						if (!"1".equals(dataSet.getFieldValue("funder_no"))) {
							dataSet.deleteRow(index);
							index--;
						}
					} else if (withdrawType.equals("2")) {
						// 去掉 funder_no 为 1 的记录
						if ("1".equals(dataSet.getFieldValue("funder_no"))) {
							dataSet.deleteRow(index);
							index--;
						}
					}
				}
				setListData(dataSet);
				if (dataSet.getRowCount() == 0 && !StringUtils.isBlank((CharSequence) emptyMessage)) {
					showToast(emptyMessage);
				}
			}
		}
	}
}
