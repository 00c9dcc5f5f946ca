/*
 * Generic interface whose single method gives the implementer its WebView.
 */
package com.jalvirex.adf.web;

/**
 * 注册到WebView上的JavaScript接口对象; 注册时得到它所在的WebView.
 */
public interface JavaScriptInvoke<T> {

	void setWebView(WebView webView);
}
