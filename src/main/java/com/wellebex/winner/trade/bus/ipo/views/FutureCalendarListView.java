/*
 * Shows the "issued_not_listed" new-stock list, asking for up to 200 entries. Rows come from the
 * first named member of the first object in the reply's data array. Rows with an empty prospectus
 * date are skipped, and only the rows that are kept are copied into dataArray, so dataArray index
 * i matches displayed row i. Each row shows name, stock_code, formatted issue price and
 * reformatted prospectus date. The rows are handed to a CombineTitleListAdapter.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.content.Context;
import android.text.TextUtils;

import com.wellebex.winner.connection.http.RequestManager;
import com.wellebex.winner.net.request.api.ShareInfoRequest;
import com.wellebex.winner.json.JSONArray;
import com.wellebex.winner.json.JSONException;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.trade.views.listview.CellText;
import com.wellebex.winner.trade.views.listview.TitleColumns;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;

public class FutureCalendarListView extends CalendarListView {
	
	/**
	 * A combine-style adapter, filled through setCombineItems rather than setItems.
	 */
	CombineTitleListAdapter listView;
    /**
     * Rebuilt on each load from the displayed rows only, in display order.
     */
    JSONArray dataArray;
    
    public FutureCalendarListView(Context context) {
        super(context);
    }

	@Override
	protected void initListView() {
        listView = new CombineTitleListAdapter(getContext());
        listView.setColumns(new TitleColumns(
        		"申购代码",
        		null,
        		"发行价",
                null,
                "发行日期",
                null,
                null,
                null));
        // Row taps go to a FutureCalendarItemClickListener bound to this view.
        listView.setClickListener(new FutureCalendarItemClickListener(this));
        titleList.setAdapter(listView);
	}

	@Override
	protected void loadData() {
        // Asks for the "issued_not_listed" list; the reply goes to the inherited listener
        // callback.
        ShareInfoRequest request = new ShareInfoRequest("issued_not_listed");
        request.setPageCount("200");
        RequestManager.getInstance().execute(request, listener);
	}
	
	@Override
	protected void onDataLoaded(ShareInfoRequest response) {
		ArrayList<CombineTitleItem> items = new ArrayList<CombineTitleItem>();
        JSONObject json = response.getData();
        try {
            JSONArray jsonArray = json.getArray("data");
            JSONObject object = jsonArray.getObject(0);
            JSONArray array = object.getArray(object.getNames().getString(0));
            // A fresh array on each load, so rows from an earlier reply do not remain. It is
            // replaced before the loop, so a failure inside the loop leaves it partly filled.
            dataArray = new JSONArray();
            for (int i = 0; i < array.size(); i++) {
                JSONObject data = array.getObject(i);
                CombineTitleItem item = new CombineTitleItem();
                // 发行日期为空的条目不显示
                String prodate = data.getString("prospectus_date");
                // TextUtils.isEmpty treats null and "" the same, so both skip the row before
                // anything is stored.
                if (TextUtils.isEmpty(prodate)) {
                	continue;
                }
                // Appended before any cell is built, which keeps dataArray in step with items.
                dataArray.put(data);
                
                // 1 名称
                CellText cellText1 = new CellText(data.getString("prod_name"));
                item.setCell1(cellText1);
                // 2 代码
                CellText cellText2 = new CellText(data.getString("stock_code"));
                item.setCell2(cellText2);
                // 3 发行价
                String price = data.getString("issue_price");
                // A price that does not parse is shown as received. Unlike the complete list, an
                // empty price is not replaced with "0.00".
                try {
                	price = priceFormat.format(Double.valueOf(price));
                } catch (Exception e) { 
                }
                CellText cellText3 = new CellText(price);
                item.setCell3(cellText3);
                // 4 发行市盈率
                String pe = data.getString("diluted_pe_ratio");
                try {
                	pe = priceFormat.format(Double.valueOf(pe));
                } catch (Exception e) { 
                }
                
                CellText cellText4 = new CellText(pe);
                item.clearCell4();
                // 5 申购上限
                CellText cellText5 = new CellText(data.getString("allot_max"));
                item.setCell5(null);
                // 6 净资产
                String worthValue = data.getString("worth_value");
                try {
                	StringUtils.formatNumber(worthValue, 2);
                } catch (Exception e) {
                }
                item.setCell6(new CellText(null));
                // 7 上市日期
                StringUtils.formatDate(data.getString("listed_date"),
                        "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                // 8 发行日期
                CellText cellText9 = new CellText(
                        StringUtils.formatDate(prodate,
                                "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                // Here the prospectus date fills the seventh cell and the eighth is null. Only
                // cells one, two, three and seven carry text.
                item.setCell7(cellText9);
                item.setCell8(null);
                
                items.add(item);
            }
            // 设置行
            listView.setCombineItems(items);
            handler.post(new CalendarRefreshRunnable(listView));
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}
}
