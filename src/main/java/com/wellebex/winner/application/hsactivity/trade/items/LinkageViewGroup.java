/*
 * Stock code entry made of an auto-completing code box and a name field. Typed text passes through
 * an InputLimitWatcher with a CodeValidationListener. requestSuggestions sends a string query
 * through TradeRequests with this group's handler, and showSuggestions turns a ResponseReader into
 * the drop-down adapter. validate accepts the input only when both a code and a name are present.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.fund.request.ResponseReader;
import com.wellebex.protocol.NamedSecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeCodeTipAdapter;
import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.HashMap;

public class LinkageViewGroup extends LinearLayout {

	private TextView codeLabel;
	private TextView nameLabel;

	protected void requestSuggestions(CharSequence constraint) {
		// lastText is static, so the latest query text is shared by every instance. requestId
		// keeps only the id of the most recent query, and each call overwrites it.
		lastText = constraint.toString();
		requestId = TradeRequests.sendStringQuery(handler, 4, lastText);
	}

	public LinkageViewGroup(Context context) {
		super(context);
		initView(context);
	}

	public LinkageViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	int requestId;
	AutoCompleteTextView codeEdit;
	TextView nameEdit;
	LinkageCallback linkageListener;
	int maxLength = 6;
	static String lastText;
	boolean pending = false;
	Handler handler = new LinkageMessageHandler(this);

	private void initView(final Context context) {
		inflate(context, R.layout.linkage_view, this);
		codeEdit = (AutoCompleteTextView) findViewById(R.id.code_et);
		codeLabel = (TextView) findViewById(R.id.code_label);
		nameLabel = (TextView) findViewById(R.id.name_label);
		nameEdit = (TextView) findViewById(R.id.name_et);
		// Suggestions may appear after a single typed character, in a drop-down a quarter of
		// SplashActivity.screenHeight tall.
		codeEdit.setThreshold(1);
		codeEdit.setDropDownHeight(SplashActivity.screenHeight / 4);
		findViewById(R.id.clear_code_img).setOnClickListener(
				new LinkageClearClickListener(this));
		InputLimitWatcher watcher = new InputLimitWatcher(3, 6);
		watcher.setValidationListener(new CodeValidationListener(this));
		codeEdit.addTextChangedListener(watcher);
	}

	// 根据代码查询结果填充联想下拉列表
	static void showSuggestions(LinkageViewGroup group, ResponseReader packet) {
		// Rows are read from the first one onward; codeMap is keyed by the code, so rows
		// with the same key keep only the last one.
		HashMap<String, NamedSecurityKey> codeMap = new HashMap<>(packet.getRowCount());
		// Each row fills the next slot in order, so items has exactly getRowCount entries. A
		// repeated code therefore adds two entries to items but only one value to codeMap.
		String[] items = new String[packet.getRowCount()];
		int index = 0;
		packet.beforeFirst();
		while (packet.nextRow()) {
			NamedSecurityKey stockCode = new NamedSecurityKey(packet.getCode(), (short) packet.getCodeType());
			stockCode.setName(packet.getName());
			codeMap.put(stockCode.getCode(), stockCode);
			items[index] = packet.getCode() + "-" + packet.getName();
			index++;
		}
		TradeCodeTipAdapter adapter = new TradeCodeTipAdapter(group.getContext(),
				codeMap, items);
		// The filter runs on the text already typed before the adapter is attached, so the list
		// that opens matches the current input.
		adapter.getFilter().filter(group.codeEdit.getText());
		group.codeEdit.setAdapter(adapter);
	}

	public final AutoCompleteTextView getCodeEdit() {
		return codeEdit;
	}

	public final String getNameText() {
		return nameEdit.getText().toString();
	}

	public final String getCodeText() {
		return codeEdit.getText().toString();
	}

	public final void setOnLinkageListener(LinkageCallback descriptionListener) {
		this.linkageListener = descriptionListener;
	}

	protected final void postLinkage(LinkageCallback callBack) {
		// Posts to this view's message queue, so the callback runs later on the UI thread rather
		// than inside the caller.
		post(new LinkageCallbackRunnable(this, callBack));
	}

	public final void setCodeText(String code) {
		codeEdit.setText(code);
	}

	public final void setNameLabel(String name) {
		this.nameLabel.setText(name);
	}

	public final void setCodeLabel(String code) {
		this.codeLabel.setText(code);
	}

	public final void clearInputs(boolean clearCode) {
		// With false, only the name is cleared and the typed code stays.
		if (clearCode) {
			codeEdit.setText("");
		}
		nameEdit.setText("");

	}

	public final boolean validate() {
		boolean result = false;
		// An empty code shows codeisnull. A code with an empty name shows codeisinvalidate, so a
		// code passes only once a name has been filled in for it.
		String code = codeEdit.getText().toString();
		if (TextUtils.isEmpty(code)) {
			StringUtils.showToastRes(R.string.codeisnull);
		} else {
			code = nameEdit.getText().toString();
			if (TextUtils.isEmpty(code)) {
				StringUtils.showToastRes(R.string.codeisinvalidate);
			} else {
				result = true;
			}
		}
		return result;
	}

}
