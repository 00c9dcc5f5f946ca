/*
 * Two-tab screen for sales department information. The my-department tab shows the department
 * cached in the app's cache store, with DepartmentMapClickListener on its phone and address views.
 * If none is cached it shows a warning and selects the search tab. The search tab is built on its
 * first showing and sends an AuditRequest whose replies go to SalesDepartmentMessageHandler. The
 * static helpers take the activity as an argument: requestDepartmentList sends a BranchRequest to
 * the same handler, and showDepartmentAreas fills the spinner from searchMap's keys.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.trade.packet.request.AuditRequest;
import com.wellebex.trade.packet.request.BranchRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.widget.HsTabView;
import com.wellebex.winner.application.widget.OnIndexSelectedListener;
import com.wellebex.winner.client.LabelSet;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.ResponseHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 营业部信息查询的Activity
 * 
 */
public class SalesDepartmentInfoActivity extends AbstractActivity implements
		OnIndexSelectedListener {

	private View myDepartmentView;
	LabelSet selectedDepartment;
	private View searchView;
	Spinner spinner;
	ListView departmentListView;
	private HsTabView tabView;
	private LinearLayout myTabLayout;
	private LinearLayout searchTabLayout;
	HashMap<String, List<LabelSet>> departmentMap;
	/**
	 * Its keys become the spinner entries in showDepartmentAreas. Both maps start empty in
	 * onWellebexCreate.
	 */
	HashMap<String, List<LabelSet>> searchMap;
	List<LabelSet> departmentList;
	/**
	 * Receives the replies to both requests sent from this screen and runs the spinner update
	 * posted by showDepartmentAreas.
	 */
	ResponseHandler responseHandler = new SalesDepartmentMessageHandler(this);

	// 请求营业部所在城市
	static void requestDepartmentList(SalesDepartmentInfoActivity activity) {
		// An empty branch asks for the cities of all regions.
		BranchRequest request = new BranchRequest();
		request.setBranch("");
		request.setProvinceId();
		TradeConnection.sendOverConnection(request, activity.responseHandler);
	}

	// 用查询结果的分组名填充下拉框
	static void showDepartmentAreas(SalesDepartmentInfoActivity activity) {
		// Dismisses the progress dialog shown when the search tab first sent its request.
		activity.dismissProgressDialog();
		Set<String> keys = activity.searchMap.keySet();
		Iterator<String> iterator = keys.iterator();
		// The keys are copied in HashMap iteration order, which is unspecified, so the spinner
		// list is not sorted.
		CharSequence[] areas = new CharSequence[keys.size()];
		int i = 0;
		while (iterator.hasNext()) {
			areas[i] = iterator.next();
			i++;
		}
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(activity,
				R.layout.spinner_item_mktbuy, areas);
		// The adapter is not set here. SpinnerAdapterTask applies it when the handler runs the
		// posted task.
		activity.responseHandler.post(new SpinnerAdapterTask(activity, adapter));
	}

	@Override
	public CharSequence getCustomeTitle() {
		return this.getResources().getString(R.string.title_sales_departmenttitle);
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		departmentMap = new HashMap<String, List<LabelSet>>();
		searchMap = new HashMap<String, List<LabelSet>>();
		this.setContentView(R.layout.sales_departmentinfo_activity);
		tabView = (HsTabView) this.findViewById(R.id.tab_view);
		tabView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		myTabLayout = (LinearLayout) this.findViewById(R.id.tab1);
		searchTabLayout = (LinearLayout) this.findViewById(R.id.tab2);
		tabView.setOnTabSelectedListener(this);
		tabView.addTab(R.string.my_sales_deparment, R.id.tab1);
		tabView.addTab(R.string.sales_deparment_search, R.id.tab2);
		tabView.setTabHeight(40);
		tabView.selectTab(0);
		
	}

	@Override
	public final void onIndexChanged(int index) {
		// Tabs are told apart by the string resource id given to addTab, not by position.
		if (index == R.string.sales_deparment_search) {
			myTabLayout.setVisibility(View.GONE);
			searchTabLayout.setVisibility(View.VISIBLE);
			// A non-null searchView means the tab is already built, so views, listeners and the
			// AuditRequest are set up once per activity and later visits only toggle visibility.
			if (searchView == null) {
				LayoutInflater inflater = (LayoutInflater) this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				searchView = inflater.inflate(R.layout.sales_department_info,
						searchTabLayout, true);
				spinner = (Spinner) searchTabLayout.findViewById(R.id.spinner1);
				departmentListView = (ListView) searchTabLayout
						.findViewById(R.id.LV_departments);
				departmentListView
						.setOnItemClickListener(new DepartmentItemClickListener(this));
				spinner.setOnItemSelectedListener(new DistrictSelectedListener(this));
				showProgressDialog();
				AuditRequest request = new AuditRequest();
				request.setAuditNo("8888");
				request.setAuditDepart();
				// 发送请求
				TradeConnection.sendOverConnection(request, responseHandler);
			}
		}else if(index == R.string.my_sales_deparment){
			myTabLayout.setVisibility(View.VISIBLE);
			searchTabLayout.setVisibility(View.GONE);
			LabelSet labelSet = WinnerApplication.getInstance().getCacheStore()
					.getSaleDepartment();
			// With no cached department, the user gets a warning dialog and tab 1, the search tab,
			// is selected.
			if (labelSet == null) {
				AlertDialog alertDialog = new AlertDialog.Builder(this)
						.setTitle(R.string.dialog_title_waring_defalut)
						.setMessage(R.string.alert_dialog_message)
						.setPositiveButton(R.string.dialog_ok_btn_text, null)
						.create();
				alertDialog.show();
				tabView.selectTab(1);
			} else {
				// The detail layout is inflated once, but its texts and listeners are set again on
				// every visit, so the current cached department is shown.
				if(myDepartmentView == null){
					LayoutInflater inflater = (LayoutInflater) this
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					myDepartmentView = inflater.inflate(
							R.layout.my_sale_department_view, myTabLayout, true);
					
				}
				TextView departmentName = (TextView) myTabLayout.findViewById(R.id.TV_department_name);
				TextView tel = (TextView) myTabLayout.findViewById(R.id.TV_tel_no);
				TextView address = (TextView) myTabLayout.findViewById(R.id.TV_address);
				TextView url = (TextView) myTabLayout.findViewById(R.id.TV_url);
				
				// LabelSet fields are reused for display: name as department name, remark as
				// phone, shortName as address and market as the URL text.
				departmentName.setText(labelSet.name);
				tel.setText(labelSet.remark);
				address.setText(labelSet.shortName);
				url.setText(labelSet.market);
				
				// Each clickable view carries a value in its tag: remark on the phone view and
				// code, rather than the shown shortName, on the address view.
				tel.setOnClickListener(new DepartmentMapClickListener(this));
				tel.setTag(labelSet.remark);
				address.setOnClickListener(new DepartmentMapClickListener(this));
				address.setTag(labelSet.code);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
