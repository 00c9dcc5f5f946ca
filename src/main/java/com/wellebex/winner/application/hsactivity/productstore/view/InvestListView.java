/*
 * Combines a finance list and a fund list in one inflated layout. Each list is switched to auto
 * height and three-row pages, and two image buttons share one click listener. refresh reloads the
 * first page of both lists.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.StringUtils;

public class InvestListView extends LinearLayout {
    public InvestListView(Context context) {
        super(context);
        initView();
    }

    public InvestListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private TextView financeNameText;
    private ImageButton financeButton;
    private ImageButton fundButton;
    FinanceListView financeList;
    FundListView fundList;

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.product_invest_list, this, true);

        financeNameText = (TextView) findViewById(R.id.invest_finance_name);
        // When StringUtils.isConfigured reports this key as set, the finance label text is
        // replaced; otherwise the layout's own text stays.
        if(StringUtils.isConfigured("2:金玉管家")){
            financeNameText.setText("资管");
        }
        financeButton = (ImageButton) findViewById(R.id.invest_finance_btn);
        fundButton = (ImageButton) findViewById(R.id.invest_fund_btn);
        financeButton.setOnClickListener(clickListener);
        fundButton.setOnClickListener(clickListener);

        // The casts require the layout to declare these ids as FinanceListView and FundListView.
        // enableAutoHeight stops an empty reply from ending paging, and setCompactPageSize makes
        // each request ask for three rows.
        financeList = (FinanceListView) findViewById(R.id.finance_list);
        financeList.enableAutoHeight();
        financeList.setCompactPageSize();
        fundList = (FundListView) findViewById(R.id.fund_list);
        fundList.enableAutoHeight();
        fundList.setCompactPageSize();
    }

    /**
     * Initialized before the constructor body runs initView, so both buttons receive a non-null
     * listener.
     */
    private android.view.View.OnClickListener clickListener = new InvestListClickListener(this);

    public final void refresh() {
        financeList.reloadFirstPage();
        fundList.reloadFirstPage();
    }
}
