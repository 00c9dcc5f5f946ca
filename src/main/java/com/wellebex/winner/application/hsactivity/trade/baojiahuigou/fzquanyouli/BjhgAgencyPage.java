/*
 * Hosts the entrust page. loadTablePlugin uses reflection to build the business class named by the
 * activity struct through its BjhgAgencyPage constructor, and that object supplies list columns
 * and query labels. initTable builds the query radio buttons from getRadioQuery once and selects
 * the first. On every call it then runs the parent setup and resets the trade list with no
 * adapter. submitButton and queryTabGroup are public so the business object can relabel the button
 * and click query tabs when the entry tab changes.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.items.OrderItemData;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.TradeActivityStruct;

import java.util.ArrayList;

/**
 * 待签委托页面
 */
public class BjhgAgencyPage extends WinnerTradeEntrustPage {

    /**
     * 业务查询接口
     */
    private TradeQueryParams businessHandler;

    /**
     * 查询类型radioButton组
     */
    public RadioGroup queryTabGroup;

    /**
     * Created with the first query button and shared by all of them.
     */
    private RadioGroup.LayoutParams tabLayoutParams;

    ListView tradeList;

    /**
     * 提交
     */
    public Button submitButton;
    /**
     * True until the query radio buttons are built once, so later calls to initTable do not
     * add duplicate buttons.
     */
    private boolean radioInitialized = true;

    /**
     * Attached to the trade list again on every initTable call.
     */
    protected AdapterView.OnItemClickListener itemClickListener = new AgencyItemClickListener(this);

    /**
     * Uses the business object's columns when a callback is set. loadTablePlugin sets
     * businessCallback and businessHandler together. Otherwise the list has only the code column.
     */
    protected final ArrayList<OrderItemData> buildQueryParams() {
        ArrayList<OrderItemData> pars = new ArrayList<OrderItemData>();
        if (businessCallback != null) {
            pars = businessHandler.getListParams();
        } else {
            pars.add(new OrderItemData(FieldName.code,
                    "stock_code"));
        }
        return pars;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.winner_trade_entrust_radio_query_activity;
    }

    @Override
    public final void initTable() {

        if (radioInitialized) {
            queryTabGroup = (RadioGroup) findViewById(R.id.query_radio_group);
            // Without a business object no buttons are added, but the flag below is still cleared.
            if (businessHandler != null) {
                ArrayList<Integer> items = businessHandler.getRadioQuery();
                for (int i = 0; i < items.size(); i++) {
                    int textId = items.get(i);
                    RadioGroup radioGroup = queryTabGroup;
                    RadioButton btn = new RadioButton(this);
                    btn.setButtonDrawable(android.R.color.transparent);
                    btn.setBackgroundResource(R.drawable.tabs_item_bg);
                    btn.setTextColor(this.getResources().getColorStateList(
                            R.color.color_list_trade_main_tab));
                    btn.setGravity(Gravity.CENTER);
                    btn.setText(textId);
                    // Each tag holds the button's position (0, 1, ...), which matches the child
                    // index the business object clamps its tab index to.
                    btn.setTag(i);
                    // Not clickable by touch. Selection comes only from performClick calls in
                    // code, here for the first button and in the business object's tab handler.
                    btn.setClickable(false);
                    AgencyCheckedListener listener = new AgencyCheckedListener(
                            this);
                    btn.setOnCheckedChangeListener(listener);
                    if (tabLayoutParams == null) {
                        tabLayoutParams = new RadioGroup.LayoutParams(0,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        tabLayoutParams.weight = 1;
                    }
                    radioGroup.addView(btn, tabLayoutParams);
                    // 默认选择第一个
                    if (i == 0) {
                        btn.performClick();
                    }
                }
            }

            radioInitialized = false;
        }
        // The parent setup runs before the list is fetched, and the list's adapter is then cleared
        // on every call.
        super.initTable();
        tradeList = (ListView) findViewById(R.id.trade_list);
        tradeList.setOnItemClickListener(itemClickListener);
        tradeList.setAdapter(null);
    }

    @Override
    protected final void loadTablePlugin() {
        // The business class is used only when the struct is a TradeActivityStruct and the class
        // implements TradeQueryParams. getConstructor finds only a public constructor taking
        // BjhgAgencyPage. Any failure is printed and both handler fields stay null.
        ActivityStruct struct = getActivityStruct();
        if (struct instanceof TradeActivityStruct) {
            Class<TradeQueryParams> sc = TradeQueryParams.class;
            Class<?> c = ((TradeActivityStruct) struct).getTradeActivity();
            if (sc.isAssignableFrom(c)) {
                try {
                    businessHandler = (TradeQueryParams) c.getConstructor(
                            BjhgAgencyPage.class).newInstance(this);
                    this.businessCallback = businessHandler;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        super.onWellebexCreate(bundle);
        submitButton = (Button) findViewById(R.id.trade_submit);
        // The initial label matches tab 0, which the view selects first.
        submitButton.setText("登记 ");

    }

}
