/*
 * Shows third-market quotes as a list whose rows each carry a "交易" action, and sends a chosen
 * quote on to the matching buy or sell entry screen. Quotes come from a directed query on the
 * typed stock code whenever the base class asks for a refresh, and each response replaces the list
 * adapter. The row action listener is created once and shared by every adapter. The last response
 * is kept in responseData, which openTradeActivity reads to pick the target screen, and its
 * position_str decides whether scrolling loads more rows. A config switch can hide the code field
 * and both query buttons.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.application.hsactivity.trade.items.NewThridmarketQuoteView;
import com.wellebex.winner.application.hsactivity.trade.items.NewThridmarketTradeView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;

/**
 * 新三版行情查询
 */
public class NewthridmarketQuoteQueryActivity extends TradePagingListActivity {
    private Button refreshButton;
    private Button queryButton;
    EditText stockCodeEdit;
    String stockCode = "";
    private ItemViewAdapter<NewThridmarketQuoteView> quoteAdapter;
    private View.OnClickListener operateClickListener;
    /**
     * Row index passed on as the dataset_index extra when a trade screen is opened.
     */
    int datasetIndex;
    /**
     * True when the last result carried a non-empty position_str; isLoadOnScroll returns it, so
     * more rows load on scroll only while that value is present.
     */
    private boolean hasPosition =false;

    // Opens the trade page opposite to the selected record's transaction type
    void openTradeActivity() {
        Intent intent = new Intent();
        intent.putExtra("dataset_index", datasetIndex);
        // Stays empty when trans_type normalizes to neither 6B nor 6S; the intent then carries no
        // tradeType extra and an empty next_activity_id.
        String activityId = "";
        String transType = responseData.getString("trans_type");
        // A 6B record opens screen 1-21-30-6 with TradeType.IS; a 6S record opens 1-21-30-5 with
        // TradeType.IB.
        if ("6B".equals(NewThridmarketTradeView.normalizeTransType(transType))) {
            activityId = "1-21-30-6";
            intent.putExtra("tradeType", TradeType.IS);
        } else if ("6S".equals(NewThridmarketTradeView.normalizeTransType(transType))) {
            activityId = "1-21-30-5";
            intent.putExtra("tradeType", TradeType.IB);
        }
        intent.putExtra("next_activity_id", activityId);
        // The same id is used both as the next_activity_id extra and as the navigation target, and
        // responseData travels with the intent.
        ActivityNavigator.startWithCallback(this, responseData, intent, activityId);
    }

    @Override
    protected final void handleResponse(byte[] data, int functionId) {
        // Each response builds a new TableRow2 and a new adapter, so the previous list is replaced
        // rather than appended to.
        responseData = new TableRow2(data);
        responseData.setPosition(functionId);
        ItemViewAdapter<NewThridmarketQuoteView> adapter = new ItemViewAdapter<NewThridmarketQuoteView>(getApplicationContext(),NewThridmarketQuoteView.class);
        adapter.setDataSetWithClick(responseData,getPopupClickListener(),"交易");
        setListAdapter(adapter);
        // An empty result still installs the empty adapter, which clears old rows, before the
        // toast is shown.
        if (responseData.getRecordCount() == 0) {
            this.showToast(emptyMessage);
        }
    }


    @Override
    protected final void showResultView(TableRow2 data) {

        // A missing or empty position_str turns loading on scroll off.
        this.hasPosition=!TextUtils.isEmpty(data.getString("position_str"));
        this.fillTitleFields(data);
        // the rows' trade buttons read the quote they stand for from responseData
        this.responseData = data;

        this.quoteAdapter = new ItemViewAdapter<NewThridmarketQuoteView>(this.getApplicationContext(),
                NewThridmarketQuoteView.class);
        this.quoteAdapter.setDataSetWithClick(data,getPopupClickListener(),"交易");
        this.setListAdapter(this.quoteAdapter);
    }

    @Override
    public final boolean isLoadOnScroll() {
        return this.hasPosition;
    }


    @Override
    public final String getExtraInfo() {
        return "交易";
    }


    @Override
    protected final boolean shouldRefreshOnResume() {
        // Clearing the adapter first empties the list while the new query is pending; the exchange
        // argument is empty here, whereas the order screen passes 6S or 6B.
        setListAdapter((ListAdapter) null);
        TradeRequests.sendDirectedQuery(stockCode, "", this.responseListener, true);
        return true;
    }




    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_newthridmarket_quotequery_activity);
        // Only the exact value "0" hides the code field and both query buttons; any other value
        // keeps them visible.
        boolean supportQuery=WinnerApplication.getInstance().getConfigStore().getString("trade_thirdmarket_quote_search").equals("0") ? false:true;

        this.refreshButton = (Button) findViewById(R.id.refresh);
        this.queryButton = (Button) findViewById(R.id.query);

        this.stockCodeEdit = (EditText) findViewById(R.id.stock_code);

        // A keyboard is created only if none exists yet, then bound to the code field.
        if(softKeyBoard==null){
            softKeyBoard=new MySoftKeyBoard(this,0);
        }
        softKeyBoard.bindEditText(stockCodeEdit);

        this.refreshButton.setOnClickListener(this.quoteQueryClickListener);
        this.queryButton.setOnClickListener(this.quoteQueryClickListener);
        if(!supportQuery){
            stockCodeEdit.setVisibility(View.GONE);
            refreshButton.setVisibility(View.GONE);
            queryButton.setVisibility(View.GONE);
        }

        TextView operateTitle = (TextView) findViewById(R.id.operate);
        operateTitle.setText("操作");
        View view = findViewById(R.id.top_refresh);
        view.setVisibility(View.VISIBLE);
        // These fields are set before super.onWellebexCreate so they are in place when the base
        // setup runs; activityTitle is assigned after it.
        useTradeButtons = true;
        listPosition=393;
        super.onWellebexCreate(savedInstanceState);
        activityTitle = "1-21-30-8";


    }



    @Override
    public final View.OnClickListener getPopupClickListener() {
        // Created lazily and cached, so the adapters built in handleResponse and showResultView
        // share one listener bound to this activity.
        if (operateClickListener == null) {
            operateClickListener = new QuoteTagClickListener(this);
        }
        return operateClickListener;
    }

    /**
     * This field is initialised before onWellebexCreate runs, so the button listeners are never
     * null.
     */
    View.OnClickListener quoteQueryClickListener = new QuoteQueryClickListener(this);
}
