/*
 * Sets the About screen's trade-site label from the static tradeSiteInfo; AboutMessageHandler
 * posts it to the UI thread.
 */
package com.wellebex.winner.application.hsactivity.setting;

final class SiteInfoRunnable implements Runnable {
    SiteInfoRunnable(final AboutMessageHandler messageHandler) {
        super();
        this.handler = messageHandler;
    }

    @Override
    public void run() {
        this.handler.about.tradeSiteView.setText("当前交易站点信息："+ About.tradeSiteInfo);
    }
    final AboutMessageHandler handler;
    
    
}
