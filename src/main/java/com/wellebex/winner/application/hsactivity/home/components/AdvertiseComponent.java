/*
 * Home-screen advert banner. createView inflates the banner layout, reads the ad entries from
 * AdvertiseHelper, and hands their icon bitmaps to a RollViewPager together with a NoticeNum page
 * counter and a ForwardingIndexListener built on this component. It then sizes the banner to the
 * screen width. openAdvertise maps an ad index to that entry's link and starts the activity
 * registered for it in MenuRegistry. onResume and onDestroy restart or stop the rolling, and both
 * return early when createView found no ads.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.quote.base.items.NoticeNum;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.menu.MenuRegistry;
import com.wellebex.winner.client.MenuEntry;
import com.wellebex.winner.crash.AdvertiseHelper;
import com.wellebex.winner.crash.Logger2;

import java.util.List;

/**
 * 广告component
 * 
 */
public final class AdvertiseComponent extends HomeComponent {

	private Context context = null;
	private LinearLayout rootLayout = null;
	/**
	 * Ad entries in banner order, indexed by openAdvertise. Null until createView runs.
	 */
	List<MenuEntry> ads = null;
	/**
	 * Icons copied from ads in the same order and length, so pager page i matches ads entry i.
	 */
	private Bitmap[] bitmaps;
	private RollViewPager pager;
	private NoticeNum notice;

	public AdvertiseComponent(Activity activity, Handler handler) {
		super(activity, handler);
		context = activity.getBaseContext();
	}

	// 带intent的页面跳转
	final void startTarget(Intent intent, String noTitle) {
		// Does nothing if noTitle has no menu entry.
		if (MenuRegistry.getInstance().findItem(noTitle) == null) {
			return;
		}
		// The intent keeps any extras already put on it and is only retargeted to the registered
		// activity class, then started from the host activity.
		Class cls = MenuRegistry.getInstance()
				.findItem(noTitle).getActivityClass();
		intent.setClass(activity, cls);
		activity.startActivity(intent);
	}

	// 点击广告后按链接类型跳转
	static void openAdvertise(AdvertiseComponent component, int index) {
		// The entry's subtitle holds the link, and index must be within ads or get throws.
		String link = component.ads.get(index).getSubtitle();
		Intent intent = new Intent();
		if (link.startsWith("http")) {
			intent.putExtra("key_url", link);
			component.startTarget(intent, "1-90");
		} else if (link.startsWith("native")) {
			component.startTarget(intent, link.replace("native://", ""));
		}
	}

	@Override
	public final void loadData() {
	}

	@Override
	public final void createView(ViewGroup group) {
		// When group is non-null, inflate attaches the layout and returns group itself, so the
		// cast applies to group.
		rootLayout = (LinearLayout) LayoutInflater.from(activity).inflate(
				R.layout.common_adv_viewfliper, group);
		rootLayout.setFocusable(true);
		rootLayout.setFocusableInTouchMode(true);
		FrameLayout advLayout = (FrameLayout) rootLayout
				.findViewById(R.id.adv_layout);
		// 初始化所有的信息数据
		ads = AdvertiseHelper.getAds();
		// With no ads, pager stays null.
		if (ads == null || ads.size() == 0) {
			Logger2.log("advertiseWidget has problem ,go to the hell fuck you");
			return;
		}
		// Pages follow ads order, so a page index can be resolved back to the same entry.
		bitmaps = new Bitmap[ads.size()];
		for (int i = 0; i < ads.size(); i++) {
			MenuEntry menuEntry = ads.get(i);
			Bitmap bitmap = menuEntry.getIcon();
			bitmaps[i] = bitmap;
		}
		pager = (RollViewPager) rootLayout.findViewById(R.id.vPager);
		notice = (NoticeNum) rootLayout.findViewById(R.id.item_notice_num);
		notice.setCount(ads.size());
		pager.setImages(bitmaps, notice, new ForwardingIndexListener(this));

		// 按屏幕宽度等比计算广告区域高度
		int adsHeight = (ads.get(0).getIcon().getHeight() * SplashActivity.screenWidth)
				/ ads.get(0).getIcon().getWidth();
		// Example: a 640x200 first icon on a 1080-wide screen gives 200*1080/640 = 337 after
		// integer division, so the banner keeps the first icon's aspect ratio. Multiplying before
		// dividing keeps the precision.
		advLayout.setLayoutParams(new LinearLayout.LayoutParams(
				SplashActivity.screenWidth, adsHeight));
	}

	@Override
	public final void onResponse(ResponseMessage response) {
	}

	@Override
	public final void onResume() {
		// pager is still null when createView has not run or found no ads.
		if (pager == null) {
			return;
		}
		// Each resume rewinds to the first ad with auto-play restarted.
		pager.restartAutoPlay();
		pager.setCurrentItem(0);
	}

	@Override
	public final void onDestroy() {
		if (pager == null) {
			return;
		}
		pager.stopRolling();
	}
}
