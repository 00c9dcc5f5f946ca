/*
 * Shows a list of strings in a blocking dialog. Row taps and the Cancel button report through one
 * choice listener, and createResult turns the reported index into the value returned to the
 * caller.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * 列表选择对话框：阻塞调用者直到选中一项（返回该项）或取消（返回null）
 */
public class ListSelectDialog extends BlockingAlertDialog {
	private final List<String> items;
	/**
	 * There is one listener instance for rows and Cancel, and only the which value tells them
	 * apart.
	 */
	private final DialogInterface.OnClickListener choiceListener = new DialogChoiceListener(this);

	public ListSelectDialog(Activity activity, List<String> items) {
		super(activity);
		this.items = items;
		ListView listView = new ListView(activity);
		listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
				// A row tap passes its position as which, so the first row gives 0.
				choiceListener.onClick(ListSelectDialog.this, position);
			}
		});
		setView(listView);
		setButton(DialogInterface.BUTTON_NEGATIVE, "取消", choiceListener);
	}

	/**
	 * 按钮（取消）给出null，列表项给出该项的文字
	 */
	@Override
	protected Object createResult(int which) {
		// Cancel sends BUTTON_NEGATIVE, which is negative and falls outside 0..size-1, so it
		// yields null; with three items, which 2 yields items.get(2).
		return which >= 0 && which < items.size() ? items.get(which) : null;
	}
}
