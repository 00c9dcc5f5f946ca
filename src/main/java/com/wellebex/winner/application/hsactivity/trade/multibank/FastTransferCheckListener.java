/*
 * Keeps a row checkbox and the adapter's checked state in step, then works out whether the
 * select-all box should be ticked by scanning only the rows now on screen.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.widget.CompoundButton;

import com.wellebex.winner.application.hsactivity.trade.items.SixTradeCheckView;

/**
 * 一键划拨页的checkbox更新
 */
final class FastTransferCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MultiBankFastTransferActivity activity;

    FastTransferCheckListener(final MultiBankFastTransferActivity act) {
        activity = act;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // The button's tag holds the row's adapter position.
            activity.transferListAdapter.checkItem(((Integer) button.getTag()).intValue(), null);
        } else {
            activity.transferListAdapter.uncheckItem(((Integer) button.getTag()).intValue(), null);
        }
        // 点击当前列表项时,判断列表是否全选中,并决定全选按钮状态
        int count = activity.listView.getChildCount();

        // 移除事件，避免回调
        activity.selectAllCheckBox.setOnCheckedChangeListener(null);

        // Visible child i maps to adapter position getFirstVisiblePosition() + i, and rows that
        // are not selectable are skipped.
        for (int i = 0; i < count; i++) {
            if (((SixTradeCheckView) activity.listView.getChildAt(i)).isSelectable()) {
                if (!activity.transferListAdapter.isChecked(activity.listView.getFirstVisiblePosition() + i)) {
                    activity.selectAllCheckBox.setChecked(false);
                    break;
                } else if (i == (count - 1)) {
                    activity.selectAllCheckBox.setChecked(true);
                }
            }
        }

        // The listener is reattached after the update so that user taps on the select-all box are
        // handled again.
        activity.selectAllCheckBox.setOnCheckedChangeListener(activity.selectAllListener);
    }
}
