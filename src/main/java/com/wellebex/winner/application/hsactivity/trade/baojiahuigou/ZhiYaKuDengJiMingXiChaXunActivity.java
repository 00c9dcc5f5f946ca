/*
 * Lists the records returned for request 7707. Each resume sends a RecordPacket(103, 7707) whose
 * reply goes to the inherited responseListener. onWellebexCreate sets the layout, list settings
 * and title and hides the operate view before the superclass runs. The popup click listener is
 * built on first request.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;
import android.view.View;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 质押库登记明细查询(7707)
 */
public class ZhiYaKuDengJiMingXiChaXunActivity extends TradeAbstractListActivity {
    int selectedPosition;
    private View.OnClickListener detailClickListener;

    @Override
    protected final boolean shouldRefreshOnResume() {
        final RecordPacket packet = new RecordPacket(103, 7707);
        TradeRequests.sendRequest(packet, responseListener, true);
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // 先加载布局文件，然后调用父类的onWellebexCreate方法
        setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
        listPosition = 7707;
        activityTitle = "1-21-11-7";
        // The operate view is hidden before super.onWellebexCreate, because this layout is shared
        // with another screen.
        findViewById(R.id.operate).setVisibility(View.GONE);
        super.onWellebexCreate(savedInstanceState);
    }

    @Override
    public final View.OnClickListener getPopupClickListener() {
        // Built lazily on the first call and reused on every later call.
        return detailClickListener == null ? (detailClickListener = new ZhiYaKuItemClickListener(this)) : detailClickListener;
    }
}
