/*
 * Builds a two-page swipeable home area: page 0 is the function grid from a NineCaseComponent
 * configured with the "desktop_function" config, and page 1 is an info list. createView inflates
 * the pager layout into the container, sizes a dot indicator to the page count, and installs
 * HomePagerAdapter and HomePageChangeListener, which both read the package-private infoList and
 * noticeDots fields. loadData only forwards to the function section, and the response, resume and
 * destroy hooks do nothing. createView must run before any page change, because noticeDots is
 * assigned only there.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.base.items.NoticeNum;
import com.wellebex.winner.application.widget.HomeInfoListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提取了首页的两个页面作为容器，一个是功能页面（无标题），一个是资讯页面
 *
 *
 */
public final class HomeInfoSection extends HomeComponent {
    private NineCaseComponent functionSection;
    HomeInfoListView infoList;
    private ViewPager pager;
    NoticeNum noticeDots;
    private ArrayList<String> pageTitles = new ArrayList<String>();

    public HomeInfoSection(Activity activity, Handler messageHandler) {
        super(activity, messageHandler);
        functionSection = new NineCaseComponent(activity, messageHandler);
        infoList = new HomeInfoListView(activity);
    }

    @Override
    public final void loadData() {
        functionSection.loadData();
    }

    @Override
    public final void onResponse(ResponseMessage message) {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void createView(ViewGroup container) {
        functionSection.setConfig(WinnerApplication.getInstance().getConfigStore().getConfig("desktop_function"));
        // The grid is built with a null container, so it stays detached until the pager adapter
        // adds it as a page.
        functionSection.createView((ViewGroup) null);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_page_widget, container);
        pager = (ViewPager) view.findViewById(R.id.viewpage);
        // The order of this list fixes the page indexes: 0 is the function grid and 1 is the info
        // list, which the change listener relies on when it refreshes at position 1.
        List<View> pList = new ArrayList<View>();
        pList.add(functionSection.getGridView());
        pList.add(infoList);
        noticeDots = (NoticeNum) view.findViewById(R.id.dot);
        noticeDots.setUnselectedDrawable(R.drawable.advertising_point);
        noticeDots.setSelectedDrawable();
        // One dot per page, so two dots here.
        noticeDots.setCount(pList.size());
        pager.setAdapter(new HomePagerAdapter(this, pList));
        pager.setOnPageChangeListener(new HomePageChangeListener(this));
    }


}
