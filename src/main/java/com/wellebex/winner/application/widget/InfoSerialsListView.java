package com.wellebex.winner.application.widget;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;

import com.wellebex.info.request.NewsListRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.info.adapter.ExpandInfoAdapter;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * The news titles of one info column (its service number, set by setCategory), as the home info
 * list shows them: a news list request (730011) for the first 20 titles.
 */
public class InfoSerialsListView extends MovePageListView {

	private static final int COUNT = 20;

	private String category;

	private final ResponseHandler handler = new ResponseHandler() {
		@Override
		public void onSuccess(Message message) {
			ResponseMessage response = (ResponseMessage) message.obj;
			if (response.getFunctionId() == 730011) {
				NewsListRequest request = new NewsListRequest(response.getData());
				if (request.getRecordCount() != 0) {
					request.reset();
					ExpandInfoAdapter adapter = new ExpandInfoAdapter(getContext(), ExpandInfoTitleView.class);
					adapter.setRecords(request);
					setAdapter(adapter);
				}
			}
		}

		@Override
		public void onFinished() {
		}
	};

	public InfoSerialsListView(Context context) {
		super(context);
	}

	public InfoSerialsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InfoSerialsListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** It stands in the home page's ScrollView: it takes the height of all its rows, as NineCaseGridView. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}

	/** Shows the column with this service number. */
	public final void setCategory(String category) {
		this.category = category;
		refresh();
	}

	/** Asks again for the column's titles. */
	public final void refresh() {
		if (category == null) {
			return;
		}
		NewsListRequest request = new NewsListRequest();
		request.setServiceNo(category);
		request.setStart("1");
		request.setLimit(String.valueOf(COUNT));
		TradeConnection.sendOverConnection(request, handler);
	}
}
