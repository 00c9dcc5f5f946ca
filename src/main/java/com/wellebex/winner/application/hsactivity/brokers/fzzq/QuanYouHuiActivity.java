/*
 * Hosts a two-tab screen whose tab bodies are child activities run through a LocalActivityManager
 * and shown as views inside financeLayout. Each load clears the layout, starts a child by id and
 * adds its decor view, so only one tab body is shown at a time. On create the screen asks
 * ShBankFundStore for an update, and QuanYouHuiHandler reloads the finance tab when the reply
 * arrives. The finance load posts FundMarketLoader to the UI thread, while the info tab embeds a
 * hybrid browser directly.
 */
package com.wellebex.winner.application.hsactivity.brokers.fzzq;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractDoubleTitleActivity;
import com.wellebex.winner.application.hsactivity.hybird.HybridBrowserActivity;
import com.wellebex.winner.config2.ShBankFundStore;

public class QuanYouHuiActivity extends AbstractDoubleTitleActivity {

    /**
     * Created in onWellebexCreate. startEmbeddedActivity returns null while it is unset.
     */
    private LocalActivityManager localActivityManager;

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the resume to the embedded child activities so they resume along with the host.
        localActivityManager.dispatchResume();
    }
    
    /**
     * Decor view of the child embedded most recently, shared with FundMarketLoader.
     */
    View currentView;

    /**
     * Makes each embedded view fill financeLayout in both directions.
     */
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.FILL_PARENT,
            LinearLayout.LayoutParams.FILL_PARENT);
    
    
    View startEmbeddedActivity(String id, Intent intent) {
        return (localActivityManager == null ? null
                : localActivityManager.startActivity(id, intent).getDecorView());
    }

    
    @Override
    protected final String getFinanceTabTitle() {
        return "泉友会理财";
    }

    @Override
    protected final String getInfoTabTitle() {
        return "泉友会资讯";
    }
    

    @Override
    protected final void loadInfoData() {
        financeLayout.removeAllViews();
        Intent intent = new Intent(QuanYouHuiActivity.this,
                HybridBrowserActivity.class);// 打开另一个Activity
        intent.putExtra("isview", "true");
        intent.putExtra("activity_id", "1-18");// ActivityID
        currentView = startEmbeddedActivity("B", intent);
        financeLayout.addView(currentView, layoutParams);
    }

    @Override
    protected final void loadFinanceData() {
        runOnUiThread(new FundMarketLoader(this));
    }


    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        // Passing true keeps at most one embedded child in the resumed state.
        this.localActivityManager = new LocalActivityManager(this, true);
        this.localActivityManager.dispatchCreate(savedInstanceState);
        // Runs after the manager exists, because the reply leads to loadFinanceData and
        // startEmbeddedActivity.
        ShBankFundStore.getInstance().requestUpdate(fundStoreHandler);
    }

    private Handler fundStoreHandler = new QuanYouHuiHandler(this);

}
