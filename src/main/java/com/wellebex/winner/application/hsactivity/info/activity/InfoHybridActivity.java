/*
 * Hosts a HybridView web page. Its URL is taken from the web_url extra or, when that is empty,
 * chosen from bundled asset pages by activity_id. The title comes from the title extra or from the
 * menu item for activity_id. The back button walks the page's history before falling back to the
 * default action. When needCheckTrade is set, the activity closes on resume if no account is
 * logged in.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.wellebex.hybrid.HybridView;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.menu.MenuRegistry;
import com.wellebex.winner.crash.ActivityNavigator;

public class InfoHybridActivity extends AbstractActivity {

	String title = null;

	boolean needCheckTrade = false;

	@Override
	public CharSequence getCustomeTitle() {
		return title != null ? title : super.getCustomeTitle();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The timeout extra is put before super.onCreate, so it is already in the intent during
		// base-class setup.
		getIntent().putExtra("loadUrlTimeoutValue", 60000);
		super.onCreate(savedInstanceState);
		final HybridView mGapview = (HybridView) findViewById(R.id.gapview);
		final View.OnClickListener mOcl = this.getClickListener();
		ImageButton btn = (ImageButton) findViewById(R.id.left_back_button);
		// Back first steps through web history, and only when none remains runs the default click
		// listener.
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mGapview.canGoBack()) {
					mGapview.goBack();
					return;
				}
				mOcl.onClick(view);
			}
		});
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.info_hybrid_main_activity);
		HybridView mGapview = (HybridView) findViewById(R.id.gapview);
		Intent intent = this.getIntent();
		intent.putExtra("backgroundColor", Color.WHITE);
		needCheckTrade = intent.getBooleanExtra("need_check_trade", false);
		title = intent.getStringExtra("title");
		if (title == null) {
			String activityId = intent.getStringExtra("activity_id");
			if (activityId != null) {
				title = MenuRegistry.getInstance().findItem(activityId).getTitle();
			}
		}
		// An empty web_url requires activity_id to be present. An id not listed below loads
		// nothing.
		String activityId = intent.getStringExtra("activity_id");
		String url = intent.getStringExtra("web_url");
		if (url == null || url.length() == 0) {
			if (activityId.equals("1-24")) {
				mGapview.loadUrl("file:///android_asset/www/pazq/ANDROID/caopan/index.html");
			} else if (activityId.equals("1-25")) {
				mGapview.loadUrl("file:///android_asset/www/pazq/ANDROID/research/index.html");
			} else if (activityId.equals("1-93")) {
				mGapview.loadUrl("file:///android_asset/www/pazq/ANDROID/data/index.html");
			} else if (activityId.equals("1-34")) {
				mGapview.loadUrl("file:///android_asset/www/cpzx/mall/index.html");
			} else if (activityId.equals("1-33")) {
				// Without an account this opens the login page and finishes, yet still sets the
				// flag and loads the page. onResume then closes it if the user is still logged
				// out.
				if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount() == null) {
					ActivityNavigator.navigateTo(this, "my_info_login", null);
					this.finish();
				}
				needCheckTrade = true;
				mGapview.loadUrl("file:///android_asset/www/cpzx/information/account.html");
			}
		} else {
			mGapview.loadUrl(url.trim());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-checks on every resume, so a logout elsewhere closes the page.
		if (needCheckTrade) {
			if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount() == null) {
				this.finish();
			}
		}
	}

}
