/*
 * Lists more recommended products of one kind, chosen by the product_more_list_type extra: "2"
 * shows a FinanceListView and "3" a FundListView with fund-category tabs. onWellebexCreate tags
 * three sort headers with sort keys, records each header and its arrow in sortItemMap, and sets
 * the starting sort. getTitles builds the fund tabs from configuration and sets the first fund
 * type. InvestTabClickHandler and InvestSortClickListener both receive this activity; the tab
 * handler rewrites currentSortKey, fundType and the headers, then reloads the list.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.interfaces.FunctionBarConfig;
import com.wellebex.winner.application.hsactivity.base.interfaces.ListLayoutProvider;
import com.wellebex.winner.application.hsactivity.productstore.view.FinanceListView;
import com.wellebex.winner.application.hsactivity.productstore.view.FundListView;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 推荐基金和理财的更多列表页
 */
public class InvestMoreListViewActivity extends AbstractActivity implements
		ListLayoutProvider {
	/**
	 * Set from the intent. "2" and "3" are the only types onWellebexCreate configures; any other
	 * value registers no sort items.
	 */
	String listType = "";
	// 基金
	FundListView fundListView;
	// 理财
	FinanceListView financeListView;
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

	/**
	 * Created lazily by getSettings and reused on later calls.
	 */
	FunctionBarConfig tabSelectHandler;
	// 基金类别对应代码的hashmap，key是基金类别名称，value是类别对应的代码
	HashMap<String, String> fundTypeMap;

	// 基金类别代码
	String fundType;

	/**
	 * Tab title that InvestTabClickHandler treats as not switching the list.
	 */
	String otherLabel = "其他";

	// 排序项目的hashMap，key是排序字段，value包含信息有：显示排序升降箭头的view，升降箭头的imageview
	HashMap<String, SortItem> sortItemMap = new HashMap<String, InvestMoreListViewActivity.SortItem>();

	/**
	 * 排序方式的项目类
	 * 
	 */
	class SortItem {
		public TextView tv;
		public ImageView arrowIcon;

		public SortItem(TextView tv, ImageView arrowIcon) {
			this.tv = tv;
			this.arrowIcon = arrowIcon;
		}
	}

	// 排序名称的OnclickListener
	View.OnClickListener sortClickListener = new InvestSortClickListener(this);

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
			// a key in sortItemMap, or the lookup returns null and the next line throws.
			SortItem sortItem = sortItemMap.get(oldSortKey);
			sortItem.arrowIcon.setImageResource(R.drawable.transparent);
		}
		// sortOrder becomes the opposite of newSortOrder. "desc" gives "asc" with the up arrow,
		// "asc" gives "desc" with the down arrow, and any other value changes nothing.
		if (newSortOrder.equals("desc")) {
			sortOrder = "asc";
			SortItem sortItem = sortItemMap.get(newSortKey);
			sortItem.arrowIcon.setImageResource(R.drawable.icon_up);
		} else if (newSortOrder.equals("asc")) {
			sortOrder = "desc";
			SortItem sortItem = sortItemMap.get(newSortKey);
			sortItem.arrowIcon.setImageResource(R.drawable.icon_drop);
		}
	}

	@Override
	public final ViewGroup getContainer() {
		LinearLayout layout = null;
		// Only the finance list (type "2") gets a full-size container; other types return null.
		if (listType.equals("2")) {
			layout = new LinearLayout(this);
			layout.setLayoutParams(new LinearLayout.LayoutParams(
					android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
					android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
		}
		return layout;
	}

	@Override
	public CharSequence getCustomeTitle() {
		// Type "2" reads "资管产品" when StringUtils.isConfigured("2:金玉管家") holds and "理财" otherwise.
		// Every other type is titled "基金".
		return listType.equals("2")? (StringUtils.isConfigured("2:金玉管家") ? "资管产品"
				: "理财") : "基金";
	}

	@Override
	public final ArrayList<Integer> getIndexes() {
		// A new one-element list holding 4 is built on every call.
		ArrayList<Integer> consumingIndexes = new ArrayList<Integer>();
		consumingIndexes.add(4);
		return consumingIndexes;
	}

	@Override
	public final String[] getTitles() {
		String[] titles = null;
		// Only type "3" builds tabs. The config product_fund_type is a comma-separated list of
		// name-code pairs: for "A-1,B-2" the titles are A and B, and fundTypeMap gets A→1 and B→2.
		// Each pair needs a '-', or pair[1] throws. Other types return null.
		if (listType.equals("3")) {
			fundTypeMap = new HashMap<String, String>();
			String fundTypeString = WinnerApplication.getInstance()
					.getConfigStore().getConfig("product_fund_type");
			String[] fundTypePairs = fundTypeString.split(",");
			String[] pair;
			titles = new String[fundTypePairs.length];
			for (int i = 0; i < fundTypePairs.length; i++) {
				pair = fundTypePairs[i].split("-");
				fundTypeMap.put(pair[0], pair[1]);
				titles[i] = pair[0];
			}
			// fundType starts as the first pair's code, so 1 in the example above.
			fundType = fundTypePairs[0].split("-")[1];
		}
		return titles;
	}

	@Override
	public final FunctionBarConfig getSettings() {
		if (tabSelectHandler == null) {
			tabSelectHandler = new InvestTabClickHandler(this);
		}
		return tabSelectHandler;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		titleStyle = 1;
		// Every branch below calls listType.equals, so the intent must carry this extra.
		listType = getIntent().getStringExtra("product_more_list_type");
		setContentView(R.layout.product_more_list_activity);
		// The three headers share sortClickListener. The tags set below are the same strings used
		// as sortItemMap keys.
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
		// Finance list, sorted by expected yield ascending at first. The third header keeps the
		// text from the layout.
		if (listType.equals("2")) {
			sortTextView1.setText("预期收益");
			sortTextView1.setTag("prod_year_yield_rate");
			sortItemMap.put("prod_year_yield_rate", new SortItem(
					sortTextView1, arrowIcon1));

			sortTextView2.setText("起购金额");
			sortTextView2.setTag("prod_start_balance");
			sortItemMap.put("prod_start_balance", new SortItem(
					sortTextView2, arrowIcon2));

			sortTextView3.setTag("prod_risk_level");
			sortItemMap.put("prod_risk_level", new SortItem(
					sortTextView3, arrowIcon3));

			currentSortKey = "prod_year_yield_rate";
			sortOrder = "asc";
			financeListView = new FinanceListView(this);
			financeListView.setLayoutParams(params);
			moreListLayout.addView(financeListView);
			// setFilter runs only after the view is in the layout and currentSortKey and sortOrder
			// are set.
			financeListView.setFilter(currentSortKey, sortOrder);
			// fund_title is hidden for type "2" whether or not the config check below holds.
			findViewById(R.id.fund_title).setVisibility(View.GONE);
			if (StringUtils.isConfigured("2:金玉管家")) {
				findViewById(R.id.fund_title).setVisibility(View.GONE);
			}
		} else if (listType.equals("3")) {
			// Fund list: the first two headers keep the layout's text and are keyed to prod_nav
			// and prod_nav_total. InvestTabClickHandler rekeys them when fund type "5" is chosen.
			sortTextView1.setTag("prod_nav");
			sortItemMap.put("prod_nav", new SortItem(sortTextView1,
					arrowIcon1));
			sortTextView2.setTag("prod_nav_total");
			sortItemMap.put("prod_nav_total", new SortItem(sortTextView2,
					arrowIcon2));
			sortTextView3.setTag("prod_risk_level");
			sortItemMap.put("prod_risk_level", new SortItem(sortTextView3,
					arrowIcon3));
			currentSortKey = "prod_nav";
			sortOrder = "asc";
			fundListView = new FundListView(this);
			fundListView.setLayoutParams(params);
			moreListLayout.addView(fundListView);
			// fundType is assigned only in getTitles and InvestTabClickHandler, so its value here
			// depends on getTitles having run first.
			fundListView.setFilter(fundType, currentSortKey, sortOrder);
		}

	}

}
