/*
 * Abstract base for vertical ListView pages that page through data by offset. onContentChanged
 * binds android.R.id.list and its empty view, attaches click and scroll listeners, puts the
 * current adapter back onto a rebuilt list and posts refreshTask. handlePageScroll works out the
 * next or previous offset and calls the loadPage or loadPreviousPage hooks that subclasses
 * override. Where no page is left, it calls showPageLimit, whose hint is throttled by the canLoad
 * flag, which resetPageHint sets back.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractListActivity extends AbstractActivity {
	public ListView listView;
	protected ListAdapter adapter;
	protected AbsListView.OnScrollListener scrollListener;
	protected View.OnKeyListener keyListener;
	protected short loadThreshold = 5;
	public short pageSize = 20;
	public int currentOffset = 0;
	public boolean hasMore = true;
	public int lastOffset = 0;
	protected int lastIndex = -1;
	public boolean hasNextPage = true;
	private Handler handler = new Handler();
	private boolean initialized = false;

	protected List<StockPosition> itemList = new ArrayList<StockPosition>();

	/**
	 * 滚动到列表首尾时翻页，已无可翻的页时给出提醒
	 */
	static void handlePageScroll(AbstractListActivity activity,
			int firstVisible, int lastVisible, int count) {
		// With more data, reaching the last row loads from currentOffset + count - 1 (offset 0 and
		// 21 rows give 20). Otherwise, reaching the top goes back pageSize rows: 40 gives 20, 10
		// is clamped to 0 and still loads, and 0 only shows the first-page hint.
		if (activity.hasMore) {
			if (activity.hasNextPage) {
				if (lastVisible == count - 1) {
					activity.requestOffset = (short) (activity.currentOffset + count - 1);
					activity.loadPage(activity.requestOffset);
				}
			} else if (lastVisible == count - 1) {
				activity.showPageLimit(!activity.hasNextPage);
			}
		} else if (firstVisible == 0) {
			activity.requestOffset = (short) (activity.currentOffset - activity.pageSize);
			if (activity.requestOffset < 0) {
				activity.requestOffset = 0;
				if (activity.currentOffset == 0) {
					activity.showPageLimit(activity.hasMore);
				} else {
					activity.loadPreviousPage(activity.requestOffset);
				}
			} else {
				activity.loadPreviousPage(activity.requestOffset);
			}
		}
		// Every path ends by copying requestOffset into currentOffset, including paths that loaded
		// nothing, which keep the last requested offset.
		activity.currentOffset = activity.requestOffset;
	}

	static boolean resetPageHint(AbstractListActivity activity) {
		activity.canLoad = true;
		return true;
	}

	protected int getHeaderCount() {
		return 0;
	}

	public final ListView getListView() {
		return listView;
	}

	public final void setListAdapter(ListAdapter adapter) {
		// Locking on the activity keeps the adapter field and the adapter on the view changing
		// together.
		synchronized (this) {
			this.adapter = adapter;
			listView.setAdapter(adapter);
		}
	}

	/**
	 * 选中的记录
	 */
	protected void onItemClick(ListView parent, View v, int position, long id) {
	}

	private Runnable refreshTask = new ListRefreshTask(this);

	protected void loadPage(short requestOffset) {
	}

	/**
	 * 翻页到头后的提醒
	 * 
	 * @param lastPage
	 *            是否为最后一页
	 */
	protected final void showPageLimit(boolean lastPage) {
		// At most one hint is shown until canLoad is set back, which the task posted for 3 seconds
		// later is there to do.
		if (canLoad == true) {
			canLoad = false;
			handler.postDelayed(new PageHintResetTask(this), 3000);
			if (lastPage) {
				StringUtils.showMessage("已经是最后一页了");
			} else {
				StringUtils.showMessage("已经是第一页了");
			}
		}
	}

	private AdapterView.OnItemClickListener itemClickListener = new ListActivityItemClickListener(this);

	private View.OnTouchListener touchListener;

	protected final View.OnTouchListener getTouchListener() {
		// Each of these getters creates its listener on first use and returns the same instance
		// afterwards.
		if (touchListener == null) {
			touchListener = new ListTouchListener(this);
		}
		return touchListener;
	}

	protected void loadPreviousPage(short requestOffset) {
	}

	protected final View.OnKeyListener getKeyListener() {
		if (keyListener == null) {
			keyListener = new ListKeyListener(this);
		}
		return keyListener;
	}

	protected final AbsListView.OnScrollListener getScrollListener() {
		if (scrollListener == null) {
			scrollListener = new ListScrollListener(this);
		}
		return scrollListener;
	}

	int loadingCount = 0;
	boolean loadingMore = false;
	short requestOffset = 0;

	public boolean isLoadOnScroll() {
		return true;
	}

	boolean canLoad = true;

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		View emptyView = findViewById(android.R.id.empty);
		listView = (ListView) findViewById(android.R.id.list);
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
		if (isLoadOnScroll() && listView != null) {
			listView.setOnScrollListener(getScrollListener());
		}
		// The first call finds no adapter to put back; on later calls a rebuilt list gets the
		// adapter that is already held.
		if (initialized && listView != null) {
			setListAdapter(adapter);
		}
		handler.post(refreshTask);
		initialized = true;
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

		super.onRestoreInstanceState(savedInstanceState);

	}
}
