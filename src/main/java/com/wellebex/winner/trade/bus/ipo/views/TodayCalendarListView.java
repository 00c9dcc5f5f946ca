/*
 * Lists the new stocks open for purchase today, asking for "purchase_today" with up to 200
 * entries. Alongside each display row it builds a matching PurchaseItem in purchaseList for the
 * purchase screens. The reply's rows are the first named member of the first object in its data
 * array. When an activity has been set, the view then posts TodayCalendarHideLoadingRunnable to
 * its UI thread for an empty result, or TodayCalendarShowLoadingRunnable otherwise. Any exception
 * while parsing is printed, the adapter keeps its earlier rows, and with an activity set
 * purchase-all is switched off.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.app.Activity;
import android.content.Context;

import com.wellebex.winner.connection.http.RequestManager;
import com.wellebex.winner.net.request.api.ShareInfoRequest;
import com.wellebex.winner.json.JSONArray;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.trade.bus.ipo.activity.IPOCalendarActivity;
import com.wellebex.winner.trade.bus.ipo.model.PurchaseItem;
import com.wellebex.winner.trade.views.listview.CellText;
import com.wellebex.winner.trade.views.listview.TitleColumns;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListItem;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 可申购新股
 *
 */
public class TodayCalendarListView extends CalendarListView {

    /**
     * Index i here and in items describe the same stock, because both are appended in the same
     * loop pass.
     */
    protected List<PurchaseItem> purchaseList = new ArrayList<PurchaseItem>();

    protected TitleListAdapter listAdapter;
    protected JSONArray dataArray;
    protected ArrayList<TitleListItem> items;

    /**
     * Optional. While null, the loading runnables and the failure fallback are all skipped.
     */
    protected Activity activity;

    public TodayCalendarListView(Context context) {
        super(context);
    }

    @Override
    protected void loadData() {
    	// Asks for the "purchase_today" list; the reply goes to the inherited listener callback.
    	ShareInfoRequest request = new ShareInfoRequest("purchase_today");
	    request.setPageCount("200");
	    RequestManager.getInstance().execute(request, listener);
    }
    
    /**
     * Should be set before a reply arrives; a load that completes earlier makes no activity
     * updates.
     */
    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onDataLoaded(ShareInfoRequest response) {
        // Built anew on each load (the page loads when it is built and each time it is shown), as
        // the other calendar lists are; a list handed on to the purchase screen stays as it was.
        items = new ArrayList<TitleListItem>();
        // Replaced here, so a failure later in this method leaves getPurchaseList returning the
        // new, partial list.
        purchaseList = new ArrayList<PurchaseItem>();
        JSONObject json = response.getData();
        try {
            JSONArray jsonArray = json.getArray("data");
            JSONObject object = jsonArray.getObject(0);
            JSONArray array = object.getArray(object.getNames().getString(0));
            // Kept as the raw row array, one entry per row, in row order.
            dataArray = array;
            // Enables or disables purchase-all, on the UI thread, depending on whether there is
            // data.
            if (dataArray == null || dataArray.size() == 0) {
                if (activity != null) {
                    activity.runOnUiThread(new TodayCalendarHideLoadingRunnable(this));
                }
            } else {
                if (activity != null) {
                    activity.runOnUiThread(new TodayCalendarShowLoadingRunnable(this));
                }
            }
            // The runnables above were only queued, so they may run before or after the rows below
            // are built.
            for (int i = 0; i < array.size(); i++) {
                PurchaseItem purchaseItem = new PurchaseItem();
                JSONObject data = array.getObject(i);
                CombineTitleItem item = new CombineTitleItem();
                // 1 名称
                CellText cellText1 = new CellText(data.getString("prod_name"));
                // The PurchaseItem takes each value straight from the reply, apart from the issue
                // price.
                purchaseItem.setName(data.getString("prod_name"));
                item.setCell1(cellText1);

                // 2 代码
                CellText cellText2 = new CellText(data.getString("prod_code"));
                purchaseItem.setCode(data.getString("prod_code"));
                item.setCell2(cellText2);

                // 3 发行价
                String price = data.getString("issue_price");
                // The PurchaseItem gets StringUtils.formatNumber with 2 decimals, while the cell
                // uses priceFormat. Double.valueOf is not guarded here, so a price that does not
                // parse throws to the catch and no rows are set for that load.
                purchaseItem.setIssuePrice(StringUtils.formatNumber(price, 2));
                price = priceFormat.format(Double.valueOf(price));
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
                String allotMax = data.getString("allot_max");
                // PurchaseItem keeps the raw allot_max text. Only the display text is passed
                // through formatNumber with 0 decimals.
                purchaseItem.setAllotMax(allotMax);
                allotMax = StringUtils.formatNumber(allotMax, 0);
                CellText cellText5 = new CellText(allotMax);

                // 6 申购日期
                CellText cellText6 = new CellText(StringUtils.formatDate(data
                        .getString("prospectus_date"), "yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd"));
                // The market is stored after passing secu_market through StringUtils.safeString.
                purchaseItem.setMarket(StringUtils.safeString(data
                        .getString("secu_market")));
                // The prospectus date goes in the fifth cell, the only date shown in this list.
                // Cells six to eight are set to null below.
                item.setCell5(cellText6);

                // 7 净资产
                String worthValue = data.getString("worth_value");
                worthValue = StringUtils.formatNumber(worthValue, 2);
                CellText cellText7 = new CellText(worthValue);
                item.setCell6(null);

                // 8 发行数量
                String issueVol = data.getString("issue_vol");
                issueVol = StringUtils.formatNumber(issueVol, 2);
                CellText cellText8 = new CellText(issueVol);
                item.setCell7(null);

                // 9 申购日期
                CellText cellText9 = new CellText(StringUtils.formatDate(data
                        .getString("prospectus_date"), "yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd"));
                // Stores the same secu_market value as before, so market ends up unchanged.
                purchaseItem.setMarket(StringUtils.safeString(data
                        .getString("secu_market")));
                item.setCell8(null);

                // Both lists grow together, so the same index in items and purchaseList refers to
                // the same stock.
                items.add(item);
                purchaseList.add(purchaseItem);
            }

            // 设置行
            listAdapter.setItems(items);
            // The redraw is posted to handler, so it runs on the thread that created the view.
            handler.post(new CalendarRefreshRunnable(listAdapter));
        } catch (Exception e) {
            // The cast assumes the activity is an IPOCalendarActivity; without one set, nothing is
            // disabled.
            e.printStackTrace();
            if (activity != null) {
                ((IPOCalendarActivity) activity).setPurchaseAllEnabled(false);
            }
        }
    }

    @Override
    protected void initListView() {
        listAdapter = new TitleListAdapter(getContext());
        // Row taps go to a TodayCalendarItemClickListener bound to this view.
        listAdapter.setCallback(new TodayCalendarItemClickListener(this));
        // Only three headers are named: code, issue price and purchase date; the other slots are
        // null.
        listAdapter.setColumns(new TitleColumns(
        		"申购代码",
        		null,
        		"发行价",
                null,
                "申购日期",
                null,
                null,
                null));
        titleList.setAdapter(listAdapter);
    }

    public final List<PurchaseItem> getPurchaseList() {
        // Returns the list of the last load, not a copy.
        return purchaseList;
    }
}
