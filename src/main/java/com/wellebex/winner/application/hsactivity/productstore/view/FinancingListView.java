/*
 * Requests a financing product list page by page through the trade connection and fills a
 * FinancingItemAdapter from each reply. loadPage converts an offset to a 1-based page number and
 * asks for one more row than pageSize. onResponse ends paging on an empty reply, or otherwise
 * stores the record and posts a FinancingListRefresher to the handler. onItemClick reads the
 * tapped row from the stored reply and opens a detail page.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.productstore.adapter.FinancingItemAdapter;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

public class FinancingListView extends ProductBaseListView {

    @Override
    protected final void initView() {
        super.initView();
        requestCode = 720016 ;
    }

    @Override
    protected final void loadPage(int offset) {
        if(loadFinished)
            return ;
        RecordPacket packet = new RecordPacket(115, 720016);
        packet.setField("start", String.valueOf(offset/ pageSize + 1));
        // limit is one more than pageSize: with pageSize 3 the request asks for 4 rows while start
        // still steps by 3.
        packet.setField("limit", String.valueOf(pageSize + 1));
        TradeConnection.sendOverConnection(packet, handler);
    }

    FinancingItemAdapter adapter ;
    boolean firstLoad = true ;

    /**
     * Sets firstLoad to false on the given view; the return value is false in every case.
     */
    static boolean clearFirstLoad(FinancingListView view) {
        view.firstLoad = false;
        return false;
    }

    @Override
    protected final void onResponse(RecordPacket record) {
        hideLoading();
        adapter = new FinancingItemAdapter(getContext(),FinancingListItemView.class);
        int nCount = record.getRecordCount();
        // There is no autoHeight check here, so any empty reply ends paging. The else branch does
        // not read l_total_count, so totalCount keeps its earlier value before updatePageState
        // runs.
        if(nCount == 0){
            handler.post(new EmptyListRefresher(this));
            StringUtils.showToast("无展示内容");
            loadFinished = true ;
        }else{
            updatePageState();
            currentResponse = record ;
            adapter.setRecords(record);
            handler.post(new FinancingListRefresher(this));
        }
    }

    public FinancingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FinancingListView(Context context) {
        super(context);
    }

    @Override
    protected final void onItemClick(int position) {
        Intent intent = new Intent();
        // Moves the stored reply's cursor to the tapped row before reading prod_code and
        // prod_name.
        currentResponse.setPosition(position);
        intent.putExtra("product_detail_type", "3");
        intent.putExtra("product_code", currentResponse.getField("prod_code"));
        intent.putExtra("product_name", currentResponse.getField("prod_name"));
        intent.putExtra("product_detail_type", "1");
        ActivityNavigator.openPageWithIntent(getContext(), "1-50_1", intent);
    }
}
