/*
 * Base page for a ListView with paging driven by scroll position. initViews requires a view with
 * id android.R.id.list, attaches the empty view, click and scroll listeners, reattaches the
 * adapter on repeat calls and posts refreshTask. checkPageEdge turns the visible range into a
 * next-page request through onPageChanged, a step back through onScrollTo, or a first- or
 * last-page toast throttled by showPageEdge. Subclasses override the empty hooks to load data.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractListView extends BasePage {
    protected ListAdapter listAdapter;
    protected ListView listView;
    protected short initialPageSize = 5;
    public short pageSize = 20;
    protected int pageStart = 0;
    /**
     * Chooses the branch in checkPageEdge: when true, reaching the bottom pages forward; when
     * false, reaching the top pages back.
     */
    protected boolean hasMore = true;
    public int scrollPosition = 0;
    protected int lastPosition = -1;
    public boolean loadMoreEnabled = true;
    private Handler handler = new Handler();
    private boolean initialized = false;

    protected List<StockPosition> dataList = new ArrayList<StockPosition>();
    protected AbsListView.OnScrollListener scrollListener;
    protected View.OnKeyListener keyListener;
    private View.OnTouchListener touchListener;
    private Runnable refreshTask = new RefreshRunnable(this);

    private AdapterView.OnItemClickListener itemClickListener = new ListItemClickListener(
            this);

    public AbstractListView(Context context, String title, Bundle bundle) {
        super(context, title, bundle);
    }

    /**
     * 滚动到列表首尾时翻页或提示已无更多页
     */
    void checkPageEdge(int firstVisible, int lastVisible, int itemCount) {
        if (hasMore) {
            if (loadMoreEnabled) {
                if (lastVisible == itemCount - 1) {
                    pageIndex = (short) (pageStart + itemCount - 1);
                    onPageChanged(pageIndex);
                }
            } else if (lastVisible == itemCount - 1) {
                // With loading disabled, !loadMoreEnabled is true, so the last-page toast is
                // shown.
                showPageEdge(!loadMoreEnabled);
            }
        } else if (firstVisible == 0) {
            pageIndex = (short) (pageStart - pageSize);
            if (pageIndex < 0) {
                pageIndex = 0;
                showPageEdge(hasMore);
            } else {
                onScrollTo(pageIndex);
            }
        }
        pageStart = pageIndex;
    }

    @Override
    public void initViews() {
        View emptyView = findView(android.R.id.empty);
        listView = (ListView) 
                findView(android.R.id.list);
        if (listView == null) {
            throw new RuntimeException(
                    "Your content must have a ListView or a HListView whose id attribute is 'android.R.id.list' or 'R.id.HList'");
        }

        if (emptyView != null && listView != null) {
            listView.setEmptyView(emptyView);
        }

        if (listView != null) {
            listView.setOnItemClickListener(itemClickListener);
        }
        if (listView != null) {
            listView.setOnScrollListener(getScrollListener());
        }

        // On the first call nothing is attached here; later calls reattach the current adapter to
        // the newly found list view.
        if (initialized) {
            if (listView != null)
                setListAdapter(listAdapter);
        }
        // Runs after initViews returns, on the looper of the thread that built this page.
        handler.post(refreshTask);
        initialized = true;

    }

    /**
     * 设置LIST
     * 
     * @param listAdapter
     */
    public final void setListAdapter(ListAdapter listAdapter) {
        // Locks on the page so the field and the list view's adapter change together.
        synchronized (this) {
            this.listAdapter = listAdapter;
            listView.setAdapter(listAdapter);
        }
    }

    protected void onListItemClick(ListView abslistView, View view, int index,
            long id) {
        // empty
    }

    protected void onPageChanged(short pageIndex) {
        // empty
    }

    protected int getHeaderCount() {
        return 0;
    }

    int scrollCount = 0;
    boolean loading = false;
    short pageIndex = 0;

    /**
     * Shows at most one toast every 3 seconds by clearing canLoad and restoring it after a delay;
     * true selects the last-page text, false the first-page text.
     */
    protected final void showPageEdge(boolean isLastPage) {
        if (!canLoad)
            return;

        canLoad = false;
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                canLoad = true;
            }
        }, 3000);

        if (isLastPage)
            StringUtils.showToast("已经是最后一页了");
        else
            StringUtils.showToast("已经是第一页了");
    }

    protected void onScrollTo(short pageIndex) {
        // empty
    }

    public final ListView getListView() {
        return listView;
    }

    /**
     * Created lazily, and the same instance is returned on every later call.
     */
    protected final View.OnTouchListener getTouchListener() {
        if (touchListener == null)
            touchListener = new ListTouchListener(this);
        return touchListener;
    }

    protected final View.OnKeyListener getKeyListener() {
        if (keyListener == null)
            keyListener = new ListKeyListener(this);
        return keyListener;
    }

    protected final AbsListView.OnScrollListener getScrollListener() {
        if (scrollListener == null)
            scrollListener = new ListScrollListener(this);
        return scrollListener;
    }

    /**
     * Cleared by showPageEdge and set again 3 seconds later.
     */
    boolean canLoad = true;
}
