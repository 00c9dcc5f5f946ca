package com.wellebex.winner.application.hsactivity.hybird;

final class ReloadRunnable implements Runnable {
    final WinnerWebView winnerWebView;

    ReloadRunnable(WinnerWebView paramWinnerWebView) {
        this.winnerWebView = paramWinnerWebView;
    }

    @Override
    public final void run() {
        winnerWebView.loadPage(winnerWebView.url);
    }
}
