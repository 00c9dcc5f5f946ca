/*
 * Shows the "not_issued" new-stock list, asking for up to 200 entries. The reply's rows are the
 * first named member of the first object in its data array. Each row becomes a CombineTitleItem
 * with name, code, formatted issue price and prospectus date. The load also keeps the raw row
 * array in dataArray and fills codes with one market-suffixed symbol per row, in row order.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.annotation.SuppressLint;
import android.content.Context;

import com.wellebex.winner.connection.http.RequestManager;
import com.wellebex.winner.connection.http.ResponseCallback;
import com.wellebex.winner.net.request.api.ShareInfoRequest;
import com.wellebex.winner.json.JSONArray;
import com.wellebex.winner.json.JSONException;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.trade.views.listview.CellText;
import com.wellebex.winner.trade.views.listview.TitleColumns;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListItem;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;

@SuppressLint("SimpleDateFormat")
public class CompleteCalendarListView extends CalendarListView {
	
	public CompleteCalendarListView(Context context) {
		super(context);
	}

	/**
	 * Created in initListView. CalendarListView.init calls that before loadData, so the adapter
	 * exists before any reply can arrive.
	 */
	TitleListAdapter listView;
    JSONArray dataArray;
    ArrayList<TitleListItem> items;
    
    /**
     * One symbol per row, in row order. For example, code "600001" is stored as "600001.XSHG".
     */
    ArrayList<String> codes = new ArrayList<String>();
    
    /**
     * A second callback bound to this view, separate from the inherited listener that loadData
     * passes to RequestManager.
     */
    ResponseCallback callback = new CompleteCalendarQuoteCallback(this);
	
	@Override
	protected void initListView() {
        listView = new TitleListAdapter(getContext());
        // Only three headers are named: code, issue price and issue date; the other header slots
        // are null.
        listView.setColumns(new TitleColumns(
        		"申购代码",
        		null,
        		"发行价",
                null,
                "发行日期",
                null,
                null,
                null));
        // Row taps go to a CompleteCalendarItemClickListener bound to this view.
        listView.setCallback(new CompleteCalendarItemClickListener(this));
        titleList.setAdapter(listView);
	}

	@Override
	protected void loadData() {
	    // Asks for the "not_issued" list; the reply goes to the inherited listener callback.
	    ShareInfoRequest request = new ShareInfoRequest("not_issued");
	    request.setPageCount("200");
	    RequestManager.getInstance().execute(request, listener);
	}

	@Override
	protected void onDataLoaded(ShareInfoRequest response) {
	    // Rebuilt on every load; codes is cleared once the new data array has been read.
	    items = new ArrayList<TitleListItem>();
        JSONObject json = response.getData();
        try {
            // Expected shape: data is an array whose first object holds the rows under its first
            // member name; later elements and members are not read. A JSONException is printed,
            // and the adapter keeps its earlier rows because setItems is never reached.
            JSONArray jsonArray = json.getArray("data");
            JSONObject object = jsonArray.getObject(0);
            JSONArray array = object.getArray(object.getNames().getString(0));
            dataArray = array;
            // Cleared only after the three lookups above succeed, so a malformed reply leaves the
            // previous symbols in place.
            codes.clear();
            for (int i = 0; i < array.size(); i++) {
                JSONObject data = array.getObject(i);
                CombineTitleItem item = new CombineTitleItem();
                // 1 名称
                CellText cellText1 = new CellText(data.getString("prod_name"));
                item.setCell1(cellText1);
                
                // 2 代码
                CellText cellText2 = new CellText(data.getString("prod_code"));
                String code = data.getString("prod_code");
                
                // Codes starting with 6 or 7 get .XSHG and all others .XSHE. For example, "732001"
                // becomes "732001.XSHG" and "002001" becomes "002001.XSHE".
                if (code.startsWith("6") || code.startsWith("7")) {
                	codes.add(code + ".XSHG");
                } else {
                	codes.add(code + ".XSHE");
                }
                
                item.setCell2(cellText2);
                
                // 3 发行价
                String price = data.getString("issue_price");
                // An empty issue price is shown as "0.00" rather than left blank.
                if (data.getString("issue_price").equals("")) {
                    price = "0.00";
                }
                // Text that Double.valueOf cannot parse, such as "N/A", is shown as received.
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
                CellText cellText4 = new CellText(null);
                item.clearCell4();
                // 5 占位
                CellText cellText5 = new CellText("--");
                CellText cellText6 = null;
                
                // 6 发行日期
                if (data.getString("prospectus_date").equals("")) {
                    cellText6 = new CellText("--");
                } else {
                    cellText6 = new CellText(StringUtils.formatDate(data.getString("prospectus_date"),
                            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                }
                item.setCell5(null);
                
                // 7 中签率
                String val = data.getString("lot_rate_online");
                try {
                    double val2 = Double.valueOf(val);
                    val = priceFormat.format(val2 * 100.0);
                    val += "%";
                } catch (Exception e) {
                }
                
                CellText cellText7 = new CellText(null);
                item.setCell6(null);
                item.setCell7(null);
                // Only cells one, two, three and eight carry text: name, code, price and date.
                // Cell four is cleared and cells five to seven are null.
                item.setCell8(cellText6);
                
                items.add(item);
            }
            // 设置行
            listView.setItems(items);
            // The redraw is posted to handler rather than done here, so it runs on the thread that
            // created the view.
            handler.post(new CalendarRefreshRunnable(listView));
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}

}
