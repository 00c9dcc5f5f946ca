/*
 * Hosts two tabs. The finance tab shows an HTProductStoreViewPage with the pages "投资" and "多金融".
 * The info tab runs InfoServiceMainActivity inside a LocalActivityManager and shows that
 * activity's decor view. Both tabs share financeLayout, which each load method empties before
 * adding its own view. Resume, pause and destroy are passed on to the manager so the embedded
 * activity's lifecycle follows this one.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractDoubleTitleActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceMainActivity;
import com.wellebex.winner.application.hsactivity.productstore.view.HTProductStoreViewPage;

import java.util.ArrayList;

/**
 * 标题为理财和资讯
 */
@SuppressWarnings("deprecation")
public class HTProductStoreActivity extends AbstractDoubleTitleActivity {

	private HTProductStoreViewPage viewPage;
	private LocalActivityManager localActivityManager;
	private View infoView;

	@Override
	protected final String getFinanceTabTitle() {
		return "理财产品";
	}

	@Override
	protected final String getInfoTabTitle() {
		return "星河资讯";
	}

	@Override
	protected final void loadFinanceData() {
		financeLayout.removeAllViews();
		financeLayout.addView(viewPage);
	}

	@Override
	protected final void loadInfoData() {
		Intent intent = new Intent(this, InfoServiceMainActivity.class);
		intent.putExtra("isview", "true");
		// The manager exists only after onWellebexCreate, and until then infoView is null. After
		// that, the decor view of the activity started under id "A" becomes the tab content.
		infoView = (localActivityManager == null) ? null
				: localActivityManager.startActivity("A", intent)
						.getDecorView();
		financeLayout.removeAllViews();
		financeLayout.addView(infoView);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstance) {
		super.onWellebexCreate(savedInstance);
		// With singleMode true the manager keeps one embedded activity at a time. dispatchCreate
		// hands it the saved state before any activity is started.
		localActivityManager = new LocalActivityManager(this, true);
		localActivityManager.dispatchCreate(savedInstance);
		viewPage = new HTProductStoreViewPage(this);
		ArrayList<String> viewpageTitle = new ArrayList<String>();
		viewpageTitle.add("投资");
		viewpageTitle.add("多金融");
		viewPage.setTitles(viewpageTitle);
		// The finance pages are added at creation, so they are what shows before either load
		// method runs.
		financeLayout.addView(viewPage);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forwarding keeps the embedded info activity resumed and paused together with this one.
		// isFinishing tells the manager whether this activity is going away.
		localActivityManager.dispatchResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		localActivityManager.dispatchPause(isFinishing());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		localActivityManager.dispatchDestroy(isFinishing());
	}

}
