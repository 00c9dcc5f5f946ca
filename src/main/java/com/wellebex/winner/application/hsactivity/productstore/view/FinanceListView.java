/*
 * Pages a product list from the trade connection into a FinanceItemAdapter. loadPage sends a
 * RecordPacket with a page number, a page size and any non-empty type and sort fields, passing
 * handler as the receiver for the reply. onResponse then either marks paging finished or records
 * the total, stores the reply and posts a FinanceListRefresher to the handler. setFilter resets
 * paging and reloads from offset 0, and onItemClick reads the tapped row from the stored reply to
 * open a detail page. The paging state (loadFinished, currentOffset, pageSize, totalCount,
 * autoHeight, currentResponse) is inherited rather than declared here.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.productstore.adapter.FinanceItemAdapter;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

public class FinanceListView extends ProductBaseListView {

    @Override
    protected final void initView() {
        super.initView();
        // Assigned after super.initView() returns, so it holds the same code that loadPage sends
        // once base initialization has run.
        requestCode = 721001 ;
    }

    String prodType ;
    String orderColumn ;
    String orderDirection ;

    @Override
    protected final void loadPage(int offset) {
        // After an empty reply sets loadFinished, no further requests go out until the flag is
        // cleared, as setFilter does.
        if(loadFinished)
            return ;
        RecordPacket packet = new RecordPacket(115, 721001);
        // Converts a row offset to a 1-based page number by integer division: with pageSize 3,
        // offset 0 gives start 1 and offset 6 gives start 3, and offset 7 also gives 3.
        packet.setField("start", String.valueOf(offset/ pageSize + 1));
        packet.setField("limit", String.valueOf(pageSize));
        // Filter and sort fields are added only when non-empty, so null or empty values leave them
        // out of the request.
        if(!StringUtils.isEmpty(prodType)){
            packet.setField("prod_type", prodType);
        }
        if(!StringUtils.isEmpty(orderColumn)){
            packet.setField("order_column", orderColumn);
        }
        if(!StringUtils.isEmpty(orderDirection)){
            packet.setField("order_direction", orderDirection);
        }
        TradeConnection.sendOverConnection(packet, handler);
    }

    /**
     * Replaced by a new adapter on every reply, so it holds only the most recent page's records.
     */
    FinanceItemAdapter adapter ;
    @Override
    protected final void onResponse(RecordPacket record) {
        hideLoading();
        adapter = new FinanceItemAdapter(getContext(),FinanceListItemView.class);
        int nCount = record.getRecordCount();
        // An empty reply ends paging only when autoHeight is off. With autoHeight on, it falls
        // through to the else branch, which still parses l_total_count and posts the refresher.
        if(nCount == 0 && !autoHeight){
            handler.post(new EmptyListRefresher(this));
            StringUtils.showToast("无展示内容");
            loadFinished = true ;
        }else{
            // l_total_count must be an integer string, because Integer.valueOf throws
            // NumberFormatException for null or non-numeric text and nothing here catches it.
            totalCount = Integer.valueOf(record.getField("l_total_count"));
            updatePageState();
            currentResponse = record ;
            adapter.setRecords(record);
            // Posting to handler runs the list update from the handler's queue rather than inside
            // this callback.
            handler.post(new FinanceListRefresher(this));
        }
    }

    public FinanceListView(Context context, boolean autoH) {
        super(context);
        // autoH is read by onResponse to decide whether an empty reply ends paging.
        autoHeight = autoH ;
    }

    public FinanceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FinanceListView(Context context) {
        super(context);
    }

    /**
     * 排序设置
     */
    public final void setFilter(String sortColumn, String sortDirection) {
        // Also clears prodType, so a sort change drops any type filter. It then clears
        // loadFinished and restarts at offset 0, so loadPage is not skipped.
        this.orderColumn = sortColumn;
        this.orderDirection = sortDirection;
        this.prodType = null;
        loadFinished = false;
        currentOffset = 0;
        loadPage(currentOffset);
    }

    public final void setCompactPageSize(){
        // Fixes pages at three rows, which changes both the limit sent and the offset-to-page
        // conversion in loadPage.
        pageSize =3;
    }

    @Override
    protected final void onItemClick(int position) {
        Intent intent = new Intent();
        // Moves the stored reply's cursor to the tapped row, so the getField calls below read that
        // row's values.
        currentResponse.setPosition(position);
        String riskType = currentResponse.getField("prod_profit_mode");
        if(!TextUtils.isEmpty(riskType) && (riskType.equals("0")||riskType.equals("1"))){
            intent.putExtra("product_detail_type", "2");
        }else{
            intent.putExtra("product_detail_type", "2");
        }
        intent.putExtra("product_code", currentResponse.getField("prod_code"));
        intent.putExtra("product_name", currentResponse.getField("prod_abbrname"));
        ActivityNavigator.openPageWithIntent(getContext(), "1-50_1", intent);
    }

    public final void enableAutoHeight() {
        // Has the same effect as constructing with autoH true, and is the way to set it on
        // instances built with the other two constructors, which leave autoHeight unchanged.
        autoHeight = true ;
    }

}
