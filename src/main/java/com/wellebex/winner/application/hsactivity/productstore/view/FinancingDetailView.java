/*
 * Inflates a product detail layout and caches its text fields and submit button. loadDetail
 * requests one product's details by code over the trade connection, with handler as the receiver
 * for the reply. postDetail wraps a received record in a FinancingDetailUpdater and posts it to
 * handler, so the views are filled from the handler's queue.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.connection.TradeConnection;

public class FinancingDetailView extends LinearLayout {

    public FinancingDetailView(Context context) {
        super(context);
        // Both constructors call initView, so the child views exist whichever constructor is used.
        initView();
    }

    public FinancingDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Field initializers run before the constructor body calls initView, so handler exists as soon
     * as construction finishes and loadDetail can use it.
     */
    Handler handler = new FinancingDetailHandler(this);
    private TextView riskLevelText;
    private TextView timeText;
    private TextView beginMoneyText;
    TextView directionText;
    TextView explainText;
    private TextView rateText;
    private TextView attentionText;
    private Button submitButton;

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true puts the inflated views under this LinearLayout, which is what lets
        // the findViewById calls below find them.
        inflater.inflate(R.layout.product_financing_detail_view, this, true);

        riskLevelText = (TextView) findViewById(R.id.risk_level);
        timeText = (TextView) findViewById(R.id.time);
        beginMoneyText = (TextView) findViewById(R.id.begin_money);
        directionText = (TextView) findViewById(R.id.product_direction);
        explainText = (TextView) findViewById(R.id.product_explain);
        rateText = (TextView) findViewById(R.id.rate);
        attentionText = (TextView) findViewById(R.id.product_attention);
        submitButton = (Button) findViewById(R.id.submit);
    }

    // Hands the received detail record to the UI thread
    static void postDetail(FinancingDetailView view, RecordPacket packet) {
        view.handler.post(new FinancingDetailUpdater(view, packet));
    }

    public final void loadDetail(String productCode) {
        // Only prod_code is sent; this request carries none of the paging or sort fields that the
        // list views add.
        RecordPacket packet = new RecordPacket(115, 720017);
        packet.setField("prod_code", productCode);
        TradeConnection.sendOverConnection(packet, handler);
    }

}
