package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.common.packet.biz.stock.query.ZhanqiQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedTableAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.RiskTypeAdapter;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeDetailWindow;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * List of top-up candidates, grouped by risk level through RiskTypeAdapter, with a "more" button
 * per row for the top-up action.
 */
public class RepurchaseBucangActivity extends TradeListActivity<SixInfoButtonViewBsName> {
    private View.OnClickListener moreButtonListener;
    private RiskTypeAdapter<SixInfoButtonViewBsName> listAdapter;

    @Override
    protected final void onListItemClick(ListView l, View v, int position, long id) {
        // Only enabled table rows open the detail window. Header rows and disabled rows are
        // ignored.
        if (v != null && v.isEnabled() && (v instanceof DataSetTableView)) {
            super.onListItemClick(l, v, position, id);
            DataSetTableView iv = (DataSetTableView) v;
            // The popup is created once and then reused on later clicks.
            if (detailWindow == null) {
                this.detailWindow = new TradeDetailWindow(this);
                this.detailWindow.setFocusable(true);
                this.detailWindow.setOutsideTouchable(false);
            }
            try {
                if (l.getAdapter() instanceof GroupedTableAdapter) {
                    // If the list is grouped, the clicked list position is changed to a data
                    // position first. A failure leaves the position unchanged.
                    position = ((GroupedTableAdapter) l.getAdapter()).getDataPosition(position);
                }
            } catch (Exception e) {
            }
            if (StringUtils.isEmpty(getCustomeTitle())) {
                this.detailWindow.showDefaultTitle();
            } else {
                this.detailWindow.setTitle(getCustomeTitle() + "详情");
            }
            // Each group has a header row, so the record index shifts by one per group passed
            if (position < this.listAdapter.lowCount + 1) {
                // With a header above each group, the positions run low, then warning, then high.
                // For example, with lowCount 3, position 5 is the second warning record and shows
                // index 3.
                this.detailWindow.showDetail((TableRow2) iv.getCurrentRecord(), position - 1);
            } else if (position < (this.listAdapter.lowCount + this.listAdapter.warningCount) + 2) {
                this.detailWindow.showDetail((TableRow2) iv.getCurrentRecord(), position - 2);
            } else if (position < ((this.listAdapter.lowCount + this.listAdapter.warningCount) + this.listAdapter.highCount) + 3) {
                this.detailWindow.showDetail((TableRow2) iv.getCurrentRecord(), position - 3);
            }
            // Gravity 17 is CENTER, so the popup is centered on the whole window.
            this.detailWindow.showAtLocation(getWindow().getDecorView(), 17, 0, 0);
        }
    }

    @Override
    protected final void onDataReceived(TableRow2 data) {
        // Without an item view class, the plain table is shown and no grouping is done.
        if (getItemViewClass() == null) {
            super.showData(data);
            return;
        }
        this.listAdapter = new RiskTypeAdapter<>(this, getItemViewClass());
        this.listAdapter.setItemListener(this.itemListener);
        if (getButtonListeners() != null) {
            // The page's own button listeners take priority, and the shared "more" button labelled
            // 补仓 is used only when there are none.
            this.listAdapter.setData(data, getButtonListeners());
        } else {
            this.listAdapter.setData(data, getMoreButtonListener(), "补仓");
        }
        bindAdapter(this.listAdapter);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "";
    }

    @Override
    public final String getFunctionName() {
        return "补仓";
    }

    @Override
    protected final boolean sendQuery() {
        showProgressDialog();
        ZhanqiQueryRequest requestPacket = new ZhanqiQueryRequest();
        // The config key picks the query type: "1" gives 33, anything else gives 32. If the key is
        // missing, equals throws on null.
        if (WinnerApplication.getInstance().getConfigStore().getConfig("trade_repurchase_repair_query_type").equals("1")) {
            requestPacket.setQueryType("33");
        } else {
            requestPacket.setQueryType("32");
        }
        requestPacket.setPositionStr("");
        requestPacket.setRequestNum("");
        TradeRequests.sendRequest(requestPacket, this.dataHandler, true, "01");
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        // The function id is set before super.onWellebexCreate, so the base setup already sees
        // 7786.
        this.functionId = 7786;
        this.titleSuffix = "";
        setContentView(R.layout.trade_withdraw_activity);
        super.onWellebexCreate(bundle);
        this.pageCode = "1-21-4-5";
        this.autoQuery = true;
    }

    @Override
    public final View.OnClickListener getMoreButtonListener() {
        // The listener is created lazily, and every row shares the same instance.
        if (this.moreButtonListener == null) {
            this.moreButtonListener = new BucangItemClickListener(this);
        }
        return this.moreButtonListener;
    }
}
