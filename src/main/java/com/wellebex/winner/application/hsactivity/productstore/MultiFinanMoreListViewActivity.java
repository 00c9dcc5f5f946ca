/*
 * Lists more products of one multi-finance kind, chosen by the product_more_list_type extra. "4"
 * shows bank wealth products, "5" service products and any other value insurance products.
 * onWellebexCreate labels and tags three shared sort headers, records each key with its header and
 * arrow in sortItemMap, sets the starting sort and adds the matching list view.
 * MultiFinanSortClickListener receives this activity, and updateSortIndicator flips sortOrder and
 * moves the arrow. The page has no category tabs: getTitles and getSettings return null and
 * getIndexes an empty list.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.interfaces.FunctionBarConfig;
import com.wellebex.winner.application.hsactivity.base.interfaces.ListLayoutProvider;
import com.wellebex.winner.application.hsactivity.productstore.view.BankFinanListView;
import com.wellebex.winner.application.hsactivity.productstore.view.InsuranceListView;
import com.wellebex.winner.application.hsactivity.productstore.view.ServiceListView;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 多金融分类页面
 */
public class MultiFinanMoreListViewActivity extends AbstractActivity implements
		ListLayoutProvider {
	// 列表类型
	String listType = "";
	// 银行理财列表
	BankFinanListView bankFinanListView;
	// 服务产品列表
	ServiceListView serviceListView;

	// 保险产品列表
	InsuranceListView insuranceListView;
	// 排序方式的view，三个
	TextView sortTextView1;
	TextView sortTextView2;
	TextView sortTextView3;
	// 排序方向的箭头icon
	ImageView arrowIcon1;
	ImageView arrowIcon2;
	ImageView arrowIcon3;
	// 当前的排序字段
	String currentSortKey;
	// 排序方式：从小到大，从大到小
	String sortOrder;

	String otherLabel = "其他";

	// 排序项目的hashMap，key是排序字段，value包含信息有：显示排序升降箭头的view，升降箭头的imageview
	HashMap<String, MultiFinanSortItem> sortItemMap = new HashMap<String, MultiFinanMoreListViewActivity.MultiFinanSortItem>();

	/**
	 * 排序方式的项目类
	 * 
	 */
	class MultiFinanSortItem {
		public TextView tv;
		public ImageView arrowIcon;

		public MultiFinanSortItem(TextView tv, ImageView arrowIcon) {
			this.tv = tv;
			this.arrowIcon = arrowIcon;
		}
	}

	// 排序名称的OnclickListener
	View.OnClickListener sortClickListener = new MultiFinanSortClickListener(
			this);

	@Override
	protected void onResume() {
		super.onResume();
	}

	// 更新排序箭头图标
	public final void updateSortIndicator(String newSortOrder,
			String newSortKey, String oldSortKey) {
		// 将上次的排序的箭头隐藏
		if (!StringUtils.isEmpty((CharSequence) oldSortKey)) {
			// oldSortKey may be null or empty, and then no arrow is cleared. Otherwise it must be
			// a key in sortItemMap, or the lookup is null and the next line throws.
			MultiFinanSortItem sortItem = sortItemMap.get(oldSortKey);
			sortItem.arrowIcon.setImageResource(R.drawable.transparent);
		}
		// sortOrder becomes the opposite of newSortOrder. "desc" gives "asc" with the up arrow,
		// "asc" gives "desc" with the down arrow, and any other value changes nothing.
		if (newSortOrder.equals("desc")) {
			sortOrder = "asc";
			MultiFinanSortItem sortItem = sortItemMap.get(newSortKey);
			sortItem.arrowIcon.setImageResource(R.drawable.icon_up);
		} else if (newSortOrder.equals("asc")) {
			sortOrder = "desc";
			MultiFinanSortItem sortItem = sortItemMap.get(newSortKey);
			sortItem.arrowIcon.setImageResource(R.drawable.icon_drop);
		}
	}

	@Override
	public final ViewGroup getContainer() {
		// A new full-size LinearLayout is built on every call, whatever the list type.
		LinearLayout layout = new LinearLayout(this);
		layout.setLayoutParams(new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
		return layout;
	}

	@Override
	public CharSequence getCustomeTitle() {
		// "4" and "5" have their own titles; every other value is titled as insurance.
		return listType.equals("4") ? "银行理财"
				: (listType.equals("5") ? "服务产品" : "保险产品");
	}

	@Override
	public final ArrayList<Integer> getIndexes() {
		return new ArrayList<Integer>();
	}

	@Override
	public final String[] getTitles() {
		return null;
	}

	@Override
	public final FunctionBarConfig getSettings() {
		return null;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		titleStyle = 1;
		// The branches below call listType.equals, so the extra must be present.
		listType = getIntent().getStringExtra("product_more_list_type");
		setContentView(R.layout.product_more_list_activity);
		sortTextView1 = (TextView) findViewById(R.id.sort_tv1);
		sortTextView1.setOnClickListener(sortClickListener);
		sortTextView2 = (TextView) findViewById(R.id.sort_tv2);
		sortTextView2.setOnClickListener(sortClickListener);
		sortTextView3 = (TextView) findViewById(R.id.sort_tv3);
		sortTextView3.setOnClickListener(sortClickListener);
		arrowIcon1 = (ImageView) findViewById(R.id.img_button1);
		arrowIcon2 = (ImageView) findViewById(R.id.img_button2);
		arrowIcon3 = (ImageView) findViewById(R.id.img_button3);
		LinearLayout moreListLayout = (LinearLayout) findViewById(R.id.more_list_layout);

		android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
		// Bank list, sorted by expected yield ascending at first. All three headers get text, a
		// tag and a map entry.
		if (listType.equals("4")) {// 银行理财
			sortTextView1.setText("预期收益");
			sortTextView1.setTag("prod_year_yield_rate");
			sortItemMap.put("prod_year_yield_rate",
					new MultiFinanSortItem(sortTextView1, arrowIcon1));

			sortTextView2.setText("起购金额");
			sortTextView2.setTag("prod_start_balance");
			sortItemMap.put("prod_start_balance", new MultiFinanSortItem(
					sortTextView2, arrowIcon2));

			sortTextView3.setText("风险等级");
			sortTextView3.setTag("prod_risk_level");
			sortItemMap.put("prod_risk_level", new MultiFinanSortItem(
					sortTextView3, arrowIcon3));

			currentSortKey = "prod_year_yield_rate";
			sortOrder = "asc";
			bankFinanListView = new BankFinanListView(this);
			bankFinanListView.setLayoutParams(params);
			moreListLayout.addView(bankFinanListView);
			// setFilter runs only after the sort fields are set and the view is in the layout.
			bankFinanListView.setFilter(currentSortKey, sortOrder);
		} else if (listType.equals("5")) {// 服务产品
			// Service list: no header is tagged or registered. currentSortKey and sortOrder have
			// not been assigned in this branch when they are passed to setSortOrder.
			findViewById(R.id.fund_title).setVisibility(View.GONE);
			serviceListView = new ServiceListView(this);
			serviceListView.setLayoutParams(params);
			moreListLayout.addView(serviceListView);
			serviceListView.setSortOrder(currentSortKey, sortOrder);
		} else {// 保险产品
			// Insurance list: the first header and its arrow are made INVISIBLE, which keeps their
			// space. prod_status is still registered and is the starting sort key.
			sortTextView1.setVisibility(View.INVISIBLE);
			sortTextView1.setText("产品状态");
			sortTextView1.setTag("prod_status");
			arrowIcon1.setVisibility(View.INVISIBLE);
			sortItemMap.put("prod_status", new MultiFinanSortItem(
					sortTextView1, arrowIcon1));
			sortTextView2.setText("产品期限");
			sortTextView2.setTag("prod_term");
			sortItemMap.put("prod_term", new MultiFinanSortItem(sortTextView2,
					arrowIcon2));

			sortTextView3.setText("产品价格");
			sortTextView3.setTag("prod_parvalue");
			sortItemMap.put("prod_parvalue", new MultiFinanSortItem(
					sortTextView3, arrowIcon3));

			currentSortKey = "prod_status";
			sortOrder = "asc";
			insuranceListView = new InsuranceListView(this);
			insuranceListView.setLayoutParams(params);
			moreListLayout.addView(insuranceListView);
			// The list first loads sorted by prod_status ascending.
			insuranceListView.setFilter(currentSortKey, sortOrder);
		}

	}

}
