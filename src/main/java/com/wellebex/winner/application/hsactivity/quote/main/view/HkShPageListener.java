/*
 * Handles the "more" action of a list section. Only when the data type at that position equals
 * hkConnectName does it ask the shared ViewNavigator to show the view under
 * MenuRegistry2.hkMenuId.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.winner.application.menu.MenuRegistry2;
import com.wellebex.winner.application.menu.bar.ViewNavigator;

final class HkShPageListener implements MoreClickCallback {
    final HkShMainView owner;

    HkShPageListener(HkShMainView view) {
        this.owner=view;
    }

    @Override
    public final void onMoreClick(int position) {

        if(owner.dataTypes.get(position).equals(HkShMainView.hkConnectName)){
            ViewNavigator.getInstance().showView(MenuRegistry2.hkMenuId, null);
        }
    }
}
