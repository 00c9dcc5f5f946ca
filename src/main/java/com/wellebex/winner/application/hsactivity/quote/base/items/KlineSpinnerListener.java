/*
 * Records each number-spinner change in the K-line settings dialog. It maps the spinner's view id
 * to a cache-store key and stores the new value in the dialog's paramValues under that key.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.items.NumberSpinner;
import com.wellebex.winner.application.hsactivity.base.interfaces.ValueChangeListener;

import java.util.List;

final class KlineSpinnerListener implements ValueChangeListener {

	final KlineSetDialog dialog;
	
	KlineSpinnerListener(KlineSetDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onValueChanged(NumberSpinner numberSpinner) {
		List<String> keys = null;
		// Line keys come from the indicator at the picker's current position, so parameter
		// spinners edit keys of the indicator now shown.
		if (dialog.indicators != null) {
			keys = dialog.indicators.get(dialog.indicatorSpinner.getSelectedItemPosition()).getLineKeys();
		}
		
		switch (numberSpinner.getId()) {
		case R.id.kline_set_ma_first:
			dialog.currentParamKey = "kline_set_ma1";
			break;
		case R.id.kline_set_ma_second:
			dialog.currentParamKey = "kline_set_ma2";
			break;
		case R.id.kline_set_ma_third:
			dialog.currentParamKey = "kline_set_ma3";
			break;
		case R.id.kline_set_ix_1:
			// Parameter spinner n uses line key n-1, so kline_set_ix_3 maps to keys.get(2). Before
			// show() builds the indicators, keys is null and so is the stored key.
			dialog.currentParamKey = keys != null ? keys.get(0) : null;
			break;
		case R.id.kline_set_ix_2:
			dialog.currentParamKey = keys != null ? keys.get(1) : null;
			break;
		case R.id.kline_set_ix_3:
			dialog.currentParamKey = keys != null ? keys.get(2) : null;
			break;
		case R.id.kline_set_ix_4:
			dialog.currentParamKey = keys != null ? keys.get(3) : null;
			break;
		case R.id.kline_set_ix_5:
			dialog.currentParamKey = keys != null ? keys.get(4) : null;
			break;
		case R.id.kline_set_ix_6:
			dialog.currentParamKey = keys != null ? keys.get(5) : null;
			break;
		default:
			break;
		}

		// The cast truncates, so 12.7 is stored as 12.
		dialog.currentParamValue = (int) numberSpinner.getValue();
		dialog.paramValues.put(dialog.currentParamKey, dialog.currentParamValue);
	}
}
