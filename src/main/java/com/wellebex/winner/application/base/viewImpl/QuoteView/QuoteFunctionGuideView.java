/*
 * Builds a two-tab quote home, "沪深" and "更多", from a ViewPager and a QuoteMianTitle tab strip.
 * initViews adds HuShenMainView and QuoteMoreView to pages in tab order, so a tab index is also a
 * page index. The pager adapter, the page-change listener and the title-select listener are all
 * built on this page. The 沪深 view requests quotes once at build time and is then paused; onResume
 * starts its refresh and onPause stops it.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.hsactivity.quote.main.view.HuShenMainView;
import com.wellebex.winner.application.hsactivity.quote.main.view.QuoteMoreView;
import com.wellebex.winner.application.widget.QuoteMianTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 报价-功能导航
 */
public class QuoteFunctionGuideView extends BasePage {

    ViewPager pager;
    QuoteMianTitle mainTitle;
    List<View> pages;// 用泛型定义分组集合
    private QuoteMoreView moreView;
    HuShenMainView huShenView;
    private List<String> tabTitles;
    int currentIndex = 0;// 主视图选择的页码

    public QuoteFunctionGuideView(Context context, String id, Bundle bundle) {
        super(context, id, bundle);
        // Field initializers run before this call, so pageChangeListener already exists when
        // initViews attaches it to the pager.
        initViews();
    }

    @Override
    public final void initViews() {
        // 加载视图
        contentView = (LinearLayout) inflater.inflate(
                R.layout.quote_main_activity, null);
        // 加载主视图
        pager = (ViewPager) findView(R.id.hs_view_page);
        // 加载标题
        mainTitle = (QuoteMianTitle) findView(R.id.quote_main_title);
        // pages and tabTitles must be filled in the same order, since index 0 is 沪深 and index 1 is
        // 更多 in both.
        pages = new ArrayList<View>();
        tabTitles = new ArrayList<String>();

        tabTitles.add("沪深");
        tabTitles.add("更多");
        mainTitle.setTitles(tabTitles);
        mainTitle.buildTabs();

        //沪深界面
        huShenView = new HuShenMainView(context);
        pages.add(huShenView);
        // Quotes are fetched once here and the view is left paused until onResume starts its
        // refresh.
        huShenView.requestQuotes();
        huShenView.setPaused();

        //更多界面
        moreView = new QuoteMoreView(context);
        pages.add(moreView);

        //设置页面适配器
        pager.setAdapter(new QuoteFunctionPagerAdapter(this));
        //监听当前页面
        pager.setOnPageChangeListener(pageChangeListener);
        //点击标题跳转页面
        mainTitle.setTitleSelectListener(new QuoteFunctionGuideListener(this));

    }

    /**
     * 页面跳转监听
     */
    ViewPager.OnPageChangeListener pageChangeListener = new QuoteFunctionPageListener(
            this);

    @Override
    public final void onResume() {
        huShenView.startRefresh();
        // With no arguments the last currentIndex is kept, initially 0; an "index" of 1 opens the
        // 更多 tab.
        if (arguments != null) {
            currentIndex = arguments.getInt("index", 0);
        }
        pager.setCurrentItem(currentIndex);
        // An offset of 0 places the indicator exactly on the selected tab rather than between two.
        mainTitle.setIndicatorPosition(currentIndex, 0.0F);
    }

    @Override
    public final void onPause() {
        huShenView.stopRefresh();
    }

}
