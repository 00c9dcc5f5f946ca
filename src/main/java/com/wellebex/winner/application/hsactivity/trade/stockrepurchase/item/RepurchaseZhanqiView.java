/*
 * Shows the form for extending (展期) a repurchase contract, built directly on TradeEntrustMainView
 * rather than the repurchase base form. It exposes its code, dates, rate and balance fields
 * through getTextView keyed by FieldName. The panel starts in EXTENSION mode. The new end date
 * can't be typed; taps on it go to ZhanqiClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;

/**
 * 展期购回委托实现
 */
public class RepurchaseZhanqiView extends TradeEntrustMainView {

    Context context;
    // Views
    private TextView codeView, originalDateView, rateView, balanceView;
    EditText endDateInput;

    public RepurchaseZhanqiView(Context context) {
        super(context);
        this.context = context;
    }

    public RepurchaseZhanqiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.repurchase_zhanqi_entrust_view;
    }

    @Override
    public final TextView getTextView(FieldName name) {
        // For example FieldName.end_date returns the end date EditText; names other than the five
        // handled here fall back to the base lookup.
        return name == FieldName.code ? codeView : name == FieldName.start_date ? originalDateView
                : name == FieldName.end_date ? endDateInput : name == FieldName.rate ? rateView
                : name == FieldName.balance ? balanceView : super.getTextView(name);
    }

    @Override
    protected final void onInit() {
        // The base views are bound first, then this layout's own fields.
        super.onInit();
        codeView = (TextView) findViewById(R.id.xieyibianhao_tv);
        originalDateView = (TextView) findViewById(R.id.yuanlai_date_tv);
        endDateInput = (EditText) findViewById(R.id.end_date_et);
        rateView = (TextView) findViewById(R.id.rate_tv);
        balanceView = (TextView) findViewById(R.id.zhanqibuchang_tv);
        // No soft keyboard and no focus, so the field changes only through setText, for instance
        // after a tap handled by ZhanqiClickListener.
        endDateInput.setInputType(InputType.TYPE_NULL);
        endDateInput.setFocusable(false);
        endDateInput.setOnClickListener(new ZhanqiClickListener(this));
    }

    @Override
    protected final void setDefaultMode() {
        // This view starts as the extension of the contract its page was opened with.
        setPanelMode(EntrustAction.EXTENSION);
    }
}
