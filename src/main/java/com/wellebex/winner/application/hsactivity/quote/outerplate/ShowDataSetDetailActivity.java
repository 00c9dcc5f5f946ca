/*
 * Shows one record set as a detail list. The intent carries an index that ActivityNavigator turns
 * into the record set, plus the title text, and the list adapter is built from that set.
 */
package com.wellebex.winner.application.hsactivity.quote.outerplate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractListActivity;
import com.wellebex.winner.client.ItemList;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.ViewFactory;

/**
 * ItemList中数据的显示
 *
 */
public class ShowDataSetDetailActivity extends AbstractListActivity {

	private ItemList dataSetHolder;
	
	private RecordPacket dataSet;
	
	private String title;

	@Override
	public CharSequence getCustomeTitle() {
		// Falls back to the base title while no title was read from the intent.
		return title == null ? super.getCustomeTitle() : title;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.winner_detail_activity);
		LinearLayout contextMenuLL = (LinearLayout) findViewById(R.id.context_menu_ll);
		if (contextMenuLL != null) {
			contextMenuLL.setVisibility(View.GONE);
		}

		Intent intent = getIntent();
		// Only an index travels in the intent; the record set itself is fetched from
		// ActivityNavigator, with 0 used when the extra is absent.
		dataSet = ActivityNavigator.getCallback(intent.getIntExtra("dataset_index", 0));
		title = intent.getStringExtra("activity_title_key");
		int flag = intent.getIntExtra("key_funcresid", 0);
		// finish() only asks the activity to close, so the adapter below is still built in this
		// call.
		if (flag == 0) {
			finish();
		}
		this.setListAdapter(ViewFactory.buildDetailList(getApplicationContext(), dataSetHolder, dataSet));
	}

}
