/*
 * Runs the first-run guide: three picture pages you can swipe, with a dot indicator. A leftward
 * drag on the last page leaves for the next screen. onCreate also sets the text size preference
 * and, when needed, copies a bundled archive from assets and unzips it into the files directory.
 * GuidePageChangeListener keeps currentPage and the dots in step, and onTouch reads currentPage to
 * decide when to leave. Destroying the activity marks the first run as done in the cache store.
 */
package com.wellebex.winner.application.hsactivity.guide;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.hybrid.BaseActivity;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.base.items.NoticeNum;
import com.wellebex.winner.application.widget.SimplePicView;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.FileUnzipper;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity implements
		ViewPager.OnTouchListener {

	/** 当前页 */
	int currentPage;

	/** 索引 */
	NoticeNum dotIndicator;

	/**
	 * X position of the last ACTION_DOWN, used to measure a leftward drag.
	 */
	private int touchStartX;

	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 上下文环境
		WinnerApplication.context = this;
		setContentView(R.layout.guide_layout);
		viewPager = (ViewPager) findViewById(R.id.viewpage);

		// Writes "16" to the text size preference every time the guide opens.
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putString("pref_content_text_size_key", "16").commit();

		// 添加向导查看
		ArrayList<View> views = new ArrayList<View>();
		views.add(new SimplePicView(this, R.drawable.guide_1));
		views.add(new SimplePicView(this, R.drawable.guide_2));
		views.add(new SimplePicView(this, R.drawable.guide_3));
		viewPager.setAdapter(new GuidePagerAdapter(this, views));
		viewPager.setOnTouchListener(this);
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
		

		// 索引
		dotIndicator = (NoticeNum) findViewById(R.id.dot);
		// One dot per page, so three here.
		dotIndicator.setCount(views.size());

		String cpscFile = "cpsc.zip";
		String path = getFilesDir().getPath();
		String zipFilePath = path + "/" + cpscFile;
		String destinatePath = path + "/src";

		// 判断是否需要更新，更新则解压zip文件
		if (StringUtils.isNeedUnzip()) {
		    FileUnzipper.getInstance().copyAssetFile(cpscFile, zipFilePath, path);
			FileUnzipper.getInstance().unzip(zipFilePath, destinatePath);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The flag is written on every destroy, whether or not the user reached the last page.
		WinnerApplication.getInstance().getCacheStore()
				.putCache("first_time", "false");
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStartX = (int) event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// Leaves only when the finger is more than 100 px left of the down point while the
			// last page (index 2 of 3) is shown. For example, down at 400 and a move at 290 gives
			// 110, which passes. isFinishing stops later move events from leaving a second time.
			if ((touchStartX - event.getX()) > 100
					&& currentPage == viewPager.getAdapter().getCount() - 1 && !isFinishing()) {				
					
					WinnerApplication app = WinnerApplication.getInstance();
					// With no stored phone number, the app skips ahead if registration is
					// forbidden. Otherwise it opens page "1-3" and passes the page to open
					// afterwards in the intent.
					if(!app.getCacheStore().hasTelephone()){
						
						if(app.getConfigStore().getBoolean("is_forbidden_reg")){
							app.getCacheStore().putCache("user_telephone",
									app.getCacheStore().getUserTelephone());
							if (app.getDataStore().isTradeMode()) {
								ActivityNavigator.openHome(this);
							} else {
								ActivityNavigator.openPage(this, "1-4");
							}
							finish();
							// The early return keeps the registration page below from opening.
							return false;
						}
						
						Intent message = new Intent();
						
						if(app.getDataStore().isTradeMode()){
							message.putExtra("next_activity_id", "1-21-1");
						}else{
							message.putExtra("next_activity_id", "1-4");
						}
						
						ActivityNavigator.openPageWithIntent(this, "1-3", message);
						finish();
					}else{
						if (app.getDataStore().isTradeMode()) {
							ActivityNavigator.openHome(this);
						} else {
							ActivityNavigator.openPage(this, "1-4");
						}
						finish();
					}
			}
			break;
		}
		// Always returns false so the ViewPager still gets the touch and can swipe pages.
		return false;
	}
}
