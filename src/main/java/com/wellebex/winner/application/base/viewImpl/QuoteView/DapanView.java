/*
 * Shows a horizontal quote list of market indexes whose codes come from the app config store.
 * bindColumns picks the config key from the index_type argument, parses the comma-separated codes
 * into codeList and sets the column tables. updateItemCount then sizes the list from codeList.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;

/**
 * 指数行情页面
 */

public class DapanView extends AbstractSinglePageHListView {

	/**
	 * 对应配置文件中指数的键值
	 */
	public String indexKey = "page_indexs";

	Bundle arguments2;

	public DapanView(Context context, String pageName, Bundle args) {
		super(context, pageName, args);
		// Kept so that bindColumns can read index_type from the constructor bundle.
		arguments2 = args;
		super.initViews();
	}

	@Override
	public final void initViews() {
		super.initViews();
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	protected final void updateItemCount() {
		itemCount = codeList.size();
	}

	@Override
	protected final void bindColumns() {

		columnNames = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额",
				"最高", "最低", "振幅", "量比" };

		columnIds = new int[] { -1, 10049, 10050, 10057, -1, 10051, 10067, -1, -1, -1, -1 };
		sortTypes = new byte[] { 1, 49, 72, 2, 50, 51, 47, 48, 3, 93, 72 };
		columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13 };

		queryType = -1;
		String key;
		Bundle bundle = arguments2;
		// Only sz_indexs and zz_indexs select their own key and category; a null bundle, a missing
		// index_type or any other value falls back to page_indexs with the 大盘指数 category.
		if(bundle != null){
			String data = bundle.getString("index_type");
			if(data != null){
				if(data.equals("sz_indexs")){
					key = "上证指数";
					indexKey = "sz_indexs";
				}else if(data.equals("zz_indexs")){
					key = "中证指数";
					indexKey = "zz_indexs";
				}else {
					key = "大盘指数";
					indexKey = "page_indexs";
				}
			}else {
				key = "大盘指数";
				indexKey = "page_indexs";
			}
		}else {
			key = "大盘指数";
			indexKey = "page_indexs";
		}
		categoryKey = key;
		try {
			String codes = WinnerApplication.getInstance().getConfigStore()
					.getString(indexKey);
			// A missing or empty config value leaves codeList untouched.
			if (codes != null && codes.length() != 0) {
				String[] codeItems = codes.split(",");
				// Creates the list on first use, otherwise clears it so that a reload does not
				// append duplicates.
				if (codeList == null) {
					codeList = new ArrayList<SecurityKey>();
				} else {
					codeList.clear();
				}
				for (String code : codeItems) {
					// Codes that toSecurityKey turns into null are skipped, so a three-code entry
					// with one bad code yields two keys.
					SecurityKey stock = StringUtils.toSecurityKey(code);
					if (stock != null) {
						codeList.add(stock);
					}
				}
			}
		} catch (Exception e) {
			StringUtils.showToast("指数缓存出错！");
			e.printStackTrace();
		}

		titleColumn = 0;
		sortField = 0;
		loading = true;
	}
}
