/*
 * Refreshes the K-line settings dialog's parameter area when an indicator is picked. It stores the
 * pick in selectedName and selectedIndex and shows one, two or no rows of parameter spinners by
 * the number of line keys. Each shown spinner's value is loaded from the cache store under its
 * key.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.IndicatorInfo;
import com.wellebex.winner.config2.RuntimeConfig;

import java.util.List;

final class KlineIndicatorSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final KlineSetDialog dialog;
	
	KlineIndicatorSelectedListener(KlineSetDialog dialog) {
		this.dialog = dialog;		
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if (dialog.indicators == null || dialog.indicators.size() == 0) {
			return;
		}
		
		IndicatorInfo indicator = dialog.indicators.get(position);
		dialog.selectedName = indicator.getLabel();
		List<String> keys = indicator.getLineKeys();
		List<String> labels = indicator.getParamLabels();
		// selectedName is already updated here, so an indicator without keys or labels changes the
		// name but keeps the old selectedIndex.
		if (keys == null || labels == null) {
			return;
		}
		dialog.selectedIndex = position;
		// One to three keys fit in the first row, and four or more also need the second. Zero keys
		// shows only the no-parameter hint.
		if (keys.size() <= 0) {
			dialog.paramLayoutOne.setVisibility(View.GONE);
			dialog.paramLayoutTwo.setVisibility(View.GONE);
			dialog.noParamLayout.setVisibility(View.VISIBLE);
		} else if (keys.size() < 4) {
			dialog.paramLayoutOne.setVisibility(View.VISIBLE);
			dialog.paramLayoutTwo.setVisibility(View.GONE);
			dialog.noParamLayout.setVisibility(View.GONE);
		} else {
			dialog.paramLayoutOne.setVisibility(View.VISIBLE);
			dialog.paramLayoutTwo.setVisibility(View.VISIBLE);
			dialog.noParamLayout.setVisibility(View.GONE);
		}
		
		RuntimeConfig cacheStore = WinnerApplication.getInstance().getCacheStore();
		for (int i = 0; i < dialog.paramSpinners.length; ++i) {
			// Spinner i takes key i and label i, so labels needs at least as many entries as keys.
			// Spinners past that are set INVISIBLE, and submit relies on this to skip them. For
			// example, two keys hide spinners 2 to 5.
			if (i < keys.size()) {
				dialog.paramSpinners[i].setVisibility(View.VISIBLE);
				dialog.paramSpinners[i].setLabelText(labels.get(i));
				dialog.paramSpinners[i].setValue((float)cacheStore.getInt(keys.get(i)));
			} else {
				dialog.paramSpinners[i].setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
