/*
 * A LinearLayout with five radio tabs above a list backed by a TreportAdapter. setData captions
 * each tab with its OptionChain key plus days remaining, tags it with the key and checks tab 0 so
 * the checked listener reacts; reset restores default captions and empties the adapter. Subclasses
 * may swap layout and adapter through inflateLayout and initAdapter, both called from the
 * constructors.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.items.TreportAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionChain;
import com.wellebex.winner.crash.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 按月份标签切换的列表视图
 */
public class TradeTReportView extends LinearLayout {
    private RadioGroup monthGroup;
    /**
     * Index i holds the tab for the i-th key given to setData, so at most five keys fit.
     */
    protected RadioButton[] tabButtons;
    /**
     * Built during field initialization, which runs before the constructor body, so it exists when
     * setData attaches it.
     */
    protected CompoundButton.OnCheckedChangeListener checkListener = new TReportCheckedListener(this);
    public GroupCallback listener;
    OptionChain data;
    private ListView listView;
    public TreportAdapter adapter;

    public TradeTReportView(Context context) {
        super(context);
        initViews();
    }

    public TradeTReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @SuppressLint("SimpleDateFormat")
    private static int daysUntil(String str) {
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        try {
            Date date = formatter.parse(str);
            return StringUtils.daysBetween(new Date(), date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    private void initViews() {
        inflateLayout();
        monthGroup = (RadioGroup) findViewById(R.id.group_month);
        tabButtons = new RadioButton[5];
        tabButtons[0] = (RadioButton) findViewById(R.id.trade_treport_tab_cur_month);
        tabButtons[1] = (RadioButton) findViewById(R.id.trade_treport_tab_next_month);
        tabButtons[2] = (RadioButton) findViewById(R.id.trade_treport_tab_cur_season);
        tabButtons[3] = (RadioButton) findViewById(R.id.trade_treport_tab_next_season);
        tabButtons[4] = (RadioButton) findViewById(R.id.trade_treport_tab_temp);
        listView = (ListView) findViewById(R.id.trade_treport_list);
        // initAdapter runs before setAdapter so the list gets the adapter; an override must assign
        // adapter.
        initAdapter();
        listView.setAdapter(adapter);
    }

    protected void inflateLayout() {
        inflate(getContext(), R.layout.trade_treport_view, this);
    }

    public final void setData(OptionChain data) {
        this.data = data;
        String[] keys = this.data.getKeys();
        if (keys != null) {
            // Five keys show the fifth tab; fewer hide it.
            if (keys.length == 5) {
                tabButtons[4].setVisibility(View.VISIBLE);
            } else {
                tabButtons[4].setVisibility(View.GONE);
            }
            for (int i = 0; i < keys.length; i++) {
                String name = keys[i];
                int days = daysUntil(keys[i]);
                if (days != -1) {
                    // A key 30 days away becomes the key, a new line and "(30天)"; on a parse
                    // failure the caption is left as it was, but the tag and listener are still
                    // set.
                    name += "\n(" + days + "天)";
                    tabButtons[i].setText(name);
                }
                tabButtons[i].setTag(keys[i]);
                tabButtons[i].setOnCheckedChangeListener(checkListener);
            }

            // Unchecking first makes setChecked(true) a real change even if tab 0 was already
            // checked, so the listener fires for every new data set.
            if (tabButtons[0].isChecked()) {
                tabButtons[0].setChecked(false);
            }
            tabButtons[0].setChecked(true);
        }
    }

    public final void setFirstCallback(SelectionCallback callback) {
        adapter.setCjListener(callback);
    }

    public final void setSecondCallback(ResultCallback callback) {
        adapter.setCkListener(callback);
    }

    public final void setListener(GroupCallback listener) {
        this.listener = listener;
    }

    protected void initAdapter() {
        adapter = new TreportAdapter(getContext());
    }

    public final void reset() {
        monthGroup.clearCheck();
        // Only four captions are reset; the fifth tab is hidden instead, and tags and listeners
        // stay in place.
        tabButtons[0].setText("当月");
        tabButtons[1].setText("次月");
        tabButtons[2].setText("近季");
        tabButtons[3].setText("远季");
        tabButtons[4].setVisibility(View.GONE);
        adapter.clearItems();
        data = null;
    }

    public final void refresh() {
        // getHandler is null until the view is attached to a window, so call refresh only while
        // attached.
        getHandler().post(new TReportRefreshRunnable(this));
    }
}
