/*
 * Lists the funds of one fund company. onResume reads the company code from the intent, shows the
 * progress dialog and sends a FundInfo request, whose reply reaches FundCompanyDetailHandler,
 * which then calls showFunds. showFunds copies each record into a row map keyed by FIELDS and
 * binds the rows to the list through a SimpleAdapter, which puts FIELDS[i] into VIEW_IDS[i].
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.wellebex.fund.request.FundInfo;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.connection.TradeConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The funds of one fund company (1-17-1), opened from the fund market list with the company code
 * in "fund_company_tcode_key"; asks for them with FundInfo (651).
 */
public class FundCompanyDetailActivity extends AbstractActivity {

	/**
	 * FIELDS and VIEW_IDS pair by index, so they must keep the same length and order.
	 */
	static final String[] FIELDS = { "fund_name", "fund_code", "nav", "total_nav", "status_name" };
	static final int[] VIEW_IDS = { R.id.TV_fund_name_value, R.id.TV_fund_code_value, R.id.TV_fund_nav_value,
			R.id.TV_fund_total_nav_value, R.id.TV_fund_status_value };

	ListView fundList;
	final List<Map<String, String>> funds = new ArrayList<Map<String, String>>();
	private final Handler handler = new FundCompanyDetailHandler(this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.fund_company_detail);
		fundList = (ListView) findViewById(R.id.funddetail);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The request is sent again on every resume, so coming back to the screen reloads the
		// list; without the extra nothing is sent and no dialog is shown.
		String company = getIntent().getStringExtra("fund_company_tcode_key");
		if (company != null) {
			showProgressDialog();
			FundInfo request = new FundInfo();
			request.setFundCompany(company);
			TradeConnection.sendOverConnection(request, handler);
		}
	}

	final void showFunds(FundInfo info) {
		// The rows are cleared first, so a repeated reply replaces the list instead of adding to
		// it.
		funds.clear();
		for (int i = 0; i < info.getRecordCount(); i++) {
			// setPosition moves the record cursor, and the getters below read the record at that
			// position.
			info.setPosition(i);
			Map<String, String> row = new HashMap<String, String>();
			row.put(FIELDS[0], info.getFundName());
			row.put(FIELDS[1], info.getFundCode());
			row.put(FIELDS[2], info.getNav());
			row.put(FIELDS[3], info.getTotalNav());
			row.put(FIELDS[4], info.getStatusName());
			funds.add(row);
		}
		fundList.setAdapter(new SimpleAdapter(this, funds, R.layout.funddetail_list_item, FIELDS, VIEW_IDS));
	}
}
