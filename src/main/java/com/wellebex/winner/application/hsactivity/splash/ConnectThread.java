/*
 * Runs the splash connection on its own thread: it resets the application's loaded flags,
 * schedules retryTask, picks the site from balanceAddressType and connects through
 * TradeConnection. A failed connect shows the network-unavailable dialog when NetworkState reports
 * no network, and the connect-fail dialog otherwise. A successful connect either sends a heartbeat
 * under load balancing, or starts the registration, config, quote and my-stocks requests along
 * with a timeout.
 */
package com.wellebex.winner.application.hsactivity.splash;

import com.wellebex.sdk.core.model.net.NetworkState;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.SiteSelector;

final class ConnectThread extends Thread {
    final SplashActivity activity;
    
    ConnectThread(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    public final void run() {
        WinnerApplication.getInstance().resetLoaded();
        this.activity.postMessage("连接服务器");
        this.activity.handler.postDelayed(this.activity.retryTask, 100L);
        String site = this.activity.app.getCacheStore().get("site_current");
        // Type 1 picks a site through SiteSelector, type 2 appends a fixed suffix to resolveHost's
        // result, and any other value keeps the cached site. A non-numeric type throws
        // NumberFormatException.
        if(Integer.parseInt(this.activity.balanceAddressType) == 1) {
            int site_random_count = this.activity.app.getConfigStore().getInt("site_random_count");
            // An empty cached site calls selectSite(0); otherwise a positive site_random_count
            // re-selects with that count. Each new choice is cached as site_current.
            if(site == null || site.equals("")) {
                site = SiteSelector.getInstance().selectSite(0);
                WinnerApplication.getInstance().getCacheStore().put("site_current", site);
            } else if(site_random_count > 0) {
                site = SiteSelector.getInstance().selectSite(site_random_count);
                WinnerApplication.getInstance().getCacheStore().put("site_current", site);
            }

            String current = this.activity.app.getCacheStore().get("network_type");
            this.activity.loadMode = current.equals("tcp")?1:0;
        } else if(Integer.parseInt(this.activity.balanceAddressType) == 2) {
            site = this.activity.resolveHost(site) + "7001700270037004";
        }

        // 1 for a TCP connection, 0 otherwise
        int connectType = this.activity.app.getCacheStore().get("network_type").equals("tcp") ? 1 : 0;
        if(!TradeConnection.connect(site, connectType)) {
            this.activity.postMessage("连接服务器失败!");
            if(!NetworkState.isConnected()) {
                this.activity.showNetworkUnavailableDialog();
            } else {
                this.activity.showConnectFailDialog();
            }
        } else if(this.activity.useLoadBalance) {
            TradeConnection.sendHeartbeat(this.activity.handler);
        } else {
            this.activity.postMessage("启动中...");
            this.activity.handler.postDelayed(this.activity.retryTask, 100L);
            this.activity.autoRegister();
            this.activity.app.getConfigStore().requestConfig(this.activity.handler);
            this.activity.checkQuoteInitData();
            this.activity.requestMyStocks();
            // splash_out_time is in seconds, so 30 gives a 30000 ms delay; the 300 reply in
            // SplashMessageHandler cancels this timeout.
            this.activity.handler.postDelayed(this.activity.timeoutTask, (long)(1000 * this.activity.app.getConfigStore().getInt("splash_out_time")));
        }

    }
}
