/*
 * Reloads the URL last recorded by WinnerWebView.loadPage, reading the field when run rather than
 * when constructed.
 */
package com.wellebex.winner.application.hsactivity.hybird;

final class ReloadRunnable implements Runnable {
    final WinnerWebView winnerWebView;

    ReloadRunnable(WinnerWebView webView) {
        this.winnerWebView = webView;
    }

    @Override
    public final void run() {
        winnerWebView.loadPage(winnerWebView.url);
    }
}
