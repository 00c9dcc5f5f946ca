/*
 * Turns server responses for InfoSerialsActivity into list contents. onSuccess reads the
 * ResponseMessage from msg.obj and picks a path by function id: a NoticeDetail for 20526 or a
 * NewsListRequest for 730011. Either way it trims the result to one page, copies each row into the
 * activity's parallel string arrays, and builds an adapter that a Runnable installs on the UI
 * thread. Paging state is written straight into the activity's fields: hasNextPage, selectedIndex,
 * lastIndex and, for 730011, pageData. Both onFinished and onSuccess close the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.info.request.NewsListRequest;
import com.wellebex.info.request.NoticeDetail;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.info.adapter.ExpandInfoAdapter;
import com.wellebex.winner.application.hsactivity.base.binder.ColligateInfoTitleBinder;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;
import com.wellebex.winner.crash.ResponseHandler;

final class InfoSerialsHandler extends ResponseHandler {
	/**
	 * Activity whose fields this handler writes and whose pageListView the posted tasks update.
	 */
	final InfoSerialsActivity activity;

	InfoSerialsHandler(InfoSerialsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
		activity.dismissProgressDialog();
	}

	@Override
	public final void onSuccess(Message msg) {
		activity.dismissProgressDialog();
		ResponseMessage message = (ResponseMessage) msg.obj;
		switch (message.getFunctionId()) {
		case 20526: {
			NoticeDetail noticeDetail = new NoticeDetail(message.getBody());
			// A page with no rows shows a toast and clears hasNextPage, and the current adapter
			// stays in place.
			if (noticeDetail.getRecordCount() != 0) {
				// More rows than pageSize means a next page exists. With 21 rows and pageSize 20,
				// hasNextPage becomes true and removeRow(20) then runs once, leaving 20 rows.
				if (noticeDetail.getRecordCount() > activity.pageSize) {
					activity.hasNextPage = true;
				} else {
					activity.hasNextPage = false;
				}
				if (noticeDetail.getRecordCount() > activity.pageSize) {
					int m = noticeDetail.getRecordCount() - activity.pageSize;
					for (int p = 0; p < m; p++) {
						noticeDetail.removeRow(activity.pageSize);
					}
				}
				noticeDetail.reset();
				// selectedIndex holds the row count of the trimmed page, which sizes the arrays
				// below, and lastIndex restarts at the first row.
				activity.selectedIndex = noticeDetail.getRecordCount();
				activity.lastIndex = 0;
				// The arrays are replaced only when the cursor has a first row; otherwise they
				// keep the previous page's values.
				if (noticeDetail.moveNext()) {
					activity.serviceNames = new String[activity.selectedIndex];
					activity.serviceCodes = new String[activity.selectedIndex];
					activity.serviceSites = new String[activity.selectedIndex];
					int i = 0;
					for (i = 0; i < activity.selectedIndex; i++) {
						noticeDetail.setPosition(i);
						activity.serviceNames[i] = noticeDetail.getSerialNo();
						activity.serviceCodes[i] = noticeDetail.getTitle();
						activity.serviceSites[i] = noticeDetail.getSendDate();
					}
				}
				ColligateInfoTitleBinder adapter = new ColligateInfoTitleBinder(activity
						.getApplicationContext(), ColligateInfoTitleView.class);
				adapter.setRecords(noticeDetail);
				adapter.setTitleColor(activity.getResources().getColor(
						R.color.colligate_dim));
				// setAdapter must run on the UI thread, so it is posted rather than called here.
				activity.runOnUiThread(new SetColligateAdapterTask(this, adapter));
			} else {
				activity.showToast("无资讯内容！");
				activity.hasNextPage = false;
			}
		}
			break;
		case 730011: {
			NewsListRequest noticeDetail = new NewsListRequest(message.getBody());
			// pageData holds this same object, so the trimming below applies to it too. The click
			// listener later positions it to read the index number and attachment count.
			activity.pageData = noticeDetail;
			if (noticeDetail.getRecordCount() != 0) {
				if (noticeDetail.getRecordCount() > activity.pageSize) {
					activity.hasNextPage = true;
				} else {
					activity.hasNextPage = false;
				}
				if (noticeDetail.getRecordCount() > activity.pageSize) {
					int m = noticeDetail.getRecordCount() - activity.pageSize;
					for (int p = 0; p < m; p++) {
						noticeDetail.removeRow(activity.pageSize);
					}
				}
				noticeDetail.reset();
				activity.selectedIndex = noticeDetail.getRecordCount();
				activity.lastIndex = 0;
				if (noticeDetail.moveNext()) {
					activity.serviceNames = new String[activity.selectedIndex];
					activity.serviceCodes = new String[activity.selectedIndex];
					activity.serviceSites = new String[activity.selectedIndex];
					activity.pageTitles = new String[activity.selectedIndex];
					int i = 0;
					for (i = 0; i < activity.selectedIndex; i++) {
						noticeDetail.setPosition(i);
						activity.serviceNames[i] = noticeDetail.getIndexNo();
						activity.serviceCodes[i] = noticeDetail.getTitle();
						// Date and time are joined with two spaces into one string.
						activity.serviceSites[i] = noticeDetail.getSendDate() + "  "
								+ noticeDetail.getSendTime();
						activity.pageTitles[i] = noticeDetail.getSummary();
					}
				}
				ExpandInfoAdapter adapter = new ExpandInfoAdapter(activity
						.getApplicationContext(), ExpandInfoTitleView.class);
				adapter.setRecords(noticeDetail);
				activity.runOnUiThread(new SetExpandAdapterTask(this, adapter));
			} else {
				activity.showToast("无资讯栏目！");
				activity.hasNextPage = false;
			}
		}
			break;
		}
	}
}
