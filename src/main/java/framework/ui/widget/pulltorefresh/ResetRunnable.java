/*
 * Ends a refresh by scrolling the owning PullToRefreshView back to the top and clearing its
 * refreshing flag.
 */
package framework.ui.widget.pulltorefresh;

final class ResetRunnable implements Runnable {

    final PullToRefreshView owner;

    ResetRunnable(PullToRefreshView view) {
        this.owner = view;
    }

    @Override
    public final void run() {
        this.owner.resetPull();
        this.owner.refreshing = false;
    }
}
