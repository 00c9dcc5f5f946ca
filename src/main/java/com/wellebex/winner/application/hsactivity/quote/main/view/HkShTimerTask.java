/*
 * A TimerTask that asks the owning view to request index quotes each time it runs.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import java.util.TimerTask;

class HkShTimerTask extends TimerTask {
    final HkShMainView owner;

    HkShTimerTask(HkShMainView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.requestIndexQuote();
    }
}
