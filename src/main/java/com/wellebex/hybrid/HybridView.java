/*
 * Wraps a full-size HybridWebView in a frame layout, builds the plugins named in the
 * hybrid_plugins XML resource and routes page traffic to them. HybridChromeClient hands page calls
 * to exec, which finds the plugin by service name. exec then either returns the plugin's result at
 * once or runs it on a new thread that answers through sendJavascript. HybridWebViewClient sends
 * page events to postMessage and links to onOverrideUrlLoading; both walk the plugins in XML
 * order. loadUrl arms a main-looper timeout that pageFinished cancels.
 */
package com.wellebex.hybrid;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.wellebex.hybrid.api.Hybrid;
import com.wellebex.hybrid.api.IPlugin;
import com.wellebex.hybrid.api.LOG;
import com.wellebex.hybrid.api.PluginResult;
import com.wellebex.hybrid.utils.IntentUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;

/**
 * Shows a hybrid page and hosts its plugins. The plugins are the ones listed in
 * res/xml/hybrid_plugins.xml (<plugin name="Service" value="full.class.Name"/>); a call from the
 * page (see HybridChromeClient) reaches the named plugin's execute and its result goes back to the
 * page. The activity's intent may carry "backgroundColor" and "loadUrlTimeoutValue" (ms).
 */
public class HybridView extends FrameLayout implements Hybrid {

	private static final String TAG = "HybridView";

	private HybridWebView webView;

	/**
	 * Keeps insertion order, which is the XML order, so postMessage's first non-null answer and
	 * the first plugin taking a link depend on it; a repeated name replaces the earlier plugin but
	 * keeps its place.
	 */
	private final Map<String, IPlugin> plugins = new LinkedHashMap<String, IPlugin>();

	/**
	 * Bound to the main looper so the load timeout runs on the UI thread, where WebView calls such
	 * as stopLoading belong.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Last timeout read by loadUrl, kept only for the timeout log line.
	 */
	private int loadUrlTimeout = 0;

	public HybridView(Context context) {
		super(context);
		HybridWebView hybridWebView = new HybridWebView(context);
		init(hybridWebView, new HybridWebViewClient(this, hybridWebView), new HybridChromeClient(this, hybridWebView));
	}

	public HybridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		HybridWebView hybridWebView = new HybridWebView(context);
		init(hybridWebView, new HybridWebViewClient(this, hybridWebView), new HybridChromeClient(this, hybridWebView));
	}

	/**
	 * Plugins are loaded after the web view is set, since each plugin receives it through setView.
	 */
	public void init(HybridWebView hybridWebView, HybridWebViewClient hybridWebViewClient,
			HybridChromeClient hybridChromeClient) {
		this.webView = hybridWebView;
		webView.setWebViewClient(hybridWebViewClient);
		webView.setWebChromeClient(hybridChromeClient);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		loadPlugins();
	}

	private void loadPlugins() {
		Context context = getContext();
		// getIdentifier returns 0 when no such resource exists; the view then runs with no plugins
		// and every exec answers CLASS_NOT_FOUND_EXCEPTION.
		int id = context.getResources().getIdentifier("hybrid_plugins", "xml", context.getPackageName());
		if (id == 0) {
			LOG.e(TAG, "res/xml/hybrid_plugins.xml is missing: no plugins");
			return;
		}
		XmlResourceParser xml = context.getResources().getXml(id);
		try {
			int eventType = xml.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG && "plugin".equals(xml.getName())) {
					String name = xml.getAttributeValue(null, "name");
					try {
						// The class needs a public no-argument constructor; any failure here,
						// including a class that is not an IPlugin, is logged and skips only this
						// plugin.
						IPlugin plugin = (IPlugin) Class.forName(xml.getAttributeValue(null, "value")).newInstance();
						plugin.setContext(this);
						plugin.setView(webView);
						plugins.put(name, plugin);
					} catch (Exception e) {
						LOG.e(TAG, "cannot make plugin " + name + ": " + e);
					}
				}
				eventType = xml.next();
			}
		} catch (Exception e) {
			// A parse error stops reading but keeps the plugins made so far.
			LOG.e(TAG, "reading hybrid_plugins.xml: " + e);
		} finally {
			xml.close();
		}
	}

	@Override
	public Activity getActivity() {
		// Expects the view to be created with an Activity as its context; any other context makes
		// this cast throw ClassCastException.
		return (Activity) getContext();
	}

	public HybridWebView getWebView() {
		return webView;
	}

	public IPlugin getPlugin(String service) {
		return plugins.get(service);
	}

	/**
	 * Runs the action of the named plugin. A synchronous action's result is returned; any other
	 * runs on its own thread and answers the page through its callback.
	 */
	public PluginResult exec(String service, final String action, final String callbackId, String rawArgs) {
		final IPlugin plugin = plugins.get(service);
		if (plugin == null) {
			return new PluginResult(PluginResult.Status.CLASS_NOT_FOUND_EXCEPTION);
		}
		final JSONArray args;
		try {
			// A null or empty argument string is read as an empty array.
			args = new JSONArray(rawArgs == null || rawArgs.length() == 0 ? "[]" : rawArgs);
		} catch (JSONException e) {
			return new PluginResult(PluginResult.Status.JSON_EXCEPTION);
		}
		// A synchronous action runs on the calling thread, and for a prompt call its result
		// becomes the prompt's answer.
		if (plugin.isSynch(action)) {
			return plugin.execute(action, args, callbackId);
		}
		// Each asynchronous call gets a new thread; sendJavascript moves the callback statement to
		// the UI thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				PluginResult result = plugin.execute(action, args, callbackId);
				// A null result, or NO_RESULT with keepCallback set, sends nothing to the page, so
				// its callback is not called now.
				if (result == null || (result.getStatus() == PluginResult.Status.NO_RESULT.ordinal() && result.getKeepCallback())) {
					return;
				}
				// NO_RESULT without keepCallback counts as success; every other status, such as
				// INVALID_ACTION, goes to the error callback.
				if (result.getStatus() == PluginResult.Status.OK.ordinal()
						|| result.getStatus() == PluginResult.Status.NO_RESULT.ordinal()) {
					webView.sendJavascript(result.toSuccessCallbackString(callbackId));
				} else {
					webView.sendJavascript(result.toErrorCallbackString(callbackId));
				}
			}
		}).start();
		// The immediate answer for an async call, serialized as
		// {"status":0,"message":"NO_RESULT","keepCallback":true}.
		PluginResult pending = new PluginResult(PluginResult.Status.NO_RESULT);
		pending.setKeepCallback(true);
		return pending;
	}

	/**
	 * Hands a message to every plugin; the first answer that is not null is returned.
	 */
	public Object postMessage(String id, Object data) {
		// Every plugin receives the message even after an answer is found; a later non-null answer
		// never replaces the first.
		Object answer = null;
		for (IPlugin plugin : plugins.values()) {
			Object r = plugin.onMessage(id, data);
			if (answer == null) {
				answer = r;
			}
		}
		return answer;
	}

	/** True when a plugin takes the link over. */
	public boolean onOverrideUrlLoading(String url) {
		// Stops at the first plugin that returns true; later plugins are not asked.
		for (IPlugin plugin : plugins.values()) {
			if (plugin.onOverrideUrlLoading(url)) {
				return true;
			}
		}
		return false;
	}

	private final Runnable loadTimeout = new Runnable() {
		@Override
		public void run() {
			LOG.e(TAG, "page load timed out after " + loadUrlTimeout + " ms");
			webView.stopLoading();
			// Reported under the same id HybridWebViewClient uses for load errors, with "timeout"
			// as the data, so plugins can handle both alike.
			postMessage("onReceivedError", "timeout");
		}
	};

	void pageFinished() {
		// Cancels the pending timeout; a no-op when none is posted.
		handler.removeCallbacks(loadTimeout);
	}

	public void loadUrl(String url) {
		// Both values are read from the activity's intent on every load; the defaults are white
		// and 20000 ms.
		webView.setBackgroundColor(IntentUtil.getIntegerProperty(getActivity().getIntent(), "backgroundColor", Color.WHITE));
		loadUrlTimeout = IntentUtil.getIntegerProperty(getActivity().getIntent(), "loadUrlTimeoutValue", 20000);
		// Removing first keeps at most one timeout pending when loads overlap.
		handler.removeCallbacks(loadTimeout);
		handler.postDelayed(loadTimeout, loadUrlTimeout);
		webView.loadUrl(url);
	}

	public void reload() {
		webView.reload();
	}

	public boolean canGoBack() {
		return webView.canGoBack();
	}

	public void goBack() {
		webView.goBack();
	}

	/** Goes one page back; false when there is no page to go back to. */
	public boolean backHistory() {
		if (webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}
}
