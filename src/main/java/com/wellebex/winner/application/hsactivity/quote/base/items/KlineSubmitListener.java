/*
 * Handles the K-line settings submit button. Every visible parameter spinner and the three
 * moving-average spinners must pass NumberFormatUtils.isLevelHigh. If they do, every pending
 * paramValues entry is saved to the cache store, indexHandler gets the chosen indicator, the
 * dialog closes and resultHandler gets message 9994. Otherwise a toast appears and the dialog
 * stays open.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.crash.NumberFormatUtils;

import java.util.Iterator;
import java.util.Map;

final class KlineSubmitListener implements View.OnClickListener {

    final KlineSetDialog dialog;

    KlineSubmitListener(KlineSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.submit_setting: {
                boolean valid = true;
                // Only VISIBLE spinners are checked, so spinners hidden for the current indicator
                // never block submission. The loop stops at the first failure.
                for (int i = 0; i < dialog.paramSpinners.length; ++i) {
                    if (dialog.paramSpinners[i].getVisibility() == View.VISIBLE) {
                        float value = dialog.paramSpinners[i].getValue();
                        if (!NumberFormatUtils.isLevelHigh(value)) {
                            valid = false;
                            break;
                        }
                    }
                }
                if (valid) {
                    float m1 = dialog.firstMaSpinner.getValue();
                    float m2 = dialog.secondMaSpinner.getValue();
                    float m3 = dialog.thirdMaSpinner.getValue();
                    valid = NumberFormatUtils.isLevelHigh(m1) && NumberFormatUtils.isLevelHigh(m2)
                        && NumberFormatUtils.isLevelHigh(m3);
                }
                if (valid) {
                    if (dialog.paramValues != null) {
                        // Values are saved before any handler is messaged, so the cache store
                        // already holds them when the handlers run. Keys and ints are stored as
                        // strings, so 12 becomes "12".
                        Iterator<Map.Entry<String, Integer>> iterator = dialog.paramValues.entrySet().iterator();
                        RuntimeConfig cacheStore = WinnerApplication.getInstance().getCacheStore();

                        while (iterator.hasNext()) {
                            Map.Entry<String, Integer> entry = iterator.next();
                            Object key = entry.getKey();
                            Object value = entry.getValue();
                            cacheStore.setValue(key.toString(), value.toString());
                        }
                    }

                    Message message = new Message();
                    // arg1 carries selectedIndex and obj carries the label at that index in the
                    // list built by show().
                    message.arg1 = dialog.selectedIndex;
                    message.obj = dialog.indicators.get(dialog.selectedIndex).getLabel();
                    dialog.indexHandler.sendMessage(message);
                    dialog.dismiss();

                    if (dialog.resultHandler != null) {
                        Message m = new Message();
                        m.obj = dialog.selectedName;
                        m.what = 9994;
                        dialog.resultHandler.sendMessage(m);
                    }
                } else {
                    Toast.makeText(dialog.getContext(),
                        "输入参数超出最小值:2, 请重新输入参数", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
        }
    }
}
