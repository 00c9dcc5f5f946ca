/*
 * HybridView subclass that keeps the Context it was built with. In init it replaces whatever web
 * view client is passed with a MyHybridViewClient bound to this view, and leaves the web view and
 * chrome client as given.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.hybrid.HybridChromeClient;
import com.wellebex.hybrid.HybridView;
import com.wellebex.hybrid.HybridWebView;
import com.wellebex.hybrid.HybridWebViewClient;

public class MyHybridView extends HybridView {
    Context context;
    
    public MyHybridView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
    }
    
    @Override
    public void init(HybridWebView hybridWebView, HybridWebViewClient hybridWebViewClient,
            HybridChromeClient hybridChromeClient) {
        
        // This view is passed twice, once as the owning view and once as the Hybrid that the base
        // client expects.
        super.init(hybridWebView, new MyHybridViewClient(this, this, hybridWebView),
                hybridChromeClient);
    }
}
