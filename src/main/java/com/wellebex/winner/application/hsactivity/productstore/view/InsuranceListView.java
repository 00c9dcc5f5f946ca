/*
 * Pages an insurance product list through the trade connection and builds its rows with
 * FinanceItemAdapter and FinanceListItemView. loadPage sends a page number, a page size, any
 * non-empty type and sort fields, and a fixed prod_kind field. onResponse ends paging on an empty
 * reply unless autoHeight is set; otherwise it stores the reply, records the total and posts an
 * InsuranceListRefresher. setFilter resets paging and reloads from offset 0, and onItemClick opens
 * the detail page for the tapped row.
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

public class InsuranceListView extends ProductBaseListView {
    @Override
    protected final void initView() {
        super.initView();
        // Assigned after super.initView() returns; it matches the code that loadPage sends.
        requestCode = 729001 ;
    }

    String prodType ;
    String orderColumn ;
    String orderDirection ;

    @Override
    protected final void loadPage(int offset) {
        // An empty reply sets this flag, and from then on calls return without sending until
        // setFilter clears it.
        if(loadFinished)
            return ;
        RecordPacket packet = new RecordPacket(115, 729001);
        // Offset to 1-based page by integer division: with pageSize 3, offset 5 gives start 2.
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
        // prod_kind is sent on every request, whatever setFilter was given, with the literal
        // exactly as written, quotes included.
        packet.setField("prod_kind", "'4'");
        TradeConnection.sendOverConnection(packet, handler);
    }

    FinanceItemAdapter adapter ;
    @Override
    protected final void onResponse(RecordPacket record) {
        hideLoading();
        // Rows reuse the same adapter and item view classes as the finance list.
        adapter = new FinanceItemAdapter(getContext(),FinanceListItemView.class);
        int nCount = record.getRecordCount();
        // With autoHeight on, an empty reply skips this branch and does not set loadFinished.
        if(nCount == 0 && !autoHeight){
            handler.post(new EmptyListRefresher(this));
            StringUtils.showToast("无展示内容");
            loadFinished = true ;
        }else{
            String totalCountStr = record.getField("l_total_count");
            // A missing or non-numeric l_total_count sets totalCount to 0 instead of throwing. A
            // null value is covered too, since Integer.valueOf(null) throws NumberFormatException.
            try{
                totalCount = Integer.valueOf(totalCountStr);
            }catch(NumberFormatException e){
                totalCount = 0 ;
            }
            updatePageState();
            currentResponse = record ;
            adapter.setRecords(record);
            handler.post(new InsuranceListRefresher(this));
        }
    }

    public InsuranceListView(Context context, boolean autoH) {
        super(context);
        autoHeight = autoH ;
    }

    public InsuranceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InsuranceListView(Context context) {
        super(context);
    }

    /**
     * 排序设置
     */
    public final void setFilter(String sortColumn, String sortDirection) {
        this.orderColumn = sortColumn;
        this.orderDirection = sortDirection;
        // Clears prodType, so after a sort change only the fixed prod_kind and the sort fields
        // filter the list.
        this.prodType = null;
        loadFinished = false;
        currentOffset = 0;
        loadPage(currentOffset);
    }

    public final void setCompactPageSize(){
        pageSize =3;
    }

    @Override
    protected final void onItemClick(int position) {
        Intent intent = new Intent();
        // Moves the stored reply's cursor to the tapped row, so the fields read below belong to
        // that row.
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
        // Lets an instance built with the other two constructors keep paging after an empty reply.
        autoHeight = true ;
    }
}
