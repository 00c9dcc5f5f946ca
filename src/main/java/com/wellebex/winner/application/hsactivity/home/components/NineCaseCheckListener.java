/*
 * Lazily builds and toggles a row's sub-button grid. The first callback inflates the ViewStub into
 * a NineCaseGridView, fills it with indexed buttons made from the NineCaseItem list through
 * owner.createIndexedButton, and caches the grid in the checkbox tag. Later callbacks reuse the
 * cached grid: checking shows it and posts a scroll to bring it into view, and unchecking hides
 * it.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.widget.CompoundButton;

import com.wellebex.winner.application.base.viewImpl.TradeView.TradeButtonAdapter;

import java.util.ArrayList;

final class NineCaseCheckListener implements CompoundButton.OnCheckedChangeListener {
    final HomeNineCaseSection owner;
    final ViewStub stub;
    final ArrayList items;
    /**
     * The row layout; ScrollToViewRunnable walks up from it to find the ScrollView.
     */
    final View view;

    NineCaseCheckListener(HomeNineCaseSection section, ViewStub viewStub, ArrayList itemList, View itemView) {
        this.owner = section;
        this.stub = viewStub;
        this.items = itemList;
        this.view = itemView;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        NineCaseGridView gridView;
        // A null tag marks the first callback; a ViewStub can be inflated only once, so caching
        // the grid in the tag keeps it from being inflated twice.
        if (checkBox.getTag() == null) {
            gridView = (NineCaseGridView) this.stub.inflate();
            ArrayList buttons = new ArrayList();
            for (int i = 0; i < this.items.size(); i++) {
                NineCaseItem item = (NineCaseItem) this.items.get(i);
                buttons.add(owner.createIndexedButton(item.jumpId, item.title, item.tradeType, item.index));
            }
            gridView.setAdapter(new TradeButtonAdapter(owner, owner.activity, buttons));
            checkBox.setTag(gridView);
        } else {
            gridView = (NineCaseGridView) checkBox.getTag();
        }
        if (isChecked) {
            gridView.setVisibility(View.VISIBLE);

            // Posted rather than run directly so the scroll happens after the now-visible grid has
            // been laid out and has a height.
            new Handler().post(new ScrollToViewRunnable(this, gridView));
        } else {
            gridView.setVisibility(View.GONE);
        }
    }
}
