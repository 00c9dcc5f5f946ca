/*
 * Abstract horizontally paged container. It inflates a layout holding a ViewPager and a dot
 * indicator, asks the subclass for its pages, and wires the adapter and page-change listener.
 * createPages runs inside the superclass constructor, so subclass fields are not yet initialised
 * when it is called.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.wellebex.winner.views.tab.TabPagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.quote.base.items.NoticeNum;

import java.util.List;

/**
 * @description 可左右翻页的视图，页面由子类提供
 */
public abstract class HsGridView extends LinearLayout {

    private ViewPager viewPager;
    NoticeNum dotIndicator;
    List<View> pages;

    public HsGridView(Context context) {
        super(context);
        init();
    }

    public HsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        this.setOrientation(VERTICAL);

        LayoutInflater newInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, then added to this layout only if pages exist.
        View view = newInflater.inflate(R.layout.gridview_page_widget, null);

        viewPager = (ViewPager) view.findViewById(R.id.viewpage);
        dotIndicator = (NoticeNum) view.findViewById(R.id.dot);

        //子类创建pages
        pages = createPages();

        // If createPages returns null, the inflated view is never added and the widget stays
        // empty.
        if (pages != null) {
            viewPager.setAdapter(new TabPagerAdapter(pages));
            // The dots are hidden for zero or one page and sized to the page count otherwise.
            if (pages.size() <= 1) {
                dotIndicator.setVisibility(View.GONE);
            } else {
                dotIndicator.setCount(pages.size());
            }
            viewPager.setOnPageChangeListener(new GridPageChangeListener(this));
            this.addView(view);
        }
    }

    protected abstract List<View>  createPages();

    /**
     * Empty hook that subclasses may override.
     */
    protected void onPageSelected(int position){

    }

    public final List<View> getPages() {
        return pages;
    }
}
