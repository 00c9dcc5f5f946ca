/*
 * Shows the buy-back (购回) entrust form. Its own onInit binds only this layout's views, and the
 * money, principal, rate and compensation texts are pushed in through setters. requestProducts
 * does nothing here. The apply value is the total money field, shown with two decimals.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

import java.text.DecimalFormat;

/**
 * 购回委托实现
 */
public class RepurchaseReturnView extends RepurchaseNormalView {

    /**
     * Separate from the inherited enableMoneyView and rateView, which this class never binds;
     * setEnableMoneyText and setRateText write these fields.
     */
    private TextView enableMoneyView2, principalView, rateView2, compensationView, totalMoneyView;

    public RepurchaseReturnView(Context context) {
        super(context);
    }

    public RepurchaseReturnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.repurchase_return_entrust_view;
    }

    public final void setEnableMoneyText(String text) {
        enableMoneyView2.setText(text);
    }

    @Override
    protected final void onInit() {
        enableMoneyView2 = (TextView) findViewById(R.id.enable_money_tv);
        principalView = (TextView) findViewById(R.id.benjin_tv);
        rateView2 = (TextView) findViewById(R.id.rate_tv);
        compensationView = (TextView) findViewById(R.id.buchang_tv);
        totalMoneyView = (TextView) findViewById(R.id.total_money_et);
        // Calls neither super.onInit nor initExtraViews, so the inherited detail and fee views
        // stay unbound.
        addButton = (Button) findViewById(R.id.add_btn);
    }

    @Override
    public final void requestProducts(int type) {
    }

    @Override
    public final void setApplyText(String text) {
        // Empty text clears the field. Other text must parse as a double; for example, "8" shows as
        // "8.00".
        if (text.length() == 0)
            totalMoneyView.setText(text);
        else {
            DecimalFormat df = new DecimalFormat("0.00");
            totalMoneyView.setText(df.format(Double.valueOf(text)));
        }
    }

    @Override
    public final void onDetach() {
        totalMoneyView.setText("");
        rateView2.setText("");
        principalView.setText("");
        compensationView.setText("");
    }

    public final void setPrincipalText(String text) {
        principalView.setText(text);
    }

    public final void setRateText(String text) {
        rateView2.setText(text);
    }

    /**
     * 补偿金额
     */
    public final void setCompensationText(String text) {
        compensationView.setText(text);
    }

    @Override
    public final double getApplyValue() {
        try {
            return Double.parseDouble(totalMoneyView.getText().toString());
        } catch (Exception e) {
            return 0;
        }
    }

}
