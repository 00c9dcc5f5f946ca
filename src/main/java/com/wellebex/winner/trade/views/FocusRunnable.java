/*
 * Pushes a text to the entrust view through notifyChanged, then moves input focus to the amount
 * field.
 */
package com.wellebex.winner.trade.views;

/**
 * 聚焦任务
 *
 */
final class FocusRunnable implements Runnable {

    final HsTradeNormalEntrustView entrustView;

    /**
     * 文本
     */
    final String text;

    FocusRunnable(HsTradeNormalEntrustView entrustView, String text) {
        this.entrustView = entrustView;
        this.text = text;
    }

    @Override
    public final void run() {
        // notifyChanged runs first, so the focus moves only after the view has taken the text.
        entrustView.notifyChanged(text);
        entrustView.amountInput.requestFocus();
    }

}
