/*
 * An index detail panel fed by two sources: quote callbacks, which remember the current stock and
 * post an updater, and a push subscription whose keys depend on that stock's market. It registers
 * with PushManager while its window is visible and unregisters otherwise. After each quote it
 * calls updateListener; from that point getKeys returns keys for the new stock. Pushed messages go
 * to a refresher posted through the view itself, and the value fields are bound after XML
 * inflation.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;

public class ColligateIndexDetailDownView extends LinearLayout implements
        ColligateDataCallback, PushListener {

    TextView buyVolumeView, sellVolumeView, stockADealView, stockBDealView,
            governmentLoanDealView, fundDealView, governmentLoanSmallView, fundDealGemView;
    /**
     * Set on every quote, including null. getKeys reads it to build the push key list.
     */
    StockPosition stock;

    /**
     * Extra keys requested beside the product. The A, B, loan and deal keys share market 4352
     * (0x1100), and the fund and index keys share 4608 (0x1200), matching the two masked values
     * tested in getKeys.
     */
    final SecurityKey stockAKey = new SecurityKey("1A0002", 4352);
    final SecurityKey stockBKey = new SecurityKey("1A0003", 4352);

    final SecurityKey fundKey1 = new SecurityKey("2C02", 4608);
    final SecurityKey fundKey2 = new SecurityKey("2C03", 4608);

    final SecurityKey governmentLoanKey = new SecurityKey("1B0012", 4352);
    final SecurityKey fundDealKey = new SecurityKey("1B0011", 4352);

    final SecurityKey indexKey1 = new SecurityKey("399005", 4608);
    final SecurityKey indexKey2 = new SecurityKey("399006", 4608);


    Handler handler = new Handler();

    public ColligateIndexDetailDownView(Context context) {
        super(context);
    }

    public ColligateIndexDetailDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onRefresh() {
        // Only the six value fields are reset; the views bound from goverment_loan_small and
        // fund_deal_gem keep their text.
        String noData = getResources().getString(R.string.no_data);
        buyVolumeView.setText(noData);
        sellVolumeView.setText(noData);
        stockADealView.setText(noData);
        stockBDealView.setText(noData);
        governmentLoanDealView.setText(noData);
        fundDealView.setText(noData);
    }

    @Override
    public final void onPush(PushDataMessage message) {
        // Uses View.post rather than the handler, which queues the refresher on the UI thread;
        // each push becomes its own task.
        this.post(new ColligateIndexDownRefresher(this, message));
    }

    @Override
    public final void onStockChanged(StockPosition stock) {
    }

    @Override
    public final void onQuoteUpdated(StockPosition stock, QuoteView quote) {
        // The stock is stored and updateListener called before the null check, so even a null
        // stock reaches PushManager, and getKeys then yields an empty list. Only a non-null stock
        // posts an updater.
        this.stock = stock;
        PushManager.updateListener(this);
        if (this.stock != null) {
            handler.post(new ColligateIndexDownUpdater(this, quote));
        }
    }

    @Override
    public final void onFutureQuoteUpdated(StockPosition stock,
                                           StockSnapshot snapshot) {

    }

    @Override
    public final List<SecurityKey> getKeys() {
        ArrayList<SecurityKey> arrayList = new ArrayList<SecurityKey>();
        // The product key is always first. Masking with 0xFF00 keeps the market's high byte:
        // 0x1234 becomes 0x1200 and adds the four fund and index keys, 0x1105 becomes 0x1100 and
        // adds the A, B, loan and deal keys, and any other market yields the product alone. There
        // is no duplicate check.
        if (stock != null) {
            arrayList.add(stock.getProduct());
            if ((stock.getProduct().getMarket() & 0xFF00) == 0x1200) {
                arrayList.add(fundKey1);
                arrayList.add(fundKey2);
                arrayList.add(indexKey1);
                arrayList.add(indexKey2);
            } else if ((stock.getProduct().getMarket() & 0xFF00) == 0x1100) {
                arrayList.add(stockAKey);
                arrayList.add(stockBKey);
                arrayList.add(governmentLoanKey);
                arrayList.add(fundDealKey);
            }
        }
        return arrayList;
    }

    @Override
    protected void onFinishInflate() {
        // View fields are null until this runs, so onRefresh depends on inflation having finished.
        super.onFinishInflate();
        buyVolumeView = (TextView) findViewById(R.id.TV_buyshoushu_value);
        sellVolumeView = (TextView) findViewById(R.id.TV_sellshoushu_value);
        stockADealView = (TextView) findViewById(R.id.TV_stock_a_deal_value);
        stockBDealView = (TextView) findViewById(R.id.TV_stock_b_deal_value);
        governmentLoanDealView = (TextView) findViewById(R.id.TV_goverment_loan_deal_value);
        fundDealView = (TextView) findViewById(R.id.TV_fund_deal_value);

        governmentLoanSmallView = (TextView) findViewById(R.id.goverment_loan_small);
        fundDealGemView = (TextView) findViewById(R.id.fund_deal_gem);
    }
    
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
    	super.onWindowVisibilityChanged(visibility);
    	// Registration follows window visibility, so INVISIBLE and GONE both unregister, and
    	// becoming visible again registers anew.
    	if(visibility==View.VISIBLE){
    		PushManager.register(this);
    	}else{
    		PushManager.unregister(this);
    	}
    }

}
