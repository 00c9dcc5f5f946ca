package framework.ui.widget.pulltorefresh;

/**
 * Tells PullToRefreshView whether its content is at the top, so that a drag may pull it down.
 */
public interface ScrollChecker {

    boolean canPull();
}
