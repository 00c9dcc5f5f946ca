/*
 * Decides how MyHybridView pages navigate. An empty URL or the fixed back-location address
 * finishes the hosting Activity, and any other URL is loaded in the same web view. The method
 * returns true in every case, so the WebView never carries out the navigation itself.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.wellebex.hybrid.HybridWebView;
import com.wellebex.hybrid.HybridWebViewClient;
import com.wellebex.hybrid.api.Hybrid;
import com.wellebex.winner.crash.Logger2;

final class MyHybridViewClient extends HybridWebViewClient {
    final MyHybridView hybridView;
    
    MyHybridViewClient(MyHybridView hybridView, Hybrid hybrid,
            HybridWebView webView) {
        super(hybrid, webView);
        this.hybridView = hybridView;
    }
    
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // empty urls and the back-location url close the page
        boolean isHandleUrl = true;
        if(!TextUtils.isEmpty(url)){
            if(url.equalsIgnoreCase("http://hs.app.backlocation.com/")){
                Logger2.log(hybridView.getClass().getSimpleName(), url + " exit this page wf");
                isHandleUrl = true;
            } else if(url.equalsIgnoreCase(url)) {
                isHandleUrl = false;
            }
        }
        // The cast requires the view to have been built with an Activity as its context.
        if (isHandleUrl) {
            ((Activity) this.hybridView.context).finish();
        }else {
            webView.loadUrl(url);
        }
        
        return true;
    }
    
}
