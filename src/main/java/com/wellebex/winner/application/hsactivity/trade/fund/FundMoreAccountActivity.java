/*
 * Shows the fund companies the client can still open an account with, and takes an account-opening
 * request for one of them. requestData clears both result fields and sends two queries. Their
 * replies can arrive in either order: handleResponse stores the openable-company table, and
 * onResponseData stores the 7414 relation packet. Whichever reply arrives second removes the
 * companies already related to the client from the table and posts a list refresh to the UI
 * thread. Reply 7418 posts a runnable to the UI thread, clears the selection and, one second
 * later, queues another query.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewAdapter;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonFliterView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 
 * 基金-多公司开户
 * 
 */

public class FundMoreAccountActivity extends TradeListActivity<SixTradeButtonFliterView> {
    AlertDialog alertDialog;
    private View.OnClickListener accountClickListener;
    /**
     * Relation packet from reply 7414; it is null until that reply arrives and again after
     * requestData. updateAccountList also uses it as the adapter's filter on fund_company.
     */
    private RecordPacket fundCompanies;
    /**
     * Openable-company rows, filtered in place by removing the rows whose company appears in
     * fundCompanies.
     */
    TableRow2 companyData;
    /**
     * Row the user picked; set to -1 once reply 7418 arrives.
     */
    int selectedIndex;

    /**
     * Returns without touching the list until the relation packet is present, so it cannot run
     * before both replies have been stored.
     */
    final void updateAccountList(TableRow2 companies) {
	if (companies == null || fundCompanies == null)
	    return;

	// With no item view class the base table display is used; otherwise each row gets a button
	// labelled 开户 that is wired to the shared popup listener.
	if (getItemViewClass() == null)
	    super.showTableData(companies);
	else {
	    ItemViewAdapter<SixTradeButtonFliterView> adapter = new ItemViewAdapter<SixTradeButtonFliterView>(getApplicationContext(), getItemViewClass());
	    adapter.setFilterData(fundCompanies, "fund_company");
	    adapter.setDataSetWithClick(companies, getPopupClickListener(), "开户");
	    setListAdapter(adapter);
	}

    }

    @Override
    protected final void handleResponse(byte[] data, int functionId) {
	// The openable-company reply replaces companyData, so any rows removed from it earlier are
	// lost.
	companyData = new TableRow2(data);
	companyData.setFunctionId(functionId);
	// If the 7414 relation reply has not arrived yet, nothing is matched or refreshed here;
	// onResponseData does the matching when it comes.
	if (fundCompanies != null) {
	    // For each related company the inner scan starts again at row 0 and stops at the first
	    // match, so removing a row never skips one. Example: relation A, B with rows A, C, B
	    // removes A, then B, which leaves C. A company listed twice loses only its first row per
	    // relation record.
	    for (int i = 0; i < fundCompanies.getRecordCount(); i++) {
		fundCompanies.setPosition(i);
		String fundCompany = fundCompanies.getField("fund_company");
		for (int a = 0; a < companyData.getRecordCount(); a++) {
		    companyData.setPosition(a);
		    String valueString = companyData.getField("fund_company");
		    if (!StringUtils.isEmpty(valueString) && fundCompany.equals(valueString)) {
			companyData.removeRow(a);
			break;
		    }
		}
	    }
	    runOnUiThread(new AccountListRefreshRunnable(this));
	}
    }

    /**
     * 处理公司基金账号关系响应数据
     */
    @Override
    protected final void onResponseData(byte[] data, int functionId) {
	// 7414 carries the company-account relation; the same matching as in handleResponse
	// runs so the result does not depend on which reply arrives first.
	if (functionId == 7414) {
	    fundCompanies = new RecordPacket(data);
	    if (companyData != null) {
		for (int i = 0; i < fundCompanies.getRecordCount(); i++) {
		    fundCompanies.setPosition(i);
		    String fundCompany = fundCompanies.getField("fund_company");
		    for (int a = 0; a < companyData.getRecordCount(); a++) {
			companyData.setPosition(a);
			String valueString = companyData.getField("fund_company");
			if (!StringUtils.isEmpty(valueString) && fundCompany.equals(valueString)) {
			    companyData.removeRow(a);
			    break;
			}
		    }
		}
		runOnUiThread(new AccountListReloadRunnable(this));
	    }

	} else if (functionId == 7418) {
	    runOnUiThread(new OpenAccountSubmittedRunnable(this));
	    selectedIndex = -1;
	    responseHandler.postDelayed(new AccountQueryRunnable(this), 1000L);
	}
    }

    @Override
    public final String getExtraInfo() {
	return "开户";
    }

    @Override
    protected final boolean requestData() {
	showProgressDialog();
	// Both results are cleared so that a reply to an earlier query cannot be matched with a new
	// one; the list updates only after both new replies are stored.
	fundCompanies = null;
	companyData = null;
	// 添加多公司开户的响应
	TradeRequests.queryFundTradeList(responseHandler);
	// The 7417 table request matches listPosition, which onWellebexCreate sets to 7417.
	TradeRequests.sendRequest(new TableRow2(103, 7417), responseHandler, true);
	return true;
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
	// listPosition and emptyMessage are set before super.onWellebexCreate, which may read
	// them.
	listPosition = 7417;
	emptyMessage = "当前您没有可开户的基金公司！";
	setContentView(R.layout.trade_withdraw_activity);
	super.onWellebexCreate(bundle);
	// menuCode is assigned after the base setup has run.
	menuCode = "1-21-5-15";

    }

    @Override
    public final View.OnClickListener getPopupClickListener() {
	// Created once and reused, so every adapter built by updateAccountList shares the same
	// listener.
	if (accountClickListener == null)
	    accountClickListener = new OpenAccountClickListener(this);
	return accountClickListener;
    }

}
