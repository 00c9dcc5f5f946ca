/*
 * Builds a list of six feature entries, each with a title, description, icon and target, shown in
 * a ListView inflated from a layout. Both constructors create the click listener and then fill the
 * list, so every instance starts with the same entries. Row taps go to a StyleItemSelectListener.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.stockwinner.hazq.R;

import java.util.ArrayList;

public class AEStyle extends LinearLayout {
	/**
	 * Set in both constructors before initItems is called.
	 */
	private View.OnClickListener clickListener;

	public AEStyle(Context context) {
		super(context);
		clickListener = new StyleItemClickListener(this);
		initItems();
	}

	public AEStyle(Context context, AttributeSet attrs) {
		super(context, attrs);
		clickListener = new StyleItemClickListener(this);
		initItems();
	}

	private void initItems() {
		inflate(getContext(), R.layout.pingan_style2, this);
		ListView listView = (ListView) findViewById(R.id.lv);
		ArrayList<StyleItem> items = new ArrayList<StyleItem>();

		// The list is handed to the adapter while still empty and filled afterwards with no change
		// notification, so the entries show only if the adapter reads this same list instance.
		ImageTitleAdapter adapter = new ImageTitleAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new StyleItemSelectListener(this));
		
		// 操盘员
		StyleItem forecastItem = new StyleItem(this);
		// Each item is added to the list first and filled in afterwards; the order of the adds is
		// the row order.
		items.add(forecastItem);
		forecastItem.titleRes = R.string.ae_che_shi;
		forecastItem.descriptionRes = R.string.ae_che_shi_description;
		forecastItem.iconRes = R.drawable.home_stockforecast;
		// Targets take three forms here: bundled asset pages (some with an id query), the plain
		// code "1-18" for the news entry, and a web address for the mall entry.
		forecastItem.url = "file:///android_asset/www/pazq/ANDROID/caopan/index.html";

		// 个股天气
		StyleItem weatherItem = new StyleItem(this);
		items.add(weatherItem);
		weatherItem.titleRes = R.string.ge_shi_tian_qi;
		weatherItem.descriptionRes = R.string.ge_shi_tian_qi_description;
		weatherItem.iconRes = R.drawable.home_stockweather;
		weatherItem.url = "file:///android_asset/www/pazq/ANDROID/caopan/index.html?id=1002";
		
		// 量化诊断
		StyleItem diagnosisItem = new StyleItem(this);
		items.add(diagnosisItem);
		diagnosisItem.titleRes = R.string.liang_hua_zhen_duan;
		diagnosisItem.descriptionRes = R.string.liang_hua_zhen_duan_description;
		diagnosisItem.iconRes = R.drawable.home_jigouyanjiu;
		diagnosisItem.url = "file:///android_asset/www/pazq/ANDROID/research/index.html?id=2004";
		
		// 量研看盘
		StyleItem researchItem = new StyleItem(this);
		items.add(researchItem);
		researchItem.titleRes = R.string.liang_yan_kan_pan;
		researchItem.descriptionRes = R.string.liang_yan_kan_pan_description;
		researchItem.iconRes = R.drawable.home_liangyankanpan;
		researchItem.url = "file:///android_asset/www/pazq/ANDROID/research/index.html?id=2003";
		
		// 综合资讯
		StyleItem newsItem = new StyleItem(this);
		items.add(newsItem);
		newsItem.titleRes = R.string.zong_he_zi_xun;
		newsItem.descriptionRes = R.string.zong_he_zi_xun_description;
		newsItem.iconRes = R.drawable.home_news;
		newsItem.url = "1-18";
		
		// 产品商城
		StyleItem mallItem = new StyleItem(this);
		items.add(mallItem);
		mallItem.titleRes = R.string.product_mall;
		mallItem.descriptionRes = R.string.product_mall_description;
		mallItem.iconRes = R.drawable.home_productmall;
		mallItem.url = "http://stock.example/new/info/e-Store/index.shtml";
	}
}
