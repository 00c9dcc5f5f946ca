/*
 * Base for the paged product lists. It is a PullToRefreshListView that styles its inner list,
 * wires item clicks and a ProductPageListener, and holds the paging state shared with subclasses,
 * ProductListHandler, ProductPageListener and the refreshers. Subclasses override three methods,
 * whose base versions do nothing: loadPage sends a request, onResponse receives the packet
 * ProductListHandler forwards when the function id equals requestCode, and onItemClick handles
 * taps. updatePageState turns totalCount and currentOffset into the prev/next flags. fitListHeight
 * sizes the view to all rows when autoHeight is on.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.widget.pulllist.PullToRefreshListView;

public class ProductBaseListView extends PullToRefreshListView {

	/**
	 * When true, the view grows to show every row instead of paging.
	 */
	protected boolean autoHeight = false;

	protected int pageSize = 20;
	protected boolean hasNextPage = false;
	protected boolean hasPrevPage = false;
	/**
	 * ServiceListView.loadPage skips its request while this is true. ProductPageListener clears it
	 * before each page move.
	 */
	protected boolean loadFinished = false;
	protected int requestCode = -1;
	protected int totalCount = 0;
	protected RecordPacket currentResponse;
	protected int currentOffset;
	/**
	 * Copied from pageSize when the object is built, so it starts at 20 even if pageSize is
	 * changed later.
	 */
	protected int lastPageSize = pageSize;

	public ProductBaseListView(Context context) {
		super(context);
		initView();
	}

	public ProductBaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ProductBaseListView(Context context, boolean autoHeight) {
		super(context);
		this.autoHeight = autoHeight;
		initView();
	}

	/**
	 * Called from each constructor after this class's field initializers have run, so
	 * itemClickListener already exists here. Overrides call super first.
	 */
	protected void initView() {
		list.setDrawSelectorOnTop(false);
		list.setCacheColorHint(0);
		ColorDrawable color = new ColorDrawable(getResources().getColor(R.color.transparent));
		list.setDivider(color);
		list.setDividerHeight(1);
		list.setSelector(R.drawable.transparent);
		setListItemClickListener(itemClickListener);
		setPageListener(new ProductPageListener(this));
	}

	protected void loadPage(int offset) {

	}

	protected void onResponse(RecordPacket packet) {

	}

	protected void onItemClick(int position) {

	}

	public final void reloadFirstPage() {
		loadPage(0);
	}

	protected final void updatePageState() {
		// 计算是否有上一页和下一页
		int pageCount = totalCount / pageSize;
		// Example with totalCount 45 and pageSize 20, so pageCount is 2. At offset 20 the index is
		// 1 and 40 < 45, so hasNextPage is true and lastPageSize becomes 45 % 20 = 5. At offset
		// 40, 60 is not below 45, so hasNextPage is false.
		int currentIndex = currentOffset / pageSize;
		if (currentOffset + pageSize < totalCount) {
			hasNextPage = true;
			if (currentIndex == pageCount - 1) {
				lastPageSize = totalCount % pageSize;
			}
		} else {
			hasNextPage = false;
		}
		hasPrevPage = currentOffset != 0;
	}

	public final void fitListHeight() {
		// Does nothing until an adapter has been set.
		ListAdapter adapter = list.getAdapter();
		if (adapter != null) {
			int totalHeight = 0;
			for (int i = 0; i < adapter.getCount(); i++) {
				// Each row is built fresh from the adapter, with no recycled view, only to be
				// measured.
				View childView = adapter.getView(i, null, this);
				// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
				childView.measure(0, 0);
				totalHeight += childView.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = getLayoutParams();
			// An adapter with zero items gives a height of zero.
			params.height = totalHeight + list.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
			setLayoutParams(params);
		}
	}

	/**
	 * ProductListHandler forwards responses that match requestCode to onResponse.
	 */
	Handler handler = new ProductListHandler(this);

	AdapterView.OnItemClickListener itemClickListener = new ProductItemClickListener(this);

}
