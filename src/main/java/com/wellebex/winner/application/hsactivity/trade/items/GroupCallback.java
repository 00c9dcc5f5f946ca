/*
 * Receives a group name with its option contracts when the selected group changes.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.trade.base.support.OptionContract;

import java.util.List;

public interface GroupCallback {
    void onGroupChanged(String str, List<OptionContract> list);
}
