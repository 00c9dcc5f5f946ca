/*
 * List page for trade query results. initViews sets up the ListView and three pairs of header
 * labels and layouts. dispatchMessage pulls a ResponseMessage from a Message and posts a
 * TradeDataRunnable on responseCallback. onDataReceived parses the rows and either shows an error
 * toast or calls showDetail. showDetail fills the headers and picks a button or info adapter based
 * on useButtonView. Tapping a row opens a detail popup, and onResume calls the requestData hook
 * each time.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.viewImpl.AbstractListView;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewAdapter;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeDetailWindow;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

public class TradeAbstractListView extends AbstractListView {
	
	/**
	 * The last parsed reply, replaced on every onDataReceived call.
	 */
	public TableRow2 queryPacket;
	protected int selectedIndex;
	protected int selectedRow;
	/**
	 * Indexed together with headerLabels, where entry i holds label i.
	 */
	protected LinearLayout[] headerLayouts;
	protected TextView[] headerLabels;
	protected String emptyText;
	protected boolean hasHeader;
	protected String sortField;
	/**
	 * True selects the button-row adapter in showDetail. The constructor sets it to false.
	 */
	protected boolean useButtonView;
	/**
	 * Created on the first row tap and reused after that.
	 */
	protected TradeDetailWindow detailPopup;
	public ResponseHandler responseCallback = new TradeListHandler(this);
	
	public TradeAbstractListView(Context context, String title, Bundle bundle) {
		super(context, title, bundle);
		
		emptyText = "没有记录!";
		hasHeader = false;
		useButtonView = false;
		selectedRow = 0;
	}

	@Override
	public void initViews() {
		super.initViews();

		getListView().setTextFilterEnabled(false);
		getListView().requestFocus();
		getListView().requestFocusFromTouch();
		getListView().setScrollingCacheEnabled(true);
		getListView().setScrollContainer(true);
		
		headerLabels = new TextView[3];
		headerLabels[0] = (TextView)findView(R.id.tablethlabel1);
		headerLabels[1] = (TextView)findView(R.id.tablethlabel2);
		headerLabels[2] = (TextView)findView(R.id.tablethlabel3);
		headerLayouts = new LinearLayout[3];

		headerLayouts[0] = (LinearLayout)findView(R.id.tablethlayout1);
		headerLayouts[1] = (LinearLayout)findView(R.id.tablethlayout2);
		headerLayouts[2] = (LinearLayout)findView(R.id.tablethlayout3);
	}

	/**
	 * msg.obj must be a ResponseMessage. A reply with a null body is dropped without being posted.
	 */
	protected final void dispatchMessage(Message msg) {
		ResponseMessage response = (ResponseMessage)msg.obj;
		int id = response.getFunctionId();
		byte[] data = response.getBody();
		if (data != null) {
			this.responseCallback.post(new TradeDataRunnable(this, id, data));
		}
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		// Only enabled DataSetTableView rows open the popup. It shows that row's record body with
		// its position, centred on contentView.
		if (v != null && v.isEnabled() && v instanceof DataSetTableView) {
			super.onListItemClick(l, v, position, id);

			DataSetTableView holeder = (DataSetTableView) v;

			if (detailPopup == null) {
				detailPopup = new TradeDetailWindow(
						context);
				detailPopup.setFocusable(true);
				detailPopup.setOutsideTouchable(false);
			}
			detailPopup.showDetail(new TablePacket(((TableRow2) holeder.getCurrentRecord()).getBody()), position);
			detailPopup.showAtLocation(contentView, Gravity.CENTER, 0, 0);

		}
	}
	
	protected final void showDetail(TableRow2 element) {
		fillHeaders(element);
		
		if (useButtonView) {
			ItemViewAdapter<SixTradeButtonView> listAdapter = new ItemViewAdapter<SixTradeButtonView>(
					context, SixTradeButtonView.class);
			// The button listener and text come from the getButtonClickListener and getButtonText
			// hooks, both null by default.
			listAdapter.setDataSetWithClick(element, getButtonClickListener(), getButtonText());

			setListAdapter(listAdapter);
		} else {
			ItemViewAdapter<SixInfoViewBsName> listAdapter = new ItemViewAdapter<SixInfoViewBsName>(
					context, SixInfoViewBsName.class);
			listAdapter.setDataSet(element);
			setListAdapter(listAdapter);
		}
	}

	/**
	 * A blank error message shows no toast.
	 */
	protected final void showErrorToast(ResponseMessage response) {
		String error_info = response.getErrorInfo();
		if (!StringUtils.isBlank((CharSequence) error_info)) {
			Toast.makeText(context, error_info, Toast.LENGTH_SHORT).show();
		}
	}

	protected void onRawData(byte[] data, int id) {}
	
	/**
	 * Error replies show their message and build no list; the empty-result check has no effect.
	 */
	protected void onDataReceived(byte[] data, int id) {
		queryPacket = new TableRow2(data);
		queryPacket.setFunctionId(id);
		if (queryPacket != null && queryPacket.getRecords() != null) {
			String error_no = queryPacket.getErrorNo();
			if (!StringUtils.isBlank((CharSequence) error_no) && !"0".equals(error_no)) {
				if (!TextUtils.isEmpty(queryPacket.getErrorInfo()))
					Toast.makeText(context, queryPacket.getErrorInfo(), Toast.LENGTH_SHORT).show();
			} else {
				showDetail(queryPacket);
				if (queryPacket.getRowCount() == 0) {
					StringUtils.isBlank((CharSequence) emptyText);
				}
			}
		}
	}
	
	/**
	 * Up to seven field names are taken from the non-empty indexes. Pairs 0/1, 2/3 and 4/5 go to
	 * the three labels.
	 */
	protected final void fillHeaders(TableRow2 element) {
		if (element == null)
			return;

		String header[] = { "", "", "", "", "", "", "" };
		int[] keys = element.getNonEmptyIndexes1();
		if (keys == null) {
			return;
		}
		for (int i = 0; i < keys.length && i < 7; i++) {
			header[i] = element.getFieldOne(keys[i]);
		}
		this.headerLabels[0].setText(header[0] + "/" + header[1]);
		this.headerLabels[1].setText(header[2] + "/" + header[3]);
		this.headerLabels[2].setText(header[4] + "/" + header[5]);

		boolean hasNullValue = false;
		// A trailing "/" is cut while no empty label has been seen yet. From the first empty label
		// on, that label and every label after it have their parent hidden. Example: with three
		// keys, "A/B", "C/" and "/" become "A/B", "C" and "", so the third is hidden.
		for (TextView header_label : this.headerLabels) {
			if (!hasNullValue) {
				String label = header_label.getText().toString();
				if (label.length() - 1 == label.indexOf("/"))
					header_label.setText(label.substring(0, label.indexOf("/")));
			}
			if ("".equals(header_label.getText().toString()))
				hasNullValue = true;
			if (hasNullValue) {
				ViewParent label_parent = header_label.getParent();
				if (label_parent != null && label_parent instanceof View)
					((View) label_parent).setVisibility(View.GONE);
			}
		}
	}
	/**
	 * Data is requested again on every resume, not only the first one.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		requestData();
	}
	/**
	 * Default sends nothing. Subclasses send their query here.
	 */
	protected boolean requestData() {
		return false;
	}
	public String getButtonText() {
		return null;
	}
	public View.OnClickListener getButtonClickListener() {
		return null;
	}
}
