package com.wellebex.winner.application.hsactivity.hybird;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final WinnerWebView winnerWebView;

    RetryClickListener(WinnerWebView paramWinnerWebView) {
        this.winnerWebView = paramWinnerWebView;
    }

    @Override
    public final void onClick(View paramView) {
        WinnerWebView view = winnerWebView;
        view.post(new ReloadRunnable(view));
    }
}
