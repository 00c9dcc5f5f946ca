/*
 * A LinearLayout showing a funds summary: initView inflates the layout, binds the amount views and
 * dot indicator, and sets up the yinzheng button from two quote-manager captions. Replies come to
 * ZiChanHandler, and display changes are posted onto that handler as runnables: updateAssetView
 * posts only once accountInfo holds rows, refreshDisplay posts unconditionally.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.PointIndicator;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;

public class TradeZiChanView extends LinearLayout {
    Context context;
    View totalLayout;
    TextView totalLabel;
    TextView totalValue;
    TextView marketValueView;
    TextView availableView;
    TextView quotaView;
    View unitView;
    PointIndicator pointIndicator;
    String[] labels;

    AssetBalanceRequest accountInfo;

    int page = 0;

    /**
     * Initialized with the fields, before the constructor body, so it exists before initView and
     * any post.
     */
    ResponseHandler handler = new ZiChanHandler(this);

    public TradeZiChanView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TradeZiChanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    // 仅在已有数据行时才投递更新
    static void updateAssetView(TradeZiChanView view, String moneyType) {
        // Checking null first keeps getRowCount off a missing result.
        if (view.accountInfo != null && view.accountInfo.getRowCount() != 0) {
            view.handler.post(new ZiChanUpdateRunnable(view, moneyType));
        }
    }

    private void initView() {
        inflate(context, R.layout.trade_zichan_view, this);

        totalLayout = findViewById(R.id.total_layout);
        // clickListener is declared at the bottom, but field initializers all run before the
        // constructor body, so it is already set here.
        totalLayout.setOnClickListener(clickListener);
        totalLabel = (TextView) findViewById(R.id.money_total_label);
        totalValue = (TextView) findViewById(R.id.money_total);
        marketValueView = (TextView) findViewById(R.id.money_shizhi);
        availableView = (TextView) findViewById(R.id.money_keyong);
        quotaView = (TextView) findViewById(R.id.money_kequ);

        Button yinzhengBtn = (Button) findViewById(R.id.yinzheng_btn);

        pointIndicator = (PointIndicator) findViewById(R.id.point_indicator);
        pointIndicator.initDots();

        unitView = findViewById(R.id.money_unit);

        // Caption 1-21-6 wins: if present, the button gets ZiChanDetailClickListener; otherwise
        // 1-21-7 gives ZiChanOtherClickListener; with neither, the button is hidden. Both captions
        // are read either way.
        String result = WinnerApplication.getInstance().getQuoteManager().getCaptionOf("general", "1-21-6");
        boolean auth = (result != null);
        result = WinnerApplication.getInstance().getQuoteManager().getCaptionOf("general", "1-21-7");
        boolean auth2 = (result != null);
        if (auth) {
            yinzhengBtn.setOnClickListener(new ZiChanDetailClickListener(this));
        } else {
            if (auth2) {
                yinzhengBtn.setOnClickListener(new ZiChanOtherClickListener(this));
            } else {
                yinzhengBtn.setVisibility(GONE);
            }
        }
    }

    /**
     * Sends queryFundAssetAll with this view's handler, so its reply goes to ZiChanHandler.
     */
    public final void unregisterHandler() {
        TradeRequests.queryFundAssetAll(handler);
    }

    public final void refreshDisplay() {
        // Posts a ZiChanResetRunnable with no data check, unlike updateAssetView.
        handler.post(new ZiChanResetRunnable(this));
    }

    private View.OnClickListener clickListener = new ZiChanNextClickListener(this);
}
