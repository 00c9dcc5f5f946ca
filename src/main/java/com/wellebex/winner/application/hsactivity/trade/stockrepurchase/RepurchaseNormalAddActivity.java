/*
 * Lets the user type an amount for each row in a list of stocks fetched from the server, then
 * returns the sum to the entrust page that opened it. queryKindList sends the kind query and
 * records its function id in requestId. onPacketResult fills the table from the matching reply,
 * which also copies the data into the static RepurchaseNormalEntrustPage.tableRow and builds the
 * adapter. Typed amounts live in the static applyAmounts map keyed by row index and are shared
 * with the entrust page; submitResult sums them and finishes with result code 0 and a "total"
 * extra.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.sdk.common.packet.base.trade.repurchase.RepurchaseKindStockQuery;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeDetailWindow;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.QuotaAdapter;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseEntrustAdapter;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.Iterator;
import java.util.Map;

public class RepurchaseNormalAddActivity extends WinnerTradeTablePage {
    /**
     * Adapter for the list; its concrete type is chosen by createItemView, which subclasses
     * override.
     */
    protected QuotaAdapter itemView;
    protected TradeDetailWindow detailView;
    /**
     * Function id of the reply that should fill the table; it is set just before each query is
     * sent.
     */
    protected int requestId;
    private String kindCode;
    private String kind;
    private String kindDays;
    private Button okButton;
    protected ScrollView scrollView;
    /**
     * Sum of the typed amounts, rebuilt in onWellebexCreate and again in submitResult.
     */
    protected double totalAmount;
    protected ListView stockList;

    @Override
    protected final void fillTable(TablePacket responsePacket) {
        this.responsePacket = responsePacket;
        // The entrust page gets its own TablePacket over the same body, so moving its cursor does
        // not move this page's packet; a null reply sets it to null.
        RepurchaseNormalEntrustPage.tableRow = responsePacket == null ? null : new TablePacket(responsePacket.getBody());
        if (this.responsePacket != null) {
            // getColumnTitles must return at least three strings, one for each header view.
            String[] titleStrings = getColumnTitles();
            this.titleViews[0].setText(titleStrings[0]);
            this.titleViews[1].setText(titleStrings[1]);
            this.titleViews[2].setText(titleStrings[2]);
            setupList();
        }
    }

    @Override
    protected final void onPacketResult(ResponseMessage msg) {
        // Replies with other function ids go to dispatchOtherEvent, so only the reply to the most
        // recent query can fill the table.
        if (msg.getFunctionId() == this.requestId) {
            this.responsePacket = new TablePacket(msg.getMessageBody());
            fillTable(this.responsePacket);
            return;
        }
        dispatchOtherEvent(msg);
    }

    protected String[] getColumnTitles() {
        return new String[]{"名称", "可融资金额/质押数", "申请金额"};
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "选择可质押股票";
    }

    @Override
    public void handleLeftHomeButton() {
        super.handleLeftHomeButton();
        // Leaving by the home button drops all typed amounts, so they are not restored the next
        // time the screen opens.
        RepurchaseNormalEntrustPage.applyAmounts = null;
    }

    @Override
    protected void requestData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.itemView != null) {
            // itemView is built only after the table reply arrives, which is why it is checked for
            // null here.
            this.itemView.hideKeyBoard();
        }
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.repurchase_add_entrust_activity);
        this.titleViews = new TextView[3];
        this.titleViews[0] = (TextView) findViewById(R.id.trade_list_title1);
        this.titleViews[1] = (TextView) findViewById(R.id.trade_list_title2);
        this.titleViews[2] = (TextView) findViewById(R.id.trade_list_title3);
        this.stockList = (ListView) findViewById(R.id.chooseList);
        this.stockList.setOnItemClickListener(this.itemClickListener);
        this.okButton = (Button) findViewById(R.id.ok_btn);
        this.okButton.setOnClickListener(new NormalAddClickListener(this));
        this.scrollView = (ScrollView) findViewById(R.id.sv);
        // The total is rebuilt from entries made earlier. A value that is not a number is
        // skipped.
        if (RepurchaseNormalEntrustPage.applyAmounts != null) {
            Iterator<Map.Entry<Integer, String>> it = RepurchaseNormalEntrustPage.applyAmounts.entrySet().iterator();
            // Example: entries {0:"100", 1:"abc", 2:"-5"} give a total of 100.
            this.totalAmount = 0.0d;
            while (it.hasNext()) {
                Map.Entry<Integer, String> entry = it.next();
                int id = entry.getKey().intValue();
                String value = entry.getValue();
                if (!StringUtils.isEmpty((CharSequence) value)) {
                    if (!StringUtils.isNumeric(value)) {
                        continue;
                    }
                    if (!StringUtils.isEmpty((CharSequence) value) && Double.parseDouble(value) > 0.0d) {
                        this.totalAmount += Double.parseDouble(value);
                    }
                }
            }
        }
        this.mainLayout = (LinearLayout) findViewById(R.id.entrust_main);
        queryKindList();
    }

    protected void submitResult() {
        // finish does not return by itself, so the method returns explicitly when the packet is null.
        if (this.responsePacket == null) {
            finish();
            return;
        }
        if (RepurchaseNormalEntrustPage.applyAmounts != null) {
            Iterator<Map.Entry<Integer, String>> it = RepurchaseNormalEntrustPage.applyAmounts.entrySet().iterator();
            this.totalAmount = 0.0d;
            while (it.hasNext()) {
                Map.Entry<Integer, String> entry = it.next();
                int id = entry.getKey().intValue();
                String value = entry.getValue();
                if (!StringUtils.isEmpty((CharSequence) value)) {
                    if (StringUtils.isNumeric(value)) {
                        // Moves the reply's cursor to the entry's row so that last_price is read
                        // for that row.
                        this.responsePacket.setIndex(id);
                        // Rows with a last price are summed as market value, others as plain amounts
                        if (this.responsePacket.getString("last_price").length() <= 0) {
                            if (!StringUtils.isEmpty((CharSequence) value) && Double.parseDouble(value) > 0.0d) {
                                this.totalAmount += Double.parseDouble(value);
                            }
                        } else if (!StringUtils.isEmpty((CharSequence) value) && Double.parseDouble(value) > 0.0d
                                && Double.parseDouble(this.responsePacket.getString("last_price")) > 0.0d) {
                            // Example: value "200" with last_price "10.5" adds 2100, while value
                            // "300" on a row with an empty last_price adds 300.
                            this.totalAmount += Double.parseDouble(value) * Double.parseDouble(this.responsePacket.getString("last_price"));
                        }
                    } else {
                        // A non-numeric entry stops here with a toast; no result is set and the
                        // screen stays open.
                        StringUtils.showToast("输入格式错误，请检查");
                        return;
                    }
                }
            }
        }
        Intent intent = new Intent();
        // The sum travels as a string, so 2400.0 becomes "2400.0", and the entrust page reads it
        // from the "total" extra.
        intent.putExtra("total", String.valueOf(this.totalAmount));
        setResult(0, intent);
        finish();
    }

    protected void queryKindList() {
        if (getIntent() != null) {
            this.kindDays = getIntent().getStringExtra("srp_kind_days");
            this.kind = getIntent().getStringExtra("srp_kind");
            this.kindCode = getIntent().getStringExtra("srp_kind_code");
        }
        // Set before sending so that onPacketResult recognises the reply to this query.
        this.requestId = 28537;
        showProgressDialog();
        RepurchaseKindStockQuery requestPacket = new RepurchaseKindStockQuery();
        requestPacket.put("srp_kind_days", this.kindDays);
        requestPacket.put("srp_kind", this.kind);
        requestPacket.put("srp_kind_code", this.kindCode);
        TradeRequests.sendRequest(requestPacket, getHandler(), true);
    }

    protected void createItemView() {
        this.itemView = new RepurchaseEntrustAdapter(this);
        ((RepurchaseEntrustAdapter) this.itemView).setProtocolType(this.kind);
        if (getIntent() != null) {
            ((RepurchaseEntrustAdapter) this.itemView).setShareholderAccount(getIntent().getStringExtra("exchange_type"));
            ((RepurchaseEntrustAdapter) this.itemView).setEntrustPrice(getIntent().getStringExtra("entrust_date"));
            ((RepurchaseEntrustAdapter) this.itemView).setEntrustQuantity(getIntent().getStringExtra("dateback"));
            ((RepurchaseEntrustAdapter) this.itemView).setStockCode(getIntent().getStringExtra("funderno"));
            ((RepurchaseEntrustAdapter) this.itemView).setRemark(this.kindCode);
        }
    }

    protected void setupList() {
        createItemView();
        // Amounts typed earlier are handed back to the adapter, so a reopened screen shows them.
        if (RepurchaseNormalEntrustPage.applyAmounts != null) {
            this.itemView.setInputValues(RepurchaseNormalEntrustPage.applyAmounts);
        }
        this.itemView.setScrollView(this.scrollView);
        this.itemView.setItemClickListener(new DetailClickListener(this));
        this.stockList.setAdapter(this.itemView);
        this.itemView.setDataListener(new NormalAmountListener(this));
        // The data is set and the list refreshed last, after the scroll view and all listeners are
        // in place.
        this.itemView.setData(this.responsePacket, null);
        this.itemView.notifyDataSetChanged();
    }
}
