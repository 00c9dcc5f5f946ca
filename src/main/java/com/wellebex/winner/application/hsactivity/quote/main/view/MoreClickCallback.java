/*
 * Receives the index of the group whose more icon was tapped.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

public interface MoreClickCallback {
    void onMoreClick(int position);
}
