/*
 * onWellebexCreate reads the intent and takes one of two paths. With serials, a positive total and
 * no ready content it enters paging mode through showItem; otherwise it hides the paging buttons
 * and shows a single item, either from the intent or by request. Every request goes out with the
 * one ContentHandler, which closes the progress dialog and passes the reply to showContent.
 * showContent then parses the reply by function id and posts the text to the UI thread in a
 * ContentTask.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.info.request.NoticeContent;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

/**
 * 资讯详情 ("1-18-2"): shows one information item. The content comes with the intent
 * ("content_key"), or is fetched by the news index number (730015) or by the serial number
 * (20524). A page of items handed over by InfoPageSettings is paged with the previous/next buttons.
 */
public class DisplayContent extends AbstractActivity {
	/**
	 * Intent keys for paging mode: parallel arrays of serials, titles and dates, the starting
	 * index and the item count.
	 */
	static final String SERIALS_KEY = "info_serials";
	static final String TITLES_KEY = "info_titles";
	static final String DATES_KEY = "info_dates";
	static final String POSITION_KEY = "info_position";
	static final String TOTAL_KEY = "info_total";

	TextView titleView;
	TextView dateView;
	TextView contentView;
	private Button prevButton;
	private Button nextButton;
	String[] serials;
	String[] titles;
	String[] dates;
	int position;
	int total;

	/**
	 * One handler serves both kinds of request this screen sends.
	 */
	private ResponseHandler contentHandler = new ContentHandler(this);

	@Override
	public CharSequence getCustomeTitle() {
		return "资讯详情";
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.info_displaycontent_activity);
		titleView = (TextView) findViewById(R.id.contentTitle);
		dateView = (TextView) findViewById(R.id.contentDate);
		contentView = (TextView) findViewById(R.id.contentbody);
		prevButton = (Button) findViewById(R.id.previous_page);
		nextButton = (Button) findViewById(R.id.next_page);
		if (InfoPageSettings.textSize > 0) {
			contentView.setTextSize(InfoPageSettings.textSize);
		}
		Intent intent = getIntent();
		serials = intent.getStringArrayExtra(SERIALS_KEY);
		titles = intent.getStringArrayExtra(TITLES_KEY);
		dates = intent.getStringArrayExtra(DATES_KEY);
		position = intent.getIntExtra(POSITION_KEY, 0);
		total = intent.getIntExtra(TOTAL_KEY, 0);
		// Capping total at the number of serials keeps the next button and PageClickListener at
		// the last serial; with total 20 and 12 serials, paging stops at index 11.
		if (serials != null && total > serials.length) {
			total = serials.length;
		}
		prevButton.setOnClickListener(new PageClickListener(this, -1));
		nextButton.setOnClickListener(new PageClickListener(this, 1));

		String content = intent.getStringExtra("content_key");
		// Ready content takes priority: when content_key is set, the single-item path runs even if
		// a page was handed over.
		if (serials != null && total > 0 && StringUtils.isEmpty(content)) {
			showItem(position);
			return;
		}
		prevButton.setVisibility(View.GONE);
		nextButton.setVisibility(View.GONE);
		String title = intent.getStringExtra("content_title_key");
		if (StringUtils.isEmpty(title) && titles != null && titles.length > 0) {
			title = titles[0];
		}
		titleView.setText(title);
		dateView.setText(intent.getStringExtra("info_date"));
		if (!StringUtils.isEmpty(content)) {
			contentView.setText(content);
		} else if (!StringUtils.isEmpty(intent.getStringExtra("index_no"))) {
			RecordPacket packet = new RecordPacket(117, 730015);
			packet.setField("index_no", intent.getStringExtra("index_no"));
			showProgressDialog();
			TradeConnection.sendOverConnection(packet, contentHandler);
		} else {
			requestContent(intent.getStringExtra("info_serial"));
		}
	}

	final void showItem(int index) {
		position = index;
		// Titles and dates may be missing or shorter than serials; the fields then show empty
		// text.
		titleView.setText(titles != null && titles.length > index ? titles[index] : "");
		dateView.setText(dates != null && dates.length > index ? dates[index] : "");
		// Clears the previous item's body while the new one loads, so it does not sit under the
		// new title.
		contentView.setText("");
		prevButton.setEnabled(index > 0);
		// Next is enabled up to index total-2; with total 5, index 3 enables it and index 4
		// disables it.
		nextButton.setEnabled(index < total - 1);
		requestContent(serials[index]);
	}

	private void requestContent(String serialNo) {
		// With an empty serial nothing is sent and no progress dialog shows, so the body is left
		// as it is.
		if (StringUtils.isEmpty(serialNo)) {
			return;
		}
		NoticeContent request = new NoticeContent();
		request.setSerialNo(serialNo);
		showProgressDialog();
		TradeConnection.sendOverConnection(request, contentHandler);
	}

	final void showContent(ResponseMessage message) {
		String content;
		// 20524 replies carry a NoticeContent body; any other reply, here the 730015 lookup, is
		// read as a record packet's content field.
		if (message.getFunctionId() == 20524) {
			content = new NoticeContent(message.getBody()).getSubContent();
		} else {
			content = new RecordPacket(message.getBody()).getField("content");
		}
		runOnUiThread(new ContentTask(this, content));
	}

	/** Shows a fetched content on the UI thread. */
	static final class ContentTask implements Runnable {
		final DisplayContent activity;
		final String content;

		ContentTask(DisplayContent activity, String content) {
			this.activity = activity;
			this.content = content;
		}

		@Override
		public final void run() {
			// Empty or missing content shows the no-content notice instead of a blank body.
			if (StringUtils.isEmpty(content)) {
				activity.contentView.setText("无资讯内容！");
			} else {
				activity.contentView.setText(content);
			}
		}
	}

	/** Moves to the previous (-1) or next (1) item of the page. */
	static final class PageClickListener implements View.OnClickListener {
		final DisplayContent activity;
		final int step;

		PageClickListener(DisplayContent activity, int step) {
			this.activity = activity;
			this.step = step;
		}

		@Override
		public final void onClick(View v) {
			int target = activity.position + step;
			if (target < 0) {
				activity.showToast("已经是第一条了");
			} else if (target >= activity.total) {
				activity.showToast("已经是最后一条了");
			} else {
				activity.showItem(target);
			}
		}
	}

	static final class ContentHandler extends ResponseHandler {
		final DisplayContent activity;

		ContentHandler(DisplayContent activity) {
			this.activity = activity;
		}

		@Override
		public final void onSuccess(Message msg) {
			activity.dismissProgressDialog();
			// msg.obj is cast without a check, so every success message is expected to carry a
			// ResponseMessage.
			activity.showContent((ResponseMessage) msg.obj);
		}

		@Override
		public final void onFinished() {
			activity.dismissProgressDialog();
		}
	}
}
