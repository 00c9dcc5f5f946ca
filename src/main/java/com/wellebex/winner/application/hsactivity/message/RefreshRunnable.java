package com.wellebex.winner.application.hsactivity.message;

/**
 * The Class RefreshRunnable.
 */
final class RefreshRunnable implements Runnable {

    /** The activity. */
    final MessageCenterActivity activity;

    /**
     * Instantiates a new refresh runnable.
     *
     * @param activity the activity
     */
    RefreshRunnable(MessageCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Runs on the UI thread because the list is rebuilt from a network response.
        activity.refreshListView.setListAdapter(activity.adapter);
        activity.refreshListView.setPageInfo(activity.pager.getPageNumber(),
                activity.pager.hasPreviousPage(),activity.pager.hasNextPage());
        
    }
}
