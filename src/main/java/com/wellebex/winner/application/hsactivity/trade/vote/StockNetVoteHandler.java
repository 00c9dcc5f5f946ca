/*
 * Dispatches the vote screen's network responses by function id. Function 7805 answers are routed
 * by request id to parsing either the vote codes or the vote items; 28558 is a submit result shown
 * to the user as a message; 217 is handed to parseStockAccount; 840 returns the two values for the
 * web vote page, which is then configured and loaded in the activity's WebView. Responses with any
 * other function id are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.os.Message;
import android.webkit.WebSettings;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class StockNetVoteHandler extends ResponseHandler {
	final StockNetVote vote;

    StockNetVoteHandler(final StockNetVote vote) {
    	this.vote = vote;
    }

    @Override
    public void onSuccess(final Message msg) {
        ResponseMessage responseMessage = null;
        byte[] bytes = null;
        responseMessage = ResponseMessage.class.cast(msg.obj);
        bytes = ((ResponseMessage) msg.obj).getMessageBody();
        if (responseMessage.getFunctionId() == 7805) {
            // Both 7805 requests share one function id, so the stored meetingRequestId and
            // stockRequestId tell them apart; a response matching neither is dropped.
            if (responseMessage.getRequestId() == this.vote.meetingRequestId) {
            	StockNetVote.parseVoteCodes(vote, responseMessage);
            } else if (responseMessage.getRequestId() == this.vote.stockRequestId) {
            	StockNetVote.parseVoteItems(vote, responseMessage);
            }
        } else if (responseMessage.getFunctionId() == 28558) {
            BizPacket bizPacket = null;
            bizPacket = new BizPacket(responseMessage.getMessageBody());
            String errorInfo = bizPacket.getField("error_result");
            // An empty error_result falls back to error_code: "0" gives the success text and any
            // other code the failure text.
            if (StringUtils.isEmpty((CharSequence) errorInfo)) {
                if (bizPacket.getField("error_code").equals("0")) {
                    errorInfo = "提交成功!";
                } else {
                    errorInfo = "提交失败!";
                }
            }
            StringUtils.showMessage(this.vote, errorInfo);
        } else if (217 == responseMessage.getFunctionId()) {
        	StockNetVote.parseStockAccount(this.vote, responseMessage);
        } else if (responseMessage.getFunctionId() == 840) {
            RecordPacket recordPacket = null;
            String url = null;
            recordPacket = new RecordPacket(bytes);
            // At least one record is needed; with none, the packet's error info is shown and the
            // web view is not loaded.
            if (0 < recordPacket.getRecordCount()) {
            	this.vote.servTicket = recordPacket.getField("check_string");
                this.vote.checkString = recordPacket.getField("servticket_id");
                url = StockNetVote.buildVoteUrl(this.vote.checkString, this.vote.servTicket, this.vote.url);
                String cache = null;
                // The web clients and the key listener get this handler, through which they reach
                // the vote activity.
                vote.webView.setWebViewClient(new VoteWebViewClient(this));
                WebSettings webSettings = vote.webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDefaultTextEncodingName("gb2312");
                webSettings.setDatabaseEnabled(true);
                // Web database files go to the app's private "database" directory (mode 0), and
                // the app cache goes under the application cache directory.
                webSettings.setDatabasePath(vote.getDir("database", 0).getPath());
                vote.webView.getSettings().setDomStorageEnabled(true);
                // Caps the app cache at 1024 × 1024 × 8 = 8,388,608 bytes, that is 8 MB.
                vote.webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
                cache = vote.getApplicationContext().getCacheDir().getAbsolutePath();
                vote.webView.getSettings().setAppCachePath(cache);
                vote.webView.getSettings().setAllowFileAccess(true);
                vote.webView.getSettings().setAppCacheEnabled(true);
                vote.webView.setWebChromeClient(new VoteWebChromeClient(this));
                vote.webView.setOnKeyListener(new WebViewBackKeyListener(this));
                vote.webView.loadUrl(url);
            } else {
                String errMsg = recordPacket.getErrorInfo();
                StringUtils.showMessage(this.vote, errMsg);
            }
        }
    }

    @Override
    public void onFinished() {
    }
}
