/*
 * Pages a fund list from the trade connection into a FundItemAdapter. loadPage sends a page
 * number, a page size and any non-empty type and sort fields. onResponse either ends paging, or
 * records the total, stores the reply and posts a FundListRefresher to the handler. setFilter
 * takes a product type as well as a sort column and direction, then reloads from offset 0.
 * onItemClick opens the detail page for the tapped row and also passes its prod_id.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.productstore.adapter.FundItemAdapter;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

public class FundListView extends ProductBaseListView {

    @Override
    protected final void initView() {
        super.initView();
        requestCode = 720001 ;
    }

    String orderColumn ;
    String orderDirection ;
    /**
     * Set only through setFilter; a null or empty value drops prod_type from the next request.
     */
    private String prodType;

    @Override
    protected final void loadPage(int offset) {
        if(loadFinished)
            return ;
        RecordPacket packet = new RecordPacket(115, 720001);
        // Offset to 1-based page: with pageSize 3, offset 3 gives start 2, and limit stays equal
        // to pageSize.
        packet.setField("start", String.valueOf(offset/ pageSize + 1));
        packet.setField("limit", String.valueOf(pageSize));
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

    FundItemAdapter adapter ;
    @Override
    protected final void onResponse(RecordPacket record) {
        hideLoading();
        adapter = new FundItemAdapter(getContext(),FundListItemView.class);
        int nCount = record.getRecordCount();
        // With autoHeight on, an empty reply does not set loadFinished and goes through the else
        // branch instead.
        if(nCount == 0 && !autoHeight){
            handler.post(new EmptyListRefresher(this));
            StringUtils.showToast("无展示内容");
            loadFinished = true ;
        }else{
            // Integer.valueOf throws NumberFormatException if l_total_count is null or not an
            // integer, and this method does not catch it.
            totalCount = Integer.valueOf(record.getField("l_total_count"));
            updatePageState();
            currentResponse = record ;
            adapter.setRecords(record);
            handler.post(new FundListRefresher(this));
        }
    }

    public FundListView(Context context, boolean autoH) {
        super(context);
        this.autoHeight = autoH ;
    }

    public FundListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FundListView(Context context) {
        super(context);
    }

    public final void setFilter(String type, String column, String direction) {
        this.orderColumn = column;
        this.orderDirection = direction;
        this.prodType = type;
        // loadFinished must be cleared first, because loadPage returns at once while it is true.
        loadFinished = false;
        currentOffset = 0;
        loadPage(currentOffset);
    }

    public final void setCompactPageSize(){
        // Three-row pages change both the limit sent and how offsets map to page numbers.
        pageSize =3;
    }

    @Override
    protected final void onItemClick(int position) {
        Intent intent = new Intent();
        currentResponse.setPosition(position);
        intent.putExtra("product_detail_type", "3");
        intent.putExtra("product_code", currentResponse.getField("prod_code"));
        intent.putExtra("product_name", currentResponse.getField("prod_abbrname"));
        // Detail type 3 and prod_id are sent along with the code and abbreviated name of the row
        // the cursor was moved to.
        intent.putExtra("product_id", currentResponse.getField("prod_id"));
        ActivityNavigator.openPageWithIntent(getContext(), "1-50_1", intent);
    }

    public final void enableAutoHeight() {
        // Lets an instance built with the other two constructors keep paging after an empty reply.
        autoHeight = true ;
    }
}
