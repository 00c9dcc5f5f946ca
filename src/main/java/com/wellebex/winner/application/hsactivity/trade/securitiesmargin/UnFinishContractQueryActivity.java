/*
 * Contract query shared by the unfinished and finished contract screens, both using request
 * 112/28501. The intent's activity_id picks the mode: "1-21-9-5-4" sets queryType to "1" and the
 * finished title, and any other value keeps "0" and the unfinished title. The date inputs are
 * shown, and the query carries begin and end dates, only in finished mode with config
 * margin_finish_contract_ishistory on.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

public class UnFinishContractQueryActivity extends TradeWithDateActivity {
	// 合约状态
	protected String queryType = "0";
	/**
	 * This is the title resource read by getCustomeTitle. Create may replace it before the base
	 * create runs.
	 */
	protected int titleRes = R.string.rr_wljhy;	
	
	//该界面是有（未了结合约）和（已了结合约）曾用，所以要判断
	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(titleRes);
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		//判断页面是否已了结
		String activityId = getIntent().getStringExtra("activity_id");
		// TextUtils.isEmpty covers a missing extra, so a null activity_id falls through to
		// unfinished mode.
		if (!TextUtils.isEmpty(activityId) && activityId.equals("1-21-9-5-4")) {			// 已了结合约查询
			queryType = "1";
			
			if (queryType.equals("1")) {
				titleRes = R.string.rr_yljhy;
			}
		}
		
		listPosition = 28501;
		
		// Mode and title are chosen before this call, so anything the base create reads from them
		// is already set.
		super.onWellebexCreate(savedInstanceState);
		//已了结合约需要显示日期
		if (queryType.equals("1") && WinnerApplication.getInstance().getConfigStore().getBoolean("margin_finish_contract_ishistory")) {
			findViewById(R.id.date_input).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.date_input).setVisibility(View.GONE);
		}
	}
	
	@Override
	protected final boolean queryByDate() { 
		showProgressDialog();
		TableRow2 com = new TableRow2(
				112, 28501);
		com.setParam("query_type", queryType);
		//已了结合约按日期查询
		if ("1".equals(queryType) && WinnerApplication.getInstance().getConfigStore().getBoolean("margin_finish_contract_ishistory")) {
			String fromDate = startDateEdit.getText().toString();
			String toDate = endDateEdit.getText().toString();
			com.setParam("begin_date", fromDate);//合约起始日期
			com.setParam("end_date", toDate);//合约结束日期
		}
		TradeRequests.sendRequest(com, responseListener, true);
		return true;
	}
	
}
