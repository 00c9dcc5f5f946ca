/*
 * Handles responses for the About screen. Function id 204 goes to the config store. A 232 response
 * carries a site name, which is matched by request id against the trade or quote request the
 * screen sent. On a match the stored id is reset to -1, the name goes into a static field of
 * About, and the label is updated on the UI thread. Every successful response, matched or not,
 * ends with the screen checking whether its requests have finished.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.protocol.packet.request.site.SiteNameParser;
import com.wellebex.winner.crash.ResponseHandler;

final class AboutMessageHandler extends ResponseHandler {
    
    AboutMessageHandler(final About about) {
        super();
        this.about = about;
    }
    
    @Override
	public void onFinished() {
    }

    @Override
	public void onSuccess(final Message msg) {
        final ResponseMessage response = (ResponseMessage) msg.obj;
        if (204 == response.getFunctionId()) {
            about.getWinnerApplication().getConfigStore().handleResponse(response);
        } else if (232 == response.getFunctionId()) {
            final SiteNameParser siteNameParser = new SiteNameParser(
                    response.getBody());
            final String siteName = siteNameParser.getSiteName();
            // The trade request id goes into tradeSiteInfo and the quote request id into
            // quoteSiteInfo; each one is shown in the view that matches its field name.
            if (response.getRequestId() == about.tradeRequestId) {
                // Resetting the id to -1 means a later response carrying the same id no longer
                // matches.
                about.tradeRequestId = -1;
                About.tradeSiteInfo = siteName;
                about.runOnUiThread(new SiteInfoRunnable(this));
            } else if (response.getRequestId() == about.quoteRequestId) {
                about.quoteRequestId = -1;
                About.quoteSiteInfo = siteName;
                about.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        about.quoteSiteView.setText("当前行情站点信息："
                                + About.quoteSiteInfo);
                    }
                });
            }
        }
        // Called after every branch, including unknown function ids, so completion is checked
        // whatever arrived.
        about.checkRequestsFinished();
    }
    final About about;
    

}
