/*
 * Lists repurchase contracts for the 补仓 action, split into three groups by a RiskTypeAdapter.
 * requestData sends a ZhanqiQueryRequest whose query type depends on a config entry, and
 * updateList builds the adapter from the reply. Tapping a row opens a TradeDetailWindow at that
 * record's index, and each row's button goes to one cached BucangItemClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.common.packet.biz.stock.query.ZhanqiQueryRequest;
import com.wellebex.sdk.core.model.packet.trade.TablePacket;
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

public class RepurchaseBucangActivity extends TradeListActivity<SixInfoButtonViewBsName> {
    /**
     * Created on the first call to getPopupClickListener and reused for every row after that.
     */
    private View.OnClickListener moreButtonListener;
    /**
     * Holds the group counts lowCount, warningCount and highCount that onItemClick uses to turn a
     * list position into a record index; it is replaced on each updateList.
     */
    private RiskTypeAdapter<SixInfoButtonViewBsName> listAdapter;

    @Override
    protected final void onItemClick(ListView l, View v, int position, long id) {
        if (v != null && v.isEnabled() && (v instanceof DataSetTableView)) {
            DataSetTableView iv = (DataSetTableView) v;
            // The detail window is built once and reused on later taps.
            if (detailPopup == null) {
                this.detailPopup = new TradeDetailWindow(this);
                this.detailPopup.setFocusable(true);
                this.detailPopup.setOutsideTouchable(false);
            }
            try {
                // If the adapter can map positions, its data position is used; any exception from
                // that mapping leaves position unchanged.
                if (l.getAdapter() instanceof GroupedTableAdapter) {
                    position = ((GroupedTableAdapter) l.getAdapter()).getDataPosition(position);
                }
            } catch (Exception e) {
            }
            if (StringUtils.isEmpty(getCustomeTitle())) {
                this.detailPopup.showDefaultTitle();
            } else {
                this.detailPopup.setTitle(getCustomeTitle() + "详情");
            }
            // Each group has a header row, so the record index shifts by one per group passed
            if (position < this.listAdapter.lowCount + 1) {
                this.detailPopup.showDetail(new TablePacket(((TableRow2) iv.getCurrentRecord()).getBody()), position - 1);
            } else if (position < (this.listAdapter.lowCount + this.listAdapter.warningCount) + 2) {
                this.detailPopup.showDetail(new TablePacket(((TableRow2) iv.getCurrentRecord()).getBody()), position - 2);
            } else if (position < ((this.listAdapter.lowCount + this.listAdapter.warningCount) + this.listAdapter.highCount) + 3) {
                this.detailPopup.showDetail(new TablePacket(((TableRow2) iv.getCurrentRecord()).getBody()), position - 3);
            }
            // 17 is the value of Gravity.CENTER, so the window appears centred over the activity's
            // decor view.
            this.detailPopup.showAtLocation(getWindow().getDecorView(), 17, 0, 0);
        }
    }

    @Override
    public final void updateList(TableRow2 data) {
        // Without an item view class, the parent's list handling is used and no groups are built.
        if (getItemViewClass() == null) {
            super.updateList(data);
            return;
        }
        this.listAdapter = new RiskTypeAdapter<>(this, getItemViewClass());
        if (getCheckedChangeListener() != null) {
            // The page's own check listener takes priority, and the shared "more" button labelled
            // 补仓 is used only when there is none.
            this.listAdapter.setDataSetWithChecked(data, getCheckedChangeListener());
        } else {
            this.listAdapter.setDataSetWithClick(data, getPopupClickListener(), "补仓");
        }
        setListAdapter(this.listAdapter);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "";
    }

    @Override
    public final String getExtraInfo() {
        return "补仓";
    }

    @Override
    protected final boolean requestData() {
        showProgressDialog();
        ZhanqiQueryRequest requestPacket = new ZhanqiQueryRequest();
        // Config value "1" selects query type "33"; any other value selects "32".
        if (WinnerApplication.getInstance().getConfigStore().getConfig("trade_repurchase_repair_query_type").equals("1")) {
            requestPacket.setQueryType("33");
        } else {
            requestPacket.setQueryType("32");
        }
        // An empty position string and an empty request count are sent.
        requestPacket.setPositionStr("");
        requestPacket.setRequestNum("");
        TradeRequests.sendRequestWithTag(requestPacket, this.responseHandler, true, "01");
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        // The function id is set before super.onWellebexCreate, so the base setup already sees
        // 7786.
        this.listPosition = 7786;
        this.activityTitle = "";
        setContentView(R.layout.trade_withdraw_activity);
        super.onWellebexCreate(bundle);
        // The menu code and the auto refresh flag are set after the base setup has run.
        this.menuCode = "1-21-4-5";
        this.autoRefresh = true;
    }

    @Override
    public final View.OnClickListener getPopupClickListener() {
        if (this.moreButtonListener == null) {
            this.moreButtonListener = new BucangItemClickListener(this);
        }
        return this.moreButtonListener;
    }
}
